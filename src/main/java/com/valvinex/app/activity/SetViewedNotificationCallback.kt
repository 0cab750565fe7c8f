/*
 * Handles the result of a request whose body is read as a raw ResponseBody. Every handler is
 * empty, including the success one, so neither a success nor any error or failure leads to any
 * further action.
 */
package com.valvinex.app.activity

import com.valvinex.app.webservice.RemoteCallback
import okhttp3.ResponseBody
import retrofit2.Call

internal class SetViewedNotificationCallback : RemoteCallback<ResponseBody>() {

    override fun onFiveHundredServerError(errorCode: Int) {
    }

    override fun onUnauthorized(message: String) {
    }

    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
    }

    override fun onFailed(message: String, errorCode: Int) {
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }

    override fun onSuccess(response: ResponseBody?) {}

}
