/*
 * Manages an editable list of phone-number rows for referral invites, where each row's state (ADD,
 * REMOVE or PHONEBOOK) picks its icon and what tapping that icon does. Typing flips a row between
 * PHONEBOOK while blank and ADD while it holds text. Tapping ADD on a valid number locks the row
 * as REMOVE and appends a fresh PHONEBOOK row, tapping REMOVE deletes the row, and tapping
 * PHONEBOOK passes the position to onContactFetchClick. The list passed in by the caller is
 * mutated in place, and validation problems go out through onErrorRefer.
 */
package com.valvinex.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.R
import com.valvinex.app.callbacks.OnContactFetchClick
import com.valvinex.app.callbacks.OnErrorRefer
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.ReferAndEarn

class ReferandEarnAdapter(
    private val context: Context,
    private val referList: ArrayList<ReferAndEarn>,
    private val onContactFetchClick: OnContactFetchClick,
    private val onErrorRefer: OnErrorRefer
) :
    RecyclerView.Adapter<ReferandEarnAdapter.MyViewHolder>() {

    /**
     * Exposes the same list instance the adapter edits, so callers see every typed and appended
     * number.
     */
    val allContact: ArrayList<ReferAndEarn>
    get() {
        return referList
    }
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var etMobileNumber: AppCompatEditText = view.findViewById(R.id.etMobileEnterMobileNumber)
        var ivMultiUseIcon: AppCompatImageView = view.findViewById(R.id.ivMultiUseIcon)
        /**
         * Kept per holder so the watcher from a previous bind can be detached before the holder is
         * bound again.
         */
        var textWatcher: TextWatcher? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_refer_and_earn, parent, false)
        return MyViewHolder(itemView)
    }

    override fun getItemCount() = referList.size
    /**
     * Writes a number into a row and marks it ADD. The rebind then shows the text without
     * triggering a watcher, because onBindViewHolder detaches the old watcher before setText.
     */
    fun updateContactFeild(position: Int, phoneNo: String) {
        referList[position].phone_no = phoneNo
        referList[position].state = Constant.ADD
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Only the last row requests focus, so a newly appended row gets the cursor.
        if (itemCount == position + 1) {
            holder.etMobileNumber.requestFocus()
        }
        // Detaching first stops the setText below from firing the old watcher, which would
        // otherwise rewrite state and phone_no of the row it was bound to.
        holder.textWatcher?.let { holder.etMobileNumber.removeTextChangedListener(it) }
        holder.etMobileNumber.setText(referList[position].phone_no)
            if (!TextUtils.isEmpty(holder.etMobileNumber.text)){
                holder.etMobileNumber.setSelection(holder.etMobileNumber.text!!.length)
            }


        // A state that matches none of the three constants leaves whatever icon the holder last
        // showed.
        val state = referList[position].state
        if (state == Constant.ADD) {
            holder.ivMultiUseIcon.setImageResource(R.drawable.add_phone)
        } else if (referList[position].state == Constant.REMOVE) {
            holder.ivMultiUseIcon.setImageResource(R.drawable.remove_phone)
        } else if (referList[position].state == Constant.PHONEBOOK) {
            holder.ivMultiUseIcon.setImageResource(R.drawable.phonebook)
        }

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Rows in REMOVE state are locked. Any other row stores non-blank text and becomes
            // ADD, or becomes PHONEBOOK when the text is blank, in which case phone_no keeps its
            // old value. The fifth row (position 4) hides its icon while it holds text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onErrorRefer.onErrorRemove()
                if (referList[position].state != Constant.REMOVE) {
                    if (s.toString().trim().isNotEmpty()) {
                        referList[position].phone_no = s.toString()
                        if (position == 4) {
                            holder.ivMultiUseIcon.visibility = View.GONE
                        }
                        holder.ivMultiUseIcon.setImageResource(R.drawable.add_phone)
                        referList[position].state = Constant.ADD
                    } else {
                        if (position == 4) {
                            holder.ivMultiUseIcon.visibility = View.VISIBLE
                        }
                        holder.ivMultiUseIcon.setImageResource(R.drawable.phonebook)
                        referList[position].state = Constant.PHONEBOOK
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        }
        holder.textWatcher = watcher
        holder.etMobileNumber.addTextChangedListener(watcher)


        // In ADD state the fifth row's icon is hidden, so that row cannot append another one;
        // every other ADD row shows the icon.
        if (referList[position].state == Constant.ADD) {
            if (position == 4) {
                holder.ivMultiUseIcon.visibility = View.GONE
            } else {
                holder.ivMultiUseIcon.visibility = View.VISIBLE
            }
        }

        holder.ivMultiUseIcon.setOnClickListener {
            if (referList[position].state == Constant.ADD) {
                // Only a number of exactly 10 characters is accepted, and any other length reports
                // onError(false). A number equal to the stored user's username reports
                // onError(true) instead.
                if (holder.etMobileNumber.text!!.length == 10) {
                    if (position == 4) {
                        Utils.toast(context, context.getString(R.string.invite_limit_msg))
                    } else {
                        val mobileNumber = PreferenceHelper.getInstance().user.username.toString()
                        if (mobileNumber == holder.etMobileNumber.text!!.toString()) {
                            onErrorRefer.onError(true)
                        } else {
                            referList[position].phone_no = holder.etMobileNumber.text.toString()
                            referList[position].state = Constant.REMOVE
                            holder.ivMultiUseIcon.setImageResource(R.drawable.remove_phone)
                            // Locking this row and appending a blank PHONEBOOK row changes the row
                            // count and more than one row, so the whole list is rebound.
                            referList.add(ReferAndEarn("", Constant.PHONEBOOK))

                            notifyDataSetChanged()
                        }
                    }
                } else {
                    onErrorRefer.onError(false)
                }
            } else if (referList[position].state == Constant.REMOVE) {
                // The only remaining row is never removed, so the list always keeps at least one
                // entry.
                if (referList.size != 1) {
                    referList.removeAt(position)
                    notifyDataSetChanged()
                }
            } else if (referList[position].state == Constant.PHONEBOOK) {
                onContactFetchClick.onContactClicked(position)
            }
        }
    }

    /**
     * Ids are plain positions, so after a removal every row below the removed one takes a new id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so holders are reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
