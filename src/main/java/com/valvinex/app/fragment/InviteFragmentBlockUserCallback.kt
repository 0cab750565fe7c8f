/*
 * Handles the server reply to a block or unblock request for one contact in the list. On success
 * it marks the held ContactResponse, clears its three request statuses, shows the server message
 * and redraws that row through updateSingleContact. A server error offers a retry that repeats the
 * same block call, and an unauthorized reply opens the session-expired dialog.
 */
package com.valvinex.app.fragment

import android.util.Log
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.Message
import com.valvinex.app.config.Utils
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.webservice.RemoteCallback
import retrofit2.Call

internal class InviteFragmentBlockUserCallback(
    private val userId: String, private val response: ContactResponse,
    private val fragment: InviteFragment, private val position: Int
) : RemoteCallback<Message>() {
    override fun onSuccess(output: Message?) {
        // A userId of "1" sets blockedByYou to true, and any other value sets it to false.
        if (userId == "1") {
            response.blockedByYou = true
        } else {
            response.blockedByYou = false
        }
        // All three nested status objects must be non-null here, because !! throws otherwise.
        response.friendship!!.status = ""
        response.relationship!!.status = ""
        response.partnership!!.status = ""
        Utils.toast(fragment.requireActivity(), output!!.message!!)
        fragment.updateSingleContact(position, response)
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
            InviteFragmentBlockUserRetryCallback(fragment, position, userId, response)
        )
    }

    override fun onUnauthorized(message: String) {
        fragment.setDialogFor("SessionExpired")
    }

    override fun onUnExpectedError(statusCode: Int, message: String, blockTime: String) {
        Log.d("onUnExpectedError", message)
    }
}
