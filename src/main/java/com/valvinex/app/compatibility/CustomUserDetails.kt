/*
 * Shows one contact's profile in a full-width dialog and lets the user send, remind, withdraw or
 * view compatibility requests of three kinds (friendship, relationship and partnership), and block
 * or unblock the contact. showDialog must run first: it stores the activity, fills the static
 * fields, calls viewUpdate to draw each connection card from its status string, and wires the
 * buttons. Some taps call the server directly through sendRequest; others record a mode in
 * dialogFor and open a bottom sheet whose positive choice comes back through positiveBtnClicked to
 * run cancelRequest, blockUser or sendRequest. Each successful server callback saves the shared
 * contactResponse through updateSingleContact, which reports to UserDetailsCallbacks.onBlock, and
 * redraws with viewUpdate. Accepted or acknowledged connections open ViewScoreActivity through
 * callMatchScreen instead.
 */
package com.valvinex.app.compatibility

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valvinex.app.R
import com.valvinex.app.adapter.showAPIFailError
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.clevertap.clickViewScore
import com.valvinex.app.clevertap.clickWithDraw
import com.valvinex.app.clevertap.requestSent
import com.valvinex.app.compatibility.callback.UserDetailsCallbacks
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.db.ContactData
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.Message
import com.valvinex.app.compatibility.pojo.RelationType
import com.valvinex.app.compatibility.pojo.RequestStatusResponse
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.FROM
import com.valvinex.app.config.Utils
import com.valvinex.app.firebase.analytics.clickViewScore
import com.valvinex.app.firebase.analytics.clickWithDraw
import com.valvinex.app.firebase.analytics.requestSent
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import com.valvinex.question.common.Try_Again_Cancle_Button_Click

import okhttp3.ResponseBody

import retrofit2.Call

/**
 * Implements BootomSheet_ButtonClick so that the instance itself is passed as the listener to
 * Utils.bottomSheetDialog. The confirmation sheets therefore call back into positiveBtnClicked and
 * negativeBtnClicked here, and those read dialogFor to know which action was confirmed. One
 * instance is tied to one contact and one list position.
 */
class CustomUserDetails : BootomSheet_ButtonClick {

    /**
     * Null until showDialog runs. hideDialog and viewUpdate check it, but most other methods
     * dereference it with !! and so require showDialog to have been called first.
     */
    var dialog: Dialog? = null
    /**
     * Progress overlay shared by all server calls. Callers set its status text and show it, and
     * every failure callback hides it.
     */
    var progressDialog: CustomRequestDialog
    /**
     * Assigned only in showDialog. Any method that reaches activity before then throws
     * UninitializedPropertyAccessException, so sendRequest, positiveBtnClicked and the rest depend
     * on showDialog having run.
     */
    lateinit var activity: FragmentActivity
    /**
     * Index of this contact in the caller's list, handed back unchanged through
     * UserDetailsCallbacks so the caller can update the matching row.
     */
    var position : Int =0
    /**
     * Mode string set by the click handlers and read by bottomSheetShowMessage and
     * positiveBtnClicked, which compare it with "ShowMessage", "RevokeEmty", "Remind" and "Block".
     * "SessionExpired" is assigned on unauthorised responses but matches no branch, so a positive
     * click then does nothing.
     */
    var dialogFor = ""
    /**
     * The single contact being shown. Handlers and server callbacks change its statuses in place
     * and viewUpdate redraws from it, so it holds the dialog's whole state.
     */
    var contactResponse : ContactResponse
    /**
     * Receiver for accept, ignore and saved-contact notifications, each called with position and
     * the contact.
     */
    var userDetailsCallbacks: UserDetailsCallbacks

    /**
     * Only stores the arguments and creates the progress overlay; no views exist until showDialog
     * is called.
     */
    constructor(position: Int, contactResponse: ContactResponse, userDetailsCallbacks: UserDetailsCallbacks) {
        this.contactResponse = contactResponse
        this.progressDialog = CustomRequestDialog()
        this.position = position
        this.userDetailsCallbacks = userDetailsCallbacks
    }

