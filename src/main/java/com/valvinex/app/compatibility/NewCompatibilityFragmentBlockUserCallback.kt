/*
 * Handles the server reply to a block or unblock request for one contact row in the fragment's
 * list. Plain failures and network errors show a toast, and a server 500 shows the shared error
 * view whose retry rebuilds the same blockUser call. An unauthorized reply opens the
 * SessionExpired dialog. On success it sets blockedByYou, clears the three status and score pairs,
 * toasts the server message and hands the contact back to the fragment for the same position.
 */
package com.valvinex.app.compatibility

import android.util.Log
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.Message
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.Utils
import com.valvinex.app.webservice.RemoteCallback
import retrofit2.Call

class NewCompatibilityFragmentBlockUserCallback(private var blockValue: String, private var contact: ContactResponse, private var fragment: NewCompatibilityFragment, private var position: Int) :
    RemoteCallback<Message>() {

    override fun onFailed(message: String, errorCode: Int) {
        Utils.toast(fragment.requireActivity(), message)
    }

    override fun onFailure(call: Call<Message>, t: Throwable) {
        Utils.toast(fragment.requireActivity(), t.message ?: t.toString())
    }

    /**
     * The retry carries position, blockValue and contact, so the repeated request targets the same
     * row with the same block value.
     */
    override fun onFiveHundredServerError(errorCode: Int) {
        fragment.showAPIFailError(NewCompatibilityFragmentBlockUserRetry(fragment, position, blockValue, contact))
    }

    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
        Log.d("onUnExpectedError",message)
    }

    override fun onUnauthorized(message: String) {
        fragment.setDialogFor("SessionExpired")
    }

    override fun onSuccess(response: Message?) {
        // "1" blocks the contact, any other value unblocks it
        if (blockValue == "1") {
            contact.blockedByYou = true
            // Only blocking reloads the accepted matches and calls setFirstAttempt; unblocking
            // just clears the flag.
            fragment.acceptedMatchRequest(true)
            fragment.setFirstAttempt()
        } else {
            contact.blockedByYou = false
        }
        // Friendship uses safe calls and is skipped when null, but relationship and partnership
        // are force-unwrapped, so both must be non-null for the toast and list update to run.
        contact.friendship?.status = ""
        contact.friendship?.score = ""
        contact.relationship!!.status = ""
        contact.relationship!!.score = ""
        contact.partnership!!.status = ""
        contact.partnership!!.score = ""
        // The response and its message must both be non-null here.
        Utils.toast(fragment.requireActivity(), response!!.message!!)
        // The row is addressed by the position captured when the block request was started.
        fragment.UpdateSingleContactBlock(position, contact)
    }
}
