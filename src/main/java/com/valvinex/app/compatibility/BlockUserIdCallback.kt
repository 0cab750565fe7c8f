/*
 * Handles the server reply to blocking a user by id, starting from either a received request or an
 * accepted match. On success, the non-null one of request and acceptedResponse decides which list
 * is reloaded, and the other user's contact is refreshed by id. A server error hides the contact
 * loader and offers a retry with the same arguments.
 */
package com.valvinex.app.compatibility

import android.util.Log
import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse
import com.valvinex.app.compatibility.pojo.Message
import com.valvinex.app.compatibility.pojo.ReceiveRequest
import com.valvinex.app.config.Utils
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.webservice.RemoteCallback
import retrofit2.Call

class BlockUserIdCallback(private val request:ReceiveRequest?,private val fragment:CompatibilityFragment,private val acceptedResponse:AcceptedMatchResponse?,private val userId:String): RemoteCallback<Message>() {
    override fun onFailed(message: String, errorCode: Int) {
        Utils.toast(fragment.requireActivity(), message)
    }

    override fun onFailure(call: Call<Message>, t: Throwable) {
        Utils.toast(fragment.requireActivity(), t.message ?: t.toString())
    }

    override fun onFiveHundredServerError(errorCode: Int) {
        fragment.showContactLoader(false)
        showAPIFailError(fragment, BlockUserIdRetry(fragment,userId,request,acceptedResponse))
    }

    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
        Log.d("onUnExpectedError", message)
    }

    override fun onUnauthorized(message: String) {
       fragment.setDialogFor("SessionExpired")
    }

    override fun onSuccess(response: Message?) {
        // The request branch wins if both are set; if neither is set, success does nothing.
        if(request!=null){
            fragment.receviceMatchRequest()
            fragment.updateContactFromUserId(request.sentBy!!)
        }else if(acceptedResponse!=null){
            // For an accepted match the other user is the one the request went to, so sentTo is
            // used rather than sentBy.
            fragment.acceptedMatchRequest(true)
            fragment.updateContactFromUserId(acceptedResponse.sentTo!!)
        }
    }

}