    /**
     * Builds and shows the dialog, then fills it from contactResponse and attaches every click
     * listener. Calling it again creates a new Dialog and replaces the reference; nothing here
     * dismisses the earlier one.
     */
    fun showDialog(activity: FragmentActivity) {
        dialog = Dialog(activity, R.style.myDialogTheme)
        this.activity = activity
        // Back press or a tap outside dismisses the dialog without calling anything in this class.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(true)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setContentView(R.layout.dialog_user_details)
        dialog!!.show()
        // The window layout is applied after show(), so the dialog spans the screen width and
        // wraps its content height.
        dialog!!.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // The placeholder drawable shows while Glide loads the contact image into the header view.
        Glide.with(activity).load(contactResponse.image).apply(
            RequestOptions().placeholder(R.drawable.match_user_details)
        ).into(dialog!!.findViewById<ImageView>(R.id.ivUserImg))
        // Gender codes are compared as strings against each constant's toString; any other value
        // gives an empty label, for example a gender equal to GENDER_MALE.toString() gives
        // Constant.male.
        val gender : String =
            if (contactResponse.gender.equals(Constant.GENDER_MALE.toString())){
                Constant.male}
            else if (contactResponse.gender.equals(Constant.GENDER_FEMALE.toString())){
                Constant.female}
            else {""}

        // The title joins name, " - ", age, ", " and gender, so name "Ana", age 25 and a female
        // code give "Ana - 25, " followed by Constant.female, while an unmatched gender leaves the
        // text ending in ", ".
        dialog!!.findViewById<AppCompatTextView>(R.id.tvUserName).setText(contactResponse.name+" - "+contactResponse.age+", "+gender)

        // Phone and email fall back to the not_available string when null or empty, since
        // TextUtils.isEmpty treats both the same way; the !! after the check is reached only with
        // a non-empty value.
        if (!TextUtils.isEmpty(contactResponse.phone)){
            dialog!!.findViewById<AppCompatTextView>(R.id.tvPhone).setText(contactResponse.phone!!)
        } else {
            dialog!!.findViewById<AppCompatTextView>(R.id.tvPhone).setText(activity.getString(R.string.not_available))
        }
        if (!TextUtils.isEmpty(contactResponse.email)){
            dialog!!.findViewById<AppCompatTextView>(R.id.tvEmail).setText(contactResponse.email!!)
        } else {
            dialog!!.findViewById<AppCompatTextView>(R.id.tvEmail).setText(activity.getString(R.string.not_available))
        }


        // Draws the three connection cards and the block label before the listeners below are
        // attached; viewUpdate also attaches accept and ignore listeners for received requests.
        viewUpdate()

        /**
         * close button on click
         */
        dialog!!.findViewById<AppCompatImageView>(R.id.ivCloseButton).setOnClickListener(){
            // Only dismisses. The dialog reference and contact stay in this instance.
            hideDialog()
        }


        /**
         * open frindship to send request
         */
        dialog!!.findViewById<LinearLayout>(R.id.llFriendshipRequest).setOnClickListener(){
            // The body carries a one-element type list for this kind, with sentTo set to the
            // contact id as text.
            val typeOfReq = ArrayList<Int>()
            val requestBody  = SendRequest()
            requestBody.sentTo=contactResponse.id.toString()
            // Integer.parseInt requires the type constant to hold a decimal integer string;
            // otherwise the tap throws NumberFormatException.
            typeOfReq.add(Integer.parseInt(Constant.FRIENDSHIP))
            requestBody.requestType=typeOfReq
            // Status chain for the friendship card. When the contact is blocked, or the status is
            // pending, received or remind, the tap does nothing; accepted or acknowledge opens the
            // score screen; any other status, including empty, logs the request to both analytics
            // services and sends it. isBlockedByYou and friendship must be non-null because of the
            // !! operators.
            if(!contactResponse.isBlockedByYou!!) {
                if (!contactResponse.friendship!!.status.equals(Constant.REQUEST_PENDING)) {
                    if (!contactResponse.friendship!!.status.equals(Constant.REQUEST_RECEVIED)) {
                        if (!contactResponse.friendship!!.status.equals(Constant.REQUEST_REMIND)) {
                            if (!contactResponse.friendship!!.status.equals(Constant.REQUEST_ACCEPTED)) {
                                if (!contactResponse.friendship!!.status.equals(Constant.REQUEST_ACKNOWLEDGE)) {
                                    // Analytics are recorded before the server call, so they count
                                    // taps that send, not successful responses.
                                    BaseApplication.instance.getFireBaseAnalyticalAPI().requestSent(
                                        "FRIENDSHIP","User profile(popup)"
                                    )
                                    BaseApplication.instance.getCleverTapAPI().requestSent(
                                        "FRIENDSHIP","User profile(popup)"
                                    )
                                    // Passing the friendship code as reqType lets sendRequest's
                                    // success path mark this card pending.
                                    sendRequest(activity.getString(R.string.request_has_been_sent),Integer.parseInt(Constant.FRIENDSHIP),requestBody)
                                } else {
                                    callMatchScreen(Constant.FRIENDSHIP)
                                }
                            } else {
                                callMatchScreen(Constant.FRIENDSHIP)
                            }
                        } else {
                        }
                    } else {
                    }
                } else {
                }
            }
        }

        /**
         * for relationship request
         */
        dialog!!.findViewById<LinearLayout>(R.id.llRelationRequest).setOnClickListener(){
            // Same chain as the friendship row but keyed on relationship status; accepted or
            // acknowledge opens the score screen with RELATIONSHIP as the selected request.
            val typeOfReq = ArrayList<Int>()
            val requestBody  = SendRequest()
            requestBody.sentTo=contactResponse.id.toString()
            typeOfReq.add(Integer.parseInt(Constant.RELATIONSHIP))
            requestBody.requestType=typeOfReq
            if(!contactResponse.isBlockedByYou!!) {
                if (!contactResponse.relationship!!.status.equals(Constant.REQUEST_PENDING)) {
                    if (!contactResponse.relationship!!.status.equals(Constant.REQUEST_RECEVIED)) {
                        if (!contactResponse.relationship!!.status.equals(Constant.REQUEST_REMIND)) {
                            if (!contactResponse.relationship!!.status.equals(Constant.REQUEST_ACCEPTED)) {
                                if (!contactResponse.relationship!!.status.equals(Constant.REQUEST_ACKNOWLEDGE)) {
                                    BaseApplication.instance.getFireBaseAnalyticalAPI().requestSent(
                                        "RELATIONSHIP","User profile(popup)"
                                    )
                                    BaseApplication.instance.getCleverTapAPI().requestSent(
                                        "RELATIONSHIP","User profile(popup)"
                                    )
                                    sendRequest(activity.getString(R.string.request_has_been_sent),Integer.parseInt(Constant.RELATIONSHIP),requestBody)
                                } else {
                                    callMatchScreen(Constant.RELATIONSHIP)
                                }
                            } else {
                                callMatchScreen(Constant.RELATIONSHIP)
                            }
                        } else {
                        }
                    } else {
                    }
                } else {
                }
            }
        }


        /**
         * Partnership
         */
        dialog!!.findViewById<LinearLayout>(R.id.llPartenshipRequest).setOnClickListener(){
            // Same chain again for partnership, with PARTNERSHIP as the type code and selected
            // request.
            val typeOfReq = ArrayList<Int>()
            val requestBody  = SendRequest()
            requestBody.sentTo=contactResponse.id.toString()
            typeOfReq.add(Integer.parseInt(Constant.PARTNERSHIP))
            requestBody.requestType=typeOfReq
            if(!contactResponse.isBlockedByYou!!) {
                if (!contactResponse.partnership!!.status.equals(Constant.REQUEST_PENDING)) {
                    if (!contactResponse.partnership!!.status.equals(Constant.REQUEST_RECEVIED)) {
                        if (!contactResponse.partnership!!.status.equals(Constant.REQUEST_REMIND)) {
                            if (!contactResponse.partnership!!.status.equals(Constant.REQUEST_ACCEPTED)) {
                                if (!contactResponse.partnership!!.status.equals(Constant.REQUEST_ACKNOWLEDGE)) {
                                    BaseApplication.instance.getFireBaseAnalyticalAPI().requestSent(
                                        "PARTNERSHIP","User profile(popup)"
                                    )
                                    BaseApplication.instance.getCleverTapAPI().requestSent(
                                        "PARTNERSHIP","User profile(popup)"
                                    )
                                    sendRequest(activity.getString(R.string.request_has_been_sent),Integer.parseInt(Constant.PARTNERSHIP),requestBody)
                                } else {
                                    callMatchScreen(Constant.PARTNERSHIP)
                                }
                            } else {
                                callMatchScreen(Constant.PARTNERSHIP)
                            }
                        } else {
                        }
                    } else {
                    }
                } else {
                }
            }
        }


        /**
         * Remind linear layout visivility based on the request of friendship, relationship and partnership
         */
        if (contactResponse.friendship!!.status.equals(Constant.REQUEST_REMIND)){
            // The remind row is visible when at least one of the three statuses is remind; the
            // else-if order only decides which check matches first, the result is the same.
            dialog!!.findViewById<LinearLayout>(R.id.llRemindConnection).setVisibility(View.VISIBLE)
        } else if (contactResponse.relationship!!.status.equals(Constant.REQUEST_REMIND)){
            dialog!!.findViewById<LinearLayout>(R.id.llRemindConnection).setVisibility(View.VISIBLE)
        } else if (contactResponse.partnership!!.status.equals(Constant.REQUEST_REMIND)){
            dialog!!.findViewById<LinearLayout>(R.id.llRemindConnection).setVisibility(View.VISIBLE)
        } else {
            // This visibility is set only here, when the dialog opens. sendRequest and viewUpdate
            // never change it, so it stays as first drawn until showDialog runs again.
            dialog!!.findViewById<LinearLayout>(R.id.llRemindConnection).setVisibility(View.GONE)
        }


        /**
         * remind item onclick
         */
        dialog!!.findViewById<LinearLayout>(R.id.llRemindConnection).setOnClickListener(){
            // Builds a list of every kind whose status is remind, in the order friendship,
            // partnership, relationship, logging each to analytics. For example, friendship and
            // relationship in remind give a two-element list, FRIENDSHIP then RELATIONSHIP.
            if(!contactResponse.isBlockedByYou!!) {
                val typeOfReq = ArrayList<Int>()

                if (contactResponse.friendship!!.status.equals(Constant.REQUEST_REMIND)){
                    typeOfReq.add(Integer.parseInt(Constant.FRIENDSHIP))
                    BaseApplication.instance.getFireBaseAnalyticalAPI().requestSent(
                        "FRIENDSHIP","User profile(popup)"
                    )
                    BaseApplication.instance.getCleverTapAPI().requestSent(
                        "FRIENDSHIP","User profile(popup)"
                    )
                }
                if (contactResponse.partnership!!.status.equals(Constant.REQUEST_REMIND)){
                    typeOfReq.add(Integer.parseInt(Constant.PARTNERSHIP))
                    BaseApplication.instance.getFireBaseAnalyticalAPI().
                requestSent("PARTNERSHIP","User profile(popup)" )
                    BaseApplication.instance.getCleverTapAPI().requestSent(
                        "PARTNERSHIP","User profile(popup)")
                }
                if (contactResponse.relationship!!.status.equals(Constant.REQUEST_REMIND)){
                    typeOfReq.add(Integer.parseInt(Constant.RELATIONSHIP))
                    BaseApplication.instance.getFireBaseAnalyticalAPI().
                requestSent("RELATIONSHIP","User profile(popup)" )
                    BaseApplication.instance.getCleverTapAPI().requestSent(
                        "RELATIONSHIP","User profile(popup)"
                    )
                }

                // Skips the call when no status is remind, so an empty type list is never sent.
                if (typeOfReq.size>0){
                    val requestBody  = SendRequest()
                    requestBody.sentTo=contactResponse.id.toString()
                    requestBody.requestType=typeOfReq
                    // reqType is 100 here. The pending override in sendRequest's onSuccess applies
                    // only when reqType equals one of the three parsed type codes; otherwise the
                    // statuses returned by the server alone decide the new card states.
                    sendRequest(activity.getString(R.string.remind)+" "+activity.getString(R.string.request_has_been_sent),100,requestBody)
                }
            }
        }


        /**
         * Remove connection
         * remove all request by hit this api
         */
        if (!TextUtils.isEmpty(contactResponse.friendship!!.status)){
            // The revoke row shows while any of the three statuses is non-empty. sendRequest shows
            // it again after a send and cancelRequest hides it after a withdrawal.
            dialog!!.findViewById<LinearLayout>(R.id.llRevokeConnection).setVisibility(View.VISIBLE)
        }else if (!TextUtils.isEmpty(contactResponse.partnership!!.status)){
            dialog!!.findViewById<LinearLayout>(R.id.llRevokeConnection).setVisibility(View.VISIBLE)
        }else if (!TextUtils.isEmpty(contactResponse.relationship!!.status)){
            dialog!!.findViewById<LinearLayout>(R.id.llRevokeConnection).setVisibility(View.VISIBLE)
        } else {
            dialog!!.findViewById<LinearLayout>(R.id.llRevokeConnection).setVisibility(View.GONE)
        }

        dialog!!.findViewById<LinearLayout>(R.id.llRevokeConnection).setOnClickListener(){
            // The mode is set before the sheet opens so that positiveBtnClicked knows to withdraw.
            // It is set even when the contact is blocked, though no sheet opens then.
            dialogFor = "RevokeEmty"
            if(!contactResponse.isBlockedByYou!!) {
                val revokeMsg: String =
                    activity.getString(R.string.revoke_msg)
                // bottomSheetShowMessage opens the confirmation only if at least one status is
                // non-empty; otherwise it shows the no pending request toast.
                bottomSheetShowMessage(revokeMsg)
            }
        }



        /**
         * Block the user
         * to unblock the user, just hit same Api again
         */
        dialog!!.findViewById<LinearLayout>(R.id.llBlockConnection).setOnClickListener(){
            // Blocking and unblocking share one mode. positiveBtnClicked reads isBlockedByYou
            // again at confirm time to choose "0" or "1".
            dialogFor = "Block"
            if(contactResponse.isBlockedByYou!!) {
                val unBlockMsg: String =
                    activity.getString(R.string.unblock_msg)
                bottomSheetShowMessage(unBlockMsg)
            } else {
                val blockMsg: String =
                    activity.getString(R.string.block_msg)
                bottomSheetShowMessage(blockMsg)
            }
        }


    }

