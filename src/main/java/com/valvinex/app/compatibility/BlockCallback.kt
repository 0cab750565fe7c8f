/*
 * Reports the outcome of a block call to CompatibilityFragment. Each of the six handlers first
 * hides the fragment's loader; a failure with a message toasts it, an expired session opens the
 * SessionExpired dialog, unexpected errors are logged, and network and 5xx failures stop there.
 */
package com.valvinex.app.compatibility

import android.util.Log
import com.valvinex.app.compatibility.pojo.Message
import com.valvinex.app.config.Utils
import com.valvinex.app.config.hideLoading
import com.valvinex.app.webservice.RemoteCallback
import retrofit2.Call

/**
 * Result of block-and-leave: hides the fragment's loader, shows the server message, and on
 * success lets onRemoveContact drop the contacts from the screen.
 */
class BlockCallback(private val fragment: CompatibilityFragment, private val onRemoveContact: OnRemoveContact) :
    RemoteCallback<Message>() {
    override fun onSuccess(response: Message?) {
        fragment.hideLoading()
        response?.message?.let { Utils.toast(fragment.requireActivity(), it) }
        // Runs even when the response or its message is null, so the contacts are dropped whether
        // or not a toast showed.
        onRemoveContact.onRemoveContact()
    }

    override fun onFailed(message: String, errorCode: Int) {
        fragment.hideLoading()
        Utils.toast(fragment.requireActivity(), message)
    }

    override fun onFailure(call: Call<Message>, t: Throwable) {
        fragment.hideLoading()
    }

    override fun onFiveHundredServerError(errorCode: Int) {
        fragment.hideLoading()
    }

    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
        fragment.hideLoading()
        Log.d("onUnExpectedError", message)
    }

    override fun onUnauthorized(message: String) {
        fragment.hideLoading()
        fragment.setDialogFor("SessionExpired")
    }
}
