package com.valvinex.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.R
import com.valvinex.app.callbacks.OnProfileSelect
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.Utils
import com.valvinex.app.config.loadUserProfileImageProfileSelection
import com.valvinex.app.dataManager.response.UserData
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

class ProfileSelectionAdapter(context: Context, profileList: List<UserData>, onProfileSelect: OnProfileSelect) :
    RecyclerView.Adapter<ProfileSelectionAdapter.MyViewHolder>() {

    private var profileList: ArrayList<UserData>
    private var orig: List<UserData>
    private var context: Context
    private var isNotify = false
    private var onProfileSelect: OnProfileSelect
    private var isClickable: Boolean

    init {
        this.context = context
        isClickable = true
        // The cast needs the caller to pass an ArrayList. It does not copy, so deleteItem removes
        // rows from the caller's list too, and orig refers to that same list.
        this.profileList = profileList as ArrayList<UserData>
        orig = profileList
        this.onProfileSelect = onProfileSelect
        setHasStableIds(true)
    }

    fun deleteItem(pos: Int):Boolean{
        // The flag is read before removal, because afterwards pos points at a different item.
        val mainProfile = profileList[pos].isSelected
        profileList.removeAt(pos)
        notifyDataSetChanged()
        return mainProfile!!
    }

    override fun getItemCount(): Int {
        return profileList.size
    }

    fun setClickable(isClickable: Boolean) {
        this.isClickable = isClickable
    }

    /**
     * withIndex counts from 0 up, so every index is visited. Only the item at position ends up
     * selected, and a position out of range clears every selection.
     */
    fun setItemSelected(position: Int) {
        (profileList.size-1 downTo 0).withIndex().forEach { indexedValue ->
            if (position == indexedValue.index) {
                profileList[indexedValue.index].isSelected = true
            } else {
                profileList[indexedValue.index].isSelected = false
            }
        }
        // After the first selection change, binds skip reloading the image for a row that already
        // shows that profile. Nothing here sets this back to false.
        isNotify = true
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val profile = profileList[position]
        if (TextUtils.isEmpty(profile.name)) {
            holder.tvUserName.text = context.getString(R.string.fill_details_msg)
            holder.tvUserName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.gray_light
                )
            )
        } else {
            // Each word is capitalised and followed by a space, so "ravi kumar" becomes "Ravi
            // Kumar " with a trailing space.
            holder.tvUserName.text =
                Utils.getFirstFifteenCharacter(profile.name).split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray().joinToString("", transform = { c -> "${c.substring(0, 1).uppercase(Locale.getDefault())+c.substring(1)} " })
        }

        // A null or empty name throws when its first character is read. The exception is only
        // printed, so the rest of the row still binds.
        try {
            if (!isNotify || holder.boundProfile !== profile) {
                loadUserProfileImageProfileSelection(
                    holder.ivUserImage,
                    profile.image,
                    holder.ivUserImage,
                    holder.ivUserImage1,
                    profile.name!![0].toString()
                )
                holder.boundProfile = profile
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        if (profile.isSelected!!) {
            holder.cardProfile.cardElevation = 4.0f
            holder.cardProfile.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.selected_profile
                )
            )
        } else {
            holder.cardProfile.cardElevation = 0.0f
            holder.cardProfile.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.transparent
                )
            )
        }

        if (profile.main_profile!!) {
            holder.ivDelete.visibility = View.GONE
        } else {
            holder.ivDelete.visibility = View.VISIBLE
        }

        if (profile.isPaid!!)
        {
            holder.ivPaid.visibility = View.VISIBLE
        }
        else
        {
            holder.ivPaid.visibility = View.GONE
        }

        holder.ivDelete.setOnClickListener {

            // Row taps and delete taps are both ignored while setClickable(false) is in effect.
            if(isClickable) {
                // The position is the one captured at bind time. notifyDataSetChanged in
                // deleteItem rebinds, which refreshes it.
                onProfileSelect.onDeleteProfile(
                    position,
                    profile.isPaid!!,
                    profile.name
                )
            }
        }

        holder.itemView.setOnClickListener {

            if(isClickable) {
                if (NetInfo.isInternetConnected(context)) {
                    // Tapping an unselected profile marks it selected only when it has a name. The
                    // callback still fires for an unnamed profile.
                    if (!profile.isSelected!!) {
                        onProfileSelect.onProfileSelection(position)
                        if (!TextUtils.isEmpty(profile.name)) {
                            setItemSelected(position)
                        }
                    } else {
                        // Tapping the selected profile calls the callback again without changing
                        // the selection.
                        onProfileSelect.onProfileSelection(position)
                    }
                } else {
                    NetInfo.showInterNetDialog(context, object : OnRetryClicked {
                        // Retry does nothing, so the dialog only tells the user there is no
                        // connection.
                        override fun onRetryClicked() {}
                    })
                }
            }
        }
    }


    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent
     * an item.
     *
     *
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     *
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [View.findViewById] calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View. @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     * @see .onBindViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_select_profile, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Each position is its own view type, so a holder is only ever reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvUserName: AppCompatTextView = view.findViewById(R.id.tvUserName)
        var ivUserImage: CircleImageView = view.findViewById(R.id.ivUserImage)
        var ivUserImage1: ImageView = view.findViewById(R.id.ivUserImage1)
        var ivDelete: AppCompatImageView = view.findViewById(R.id.ivDelete)
        var cardProfile: CardView = view.findViewById(R.id.cardProfile)
        var ivPaid: CircleImageView = view.findViewById(R.id.ivPaid)
        var boundProfile: UserData? = null
    }

}
