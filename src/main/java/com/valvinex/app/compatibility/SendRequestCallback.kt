/*
 * Handles the server reply to sending a match request for one contact row. On success it logs the
 * request type to both analytics services, then hands the captured contact back to the fragment at
 * its position. Every failure path hides the fragment's progress dialog. Only a 500 error offers a
 * retry, which resends the same request.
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

class SendRequestCallback(
    val request: SendRequest,
    val fragment: CompatibilityFragment,
    val position: Int,
    val response: ContactResponse
) : RemoteCallback<RequestStatusResponse>() {

    override fun onSuccess(response: RequestStatusResponse?) {
        BaseApplication.instance.fireBaseAnalyticalAPI.sendMatchRequest(
            "Request",
            request.requestType.toString()
        )
        BaseApplication.instance.cleverTapAPI.sendCleverTapMatchRequest(
            "Request",
            request.requestType.toString()
        )
        // this.response is needed because the parameter named response shadows the constructor
        // property. The server's RequestStatusResponse is not applied to the contact here.
        fragment?.updateSingleContact(position, this.response)
    }

    override fun onFailed(message: String, errorCode: Int) {
        fragment?.mProgressDialog?.hideDialog()
    }

    override fun onUnauthorized(message: String) {

        fragment?.mProgressDialog?.hideDialog()
        fragment?.setDialogFor("SessionExpired")
    }

    override fun onFiveHundredServerError(errorCode: Int) {
        fragment?.mProgressDialog?.hideDialog()

        // The retry keeps the position and contact, so a later success updates the same row.
        showAPIFailError(fragment, SendRequestRetry(fragment,position, request,response))
    }

    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
        fragment?.mProgressDialog?.hideDialog()
        Log.d("onUnExpectedError", message)
    }

    override fun onFailure(
        call: Call<RequestStatusResponse>,
        t: Throwable
    ) {
        fragment?.mProgressDialog?.hideDialog()
    }
}
