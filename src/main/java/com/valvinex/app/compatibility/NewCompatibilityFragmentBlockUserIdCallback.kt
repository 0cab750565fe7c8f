/*
 * Handles the server reply to blocking a user by id, started either from a received request or
 * from an accepted match. Plain failures toast, and a 500 hides the contact loader before showing
 * the shared error view with a BlockUserIdRetry. An unauthorized reply opens the SessionExpired
 * dialog. On success it reloads the matching list and updates the contact for that user's id.
 */
package com.valvinex.app.compatibility

import android.util.Log
import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse
import com.valvinex.app.compatibility.pojo.Message
import com.valvinex.app.compatibility.pojo.ReceiveRequest
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.Utils
import com.valvinex.app.webservice.RemoteCallback
import retrofit2.Call

class NewCompatibilityFragmentBlockUserIdCallback(private var request: ReceiveRequest?, private var fragment: NewCompatibilityFragment, private var acceptedMatch: AcceptedMatchResponse?, private var userId: String) :
    RemoteCallback<Message>() {

    override fun onFailed(message: String, errorCode: Int) {
        Utils.toast(fragment.requireActivity(), message)
    }

    override fun onFailure(call: Call<Message>, t: Throwable) {
        Utils.toast(fragment.requireActivity(), t.message ?: t.toString())
    }

    override fun onFiveHundredServerError(errorCode: Int) {
        fragment.showContactLoader(false)
        fragment.showAPIFailError(NewCompatibilityFragmentBlockUserIdRetry(fragment, userId, request, acceptedMatch))
    }

    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
        Log.d("onUnExpectedError",message)
    }

    override fun onUnauthorized(message: String) {
        fragment.setDialogFor("SessionExpired")
    }

    override fun onSuccess(response: Message?) {
        // refresh the list the blocked user came from
        if (request != null) {
            fragment.receviceMatchRequest()
            // For a received request the blocked user is the sender, so the contact is looked up
            // by sentBy.
            fragment.updateContactFromUserId(request!!.sentBy!!)
        } else if (acceptedMatch != null) {
            fragment.acceptedMatchRequest(true)
            // For an accepted match the blocked user is the receiver, so the contact is looked up
            // by sentTo.
            fragment.updateContactFromUserId(acceptedMatch!!.sentTo!!)
        }

    }
}