    /**
     * Swaps the contact reference without redrawing. Listeners read contactResponse when tapped,
     * so they use the new object at once, but the views keep the old state until viewUpdate runs
     * through another action.
     */
    fun updateContact(contactUpdated: ContactResponse){
        contactResponse=contactUpdated
    }


    /**
     * Sets the status text and shows the progress overlay, then posts the body. On success it
     * merges the server's statuses into the contact, forces the requested kind to pending, saves
     * and redraws. run only scopes the block and executes it straight away.
     */
    fun sendRequest(message :String,reqType :Int, requestBody : SendRequest) {


        progressDialog.setStatus(message)
        progressDialog.showDialog(activity)
        run {
            WebService.getInstance().sendRequest(
                requestBody, object : RemoteCallback<RequestStatusResponse>() {
                    override fun onSuccess(response: RequestStatusResponse?) {

                        // The contact is changed only while a dialog exists. The save and redraw
                        // below run in either case, and viewUpdate itself returns early without a
                        // dialog.
                        if (dialog != null) {
                            // Each kind present in the response overwrites the local status with
                            // its status text; kinds missing from the response keep their previous
                            // value.
                            if(response?.partner != null){
                                contactResponse.partnership!!.status=response.partner.status.toString()
                            }
                            if(response?.friend != null){
                                contactResponse.friendship!!.status=response.friend.status.toString()
                            }
                            if(response?.relation != null){
                                contactResponse.relationship!!.status=response.relation.status.toString()
                            }
                            // After the merge, the requested kind is forced to pending, overriding
                            // what the server returned for it. A friendship send with reqType
                            // FRIENDSHIP ends with friendship pending, so viewUpdate shows the
                            // requested icon.
                            if (Integer.parseInt(Constant.FRIENDSHIP).equals(reqType)){
                                contactResponse.friendship!!.status = Constant.REQUEST_PENDING
                            } else if (Integer.parseInt(Constant.RELATIONSHIP).equals(reqType)){
                                contactResponse.relationship!!.status = Constant.REQUEST_PENDING
                            } else if (Integer.parseInt(Constant.PARTNERSHIP).equals(reqType)){
                                contactResponse.partnership!!.status = Constant.REQUEST_PENDING
                            }

                            // A sent request always leaves something to withdraw, so the revoke
                            // row is made visible.
                            dialog!!.findViewById<LinearLayout>(R.id.llRevokeConnection).setVisibility(View.VISIBLE)

                        }
                        // Saving runs before the redraw, and the callback's onBlock fires only
                        // after the database reports success.
                        updateSingleContact(position,contactResponse)
                        viewUpdate()
                    }

                    // A server 500 hides progress and offers a retry. The sure button calls
                    // sendRequest again with the same message, type and body, which shows progress
                    // anew; cancel does nothing and close finishes the activity.
                    override fun onFiveHundredServerError(errorCode: Int) {
                        progressDialog.hideDialog()
                        showAPIFailError(activity,object : Try_Again_Cancle_Button_Click{
                            override fun onSureBtnClicked() {
                                sendRequest(message,reqType,requestBody)
                            }
                            override fun onCancleBtnClicked() {

                            }
                            override fun onCloseAppButtonClicked() {
                                activity.finish()
                            }
                        })
                    }

                    // Network failures and the failed, unauthorised and unexpected error callbacks
                    // only hide the progress overlay and leave the contact unchanged.
                    override fun onFailure(call: Call<RequestStatusResponse>, t: Throwable) {
                        progressDialog.hideDialog()
                    }

                    override fun onFailed(message: String, errorCode: Int) {
                        progressDialog.hideDialog()
                    }

                    override fun onUnauthorized(message: String) {
                        progressDialog.hideDialog()
                    }

                    override fun onUnExpectedError(
                        errorCode: Int,
                        message: String,
                        blockTime: String
                    ) {
                        progressDialog.hideDialog()
                    }
                })

        }

    }

