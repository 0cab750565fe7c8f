/*
 * Sends the first-usage request when the device is online and reports the outcome as a string,
 * recording "Success" or "onUnauthorized" from the matching callbacks. When the device is offline,
 * or when the server answers with a 500 error, a dialog is shown whose retry button calls
 * setFirstAttempt again on the same receiver.
 */
package com.valvinex.app.config

import android.content.Context
import com.valvinex.app.adapter.showAPIFailError
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.dataManager.response.FirstUsage
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import retrofit2.Call

/**
 * First usages api call
 */
fun Context.setFirstAttempt(): String {
    var result = ""
    // Connectivity is checked against the application context, while the offline dialog below is
    // built on the receiver itself.
    if (NetInfo.isInternetConnected(BaseApplication.getContext())) {
        WebService.instance.firstUsage(object : RemoteCallback<FirstUsage>() {
            override fun onFailed(message: String, errorCode: Int) {

            }

            override fun onFailure(call: Call<FirstUsage>, t: Throwable) {

            }

            override fun onSuccess(response: FirstUsage?) {
                result = "Success"
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {

            }

            override fun onUnauthorized(message: String) {
                result = "onUnauthorized"
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                // A 500 error re-enters this function through the retry button, while the other
                // failure callbacks leave result unchanged.
                showAPIFailError(BaseApplication.getContext(), object : OnRetryClicked {
                    override fun onRetryClicked() {
                        this@setFirstAttempt.setFirstAttempt()
                    }
                })

            }
        })
    } else {
        NetInfo.showInterNetDialog(this, object : OnRetryClicked {
            override fun onRetryClicked() {
                this@setFirstAttempt.setFirstAttempt()
            }
        })
    }
    return result
}

// The same functions, called with the receiver as the first argument.
@JvmName("setFirstAttemptOf") fun setFirstAttempt(context: Context) = context.setFirstAttempt()
