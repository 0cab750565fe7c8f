/*
 * Receives the static-content response and stores it through PreferenceHelper, and also updates
 * questionStatus when the response carries a value for it.
 */
package com.valvinex.app.activity

import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.response.StaticResponse
import com.valvinex.app.webservice.RemoteCallback
import retrofit2.Call

class StaticDataCallback : RemoteCallback<StaticResponse>() {
    /**
     * Each failure callback is empty, so a failed request leaves the previously stored static
     * content and questionStatus as they were.
     */
    override fun onUnauthorized(message: String) {
    }

    override fun onFailure(call: Call<StaticResponse>, t: Throwable) {
    }

    override fun onFailed(message: String, errorCode: Int) {
    }

    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
    }

    override fun onFiveHundredServerError(errorCode: Int) {
    }

    override fun onSuccess(response: StaticResponse?) {
        // An empty body saves nothing, and a response without question_status keeps the stored one.
        if (response != null) {
            PreferenceHelper.getInstance().saveContent(response)
            response.question_status?.let { PreferenceHelper.getInstance().questionStatus = it }
        }
    }

}
