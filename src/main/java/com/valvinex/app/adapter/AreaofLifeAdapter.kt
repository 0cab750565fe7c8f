/*
 * Shows a list of selectable areas of life, each item coloured and given an icon from the
 * application's interest entry at the same position. Tapping an item flips the isSelected flag on
 * the shared response object, sends added or removed events to Firebase analytics and CleverTap,
 * and redraws that row. The save button passed in gets a listener on each bind. That listener
 * gathers the ids of all selected entries and posts them, keeping the button disabled until a
 * callback returns. On success the whole list is written to the local database; a server 500 error
 * opens a blocking retry dialog that repeats the same request.
 */
package com.valvinex.app.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.selectOrRemoveInterest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.InterestBackGroundImages
import com.valvinex.app.dataManager.request.SaveInterestRequest
import com.valvinex.app.dataManager.response.AreaofLifeResponse
import com.valvinex.app.dataManager.response.InterestUpdateResponse
import com.valvinex.app.firebase.analytics.selectAreaOfInterest
import com.valvinex.app.firebase.analytics.selectOrRemoveInterest
import com.valvinex.app.roomdb.viewModel.CardViewModel
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.IOException

/**
 * Rows are matched to interest entries by position, not by id, so interest must have at least as
 * many entries as areoflifeList or binding throws an IndexOutOfBoundsException.
 */
