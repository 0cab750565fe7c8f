/*
 * Sends a first-question-payment analytics event when the server's message list holds exactly one
 * question and that question is paid. checkFirstQuestionPayment runs only on a connected, fast
 * network. It fetches all messages through WebService, and its success callback sends the event to
 * Firebase Analytics and CleverTap, then sets the firstQuestionPaymentDone preference. Every
 * failure callback is empty, so a failed request sends nothing and leaves the preference
 * unchanged.
 */
package com.valvinex.app.analytics

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.response.chatMessage.AllMessageResponse
import com.valvinex.app.firebase.analytics.askQuestionFirstPayment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import retrofit2.Call

class FirstPaymentEvents
{
    companion object
    {
        var INSTANCE: FirstPaymentEvents? = null

        // Creates one FirstPaymentEvents on the first read, then returns that same object until
        // INSTANCE is reassigned.
        val instance: FirstPaymentEvents
            get()
            {
                if (INSTANCE == null)
                {
                    INSTANCE = FirstPaymentEvents()
                }
                return INSTANCE!!
            }
    }

    fun checkFirstQuestionPayment(option: String, amount: Double, currency: String)
    {
        // Both checks must pass; offline or slow connections skip the request entirely, and
        // nothing here retries it.
        if (NetInfo.isInternetConnected(BaseApplication.context) && NetInfo.isConnectedFast(BaseApplication.context))
        {
            val webService = WebService.instance
            webService.getAllMessages(object : RemoteCallback<AllMessageResponse>()
            {
                override fun onSuccess(allMessageResponses: AllMessageResponse?)
                {
                    // Only a list of exactly one question counts as the first question: with zero
                    // or two questions, nothing is sent or stored.
                    if (allMessageResponses!!.questions!!.size == 1)
                    {
                        for (questionModelLists in allMessageResponses.questions!!)
                        {
                            if (questionModelLists.isPaid!!)
                            {
                                val firebaseAnalytics: FirebaseAnalytics = BaseApplication.instance.getFireBaseAnalyticalAPI()
                                // Both trackers get the uppercased currency, so "usd" is sent as
                                // "USD".
                                askQuestionFirstPayment(firebaseAnalytics, option, amount, currency.uppercase())

                                val cleverTapAPI: CleverTapAPI = BaseApplication.instance.getCleverTapAPI()
                                com.valvinex.app.clevertap.askQuestionFirstPayment(cleverTapAPI, option, amount, currency.uppercase())

                                val preferenceHelper: PreferenceHelper = PreferenceHelper.instance
                                // Set only after both events are sent for a paid question.
                                preferenceHelper.firstQuestionPaymentDone = true
                            }
                        }
                    }
                }

                // Errors are ignored, so a failed call is not retried.
                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String)
                {

                }

                override fun onFailed(message: String, errorCode: Int)
                {

                }

                override fun onFiveHundredServerError(errorCode: Int)
                {

                }

                override fun onFailure(call: Call<AllMessageResponse>, t: Throwable)
                {

                }

                override fun onUnauthorized(message: String)
                {

                }
            })
        }
    }
}
