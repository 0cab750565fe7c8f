package com.valvinex.app.config.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.valvinex.app.config.PreferenceHelper

/**
 * The prompt asking the user to rate the app in the store. "Rate now" marks the user as having
 * rated and opens the store page, "never" stores the never-remind flag that callers check before
 * showing it again, and "later" only closes it; each reports to the ActionCallback. The day and
 * launch thresholds are kept for the caller's setup; showDialogNoMatterWhat shows the prompt
 * regardless of them.
 */
class RatingDialok(private val activity: Activity) {

    interface ActionCallback {
        fun rateNowClicked()
        fun remindLaterClicked()
        fun remindNeverAgainClicked()
        fun dialogShown()
    }

    private var cancelable = true
    private var minimumDaysAfter = 0
    private var minimumLaunchCount = 0
    private var useOrCondition = false
    private var resourceIdStyle = 0
    private var titleId = 0
    private var message = ""
    private var rateNowId = 0
    private var remindLaterId: Int? = null
    private var remindNeverId: Int? = null
    private var actionCallback: ActionCallback? = null

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun setMinimumDaysAfter(days: Int) {
        minimumDaysAfter = days
    }

    fun setMinimumLaunchCount(count: Int) {
        minimumLaunchCount = count
    }

    fun setUseOrConditionForDaysAfterAndLaunchCount(useOr: Boolean) {
        useOrCondition = useOr
    }

    fun setResourceIdStyle(style: Int) {
        resourceIdStyle = style
    }

    fun setStrings(titleId: Int, message: String, rateNowId: Int, remindLaterId: Int?, remindNeverId: Int?) {
        this.titleId = titleId
        this.message = message
        this.rateNowId = rateNowId
        this.remindLaterId = remindLaterId
        this.remindNeverId = remindNeverId
    }

    fun setActionCallback(actionCallback: ActionCallback?) {
        this.actionCallback = actionCallback
    }

    fun showDialogNoMatterWhat() {
        val builder = AlertDialog.Builder(activity, resourceIdStyle)
            .setTitle(titleId)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(rateNowId) { _, _ ->
                PreferenceHelper.instance.setKeyUserHasRated(true)
                actionCallback?.rateNowClicked()
                openStore()
            }
        remindLaterId?.let { builder.setNeutralButton(it) { _, _ -> actionCallback?.remindLaterClicked() } }
        remindNeverId?.let {
            builder.setNegativeButton(it) { _, _ ->
                PreferenceHelper.instance.setKeyNeverRemindAgain(true)
                actionCallback?.remindNeverAgainClicked()
            }
        }
        builder.show()
        actionCallback?.dialogShown()
    }

    private fun openStore() {
        val appPackageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }
    }
}