class AreaofLifeAdapter(
    private val context: Context,
    private val areoflifeList: List<AreaofLifeResponse>,
    btnSave: AppCompatButton
) :
    RecyclerView.Adapter<AreaofLifeAdapter.MyViewHolder>() {

    /**
     * Read once when the adapter is built; later changes to the application's list are only seen
     * if it is the same mutable list object.
     */
    private val interest: List<InterestBackGroundImages> =
        BaseApplication.instance!!.interest
    /**
     * Ids are added and removed here on each tap, but saving builds its request from
     * getAllSelected, which reads the isSelected flags instead.
     */
    var savedAreaOfLifeList = ArrayList<Int>()
    var btnSaveInterest: AppCompatButton = btnSave
    /**
     * Returning the position gives every row its own view type, so the RecyclerView never reuses a
     * holder from one position for another; onCreateViewHolder ignores the type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Stable ids come from getItemId, so every entry's id must be non-null and unique within the
     * list.
     */
    init {
        setHasStableIds(true)
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvAreaName: AppCompatTextView = view.findViewById(R.id.tvAreaName)
        var frameArea: RelativeLayout = view.findViewById(R.id.frameArea)
        var ivCheck: ImageView = view.findViewById(R.id.ivCheck)
        var ivInterest: ImageView = view.findViewById(R.id.ivInterest)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_item_areaoflife, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Walks the list in order and keeps the ids of flagged entries; with ids 3, 7 and 9 where only
     * 7 and 9 are selected, it returns [7, 9], and it returns an empty list when nothing is
     * selected.
     */
    fun getAllSelected(): ArrayList<Int> {
        val ids = ArrayList<Int>()
        for (area in areoflifeList) {
            if (area.isSelected) {
                ids.add(area.id)
            }
        }
        return ids
    }

    override fun getItemCount(): Int {
        return areoflifeList.size
    }

    /**
     * The !! throws a NullPointerException if an entry has no id.
     */
    override fun getItemId(position: Int): Long {
        return areoflifeList[position].id!!.toLong()
    }

    /**
     * Opens a full-screen, non-cancelable dialog. Close only dismisses it. Retry runs the callback
     * and dismisses only while a connection is present; without one, tapping retry does nothing
     * and the dialog stays open.
     */
    fun showAPIFailError(context: Context, onRetryClicked: OnRetryClicked) {
        val dialog = Dialog(context, android.R.style.Theme_Light)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_internet)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        val btnClose = dialog.findViewById<AppCompatImageView>(R.id.ivClose)
        btnClose.setOnClickListener { dialog.dismiss() }
        val tvDialogMessage = dialog.findViewById<TextView>(R.id.tvDialogMessage)
        tvDialogMessage.text = Utils.getStaticString(Utils.ERROR_SCREEN_MESSAGE)
        val linearRetry = dialog.findViewById<LinearLayout>(R.id.linearRetry)
        linearRetry.setOnClickListener {
            if (NetInfo.isInternetConnected(context)) {
                onRetryClicked.onRetryClicked()
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    /**
     * Every bind sets text, icon, colours and check visibility for both states, so a rebound
     * holder never keeps an earlier row's look.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val area = areoflifeList[position]
        holder.tvAreaName.text = area.value
        Log.d(" ", area.value)

        // Looks up the drawable by the name stored in the interest entry; getIdentifier returns 0
        // when no drawable has that name.
        val identifier =
            context.resources.getIdentifier(
                interest[position].image,
                "drawable",
                context.packageName
            )
        Glide.with(context).load(identifier).into(holder.ivInterest)

        // A selected row shows white text and icon on the interest colour with the check visible;
        // an unselected row uses the colour for text and icon on white. Color.parseColor throws
        // IllegalArgumentException if colorCode is not a valid colour string such as "#RRGGBB".
        if (area.isSelected) {
            holder.tvAreaName.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.frameArea.setBackgroundColor(Color.parseColor(interest[position].colorCode))
            holder.ivInterest.setColorFilter(ContextCompat.getColor(context, R.color.white))
            holder.ivCheck.visibility = View.VISIBLE
        } else {
            holder.tvAreaName.setTextColor(Color.parseColor(interest[position].colorCode))
            holder.frameArea.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder.ivInterest.setColorFilter(Color.parseColor(interest[position].colorCode))
            holder.ivCheck.visibility = View.GONE
        }


        // Handle area selection and deselection
        holder.frameArea.setOnClickListener {
            area.isSelected = !area.isSelected
            val areaId = area.id
            if (area.isSelected) {
                savedAreaOfLifeList.add(areaId)
                BaseApplication.instance!!.fireBaseAnalyticalAPI
                    .selectAreaOfInterest(
                        java.lang.String.valueOf(PreferenceHelper.getInstance().user.id),
                        area.value,
                        Constant.added,
                        PreferenceHelper.getInstance().user
                    )
                BaseApplication.instance!!.fireBaseAnalyticalAPI.selectOrRemoveInterest(
                    "Added",
                    area.value
                )
                BaseApplication.instance!!.getCleverTapAPI().selectOrRemoveInterest(
                    "Added",
                    area.value
                )

            } else {
                savedAreaOfLifeList.remove(areaId)
                BaseApplication.instance!!.fireBaseAnalyticalAPI
                    .selectAreaOfInterest(
                        java.lang.String.valueOf(PreferenceHelper.getInstance().user.id),
                        area.value,
                        Constant.removed,
                        PreferenceHelper.getInstance().user
                    )
                BaseApplication.instance!!.fireBaseAnalyticalAPI.selectOrRemoveInterest(
                    "Removed",
                    area.value
                )
                BaseApplication.instance!!.getCleverTapAPI().selectOrRemoveInterest(
                    "Removed",
                    area.value
                )
            }
            notifyItemChanged(position)
        }

        // The listener is reassigned on every bind and the last one wins; since every version
        // calls the same code and reads the flags at click time, the result does not depend on
        // which row was bound last.
        btnSaveInterest.setOnClickListener {
            saveInterest(
                getAllSelected()
            )
        }
    }

    /**
     * Disabling the button stops repeated taps from sending more requests while one is in flight,
     * and each callback below turns it back on. When offline, nothing is sent and only the
     * internet dialog is shown, with an empty callback.
     */
    fun saveInterest(areoflifeId: ArrayList<Int>) {
        if (NetInfo.isInternetConnected(context)) {
            btnSaveInterest.isClickable = false
            btnSaveInterest.isEnabled = false

            val saveInterestRequest = SaveInterestRequest()
            saveInterestRequest.set_selected(areoflifeId)


            WebService.getInstance().
                        saveAreaOfLife(saveInterestRequest,
                object : RemoteCallback<InterestUpdateResponse?>() {
                    override fun onSuccess(response: InterestUpdateResponse?) {
                        btnSaveInterest.isClickable = true
                        btnSaveInterest.isEnabled = true
                        // The !! throws if the success callback gets a null response.
                        Utils.toast(context, response!!.getMessage().toString())
                        // The full list is stored, including unselected entries along with their
                        // current flags, not just the ids that were sent.
                        insertAreasInDB(areoflifeList)
                    }

                    override fun onFailed(message: String, errorCode: Int) {
                        btnSaveInterest.isClickable = true
                        btnSaveInterest.isEnabled = true
                        Utils.toast(context, message)
                    }

                    override fun onFailure(call: Call<InterestUpdateResponse?>, t: Throwable) {
                        btnSaveInterest.isClickable = true
                        btnSaveInterest.isEnabled = true
                        // Only IOException gets a toast; any other throwable just re-enables the
                        // button with no message.
                        if (t is IOException) {
                            Utils.toast(context, context.getString(R.string.title_connection_failure))
                        }
                    }
                    override fun onUnExpectedError(code: Int, message: String, blockTime: String) {
                        btnSaveInterest.isClickable = true
                        btnSaveInterest.isEnabled = true
                        Utils.toast(context, message)

                    }

                    override fun onUnauthorized(message: String) {
                        btnSaveInterest.isClickable = true
                        btnSaveInterest.isEnabled = true
                        Utils.toast(context, message)
                    }

                    // This path turns the button back on and shows the retry dialog. Retry calls
                    // saveInterest again with the same ids.
                    override fun onFiveHundredServerError(code: Int) {
                        btnSaveInterest.isClickable = true
                        btnSaveInterest.isEnabled = true
                        showAPIFailError(context) {
                            saveInterest(areoflifeId)
                        }
                    }
                })
        } else {
            NetInfo.showInterNetDialog(context) { }
        }
    }
    /**
     * Sends one area on its own. Each failure callback leaves the row's flag false, since either
     * branch of the check assigns false, and then redraws the row at the given position.
     */
    private fun setAreaOfLife(area: AreaofLifeResponse, position: Int) {
        if (NetInfo.isInternetConnected(context)) {
            WebService.getInstance()
                .setAreaofLife(area, object : RemoteCallback<ResponseBody?>() {
                    override fun onSuccess(response: ResponseBody?) {
                    }

                    override fun onFailed(message: String, errorCode: Int) {
                        if (areoflifeList[position].isSelected) areoflifeList[position].isSelected =
                            false
                        else areoflifeList[position].isSelected = false
                        notifyItemChanged(position)
                        Utils.toast(context, message)

                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        if (areoflifeList[position].isSelected) areoflifeList[position].isSelected =
                            false
                        else areoflifeList[position].isSelected = false
                        notifyItemChanged(position)
                        if (t is IOException) {
                            Utils.toast(
                                context,
                                context.getString(R.string.title_connection_failure)
                            )
                        }
                    }

                    override fun onUnExpectedError(code: Int, message: String, blockTime: String) {
                        if (areoflifeList[position].isSelected) areoflifeList[position].isSelected =
                            false
                        else areoflifeList[position].isSelected = false
                        notifyItemChanged(position)
                        Utils.toast(context, message)

                    }

                    override fun onUnauthorized(message: String) {
                        if (areoflifeList[position].isSelected) areoflifeList[position].isSelected =
                            false
                        else areoflifeList[position].isSelected = false
                        notifyItemChanged(position)
                        Utils.toast(context, message)
                    }

                    // A 500 error leaves the flag untouched and offers a retry that repeats the
                    // call with the same area and position.
                    override fun onFiveHundredServerError(code: Int) {
                        showAPIFailError(context) {
                            setAreaOfLife(area, position)
                        }
                    }
                })
        } else {
            NetInfo.showInterNetDialog(context) { }
        }
    }

    /**
     * Passes the list to CardViewModel.InsertAreas and runs it with execute(); every callback is
     * empty, so neither success nor failure is reported to the user.
     */
    private fun insertAreasInDB(areoflifeList: List<AreaofLifeResponse>) {
        val insertAreasInDB = CardViewModel.InsertAreas(
            areoflifeList,
            object : OnDataBaseOpration {
                override fun onSuccess() {
                }

                override fun onSuccessWithData(cardsList: List<Any>) {
                }

                override fun onFail() {
                }
            }
        )
        insertAreasInDB.execute()
    }

    /**
     * Does the same for a single area through CardViewModel.UpdateArea, again with empty
     * callbacks.
     */
    private fun updateAreaInDB(interest: AreaofLifeResponse) {
        val updateArea = CardViewModel.UpdateArea(
            interest,
            object : OnDataBaseOpration {
                override fun onSuccess() {
                }

                override fun onSuccessWithData(cardsList: List<Any>) {
                }

                override fun onFail() {
                }
            }
        )
        updateArea.execute()
    }
}
