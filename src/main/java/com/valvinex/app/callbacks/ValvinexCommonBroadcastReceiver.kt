/*
 * Logs which of ten package, storage or power broadcast actions arrived and otherwise does
 * nothing. Each action is compared in its own if, so an unrecognised action produces no log line.
 * Which broadcasts actually arrive depends on how the receiver is registered.
 */
package com.valvinex.app.callbacks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class ValvinexCommonBroadcastReceiver : BroadcastReceiver() {
    /**
     * The same tag is used for every message, and each message also names the class.
     */
    private val TAG = "BroadcastReceiver"

    override fun onReceive(context: Context, intent: Intent) {
        // The action may be null, and the == comparisons below handle that without throwing.
        val action = intent.action

        // These are independent ifs rather than a when, but since action holds a single value, at
        // most one of them matches.
        if(action==Intent.ACTION_MANAGE_PACKAGE_STORAGE){
            Log.d(TAG, "ValvinexCommonBroadcastReceiver: ACTION_MANAGE_PACKAGE_STORAGE")
        }

        if(action==Intent.ACTION_MY_PACKAGE_REPLACED){
            Log.d(TAG, "ValvinexCommonBroadcastReceiver: ACTION_MY_PACKAGE_REPLACED")
        }

        if(action==Intent.ACTION_MY_PACKAGE_SUSPENDED){
            Log.d(TAG, "ValvinexCommonBroadcastReceiver: ACTION_MY_PACKAGE_SUSPENDED")
        }

        if(action==Intent.ACTION_PACKAGE_CHANGED){
            Log.d(TAG, "ValvinexCommonBroadcastReceiver: ACTION_PACKAGE_CHANGED")
        }

        if(action==Intent.ACTION_PACKAGE_DATA_CLEARED){
            Log.d(TAG, "ValvinexCommonBroadcastReceiver: ACTION_PACKAGE_DATA_CLEARED")
        }

        if(action==Intent.ACTION_PACKAGE_FIRST_LAUNCH){
            Log.d(TAG, "ValvinexCommonBroadcastReceiver: ACTION_PACKAGE_FIRST_LAUNCH")
        }

        if(action==Intent.ACTION_PACKAGE_FULLY_REMOVED){
            Log.d(TAG, "ValvinexCommonBroadcastReceiver: ACTION_PACKAGE_FULLY_REMOVED")
        }

        if(action==Intent.ACTION_PACKAGE_RESTARTED){
            Log.d(TAG, "ValvinexCommonBroadcastReceiver: ACTION_PACKAGE_RESTARTED")
        }

        if(action==Intent.ACTION_REBOOT){
            Log.d(TAG, "ValvinexCommonBroadcastReceiver: ACTION_REBOOT")
        }

        if(action==Intent.ACTION_SHUTDOWN){
            Log.d(TAG, "ValvinexCommonBroadcastReceiver: ACTION_SHUTDOWN")
        }


    }
}
