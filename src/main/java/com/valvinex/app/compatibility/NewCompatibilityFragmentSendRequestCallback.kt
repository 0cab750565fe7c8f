/*
 * Handles the reply to sending a match request for one contact row. Every error path first hides
 * the fragment's progress dialog. A 500 then shows the shared error view with a retry holding the
 * same position, request and contact, and an unauthorized reply opens the SessionExpired dialog.
 * On success it logs the request type to Firebase Analytics and CleverTap, then refreshes the
 * contact's row.
 */
package com.valvinex.app.compatibility

import android.util.Log
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.sendMatchRequest as sendCleverTapMatchRequest
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.RequestStatusResponse
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.firebase.analytics.sendMatchRequest
import com.valvinex.app.webservice.RemoteCallback
import retrofit2.Call

class NewCompatibilityFragmentSendRequestCallback(private var request: SendRequest, private var fragment: NewCompatibilityFragment, private var position: Int, private var contact: ContactResponse) :
    RemoteCallback<RequestStatusResponse>() {

    override fun onFailed(message: String, errorCode: Int) {
        fragment.mProgressDialog.hideDialog()
    }

    override fun onFailure(call: Call<RequestStatusResponse>, t: Throwable) {
        fragment.mProgressDialog.hideDialog()
    }

    override fun onFiveHundredServerError(errorCode: Int) {
        fragment.mProgressDialog.hideDialog()
        fragment.showAPIFailError(NewCompatibilityFragmentSendRequestRetry(fragment, position, request, contact))
    }

    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
        fragment.mProgressDialog.hideDialog()
        Log.d("onUnExpectedError",message)
    }

    override fun onUnauthorized(message: String) {
        fragment.mProgressDialog.hideDialog()
        fragment.setDialogFor("SessionExpired")
    }

    override fun onSuccess(response: RequestStatusResponse?) {
        // Both analytics events use the label "Request" and the request type as text, so the two
        // services record matching values.
        sendMatchRequest(
            BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
            "Request", request.requestType.toString()
        )
        sendCleverTapMatchRequest(
            BaseApplication.getInstance().getCleverTapAPI(),
            "Request", request.requestType.toString()
        )
        // The row is updated by the position captured when the request was sent, using the contact
        // object the caller passed in.
        fragment.updateSingleContact(position, contact)
    }
}
