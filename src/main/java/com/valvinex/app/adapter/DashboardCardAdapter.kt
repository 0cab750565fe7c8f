/*
 * Lays out dashboard cards from a list of titles and descriptions and reports taps by position.
 * Styling is chosen by index: position 0 gets the first colour, background and icon, and position
 * 1 gets the second set. Other positions only get their text. Widths come from mwidth in pixels
 * and margins from convertDpToPixel. A lone card fills its parent, and with two or more cards the
 * first two each take 85 percent of mwidth.
 */
package com.valvinex.app.adapter

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valvinex.app.R
import com.valvinex.app.callbacks.OnDashboardItemSelected
import com.valvinex.app.dataManager.response.DashboardCardList

public class DashboardCardAdapter(
    private val context: Context,
    private val dashboardCardList: ArrayList<DashboardCardList>,
    private val onListItemSelected: OnDashboardItemSelected,
    var mwidth: Int
) : RecyclerView.Adapter<DashboardCardAdapter.MyViewHolder>(),
    AdapterView.OnItemSelectedListener {
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imgNext: AppCompatImageView =  view.findViewById<View>(R.id.imgNext) as AppCompatImageView
        var imgTitle: AppCompatImageView = view.findViewById<View>(R.id.imgTitle) as AppCompatImageView
        var tvTitle: AppCompatTextView =view.findViewById<View>(R.id.tvTitle) as AppCompatTextView
        var tvDescription: AppCompatTextView = view.findViewById<View>(R.id.tvDescription) as AppCompatTextView
        var cvItemTab: CardView= view.findViewById<View>(R.id.cvItemTab) as CardView
        var layoutFroBg: FrameLayout = view.findViewById<View>(R.id.layoutFroBg) as FrameLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dashboard_list, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Scales dp by densityDpi / 160 (DENSITY_DEFAULT), so 16 dp at 480 dpi gives 16 * 3 = 48 px. A
     * null context falls back to the system resources' density.
     */
    fun convertDpToPixel(dp: Float, context: Context?): Float {
        return dp * (context?.getResources()?.getDisplayMetrics()?.densityDpi
            ?: Resources.getSystem().getDisplayMetrics()?.densityDpi)?.toFloat()
            ?.div(DisplayMetrics.DENSITY_DEFAULT)!!
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val dashboardList = dashboardCardList[position]
        holder.tvTitle.text=dashboardList.title
        holder.tvDescription.text = dashboardList.description
        // Colour, background and icon are fixed for position 0, whatever the item's data.
        if (position == 0) {
            holder.cvItemTab.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.bottom_card_1
                )
            )
            holder.layoutFroBg.setBackgroundResource(R.drawable.ic_bg_card_ask_qtn)
            holder.imgTitle.setImageResource(R.drawable.ic_card_ask_question)

            // A single card fills the parent with 16 dp margins on every side, and its next arrow
            // is hidden because no card follows it.
            if (dashboardCardList.size == 1) {
                val params = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT
                )
                params.setMargins(
                    convertDpToPixel(16F, context).toInt(),
                    convertDpToPixel(16F, context).toInt(),
                    convertDpToPixel(16F, context).toInt(),
                    convertDpToPixel(16F, context).toInt()
                );
                holder.cvItemTab.layoutParams = params;
                holder.imgNext.visibility = View.GONE;
            } else {
                // With more cards the first takes 85 percent of mwidth, so 1080 px gives 918 px.
                // Its right margin is 0, which puts the next card right after it.
                val width = mwidth * 8.5 / 10;
                val params =
                    RecyclerView.LayoutParams(width.toInt(), RecyclerView.LayoutParams.MATCH_PARENT)
                params.setMargins(
                    convertDpToPixel(16F, context).toInt(),
                    convertDpToPixel(16F, context).toInt(),
                    0,
                    convertDpToPixel(16F, context).toInt()
                );
                holder.cvItemTab.layoutParams = params;
            }
        }

        // The second card always hides its arrow, takes the same 85 percent width and has 16 dp
        // margins on all four sides.
        if (position == 1) {
            holder.imgNext.visibility = View.GONE;
            holder.cvItemTab.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.bottom_card_2
                )
            )
            holder.layoutFroBg.setBackgroundResource(R.drawable.ic_bg_card_compatibility)
            holder.imgTitle.setImageResource(R.drawable.ic_card_compatibility)

            val width1 = mwidth * 8.5 / 10;
            val params1 = RecyclerView.LayoutParams(
                width1.toInt(), RecyclerView.LayoutParams.MATCH_PARENT
            )
            params1.setMargins(
                convertDpToPixel(16F, context).toInt(),
                convertDpToPixel(16F, context).toInt(),
                convertDpToPixel(16F, context).toInt(),
                convertDpToPixel(16F, context).toInt()
            )
            holder.cvItemTab.layoutParams = params1
        }
        // Reports the bind-time position, not the item, so the receiver must map the index to a
        // card itself.
        holder.cvItemTab.setOnClickListener(View.OnClickListener {
            onListItemSelected.onListItemSelected(position)
        })
    }

    override fun getItemCount(): Int {
        return dashboardCardList.size
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }
    lateinit var  adapter: ArrayAdapter<String>

}
