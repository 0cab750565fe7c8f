/*
 * Copies referral extras from an incoming broadcast into PreferenceHelper: the type, a user id
 * parsed from a String, and a referral code. Broadcasts without extras are ignored, and any
 * exception is caught and printed.
 */
package com.valvinex.app.callbacks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper

class ReferrerTackerReceiver: BroadcastReceiver() {
    private var TAG="ReferrerTackerReceiver"
    override fun onReceive(context: Context, intent: Intent) {
        try {
            Log.d(TAG, "OnReceive Start")
            val bundle = intent.extras
            bundle?.let {
                val type = bundle.getString(Constant.KEY_TYPE)
                // A null type throws here and is caught below, so nothing gets stored; the three
                // stores run in this order.
                PreferenceHelper.instance.refType = type!!
                Log.d(TAG, "Extra not null")
                var userId: Int = 0
                try {
                    // A missing or non-numeric id leaves userId at 0; for example "12a" throws, is
                    // caught, and the value stays 0.
                    userId = bundle.getString(Constant.KEY_REF_USER_ID)?.toInt() ?: 0
                    Log.d(TAG, "userId:$userId")
                } catch (e: Exception) {

                }
                val referralCode = bundle.getString(Constant.KEY_REF_REFERRAL_CODE)
                Log.d(TAG, "referralCode:$referralCode")
                PreferenceHelper.instance.refUserId = userId
                PreferenceHelper.instance.refUserReferralCode = referralCode!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
