/*
 * Fetches the signed-in user's profile using the stored token. A usable reply saves the user and
 * the user's country into PreferenceHelper. The request goes through WebService.getProfile, and
 * its RemoteCallback decides the outcome: a reply with a body and a country stores both. A missing
 * body or country, or the five-hundred server error callback, shows the activity's API failure
 * prompt, and its retry calls getProfile again. The other failure callbacks do nothing. One shared
 * instance is created lazily through the companion object.
 */
package com.valvinex.app.providers

import androidx.appcompat.app.AppCompatActivity
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import retrofit2.Call

class UserDataProvider private constructor() {

    fun getProfile(activity: AppCompatActivity) {
        // The token is read again on each call, so a retry sends whatever token is stored at that
        // moment.
        WebService.instance.getProfile(PreferenceHelper.instance.token ,
             object : RemoteCallback<UserData>() {

                override fun onSuccess(response: UserData?) {
                    try {
                        // A missing body or country is reported like a server error and nothing
                        // is saved.
                        val country = response?.country
                        if (response == null || country == null) {
                            activity.showAPIFailError(object : OnRetryClicked {
                                override fun onRetryClicked() {
                                    getProfile(activity)
                                }
                            })
                            return
                        }
                        // The user is saved before the country, so an exception from saveCountry
                        // is only printed, and the user stays stored without its country.
                        PreferenceHelper.instance.saveUser(response)
                        PreferenceHelper.instance.saveCountry(country)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<UserData>, t: Throwable) {
                }

                override fun onUnauthorized(message: String) {
                }

                override fun onFailed(message: String, errorCode: Int) {
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                }

                override fun onFiveHundredServerError(errorCode:Int) {
                   activity.showAPIFailError(object : OnRetryClicked {
                        override fun onRetryClicked() {
                            getProfile(activity)
                        }

                    })
                }
            })
    }


    companion object {

        var INSTANCE: UserDataProvider? = null

        val instance: UserDataProvider
            /**
             * With this JvmName, Java callers reach the getter as instance().
             */
            @JvmName("instance") get() {

                if (INSTANCE == null) {
                    INSTANCE = UserDataProvider()
                }
                return INSTANCE as UserDataProvider
            }
        fun getInstance() = instance
    }

}