    /**
     * Posts the withdrawal body. The first argument, named reqType, is forwarded to
     * updateSingleContact as its position, and positiveBtnClicked passes position there. The
     * caller has already cleared the contact's statuses, so success only hides the revoke row,
     * saves and redraws.
     */
    fun cancelRequest(reqType: Int, requestBody : SendRequest, contactResponse: ContactResponse) {
        WebService.getInstance().cancelRequest(
            requestBody, object : RemoteCallback<ResponseBody>() {
                override fun onSuccess(response: ResponseBody?) {
                    progressDialog.hideDialog()
                    // After a withdrawal nothing is left to revoke, so the row is hidden.
                    dialog!!.findViewById<LinearLayout>(R.id.llRevokeConnection).setVisibility(View.GONE)
                    updateSingleContact(reqType,contactResponse)
                    viewUpdate()
                }

                // The retry calls cancelRequest with the same arguments, so it resends the body
                // that was built before the statuses were cleared.
                override fun onFiveHundredServerError(errorCode: Int) {
                    progressDialog.hideDialog()
                    showAPIFailError(activity,object : Try_Again_Cancle_Button_Click{
                        override fun onSureBtnClicked() {
                            cancelRequest(reqType,requestBody,contactResponse)
                        }
                        override fun onCancleBtnClicked() {

                        }
                        override fun onCloseAppButtonClicked() {
                            activity.finish()
                        }
                    })
                }

                // Failure paths only hide progress. The statuses cleared in positiveBtnClicked are
                // not restored here.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    progressDialog.hideDialog()
                }

                override fun onFailed(message: String, errorCode: Int) {
                    progressDialog.hideDialog()
                }

                // "SessionExpired" matches no branch in bottomSheetShowMessage or
                // positiveBtnClicked, so confirmations do nothing until another button sets
                // dialogFor again.
                override fun onUnauthorized(message: String) {
                    progressDialog.hideDialog()
                    dialogFor = "SessionExpired"
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    progressDialog.hideDialog()
                    // The message is logged under the "onUnExpectedError" tag; the user sees only
                    // the progress overlay closing.
                    Log.d("onUnExpectedError", message)
                }
            })


    }

    /**
     * blocked is "1" to block; positiveBtnClicked passes "0" to unblock. The caller shows the
     * progress overlay first. On success the flag is set, all three statuses are cleared, and the
     * contact is saved and redrawn before the dialog is dismissed.
     */
    fun blockUser(blocked: String, contactMatsDetail: ContactResponse) {
        WebService.getInstance().blockUser(
        contactMatsDetail.id.toString(), blocked, object : RemoteCallback<Message>() {
            override fun onSuccess(response: Message?) {
                progressDialog.hideDialog()
                // A string comparison decides the flag: exactly "1" sets it, and every other value
                // clears it.
                if (blocked.equals("1")) {
                    contactMatsDetail.isBlockedByYou=true
                } else {
                    contactMatsDetail.isBlockedByYou=false
                }
                // Both block and unblock wipe all three statuses, so afterwards every card returns
                // to the default request state.
                contactMatsDetail.friendship!!.status=""

                contactMatsDetail.relationship!!.status=""

                contactMatsDetail.partnership!!.status=""

                updateSingleContact(position,contactMatsDetail)
                viewUpdate()
                // Closes the details dialog after a successful block or unblock; the !! means it
                // expects the dialog reference to still be set.
                dialog!!.dismiss()
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                progressDialog.hideDialog()
                showAPIFailError(activity,object : Try_Again_Cancle_Button_Click{
                    override fun onSureBtnClicked() {
                        blockUser(blocked,contactMatsDetail)
                    }
                    override fun onCancleBtnClicked() {

                    }
                    override fun onCloseAppButtonClicked() {
                        activity.finish()
                    }
                })
            }

            // Unlike sendRequest and cancelRequest, block errors also show a toast: the
            // throwable's message, or its toString when the message is null.
            override fun onFailure(call: Call<Message>, t: Throwable) {
                progressDialog.hideDialog()
                Utils.toast(activity, t.message ?: t.toString())
            }

            override fun onFailed(message: String, errorCode: Int) {
                progressDialog.hideDialog()
                Utils.toast(activity, message)
            }

            override fun onUnauthorized(message: String) {
                progressDialog.hideDialog()
                dialogFor = "SessionExpired"
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                progressDialog.hideDialog()
                Log.d("onUnExpectedError", message)
            }
        })
    }

    /**
     * Collects every kind that already has a non-empty score, in the order friendship,
     * relationship, partnership, and packs them with the contact into a bundle for the score
     * screen; s is the tapped kind, stored as the selected request. Scores for friendship and
     * partnership and a tap on partnership give REQUEST_TYPE [FRIENDSHIP, PARTNERSHIP] and
     * SELECTED_REQUEST PARTNERSHIP.
     */
    private fun callMatchScreen(s: String) {

        val typeOfReq = ArrayList<Int>()

        if (!TextUtils.isEmpty(contactResponse.friendship!!.score)){
            typeOfReq.add(Integer.parseInt(Constant.FRIENDSHIP))
        }
        if (!TextUtils.isEmpty(contactResponse.relationship!!.score)){
            typeOfReq.add(Integer.parseInt(Constant.RELATIONSHIP))
        }
        if (!TextUtils.isEmpty(contactResponse.partnership!!.score)){
            typeOfReq.add(Integer.parseInt(Constant.PARTNERSHIP))
        }

        val bundle = Bundle()
        bundle.putString(Constant.COMPATIBILITY_USER_NAME , contactResponse.name)
        bundle.putBoolean(Constant.FROM_COMP_LIST , true)
        bundle.putString(Constant.COMPATIBILITY_USER_ID , contactResponse.id.toString())
        bundle.putString(Constant.CONNECTION_ID , contactResponse.connectionId)
        bundle.putBoolean(Constant.FROM_DAILOG , true)
        bundle.putString(Constant.SELECTED_REQUEST , s)
        // The whole contact travels as a Serializable inside the intent, so the score screen works
        // on its own copy, not on this instance.
        bundle.putSerializable(Constant.CONTACT_RESPONSE , contactResponse)
        bundle.putIntegerArrayList(Constant.REQUEST_TYPE ,typeOfReq)
        launchWithData(bundle)
    }

    /**
     * Records a view-score click on both analytics services, then starts ViewScoreActivity with
     * the bundle nested under KEY_BUNDLE rather than spread into the intent's extras, so the
     * receiver has to read that key first.
     */
    fun launchWithData(bundle: Bundle) {

        BaseApplication.instance.getFireBaseAnalyticalAPI().clickViewScore(FROM.MyMatchs.from)
        BaseApplication.instance.getCleverTapAPI().clickViewScore(FROM.MyMatchs.from)
        val intent = Intent(activity, ViewScoreActivity::class.java)
        // Only the key names are logged, under the "pass" tag; values are not logged.
        for (key in bundle.keySet()) {
            Log.d("pass", "key: $key")
        }
        intent.putExtra(Constant.KEY_BUNDLE, bundle)
        activity.startActivity(intent)
        // The slide-up enter and stay exit animations apply to this one transition.
        activity.overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    /**
     * Saves the contact through ContactData and calls onBlock with the given position and contact
     * only when the save reports success. This is the only route by which the results of send,
     * cancel and block reach the caller. Failures and data results are ignored.
     */
    private fun updateSingleContact(position : Int, contactMatsDetail: ContactResponse) {
        ContactData.UpdateSingleContact(contactMatsDetail, object:OnDataBaseOpration{
            override fun onSuccess() {
                userDetailsCallbacks.onBlock(position,contactMatsDetail)
            }
            override fun onSuccessWithData(cardsList: List<Any>) {

            }

            override fun onFail() {

            }

        } ).execute()
    }

    /**
     * Applies the accepted look to one card: a white multiply filter on the icon, a card
     * background in that kind's colour, and white title, date and status texts. type must equal
     * one of the three constants; any other value changes nothing.
     */
    fun isAccepted(activity: FragmentActivity, type : String) {
        if (type.equals(Constant.FRIENDSHIP)){
            dialog!!.findViewById<AppCompatImageView>(R.id.ivFriendStatus).setColorFilter(
            ContextCompat.getColor(activity, R.color.white),
                android.graphics.PorterDuff.Mode.MULTIPLY)
            dialog!!.findViewById<CardView>(R.id.cardFriend).setCardBackgroundColor(ContextCompat.getColor(activity,
                R.color.friendship))
            dialog!!.findViewById<AppCompatTextView>(R.id.tvFriendTitle).setTextColor(
            ContextCompat.getColor(activity, R.color.white))
            dialog!!.findViewById<AppCompatTextView>(R.id.tvDateFriendship).setTextColor(
            ContextCompat.getColor(activity, R.color.white))
            dialog!!.findViewById<AppCompatTextView>(R.id.tvFriendStatusName).setTextColor(
            ContextCompat.getColor(activity, R.color.white))
        } else if (type.equals(Constant.RELATIONSHIP)){
            dialog!!.findViewById<AppCompatImageView>(R.id.ivRelationstatus).setColorFilter(
            ContextCompat.getColor(activity, R.color.white),
                android.graphics.PorterDuff.Mode.MULTIPLY)
            dialog!!.findViewById<CardView>(R.id.cardRelation).setCardBackgroundColor(ContextCompat.getColor(activity,
                R.color.reslationship))
            dialog!!.findViewById<AppCompatTextView>(R.id.tvtitleRelation).setTextColor(
            ContextCompat.getColor(activity, R.color.white))
            dialog!!.findViewById<AppCompatTextView>(R.id.tvDateRelationship).setTextColor(
            ContextCompat.getColor(activity, R.color.white))
            dialog!!.findViewById<AppCompatTextView>(R.id.tvRelationStatusName).setTextColor(
            ContextCompat.getColor(activity, R.color.white))
        } else if (type.equals(Constant.PARTNERSHIP)){
            dialog!!.findViewById<AppCompatImageView>(R.id.ivPartnerstatus).setColorFilter(
            ContextCompat.getColor(activity, R.color.white),
                android.graphics.PorterDuff.Mode.MULTIPLY)
            dialog!!.findViewById<CardView>(R.id.cardPartnership).setCardBackgroundColor(ContextCompat.getColor(activity,
                R.color.partnership))
            dialog!!.findViewById<AppCompatTextView>(R.id.tvTitlePartner).setTextColor(
            ContextCompat.getColor(activity, R.color.white))
            dialog!!.findViewById<AppCompatTextView>(R.id.tvDatePartnership).setTextColor(
            ContextCompat.getColor(activity, R.color.white))
            dialog!!.findViewById<AppCompatTextView>(R.id.tvPartnerStatusName).setTextColor(
            ContextCompat.getColor(activity, R.color.white))
        }


    }

    /**
     * Required by BootomSheet_ButtonClick; touches on the sheet trigger no action here.
     */
    override fun onScreenTouch() {

    }

    /**
     * Null-checked, so a call before showDialog does nothing. The reference is kept after
     * dismissal.
     */
    fun hideDialog() {
        if(dialog != null){
            dialog!!.dismiss()
        }

    }

    /**
     * Uses !!, so it throws before showDialog. After hideDialog it returns false, because the
     * dialog stays referenced.
     */
    fun isShowing() :Boolean{
        return dialog!!.isShowing
    }

    /**
     * Redraws the three connection cards and the block label from contactResponse. Each card is
     * first reset so that the request row is visible and accept/reject is hidden; then the first
     * status branch that matches adjusts icon, text, date and colours. Does nothing while no
     * dialog exists.
     */
    private fun viewUpdate() {
        if (dialog != null) {
            run {
                // A null friendship skips this card and leaves whatever it showed before, although
                // the rest of the class uses friendship!! and expects it to be non-null.
                if (contactResponse.friendship!=null){
                    dialog!!.findViewById<LinearLayout>(R.id.linearAcceptRjectFriendship).setVisibility(View.GONE)
                    dialog!!.findViewById<LinearLayout>(R.id.llFriendshipRequest).setVisibility(View.VISIBLE)
                    // Accepted shows the view score icon and text plus the action date formatted
                    // by Utils.dateForWalletTransactions; actionTs must be non-null here.
                    if (contactResponse.friendship!!.status.equals(Constant.REQUEST_ACCEPTED)){
                        dialog!!.findViewById<AppCompatImageView>(R.id.ivFriendStatus).setImageResource(R.drawable.ic_view_score)
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvFriendStatusName).setText(activity.getString(R.string.view_score))
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDateFriendship).setVisibility(View.VISIBLE)
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDateFriendship).setText(Utils.dateForWalletTransactions(
                            contactResponse.friendship!!.actionTs!!))
                        isAccepted(activity,Constant.FRIENDSHIP)
                    } else if(contactResponse.friendship!!.status.equals(Constant.REQUEST_RECEVIED)){

                        // Received swaps the request row for the accept and ignore buttons. Their
                        // listeners are attached again on every redraw, replacing the earlier
                        // ones.
                        dialog!!.findViewById<LinearLayout>(R.id.linearAcceptRjectFriendship).setVisibility(View.VISIBLE)
                        dialog!!.findViewById<LinearLayout>(R.id.llFriendshipRequest).setVisibility(View.GONE)
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDateFriendship).setVisibility(View.GONE)
                        dialog!!.findViewById<LinearLayout>(R.id.llIgnoreFriendship).setOnClickListener(){
                            // Ignore reports to the callback with the request id as text, then
                            // clears the status locally so the redraw falls into the default
                            // request branch; no server call is made in this class.
                            userDetailsCallbacks.onIgnoreDetails(position,contactResponse,Constant.FRIENDSHIP,contactResponse.friendship!!.requestId.toString())
                            contactResponse.friendship!!.status=""
                            viewUpdate()
                        }

                        dialog!!.findViewById<LinearLayout>(R.id.llAcceptFriendship).setOnClickListener(){
                            // Accept reports to the callback, then marks the status accepted
                            // locally so the redraw shows the score state. That branch reads the
                            // existing actionTs with !!, so it must already be non-null.
                            userDetailsCallbacks.onAcceptDetails(position,contactResponse,Constant.FRIENDSHIP,contactResponse.friendship!!.requestId.toString())
                            contactResponse.friendship!!.status=Constant.REQUEST_ACCEPTED
                            viewUpdate()
                        }


                    } else if(contactResponse.friendship!!.status.equals(Constant.REQUEST_REJECTED)){
                        // Rejected only hides the date and keeps the icon, text and colours
                        // already on screen.
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDateFriendship).setVisibility(View.GONE)
                    } else if(contactResponse.friendship!!.status.equals(Constant.REQUEST_PENDING)||
                        contactResponse.friendship!!.status.equals(Constant.REQUEST_REMIND)){
                        // Pending and remind share the requested icon and text; card colours are
                        // left as they were.
                        dialog!!.findViewById<AppCompatImageView>(R.id.ivFriendStatus).setImageResource(R.drawable.ic_requested)
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvFriendStatusName).setText(activity.getString(R.string.requested))
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDateFriendship).setVisibility(View.GONE)
                    } else if(contactResponse.friendship!!.status.equals(Constant.REQUEST_ACKNOWLEDGE)){
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDateFriendship).setVisibility(View.GONE)
                    } else if(contactResponse.friendship!!.status.equals(Constant.REQUEST_RECEVIED)){
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDateFriendship).setVisibility(View.GONE)
                    } else if(contactResponse.friendship!!.status.equals(Constant.REQUEST_REMIND)){
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDateFriendship).setVisibility(View.GONE)
                        dialog!!.findViewById<AppCompatImageView>(R.id.ivFriendStatus).setImageResource(R.drawable.ic_request)
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvFriendStatusName).setText(activity.getString(R.string.request))
                    } else {

                         // The default branch, reached for an empty or unknown status, restores
                         // the unrequested look: request icon and text, icon tinted with the
                         // friendship colour, a white card and friendship-coloured texts, undoing
                         // isAccepted.
                         dialog!!.findViewById<AppCompatTextView>(R.id.tvDateFriendship).setVisibility(View.GONE)
                        dialog!!.findViewById<AppCompatImageView>(R.id.ivFriendStatus).setImageResource(R.drawable.ic_request)
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvFriendStatusName).setText(activity.getString(R.string.request))
                        dialog!!.findViewById<AppCompatImageView>(R.id.ivFriendStatus).setColorFilter(ContextCompat.getColor(activity, R.color.friendship),
                            android.graphics.PorterDuff.Mode.MULTIPLY)
                        dialog!!.findViewById<CardView>(R.id.cardFriend).setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvFriendTitle).setTextColor(
                        ContextCompat.getColor(activity, R.color.friendship))
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDateFriendship).setTextColor(
                        ContextCompat.getColor(activity, R.color.friendship))
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvFriendStatusName).setTextColor(
                        ContextCompat.getColor(activity, R.color.friendship))

                    }
                }
            }

            run {
                if (contactResponse.relationship!=null){
                    // The row made visible here is llRelationRequestStatus, while the send
                    // listener in showDialog is on llRelationRequest; the received branch below
                    // hides the same llRelationRequestStatus row.
                    dialog!!.findViewById<LinearLayout>(R.id.linearAcceptRjectRelationship).setVisibility(View.GONE)
                    dialog!!.findViewById<LinearLayout>(R.id.llRelationRequestStatus).setVisibility(View.VISIBLE)

                    if (contactResponse.relationship!!.status.equals(Constant.REQUEST_ACCEPTED)){
                        dialog!!.findViewById<AppCompatImageView>(R.id.ivRelationstatus).setImageResource(R.drawable.ic_view_score)
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvRelationStatusName).setText(activity.getString(R.string.view_score))
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDateRelationship).setVisibility(View.VISIBLE)
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDateRelationship).setText(Utils.dateForWalletTransactions(
                            contactResponse.relationship!!.actionTs!!))
                        isAccepted(activity,Constant.RELATIONSHIP)
                    } else if(contactResponse.relationship!!.status.equals(Constant.REQUEST_RECEVIED)){

                        dialog!!.findViewById<LinearLayout>(R.id.linearAcceptRjectRelationship).setVisibility(View.VISIBLE)
                        dialog!!.findViewById<LinearLayout>(R.id.llRelationRequestStatus).setVisibility(View.GONE)
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDateRelationship).setVisibility(View.GONE)
                        dialog!!.findViewById<LinearLayout>(R.id.llIgnoreRelationship).setOnClickListener(){
                            userDetailsCallbacks.onIgnoreDetails(position,contactResponse,Constant.RELATIONSHIP,contactResponse.relationship!!.requestId.toString())
                            contactResponse.relationship!!.status=""
                            viewUpdate()
                        }

                        dialog!!.findViewById<LinearLayout>(R.id.llAccepRelationship).setOnClickListener(){
                            userDetailsCallbacks.onAcceptDetails(position,contactResponse,Constant.RELATIONSHIP,contactResponse.relationship!!.requestId.toString())
                            contactResponse.relationship!!.status=Constant.REQUEST_ACCEPTED
                            viewUpdate()
                        }


                    } else if(contactResponse.relationship!!.status.equals(Constant.REQUEST_REJECTED)){
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDateRelationship).setVisibility(View.GONE)
                    } else if(contactResponse.relationship!!.status.equals(Constant.REQUEST_PENDING)||
                        contactResponse.relationship!!.status.equals(Constant.REQUEST_REMIND)){
                        dialog!!.findViewById<AppCompatImageView>(R.id.ivRelationstatus).setImageResource(R.drawable.ic_requested)
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvRelationStatusName).setText(activity.getString(R.string.requested))
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDateRelationship).setVisibility(View.GONE)
                    } else if(contactResponse.relationship!!.status.equals(Constant.REQUEST_ACKNOWLEDGE)){
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDateRelationship).setVisibility(View.GONE)
                    } else if(contactResponse.relationship!!.status.equals(Constant.REQUEST_RECEVIED)){
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDateRelationship).setVisibility(View.GONE)
                    } else if(contactResponse.relationship!!.status.equals(Constant.REQUEST_REMIND)){
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDateRelationship).setVisibility(View.GONE)
                    } else {
                        // Default relationship look, matching the friendship default but in the
                        // relationship colour.
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDateRelationship).setVisibility(View.GONE)
                        dialog!!.findViewById<AppCompatImageView>(R.id.ivRelationstatus).setImageResource(R.drawable.ic_request)
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvRelationStatusName).setText(activity.getString(R.string.request))
                        dialog!!.findViewById<AppCompatImageView>(R.id.ivRelationstatus).setColorFilter(ContextCompat.getColor(activity, R.color.reslationship),
                            android.graphics.PorterDuff.Mode.MULTIPLY)
                        dialog!!.findViewById<CardView>(R.id.cardRelation).setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvtitleRelation).setTextColor(
                        ContextCompat.getColor(activity, R.color.reslationship))
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDateRelationship).setTextColor(
                        ContextCompat.getColor(activity, R.color.reslationship))
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvRelationStatusName).setTextColor(
                        ContextCompat.getColor(activity, R.color.reslationship))
                    }
                }
            }

            run {
                // The partnership card follows the same branch order as the other two, with
                // partnership ids and colour.
                if (contactResponse.partnership!=null){
                    dialog!!.findViewById<LinearLayout>(R.id.linearAcceptRjectPartnership).setVisibility(View.GONE)
                    dialog!!.findViewById<LinearLayout>(R.id.llPartenshipRequest).setVisibility(View.VISIBLE)

                    if (contactResponse.partnership!!.status.equals(Constant.REQUEST_ACCEPTED)){
                        dialog!!.findViewById<AppCompatImageView>(R.id.ivPartnerstatus).setImageResource(R.drawable.ic_view_score)
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvPartnerStatusName).setText(activity.getString(R.string.view_score))
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDatePartnership).setVisibility(View.VISIBLE)
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDatePartnership).setText(Utils.dateForWalletTransactions(
                            contactResponse.partnership!!.actionTs!!))
                        isAccepted(activity,Constant.PARTNERSHIP)
                    } else if(contactResponse.partnership!!.status.equals(Constant.REQUEST_RECEVIED)){

                        dialog!!.findViewById<LinearLayout>(R.id.linearAcceptRjectPartnership).setVisibility(View.VISIBLE)
                        dialog!!.findViewById<LinearLayout>(R.id.llPartenshipRequest).setVisibility(View.GONE)
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDatePartnership).setVisibility(View.GONE)
                        dialog!!.findViewById<LinearLayout>(R.id.llIgnorePartnership).setOnClickListener(){
                            userDetailsCallbacks.onIgnoreDetails(position,contactResponse,Constant.PARTNERSHIP,contactResponse.partnership!!.requestId.toString())
                            // This ignore button also dismisses the dialog before clearing the
                            // status. viewUpdate still redraws, because dismissing leaves the
                            // dialog reference set.
                            dialog!!.dismiss()
                            contactResponse.partnership!!.status=""
                            viewUpdate()
                        }

                        dialog!!.findViewById<LinearLayout>(R.id.llAccepPartnership).setOnClickListener(){
                            userDetailsCallbacks.onAcceptDetails(position,contactResponse,Constant.PARTNERSHIP,contactResponse.partnership!!.requestId.toString())
                            contactResponse.partnership!!.status=Constant.REQUEST_ACCEPTED
                            viewUpdate()
                        }


                    } else if(contactResponse.partnership!!.status.equals(Constant.REQUEST_REJECTED)){
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDatePartnership).setVisibility(View.GONE)
                    } else if(contactResponse.partnership!!.status.equals(Constant.REQUEST_PENDING)||
                        contactResponse.partnership!!.status.equals(Constant.REQUEST_REMIND)){
                        dialog!!.findViewById<AppCompatImageView>(R.id.ivPartnerstatus).setImageResource(R.drawable.ic_requested)
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvPartnerStatusName).setText(activity.getString(R.string.requested))
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDatePartnership).setVisibility(View.GONE)
                    } else if(contactResponse.partnership!!.status.equals(Constant.REQUEST_ACKNOWLEDGE)){
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDatePartnership).setVisibility(View.GONE)
                    } else if(contactResponse.partnership!!.status.equals(Constant.REQUEST_RECEVIED)){
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDatePartnership).setVisibility(View.GONE)
                    } else if(contactResponse.partnership!!.status.equals(Constant.REQUEST_REMIND)){
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDatePartnership).setVisibility(View.GONE)
                    } else {
                        // Default partnership look in the partnership colour.
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDatePartnership).setVisibility(View.GONE)
                        dialog!!.findViewById<AppCompatImageView>(R.id.ivPartnerstatus).setImageResource(R.drawable.ic_request)
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvPartnerStatusName).setText(activity.getString(R.string.request))
                        dialog!!.findViewById<AppCompatImageView>(R.id.ivPartnerstatus).setColorFilter(ContextCompat.getColor(activity, R.color.partnership),
                            android.graphics.PorterDuff.Mode.MULTIPLY)
                        dialog!!.findViewById<CardView>(R.id.cardPartnership).setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvTitlePartner).setTextColor(
                        ContextCompat.getColor(activity, R.color.partnership))
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvDatePartnership).setTextColor(
                        ContextCompat.getColor(activity, R.color.partnership))
                        dialog!!.findViewById<AppCompatTextView>(R.id.tvPartnerStatusName).setTextColor(
                        ContextCompat.getColor(activity, R.color.partnership))
                    }
                }
            }

            //block user view
            if (contactResponse.isBlockedByYou!!){
                // The block label follows the current flag, showing the blocked text when
                // isBlockedByYou is true and the block text otherwise; the flag must be non-null.
                dialog!!.findViewById<AppCompatTextView>(R.id.tvBlock).setText(activity.getString(R.string.blocked))

            } else {
                dialog!!.findViewById<AppCompatTextView>(R.id.tvBlock).setText(activity.getString(R.string.block))
            }

        }
    }

    /**
     * Opens the confirmation bottom sheet for the current dialogFor, with this instance as the
     * listener, so the choice comes back to positiveBtnClicked. A mode that matches no branch
     * opens nothing.
     */
    private fun bottomSheetShowMessage(message : String) {

            if(dialogFor.equals("ShowMessage")){
                // "ShowMessage" opens a sheet with only a go-to-settings button and an empty
                // negative label.
                Utils.bottomSheetDialog("", message,activity.getString(R.string.go_to_settings) , "",  activity, this)
            } else if(dialogFor.equals("RevokeEmty")){
                //prepare the request array
                val typeOfReq = ArrayList<Int>()

                // This list only counts non-empty statuses; positiveBtnClicked builds it again on
                // confirmation. If only partnership is non-empty there is one entry and the yes/no
                // sheet opens; if all are empty the toast shows instead.
                if (!TextUtils.isEmpty(contactResponse.friendship!!.status)){
                    typeOfReq.add(Integer.parseInt(Constant.FRIENDSHIP))
                }
                if (!TextUtils.isEmpty(contactResponse.partnership!!.status)){
                    typeOfReq.add(Integer.parseInt(Constant.PARTNERSHIP))
                }
                if (!TextUtils.isEmpty(contactResponse.relationship!!.status)){
                    typeOfReq.add(Integer.parseInt(Constant.RELATIONSHIP))
                }

                // Withdraw analytics fire whenever the revoke prompt is requested, whether or not
                // a sheet then opens.
                BaseApplication.instance.getFireBaseAnalyticalAPI().clickWithDraw()
                BaseApplication.instance.getCleverTapAPI().clickWithDraw()

               if(typeOfReq.size>0){
                   Utils.bottomSheetDialog("", message, activity.getString(R.string.yes), activity.getString(R.string.no),  activity, this)
               } else {
                   Utils.toast(activity,activity.getString(R.string.no_pending_request) )
               }
            } else if(dialogFor.equals("Remind")){
                // Remind and Block share the yes/no sheet; only the message text differs.
                Utils.bottomSheetDialog("", message, activity.getString(R.string.yes), activity.getString(R.string.no),  activity, this)
            }else if(dialogFor.equals("Block")){
                Utils.bottomSheetDialog("", message, activity.getString(R.string.yes), activity.getString(R.string.no),  activity, this)
            }


    }

    /**
     * Runs the action named by dialogFor once the user confirms in the bottom sheet.
     */
    override fun positiveBtnClicked() {
        if (dialogFor.equals("Block")){
            // Reads the block flag at confirm time: a blocked contact is sent "0" to unblock,
            // otherwise "1" to block, and the progress text names the action.
            if(contactResponse.isBlockedByYou!!) {
                val blockUnBlockMsg: String =
                    activity.getString(R.string.unblock) + " " + activity.getString(R.string.request_has_been_sent)
                progressDialog.setStatus(blockUnBlockMsg)
                progressDialog.showDialog(activity)
                blockUser("0", contactResponse)
            } else {
                val blockUnBlockMsg: String =
                    activity.getString(R.string.block) + " " + activity.getString(R.string.request_has_been_sent)
                progressDialog.setStatus(blockUnBlockMsg)
                progressDialog.showDialog(activity)
                blockUser("1", contactResponse)
            }
        }else if (dialogFor.equals("RevokeEmty")){
            //prepare the request array
            val typeOfReq = ArrayList<Int>()

            // For each non-empty kind, status, score and scoreId are cleared in memory and its
            // code is added, in the order friendship, partnership, relationship. Clearing comes
            // before cancelRequest, which is why its success path only hides the row and redraws;
            // with score cleared, callMatchScreen no longer lists that kind.
            if (!TextUtils.isEmpty(contactResponse.friendship!!.status)){
                contactResponse.friendship!!.status=""
                contactResponse.friendship!!.score=""
                contactResponse.friendship!!.scoreId=""
                typeOfReq.add(Integer.parseInt(Constant.FRIENDSHIP))
            }
            if (!TextUtils.isEmpty(contactResponse.partnership!!.status)){
                contactResponse.partnership!!.status=""
                contactResponse.partnership!!.score=""
                contactResponse.partnership!!.scoreId=""
                typeOfReq.add(Integer.parseInt(Constant.PARTNERSHIP))
            }
            if (!TextUtils.isEmpty(contactResponse.relationship!!.status)){
                contactResponse.relationship!!.status=""
                contactResponse.relationship!!.score=""
                contactResponse.relationship!!.scoreId=""
                typeOfReq.add(Integer.parseInt(Constant.RELATIONSHIP))
            }

            val requestBody  = SendRequest()
            requestBody.sentTo=contactResponse.id!!.toString()
            requestBody.requestType=typeOfReq
            // position goes in as cancelRequest's first argument, which cancelRequest forwards to
            // updateSingleContact.
            if (typeOfReq.size > 0) {
                cancelRequest(position,requestBody,contactResponse)
            } else {
                Utils.toast(activity,activity.getString(R.string.no_pending_request) )
            }
        }else if (dialogFor.equals("Remind")){
            // A remind confirmation always sends a friendship-only request with FRIENDSHIP as
            // reqType, so on success the friendship card is forced to pending whichever kinds were
            // in remind.
            val requestBody  = SendRequest()
            requestBody.sentTo=contactResponse.id.toString()
            val typeOfReq = ArrayList<Int>()
            typeOfReq.add(Integer.parseInt(Constant.FRIENDSHIP))
            requestBody.requestType=typeOfReq
            sendRequest(activity.getString(R.string.remind)+" "+activity.getString(R.string.request_has_been_sent),Integer.parseInt(Constant.FRIENDSHIP),requestBody)
        }

    }

    /**
     * Declining the sheet does nothing, and dialogFor keeps its value until the next button sets
     * it.
     */
    override fun negativeBtnClicked() {
    }

}
