/*
 * Handles the server's reply to a set-duration request for one card. On success it finds the card
 * with the matching id in the application-wide list for its type, marks it served and logs an
 * insight-viewed event to Firebase and to CleverTap, each tagged with that type's label. On a 500
 * error it offers a SetDurationRetry built from the same card id, subtitle, type and update flag,
 * so DashboardFragment.setDuration can run again unchanged. An unauthorized reply opens the
 * session-expired sheet, and the remaining failure callbacks do nothing.
 */
package com.valvinex.app.fragment

import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.insightViewed as cleverTapInsightViewed
import com.valvinex.app.config.Constant
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.firebase.analytics.insightViewed as firebaseInsightViewed
import com.valvinex.app.webservice.RemoteCallback

import okhttp3.ResponseBody

import retrofit2.Call

/**
 * type chooses which card list is updated, while subtitle and isUpdate are kept only to rebuild
 * the retry.
 */
class SetDurationCallback(
    private val type: String?, private val cardId: Int,
    private val fragment: DashboardFragment, private val subtitle: String?
    ,private val isUpdate : Boolean
) : RemoteCallback<ResponseBody?>() {


    /**
     * The response body is not read, and only type and cardId drive the update.
     */
    override fun onSuccess(response: ResponseBody?) {

        try {

            // Compared by string equality; a null type or one matching none of the four constants
            // skips every branch, and nothing is marked or logged.
            if (type == Constant.LIFEINSIGHTS) {

                val cardsInsights = BaseApplication.instance.cardsInsights
                // If the list was never loaded, !! throws NullPointerException, which the catch
                // below prints, so no analytics event is sent.
                val size = cardsInsights!!.size
                // The loop never breaks, so every card with this id is marked; for example, with
                // ids [4, 7, 4] and cardId 4, indexes 0 and 2 become served.
                for (i in 0 until size) {
                    if (cardsInsights[i].cardId == cardId) {
                        cardsInsights[i].served = true
                    }
                }
                // Logged after the loop, even when no card in the list matched.
                firebaseInsightViewed(
                    BaseApplication.instance.fireBaseAnalyticalAPI,
                    cardId.toString(),
                    Constant.life_InsightsType
                )
                cleverTapInsightViewed(
                    BaseApplication.instance.cleverTapAPI,
                    cardId.toString(),
                    Constant.life_InsightsType
                )


            } else if (type == Constant.DAILY) {

                // Same marking and logging as the life-insights branch, but on the daily list with
                // dailyType.
                val cardsDaily = BaseApplication.instance.cardsDaily
                val size = cardsDaily!!.size
                for (i in 0 until size) {
                    if (cardsDaily[i].cardId == cardId) {
                        cardsDaily[i].served = true
                    }
                }
                firebaseInsightViewed(
                    BaseApplication.instance.fireBaseAnalyticalAPI,
                    cardId.toString(),
                    Constant.dailyType
                )
                cleverTapInsightViewed(
                    BaseApplication.instance.cleverTapAPI,
                    cardId.toString(),
                    Constant.dailyType
                )

            } else if (type == Constant.WEEKLY) {
                // Same steps, applied to the weekly list with weeklyType.
                val cardsWeekly = BaseApplication.instance.cardsWeekly
                val size = cardsWeekly!!.size
                for (i in 0 until size) {
                    if (cardsWeekly[i].cardId == cardId) {
                        cardsWeekly[i].served = true
                    }
                }
                firebaseInsightViewed(
                    BaseApplication.instance.fireBaseAnalyticalAPI,
                    cardId.toString(),
                    Constant.weeklyType
                )
                cleverTapInsightViewed(
                    BaseApplication.instance.cleverTapAPI,
                    cardId.toString(),
                    Constant.weeklyType
                )

            } else if (type == Constant.MONTHLY) {

                // Same steps, applied to the monthly list with monthlyType.
                val cardsMonthly = BaseApplication.instance.cardsMonthly
                val size = cardsMonthly!!.size
                for (i in 0 until size) {
                    if (cardsMonthly[i].cardId == cardId) {
                        cardsMonthly[i].served = true
                    }
                }

                firebaseInsightViewed(
                    BaseApplication.instance.fireBaseAnalyticalAPI,
                    cardId.toString(),
                    Constant.monthlyType
                )
                cleverTapInsightViewed(
                    BaseApplication.instance.cleverTapAPI,
                    cardId.toString(),
                    Constant.monthlyType
                )

            }

        } catch (e: Exception) {
            // The exception is only printed, and cards already marked before the failure stay
            // marked.
            e.printStackTrace()
        }
    }

    override fun onFiveHundredServerError(errorCode: Int) {
        // The retry object carries every argument setDuration needs, so the request can be rebuilt
        // from it alone.
        showAPIFailError(
            fragment,
            SetDurationRetry(fragment, cardId, subtitle, type, isUpdate))
    }

    /**
     * No action is taken.
     */
    override fun onFailed(message: String, errorCode: Int) {}
    override fun onUnauthorized(message: String) {
        // The dialog kind is set first, then the sheet is shown.
        fragment.setDialogFor(Constant.SESSION_EXPIRED)
        fragment.bottomSheetDialogSessionExpired()

    }

    /**
     * No action is taken for network or conversion failures.
     */
    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {}
    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {}
}
