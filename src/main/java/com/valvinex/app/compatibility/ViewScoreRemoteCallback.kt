/*
 * Callback for the viewScore request that discards the response and every outcome except an
 * unexpected error.
 */
package com.valvinex.app.compatibility

import android.util.Log
import com.valvinex.app.webservice.RemoteCallback
import okhttp3.ResponseBody
import retrofit2.Call

class ViewScoreRemoteCallback : RemoteCallback<ResponseBody>() {

    override fun onSuccess(response: ResponseBody?) {

    }

    override fun onFailed(message: String, errorCode: Int) {

    }

    override fun onFiveHundredServerError(errorCode: Int) {

    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }

    override fun onUnauthorized(message: String) {
    }

    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
        // Only the message is written to the debug log; errorCode and blockTime are dropped.
        Log.d("onUnExpectedError", message)
    }

}
