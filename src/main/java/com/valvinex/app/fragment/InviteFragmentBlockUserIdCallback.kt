/*
 * Handles the reply to a block request raised from either a received request or an accepted match.
 * On success it refreshes the contact of the other party. Failures show a toast, and a server
 * error offers a retry through InviteFragmentBlockUserIdRetryCallback with the same arguments. An
 * unauthorized reply opens the session-expired dialog.
 */
package com.valvinex.app.fragment

import android.util.Log
import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse
import com.valvinex.app.compatibility.pojo.Message
import com.valvinex.app.compatibility.pojo.ReceiveRequest
import com.valvinex.app.config.Utils
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.webservice.RemoteCallback
import retrofit2.Call

class InviteFragmentBlockUserIdCallback(
    private val request: ReceiveRequest?,
    private val fragment: InviteFragment, private val acceptedResponse: AcceptedMatchResponse?,
    private val userId: String
) : RemoteCallback<Message>() {
    override fun onSuccess(output: Message?) {

        // request is checked first, so a received request refreshes its sender and an accepted
        // match refreshes its recipient. If both are set, only the sender is refreshed, and if
        // both are null nothing happens.
        if (request != null) {
            fragment.updateContactFromUserId(request.sentBy!!)
        } else if (acceptedResponse != null) {
            fragment.updateContactFromUserId(acceptedResponse.sentTo!!)
        }
    }

    override fun onFailed(message: String, errorCode: Int) {
        Utils.toast(fragment.requireActivity(), message)
    }

    override fun onFailure(call: Call<Message>, t: Throwable) {
        Utils.toast(fragment.requireActivity(), t.message ?: t.toString())

    }

    override fun onFiveHundredServerError(serverConstantsCode: Int) {
        showAPIFailError(
            fragment,
            InviteFragmentBlockUserIdRetryCallback(fragment, userId, request, acceptedResponse)
        )
    }

    override fun onUnauthorized(message: String) {
        fragment.setDialogFor("SessionExpired")
    }

    override fun onUnExpectedError(statusCode: Int, message: String, blockTime: String) {
        Log.d("onUnExpectedError", message)
    }
}
