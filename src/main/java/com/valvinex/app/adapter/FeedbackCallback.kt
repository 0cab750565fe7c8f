/*
 * On a successful rating request, updates the base cards when the position is 0. It logs the
 * rating with the period type that matches the card, then passes it to the adapter's rating
 * analytics. Failures show toasts, except 500 errors and non-IO failures, which are ignored.
 */
package com.valvinex.app.adapter

import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.actionInsight as cleverTapActionInsight
import com.valvinex.app.config.Constant
import com.valvinex.app.config.Utils
import com.valvinex.app.firebase.analytics.actionInsight
import com.valvinex.app.webservice.RemoteCallback
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.IOException

class FeedbackCallback(private val position: Int, private val adapter: CardRecyclerAdapter, private val cardId: String, private val rating: String, private val cardType : String) : RemoteCallback<ResponseBody>() {
    override fun onSuccess(response: ResponseBody?) {
        try {
            // Only position 0 triggers changeBaseCards with the card id, rating and card type.
            if (position == 0) {
                adapter.changeBaseCards(cardId, rating, cardType)
            }
            // cardType picks the analytics tag: DAILY, MONTHLY and WEEKLY map to their Constant
            // types. Any other type logs no insight event but still reaches ratingOnCardAnalytics.
            if (cardType == Constant.DAILY) {
                actionInsight(BaseApplication.instance.fireBaseAnalyticalAPI, cardId.toString(), rating, Constant.dailyType)
                cleverTapActionInsight(BaseApplication.instance.cleverTapAPI, cardId.toString(), rating, Constant.dailyType)
            } else if (cardType == Constant.MONTHLY) {
                actionInsight(BaseApplication.instance.fireBaseAnalyticalAPI, cardId.toString(), rating, Constant.monthlyType)
                cleverTapActionInsight(BaseApplication.instance.cleverTapAPI, cardId.toString(), rating, Constant.monthlyType)
            } else if (cardType == Constant.WEEKLY) {
                actionInsight(BaseApplication.instance.fireBaseAnalyticalAPI, cardId.toString(), rating, Constant.weeklyType)
                cleverTapActionInsight(BaseApplication.instance.cleverTapAPI, cardId.toString(), rating, Constant.weeklyType)
            }
            // rating.toInt() throws on a string that is not an integer, such as "4.0". The catch
            // swallows it, and the steps above it stay done.
            adapter.ratingOnCardAnalytics(cardId,cardType,rating.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailed(message: String, errorCode: Int) {
        Utils.toast(adapter.context, message)
    }

    override fun onUnauthorized(message: String) {
        Utils.toast(adapter.context, message)
    }

    /**
     * A 500 error is ignored without any message.
     */
    override fun onFiveHundredServerError(errorCode: Int) {
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Only an IOException shows the connection-failure toast; other failures are silent.
        if (t is IOException) {
            Utils.toast(adapter.context, adapter.context.getString(R.string.title_connection_failure))
        }
    }

    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
        Utils.toast(adapter.context, message)
    }

}
