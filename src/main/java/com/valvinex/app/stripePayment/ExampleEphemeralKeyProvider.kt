/*
 * Supplies Stripe's SDK with ephemeral keys by asking the app's backend through WebService for the
 * given API version. The call is enqueued, so the result arrives later on a RemoteCallback. A
 * successful response is turned back into a JSON string for onKeyUpdate, and each error callback
 * is mapped to onKeyUpdateFailure with a status code and message.
 */
package com.valvinex.app.stripePayment

import androidx.annotation.Size
import com.google.gson.Gson
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener
import com.valvinex.app.dataManager.response.EmpheralKeyResponse
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import retrofit2.Call

class ExampleEphemeralKeyProvider : EphemeralKeyProvider {
    override fun createEphemeralKey(
        @Size(min = 4) apiVersion: String,
        keyUpdateListener: EphemeralKeyUpdateListener
    ) {
        WebService.instance.getEphemeralKey(apiVersion)
            .enqueue(object : RemoteCallback<EmpheralKeyResponse>() {
                override fun onSuccess(response: EmpheralKeyResponse?) {
                    // Gson re-serializes the parsed response into a JSON string; a null response
                    // becomes the text null.
                    val key = Gson().toJson(response).toString()
                    keyUpdateListener.onKeyUpdate(key)
                }

                // On any failure path the listener is told of the failure.
                override fun onFailed(message: String, errorCode: Int) {
                    keyUpdateListener.onKeyUpdateFailure(errorCode, message)
                }
                override fun onUnauthorized(message: String) {
                    // Unauthorized responses carry no code here, so 401 is passed explicitly.
                    keyUpdateListener.onKeyUpdateFailure(401, message)
                }
                // blockTime is not forwarded; only the code and message reach Stripe.
                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    keyUpdateListener.onKeyUpdateFailure(errorCode, message)
                }
                override fun onFailure(call: Call<EmpheralKeyResponse>, t: Throwable) {
                    // A transport failure has no HTTP status, so 0 is reported, with an empty
                    // message when the throwable has none.
                    keyUpdateListener.onKeyUpdateFailure(0, t.message ?: "")
                }
                override fun onFiveHundredServerError(errorCode: Int) {
                    keyUpdateListener.onKeyUpdateFailure(errorCode, "Server error")
                }
            })
    }
}
