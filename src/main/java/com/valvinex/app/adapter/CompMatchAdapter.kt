/*
 * Shows compatibility matches in a RecyclerView, and each row has a name, a fixed profile picture,
 * an action area and a more button. The list from the constructor is refilled in place by the
 * refill methods, and each refill rebinds every row. A tap on the action area, or on the popup's
 * edit or delete item, goes to the MatchCompCallbacks. The callback gets the row's bind-time
 * position and its item.
 */
package com.valvinex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.shehabic.droppy.DroppyMenuCustomItem
import com.shehabic.droppy.DroppyMenuPopup
import com.valvinex.app.R
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.dataManager.response.CompMatchResult

import de.hdodenhof.circleimageview.CircleImageView

import kotlin.jvm.internal.Ref

public class CompMatchAdapter(
    private var matchList: ArrayList<CompMatchResult> = ArrayList(),
    public var matchCompCallbacks: MatchCompCallbacks
) : RecyclerView.Adapter<CompMatchAdapter.MyViewHolder>() {
    private var search: String? = null
    /**
     * Set from the parent in onCreateViewHolder and read with !! when binding and in the popup, so
     * it is non-null only after a holder has been created.
     */
    public var context: Context? = null

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName = view.findViewById<View>(R.id.tvName) as AppCompatTextView
        val ivmore = view.findViewById<View>(R.id.iVmore) as FrameLayout
        val llAction = view.findViewById<View>(R.id.llAction) as LinearLayout
        var ivUserImage = view.findViewById<View>(R.id.ivUserImage) as CircleImageView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        context = parent.getContext()
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_item_comp_match, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val matchModel = matchList.get(position)
        // Every item needs a non-null connection; a null one throws here during binding.
        holder.tvName.text = matchModel.connection!!.name
        // Every row loads the same bundled drawable, with that same drawable as placeholder,
        // rather than a picture for each match.
        Glide.with(context!!)
            .load(R.drawable.match_profile)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.match_profile)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
            )
            .into(holder.ivUserImage)
        // The position is captured at bind time. It stays current because every list change here
        // calls notifyDataSetChanged, which rebinds all rows.
        holder.ivmore.setOnClickListener(View.OnClickListener {
            showPopup(context!!, it, position, matchModel)
        })

        holder.llAction.setOnClickListener {
            matchCompCallbacks.onMatch(position, matchModel)
        }
    }

    override fun getItemCount(): Int {
        return matchList.size
    }

    /**
     * Replaces the whole list; an empty input leaves no rows.
     */
    fun addItemsWithClear(contactModels: List<CompMatchResult>) {
        matchList.clear()
        this.matchList.addAll(contactModels)
        notifyDataSetChanged()
    }

    /**
     * Does the same replace and rebind as addItemsWithClear.
     */
    fun setFilter(contactModels: List<CompMatchResult>) {
        matchList.clear()
        this.matchList.addAll(contactModels)
        notifyDataSetChanged()
    }

    /**
     * Throws for a position outside 0 until size; the full rebind refreshes the positions captured
     * by the click listeners.
     */
    public fun removeItem(position: Int) {
        matchList.removeAt(position)
        notifyDataSetChanged()
    }

    fun setDataSearch(data: String?) {
        search = data
    }

    fun showPopup(
        context: Context,
        v: View,
        position: Int,
        compMatchResult: CompMatchResult
    ) {
        // Any failure while building or wiring the popup is printed and swallowed, so the tap does
        // nothing more.
        try {
            val builder = DroppyMenuPopup.Builder(context, v)
            val droppyMenuItem = DroppyMenuCustomItem(R.layout.dialog_popup_comp_match)
            builder.addMenuItem(droppyMenuItem)
            // Held in a Ref so both click lambdas dismiss the same popup instance.
            val dialog = Ref.ObjectRef<DroppyMenuPopup>()
            dialog.element = builder.setXOffset(10).setYOffset(10).build()
            dialog.element!!.show()
            val popupView: View = dialog.element!!.getMenuView()
            val lledit = popupView.findViewById<View>(R.id.lledit) as LinearLayout
            lledit.setOnClickListener {
                matchCompCallbacks.onEditComp(position, compMatchResult)
                // The callback runs before the popup is dismissed.
                dialog.element!!.dismiss(false)
            }
            val lldelete = popupView.findViewById<View>(R.id.lldelete) as LinearLayout
            lldelete.setOnClickListener {
                matchCompCallbacks.onDeleteComp(position, compMatchResult)
                dialog.element!!.dismiss(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
