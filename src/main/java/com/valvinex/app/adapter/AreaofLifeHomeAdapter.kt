/*
 * Shows areas of life as toggleable chips, at most five of them plus a sixth "more" cell that
 * hands control to the OnLastAreaSelected callback. Tapping a chip flips its isSelected flag in
 * the shared list at once, redraws it, and sends the area to the server through WebService. If the
 * server accepts, the area is written to the local database through CardViewModel. On most errors
 * the flag is flipped back and a message is shown. A server 500 instead opens a retry dialog, and
 * having no connection undoes the flip and offers a retry that applies it again.
 */
package com.valvinex.app.adapter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.R
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.callbacks.OnLastAreaSelected
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.response.AreaofLifeResponse
import com.valvinex.app.roomdb.viewModel.CardViewModel
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call

class AreaofLifeHomeAdapter(
    private val context: Context,
    private val areaOfLifeList: List<AreaofLifeResponse>,
    private val onLastAreaSelected: OnLastAreaSelected
) :
    RecyclerView.Adapter<AreaofLifeHomeAdapter.MyViewHolder>() {

    init {
        // Stable ids let RecyclerView keep each row's identity across the notifyItemChanged calls
        // below; the ids come from getItemId.
        this.setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Every area needs a non-null id, because a null id throws a NullPointerException from the
        // !! here.
        return areaOfLifeList[position].id!!.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_item_areaoflife, parent, false)
        return MyViewHolder(
            view
        )
    }

    override fun getItemCount(): Int {
        // at most five areas plus one trailing "more" item
        if (areaOfLifeList.size > 5) {

            // For example, with 8 areas the count is 6: positions 0–4 show the first five areas
            // and position 5 is the "more" cell.
            return 6
        }

        // With five or fewer areas there is no "more" cell, so position 5 is never bound.
        return areaOfLifeList.size
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvAreaName: AppCompatTextView = view.findViewById(R.id.tvAreaName)
        var frameArea: FrameLayout = view.findViewById(R.id.frameArea)

    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives every row its own view type, so a holder is only ever
        // reused for the same position.
        return position
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // This is read before the position check, which is safe for position 5 because the count
        // reaches 6 only when the list has more than five entries.
        val area = areaOfLifeList[position]
        if (position == 5) {
            // The "more" cell only changes its text; its colour and background stay as the layout
            // defines them.
            holder.tvAreaName.text = context.getString(R.string.bullet)
        } else {
            holder.tvAreaName.text = area.value
            if (area.isSelected) {
                holder.tvAreaName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
                holder.frameArea.setBackgroundResource(R.drawable.shape_areaoflife_selected)
            } else {
                holder.tvAreaName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.tv_chipTextColor
                    )
                )
                holder.frameArea.setBackgroundResource(R.drawable.shape_areaoflife)
            }
        }

        // The position and area captured at bind time are what setAreaOfLife and all of its
        // callbacks later use.
        holder.frameArea.setOnClickListener {
            if (position == 5) {
                onLastAreaSelected.onLastAreaSelected()
            } else {
                // The flag is flipped before the request, so the request carries the new state and
                // the chip updates without waiting for the server.
                area.isSelected = !area.isSelected
                setAreaOfLife(area, position)
                notifyItemChanged(position)
            }
        }
    }


    /**
     * The area's flag is expected to already hold the state being sent.
     */
    private fun setAreaOfLife(area: AreaofLifeResponse, position: Int) {
        if (NetInfo.isInternetConnected(context)) {

            // on any error the local toggle is rolled back
            val responseCallback: RemoteCallback<ResponseBody?> =
                object : RemoteCallback<ResponseBody?>() {
                    override fun onSuccess(response: ResponseBody?) {
                        // The local database is written only after the server has accepted the
                        // change.
                        updateAreaInDB(areaOfLifeList[position])
                    }

                    override fun onUnExpectedError(
                        errorCode: Int,
                        message: String,
                        blockTime: String
                    ) {
                        // Rollback: if a chip was just turned on (true) and the server refuses,
                        // the flag returns to false and the chip redraws as unselected.
                        if (areaOfLifeList[position].isSelected) {
                            areaOfLifeList[position].isSelected = false
                        } else {
                            areaOfLifeList[position].isSelected = true
                        }
                        notifyItemChanged(position)
                        Utils.toast(context, message)
                    }

                    override fun onUnauthorized(message: String) {
                        if (areaOfLifeList[position].isSelected) {
                            areaOfLifeList[position].isSelected = false
                        } else {
                            areaOfLifeList[position].isSelected = true
                        }
                        notifyItemChanged(position)
                        Utils.toast(context, message)
                    }

                    override fun onFailed(message: String, code: Int) {
                        if (areaOfLifeList[position].isSelected) {
                            areaOfLifeList[position].isSelected = false
                        } else {
                            areaOfLifeList[position].isSelected = true
                        }
                        notifyItemChanged(position)
                        Utils.toast(context, message)
                    }

                    override fun onFiveHundredServerError(code: Int) {

                        // A 500 error does not roll back. The flipped flag stays in place, and
                        // retry sends the same state again.
                        showAPIFailError(context, object : OnRetryClicked {
                            override fun onRetryClicked() {
                                setAreaOfLife(area, position)
                            }
                        })
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        if (areaOfLifeList[position].isSelected) {
                            areaOfLifeList[position].isSelected = false
                        } else {
                            areaOfLifeList[position].isSelected = true
                        }
                        notifyItemChanged(position)
                        // Only an IOException shows a toast. Other throwables roll back without
                        // any message.
                        if (t is IOException) {
                            Utils.toast(context, context.getString(R.string.title_connection_failure))
                        }

                    }

                }
            WebService.getInstance().setAreaofLife(area, responseCallback)
        } else {
            // Without a connection the toggle made on click is undone, and retry applies it again
            // and sends the request.
            area.isSelected = !area.isSelected
            notifyItemChanged(position)
            NetInfo.showInterNetDialog(context, object : OnRetryClicked {
                override fun onRetryClicked() {
                    area.isSelected = !area.isSelected
                    notifyItemChanged(position)
                    setAreaOfLife(area, position)
                }

            })
        }
    }

    private fun updateAreaInDB(interest: AreaofLifeResponse) {
        // The three database callbacks are empty, so the result of the write has no effect on the
        // list or the UI.
        CardViewModel.UpdateArea(
            interest,
            object : OnDataBaseOpration {
                override fun onSuccess() {

                }

                override fun onFail() {

                }

                override fun onSuccessWithData(cardsList: List<Any>) {

                }
            }).execute()
    }

    fun showAPIFailError(context: Context, onRetryClicked: OnRetryClicked) {
        // The dialog is full-screen and cannot be cancelled, so it closes only through the close
        // icon or a retry made while connected.
        val dialog = Dialog(context, android.R.style.Theme_Light)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_internet)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            dialog.dismiss()
        }

        // set the custom dialog components - texts and retry button
        dialog.findViewById<TextView>(R.id.tvDialogTitle).text =
            context.resources.getString(R.string.message_api_fail_title)
        val text = dialog.findViewById<TextView>(R.id.tvDialogMessage)
        // The message body comes from Utils' static strings under the ERROR_SCREEN_MESSAGE key.
        text.text = Utils.getStaticString(Utils.ERROR_SCREEN_MESSAGE)
        dialog.findViewById<LinearLayout>(R.id.linearRetry).setOnClickListener {
            // While offline, tapping retry does nothing and the dialog stays open.
            if (NetInfo.isInternetConnected(context)) {
                onRetryClicked.onRetryClicked()
                dialog.dismiss()
            }
        }
        dialog.show()
    }
}
