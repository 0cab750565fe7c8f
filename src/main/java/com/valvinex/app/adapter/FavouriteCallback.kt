/*
 * Reports a successful favourite toggle to analytics and shows toasts for most failures. It does
 * not change the card or the adapter's list. On success, a session whose parent token differs from
 * its token logs only a child event. Otherwise Firebase is logged directly and the adapter sends
 * the CleverTap event with the card.
 */
package com.valvinex.app.adapter

import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.firebase.analytics.favChildInsight
import com.valvinex.app.firebase.analytics.setFavourite
import com.valvinex.app.webservice.RemoteCallback
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.IOException

class FavouriteCallback(private val cardId: Int, private val adapter: CardRecyclerAdapter, private val favourite: Boolean,private val card : Card) : RemoteCallback<ResponseBody>() {
    override fun onSuccess(response: ResponseBody?) {
        // Exceptions thrown by analytics are printed and swallowed, so they never reach the caller
        // that delivered the response.
        try {
            if (PreferenceHelper.INSTANCE!!.parentToken != PreferenceHelper.INSTANCE!!.token) {
                favChildInsight(BaseApplication.instance.fireBaseAnalyticalAPI, cardId.toString(), adapter.userID, favourite)
            } else {
                setFavourite(BaseApplication.instance.fireBaseAnalyticalAPI, cardId.toString(), adapter.userID, favourite, PreferenceHelper.instance.user)
                adapter.sendFavEventCleverTap(cardId,favourite,card)
            }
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
     * A 500 error is ignored: there is no toast and no retry.
     */
    override fun onFiveHundredServerError(errorCode: Int) {}
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Only an IOException shows the connection-failure toast; any other throwable is dropped
        // without feedback.
        if (t is IOException)
        Utils.toast(adapter.context, adapter.context.getString(R.string.title_connection_failure))

    }

    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
        Utils.toast(adapter.context, message)
    }
}

/**
 * Lets callers refer to this callback by the name SetFavouriteCallback.
 */
typealias SetFavouriteCallback = FavouriteCallback
