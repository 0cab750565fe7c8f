/*
 * Handles the server reply to an action tapped on a card. On success it records the chosen option
 * on the card, logs analytics, adjusts the app-wide insightsFeedback counter and copies the action
 * onto matching entries in the shared cardsInsights list. On a 500 error or a transport failure it
 * asks the adapter to show a retry prompt. That prompt's RetryActionListener calls
 * adapter.setAction again with the same arguments, so a retry sends the same request once more.
 * Other failures only show a toast with the message.
 */
package com.valvinex.app.adapter

import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.actionInsight as cleverTapActionInsight
import com.valvinex.app.clevertap.setCardAction as cleverTapSetCardAction
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.firebase.analytics.actionInsight
import com.valvinex.app.firebase.analytics.setCardAction
import com.valvinex.app.firebase.analytics.takeActionChildInsight
import com.valvinex.app.webservice.RemoteCallback
import okhttp3.ResponseBody
import retrofit2.Call

/*clicking on any action button on card*/
class ActionCallback(private val card: Card, private val option: Int, private val cardId: Int, private val adapter: CardRecyclerAdapter, private val actionType: String, private val flag: Boolean, private val holder: CardRecyclerAdapter.MyViewHolder, private val position: Int) : RemoteCallback<ResponseBody>() {
    /**
     * The option is stored on the card before any analytics run. The try below guards only the
     * analytics, so the counter and list updates still run if logging throws.
     */
    override fun onSuccess(response: ResponseBody?) {
        card.cardOption = option
        try {
            // When the parent token differs from the current token, only a child-insight event is
            // sent. Otherwise the Firebase and CleverTap card-action events are sent, plus insight
            // events for LIFEINSIGHTS cards.
            if (PreferenceHelper.INSTANCE!!.parentToken != PreferenceHelper.INSTANCE!!.token) {
                takeActionChildInsight(BaseApplication.instance.fireBaseAnalyticalAPI, cardId.toString(), adapter.userID, actionType)
            } else {
                setCardAction(BaseApplication.instance.fireBaseAnalyticalAPI, cardId.toString(), adapter.userID, actionType, PreferenceHelper.instance.user)
                cleverTapSetCardAction(BaseApplication.instance.cleverTapAPI, cardId.toString(), adapter.userID, actionType)
                if (card.cardType == Constant.LIFEINSIGHTS) {
                    actionInsight(BaseApplication.instance.fireBaseAnalyticalAPI, cardId.toString(), actionType, Constant.life_InsightsType)
                    cleverTapActionInsight(BaseApplication.instance.cleverTapAPI, cardId.toString(), actionType, Constant.life_InsightsType)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any option other than the four like, agree, dislike and disagree constants counts as a
        // rating.
        var isRateMe = !(option == Constant.like || option == Constant.agree || option == Constant.disLike || option == Constant.disAgree)
        // A rating or a set flag takes the first branch, but only a rating increments the counter,
        // so a flagged like or agree leaves it unchanged. An unflagged like, agree, dislike or
        // disagree decrements it with a floor of zero: 3 becomes 2, and 0 stays 0.
        if (flag || isRateMe) {
            if (isRateMe) {
                BaseApplication.instance.insightsFeedback = BaseApplication.instance.insightsFeedback + 1
            }
        } else
            if (BaseApplication.instance.insightsFeedback != 0) {
                BaseApplication.instance.insightsFeedback = BaseApplication.instance.insightsFeedback - 1
            }
        // Each cardsInsights entry whose cardId equals this cardId gets actionType parsed as a
        // Double, so "4" becomes 4.0. Entries with a null cardId are skipped. This loop is outside
        // the try above, so a non-numeric actionType throws NumberFormatException from here.
        if (BaseApplication.instance.cardsInsights!!.size > 0) {
            var i = 0
            val l = BaseApplication.instance.cardsInsights!!.size
            while (i < l) {
                if (BaseApplication.instance.cardsInsights!![i].cardId != null) {
                    if (BaseApplication.instance.cardsInsights!![i].cardId!! == cardId) {
                        BaseApplication.instance.cardsInsights!![i].feedback_rating = actionType.toDouble()
                    }
                }
                i++
            }
        }
    }

    override fun onFailed(message: String, errorCode: Int) {
        Utils.toast(adapter.context, message)
    }

    override fun onUnauthorized(message: String) {
        Utils.toast(adapter.context, message)
    }

    override fun onFiveHundredServerError(errorCode: Int) {
        // The retry listener carries every constructor argument, so the retried setAction call is
        // identical to the first.
        adapter.showAPIFailError(adapter.context, RetryActionListener(adapter, cardId, option, actionType, holder, card, position, flag))
    }

    /**
     * Any transport failure is treated like a 500 error and offers a retry.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        adapter.showAPIFailError(adapter.context, RetryActionListener(adapter, cardId, option, actionType, holder, card, position, flag))
    }

    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
        Utils.toast(adapter.context, message)
    }

}

/**
 * Lets callers refer to this callback by the name SetActionCallback.
 */
typealias SetActionCallback = ActionCallback
