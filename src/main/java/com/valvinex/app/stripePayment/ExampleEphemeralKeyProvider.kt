package com.valvinex.app.stripePayment

import androidx.annotation.Size
import com.google.gson.Gson
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener
import com.valvinex.app.dataManager.response.EmpheralKeyResponse
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import retrofit2.Call

/**
 * Supplies Stripe ephemeral keys by requesting them from WebService for the given API version.
 */
class ExampleEphemeralKeyProvider : EphemeralKeyProvider {
    override fun createEphemeralKey(
        @Size(min = 4) apiVersion: String,
        keyUpdateListener: EphemeralKeyUpdateListener
    ) {
        WebService.instance.getEphemeralKey(apiVersion)
            .enqueue(object : RemoteCallback<EmpheralKeyResponse>() {
                override fun onSuccess(response: EmpheralKeyResponse?) {
                    // The listener takes the key as a JSON string, so the parsed response is
                    // serialized back with Gson.
                    val key = Gson().toJson(response).toString()
                    keyUpdateListener.onKeyUpdate(key)
                }

                // On any failure path the listener receives no call.
                override fun onFailed(message: String, errorCode: Int) {}
                override fun onUnauthorized(message: String) {}
                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {}
                override fun onFailure(call: Call<EmpheralKeyResponse>, t: Throwable) {}
                override fun onFiveHundredServerError(errorCode: Int) {}
            })
    }
}
