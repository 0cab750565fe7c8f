package com.valvinex.app.compatibility

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvinex.app.R
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.requestSent as cleverTapRequestSent
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.Message
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.Utils
import com.valvinex.app.firebase.analytics.requestSent as firebaseRequestSent
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import kotlin.jvm.internal.Ref
import retrofit2.Call

class AddUserManualActivity: BaseActivity(), View.OnClickListener, BootomSheet_ButtonClick,
    MatchCompCallbacks {

    var mProgressDialog: CustomRequestDialog = CustomRequestDialog()

    /**
     * Toggles the partnership choice in the request sheet. The flags are Ref.BooleanRef so that
     * all handlers of one sheet share and change the same three values; a plain Boolean argument
     * would only change a local copy.
     */
    private fun onPartnershipClick(isPartnership: Ref.BooleanRef, dialogLayout: BottomSheetDialog, activity: Activity, isFriendship: Ref.BooleanRef, isRelationship: Ref.BooleanRef, v: View?) {
        if(isPartnership.element){
            isPartnership.element = false
            dialogLayout.findViewById<TextView>(R.id.tvPartnership).setTextColor(ContextCompat.getColor(activity, R.color.partnership))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership).setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivPartnership).setColorFilter(ContextCompat.getColor(activity, R.color.partnership))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership).visibility = View.GONE
        }else{
            isPartnership.element = true
            dialogLayout.findViewById<TextView>(R.id.tvPartnership).setTextColor(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership).setCardBackgroundColor(ContextCompat.getColor(activity, R.color.partnership))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivPartnership).setColorFilter(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership).visibility = View.VISIBLE
        }
        // The send button is dimmed to half opacity only while all three choices are off. This is
        // purely visual, so onSendRequestClick checks the flags again itself.
        if(!isFriendship.element && !isRelationship.element && !isPartnership.element){
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 0.5f
        }else{
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 1f
        }
    }

    private fun onCancelClick(dialogLayout: BottomSheetDialog, v: View?) {
        dialogLayout.dismiss()
    }

    /**
     * Does nothing when no choice is selected. Otherwise the sheet is dismissed before the
     * progress dialog is shown, so the two are never on screen together.
     */
    private fun onSendRequestClick(isFriendship: Ref.BooleanRef, isRelationship: Ref.BooleanRef, isPartnership: Ref.BooleanRef, dialogLayout: BottomSheetDialog, activity: Activity, item: ContactResponse, v: View?) {
        if(isFriendship.element || isRelationship.element || isPartnership.element){
            dialogLayout.dismiss()
            mProgressDialog.setStatus(getString(R.string.request_has_been_sent))
            mProgressDialog.showDialog(activity)
            val sendReq = SendRequest()
            sendReq.sentTo = item.id.toString()
            // Request types are added in a fixed order: friendship, relationship, then
            // partnership. For example, choosing friendship and partnership sends both of their
            // codes in that order.
            val mainList : ArrayList<Int> = ArrayList()
            if(isFriendship.element){
                mainList.add(Constant.FRIENDSHIP.toInt())
                // The item is marked pending here, before sendRequest runs, not after a reply. The
                // !! throws if the item has no friendship object, and the same holds for the
                // relationship and partnership objects below.
                item.friendship!!.status = Constant.REQUEST_PENDING
                // Each chosen type is logged once to Firebase Analytics and once to CleverTap,
                // with "Search" as the source.
                firebaseRequestSent(BaseApplication.getInstance().fireBaseAnalyticalAPI, "FRIENDSHIP", "Search")
                cleverTapRequestSent(BaseApplication.getInstance().cleverTapAPI, "FRIENDSHIP", "Search")
            }
            if(isRelationship.element){
                mainList.add(Constant.RELATIONSHIP.toInt())
                item.relationship!!.status = Constant.REQUEST_PENDING
                firebaseRequestSent(BaseApplication.getInstance().fireBaseAnalyticalAPI, "RELATIONSHIP", "Search")
                cleverTapRequestSent(BaseApplication.getInstance().cleverTapAPI, "RELATIONSHIP", "Search")
            }
            if(isPartnership.element){
                mainList.add(Constant.PARTNERSHIP.toInt())
                item.partnership!!.status = Constant.REQUEST_PENDING
                firebaseRequestSent(BaseApplication.getInstance().fireBaseAnalyticalAPI, "PARTNERSHIP", "Search")
                cleverTapRequestSent(BaseApplication.getInstance().cleverTapAPI, "PARTNERSHIP", "Search")
            }
            sendReq.requestType = mainList
            // Every chosen type goes out in one request, not one call per type.
            sendRequest(sendReq, item)
        }
    }

    /**
     * Same toggle as onPartnershipClick, applied to the friendship card. The button opacity is
     * worked out from all three flags after the toggle.
     */
    private fun onFriendshipClick(isFriendship: Ref.BooleanRef, dialogLayout: BottomSheetDialog, activity: Activity, isRelationship: Ref.BooleanRef, isPartnership: Ref.BooleanRef, v: View?) {
        if(isFriendship.element){
            isFriendship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvFriendship).setTextColor(ContextCompat.getColor(activity, R.color.friendship))
            dialogLayout.findViewById<CardView>(R.id.cardFriendship).setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivFriendship).setColorFilter(ContextCompat.getColor(activity, R.color.friendship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship).visibility = View.GONE
        }else{
            isFriendship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvFriendship).setTextColor(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardFriendship).setCardBackgroundColor(ContextCompat.getColor(activity, R.color.friendship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivFriendship).setColorFilter(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship).visibility = View.VISIBLE
        }
        if(!isFriendship.element && !isRelationship.element && !isPartnership.element){
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 0.5f
        }else{
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 1f
        }
    }

    /**
     * Same toggle for the relationship card, with the same button-opacity rule.
     */
    private fun onRelationshipClick(isRelationship: Ref.BooleanRef, dialogLayout: BottomSheetDialog, activity: Activity, isFriendship: Ref.BooleanRef, isPartnership: Ref.BooleanRef, v: View?) {
        if(isRelationship.element){
            isRelationship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvRelationship).setTextColor(ContextCompat.getColor(activity, R.color.reslationship))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship).setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivRelationship).setColorFilter(ContextCompat.getColor(activity, R.color.reslationship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship).visibility = View.GONE
        }else{
            isRelationship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvRelationship).setTextColor(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship).setCardBackgroundColor(ContextCompat.getColor(activity, R.color.reslationship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivRelationship).setColorFilter(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship).visibility = View.VISIBLE
        }
        if(!isFriendship.element && !isRelationship.element && !isPartnership.element){
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 0.5f
        }else{
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 1f
        }
    }

    /**
     * Same toggle and opacity rule as onPartnershipClick, on the same partnership views.
     */
    private fun onPartnershipClickSecond(isPartnership: Ref.BooleanRef, dialogLayout: BottomSheetDialog, activity: Activity, isFriendship: Ref.BooleanRef, isRelationship: Ref.BooleanRef, v: View?) {
        if(isPartnership.element){
            isPartnership.element = false
            dialogLayout.findViewById<TextView>(R.id.tvPartnership).setTextColor(ContextCompat.getColor(activity, R.color.partnership))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership).setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivPartnership).setColorFilter(ContextCompat.getColor(activity, R.color.partnership))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership).visibility = View.GONE
        }else{
            isPartnership.element = true
            dialogLayout.findViewById<TextView>(R.id.tvPartnership).setTextColor(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership).setCardBackgroundColor(ContextCompat.getColor(activity, R.color.partnership))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivPartnership).setColorFilter(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership).visibility = View.VISIBLE
        }
        if(!isFriendship.element && !isRelationship.element && !isPartnership.element){
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 0.5f
        }else{
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 1f
        }
    }

    private fun onCancelClickSecond(dialogLayout: BottomSheetDialog, v: View?) {
        dialogLayout.dismiss()
    }

    // Adds or removes the birth-time-difference prefix on the birth time text.
    private fun changeViewBirthTimeDiffInterval(isChecked: Boolean) {
        if(isChecked){
            // The contains check stops the prefix from being added twice when this runs again with
            // true.
            if(!findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text.toString().contains(getString(R.string.birth_time_diff))){
                findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text = getString(R.string.birth_time_diff) + findViewById<AppCompatTextView>(
                    R.id.edBirthTimeCompleteSignUp
                ).text
            }
        }else{
            // Every copy of the prefix is removed, not just the leading one, so a time without the
            // prefix is left unchanged.
            var timeAv = findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text.toString().replace(getString(R.string.birth_time_diff), "")
            findViewById<TextView>(R.id.edBirthTimeCompleteSignUp).text = timeAv
        }
    }

    /**
     * pos is the adapter position given by the caller. The row is removed only after the server
     * confirms the delete.
     */
    private fun deleteCompatibility(pos: Int, connectionId: String) {
        WebService.getInstance().deleteCompatibility(connectionId, object : RemoteCallback<Message>(){
            override fun onSuccess(response: Message?) {
                compMatchAdapter.removeItem(pos)
            }

            // When unauthorized, on a 5xx error, or when the call is reported failed, nothing
            // happens: the row stays and the user sees no message.
            override fun onUnauthorized(message: String) {

            }

            override fun onFiveHundredServerError(errorCode: Int) {

            }

            // Only transport failures show a toast, built from the throwable's message.
            override fun onFailure(call: Call<Message>, t: Throwable) {
                Utils.toast(this@AddUserManualActivity, t.message!!)
            }

            // Unexpected errors are only logged, and the blockTime argument is not used.
            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
            }

            override fun onFailed(message: String, errorCode: Int) {

            }

        })
    }

}
