/*
 * Handles Firebase Cloud Messaging pushes and token refreshes. Each incoming data payload becomes
 * one of four things: a notification rendered by CleverTap, a system notification whose tap opens
 * a chosen screen, an in-process local broadcast, or an update to the locally stored user.
 * onMessageReceived is the only dispatcher. It checks for a CleverTap payload first, then a
 * "screen" key, then a redirection URL, then the silent type key, and passes the message to
 * sendNotificationConsoleWithName, sendNotificationConsole or sendNotification. State is shared
 * through PreferenceHelper's stored user, the contactResponse and badgeCount fields (set just
 * before sendNotification reads them) and the companion counter notifIdApp. onNewToken stores each
 * new token and registers it with the backend while a user is logged in.
 */
package com.valvinex.app.firebase.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.valvinex.app.R
import com.valvinex.app.activity.ChatRoomActivity
import com.valvinex.app.activity.FAQsActivity
import com.valvinex.app.activity.HangonActivity
import com.valvinex.app.activity.HowToEarnActivity
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.PremiumTypeDetailActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.activity.ReviewListActivity
import com.valvinex.app.activity.SplashActivity
import com.valvinex.app.activity.VideoDetailActivity
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.viewNotificationAskQue
import com.valvinex.app.clevertap.viewNotificationEmailVerified
import com.valvinex.app.clevertap.viewNotificationInsight
import com.valvinex.app.clevertap.viewNotificationUpdateProfile
import com.valvinex.app.clevertap.viewProfileScreen
import com.valvinex.app.compatibility.ViewScoreActivity
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.config.ConfigBuildType
import com.valvinex.app.config.Constant
import com.valvinex.app.config.Constant.Companion.BLANK_PROFILE
import com.valvinex.app.config.Constant.Companion.CLEVERTAP
import com.valvinex.app.config.Constant.Companion.FROM_NAME_INPUT
import com.valvinex.app.config.Constant.Companion.FROM_NOTIFICATION
import com.valvinex.app.config.Constant.Companion.IS_PROFILE_SWITCH
import com.valvinex.app.config.Constant.Companion.KEY_ASK_QUESTION
import com.valvinex.app.config.Constant.Companion.KEY_BUNDLE
import com.valvinex.app.config.Constant.Companion.KEY_CHAT_ID
import com.valvinex.app.config.Constant.Companion.KEY_CHAT_TITLE
import com.valvinex.app.config.Constant.Companion.KEY_INTENT_ADD_NEW_PROFILE
import com.valvinex.app.config.Constant.Companion.KEY_NAVIGATE_TO_FAV
import com.valvinex.app.config.Constant.Companion.KEY_NAVIGATE_TO_WALLET
import com.valvinex.app.config.Constant.Companion.KEY_REDEEM
import com.valvinex.app.config.Constant.Companion.KEY_THREAD
import com.valvinex.app.config.Constant.Companion.KEY_WALLET_TYPE
import com.valvinex.app.config.Constant.Companion.MOVE_TO_COMP
import com.valvinex.app.config.Constant.Companion.MOVE_TO_NEW_MATCH
import com.valvinex.app.config.Constant.Companion.MOVE_TO_OFFER
import com.valvinex.app.config.Constant.Companion.MOVE_TO_PREMIUM
import com.valvinex.app.config.Constant.Companion.MOVE_TO_REFER
import com.valvinex.app.config.Constant.Companion.MOVE_TO_SUPPORT
import com.valvinex.app.config.Constant.Companion.NOTIFICATION_ACCEPT_REJECT
import com.valvinex.app.config.Constant.Companion.NOTIFICATION_TYPE_REQUEST_RECEVICE
import com.valvinex.app.config.Constant.Companion.PROFILE
import com.valvinex.app.config.Constant.Companion.PROFILE_ID
import com.valvinex.app.config.Constant.Companion.PROFILE_PAYMENT_COMPLETED
import com.valvinex.app.config.Constant.Companion.QUESTION_ADMIN_QUESTION
import com.valvinex.app.config.Constant.Companion.QUESTION_ADMIN_RESPONSE
import com.valvinex.app.config.Constant.Companion.SILENT_NOTIFICATION_TYPE_GET_CARDS
import com.valvinex.app.config.Constant.Companion.SILENT_NOTIFICATION_TYPE_UPDATE_FVOURITE
import com.valvinex.app.config.Constant.Companion.SILENT_NOTIFICATION_TYPE_USER_REFERAL_COMPLETED
import com.valvinex.app.config.Constant.Companion.SILENT_NOTIFICATION_TYPE_USER_WALLET_CREDITED
import com.valvinex.app.config.Constant.Companion.SILENT_NOTIFICATION_TYPE_USER_WALLET_DEBITED
import com.valvinex.app.config.Constant.Companion.SUB_PROFILE_ADDED
import com.valvinex.app.config.Constant.Companion.THREAD_EXISTS
import com.valvinex.app.config.Constant.Companion.USER
import com.valvinex.app.config.Constant.Companion.USER_EMAIL_UPDATED
import com.valvinex.app.config.Constant.Companion.imFrom
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.request.UpdateProfileRequest
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.firebase.analytics.appOpenVia
import com.valvinex.app.firebase.analytics.setPeopleProperty
import com.valvinex.app.firebase.analytics.viewNotificationAskQue
import com.valvinex.app.firebase.analytics.viewNotificationEmailVerified
import com.valvinex.app.firebase.analytics.viewNotificationInsight
import com.valvinex.app.firebase.analytics.viewNotificationUpdateProfile
import com.valvinex.app.firebase.analytics.viewNotificationWalletCredited
import com.valvinex.app.firebase.analytics.viewNotificationWalletDebited
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService

import org.json.JSONObject

import okhttp3.ResponseBody

import retrofit2.Call

import java.util.ArrayList

/**
 * The fields below carry state from the dispatcher in onMessageReceived to the builder methods
 * within one service instance. Only notifIdApp lives in the companion object and is shared across
 * instances in the process.
 */
class MyFirebaseMessagingService : FirebaseMessagingService () {

    /**
     * Data-payload keys for the notification body and title. KEY_CONTACT names the JSON string
     * that the NOTIFICATION_ACCEPT_REJECT branch parses into contactResponse.
     */
    val KEY_MESSAGE: String = "message"
    val KEY_TITLE   : String = "title"
    val KEY_CONTACT: String = "contact_response"
    /**
     * Set only by the accept/reject branch, immediately before it calls sendNotification, which
     * reads it to fill the ViewScoreActivity bundle. It is never cleared, so it keeps the last
     * parsed value until another accept/reject message replaces it.
     */
    private var contactResponse: ContactResponse? = null
    private var name: String? = null
    private var viewNotificationType: String? = null
    /**
     * Passed to setNumber in sendNotification for every typed notification. Only the
     * admin-question branch changes it, so other types reuse whatever value this instance last
     * held, starting at 0.
     */
    var badgeCount: Int = 0

    companion object {
        /**
         * Pre-incremented once for the PendingIntent request code and again for the notification
         * id, so each notification uses two consecutive values. Starting from 0, the first
         * notification gets request code 1 and id 2, and the next gets 3 and 4. Distinct request
         * codes keep FLAG_UPDATE_CURRENT from overwriting extras of an earlier pending intent.
         * Distinct ids keep notifications from replacing each other. The counter starts again at 0
         * when the process restarts.
         */
        var notifIdApp: Int = 0
    }

    /**
     * Only delegates to the superclass; nothing is resynchronised here when the server reports
     * dropped messages.
     */
    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    /**
     * Data takes priority: if the payload has any data entries, only the data branches run and the
     * notification part serves just as a title and body source for "screen" messages. The
     * notification-only path runs only when data is empty. Within data, the branches are tested in
     * order, and the first match wins.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // The outer catch sees only exceptions that escape the inner block. Because the inner
        // block catches Throwable, that leaves little more than failures in the two log calls.
        try {
            Log.d(
                "onMessage - Noti",
                "Recevied " + remoteMessage.notification?.title
            )
            Log.d("onMessag - Data", "Recevied " + remoteMessage.data)

            // Any failure inside, such as a `!!` on a missing key, a NumberFormatException or a
            // JSON/Gson parse error, is logged and the message is dropped without a notification.
            try {
                if (remoteMessage.data.isNotEmpty()) {
                    // CleverTap's API reads a Bundle, so every data entry is copied as a string
                    // first. getNotificationInfo(extras).fromCleverTap then decides whether the
                    // SDK owns this message.
                    val extras = Bundle()
                    for ((key, value) in remoteMessage.data) {
                        extras.putString(key, value);

                    }
                    // CleverTap-owned pushes are rendered entirely by the SDK; none of this
                    // service's builders, analytics or login checks run for them.
                    if (CleverTapAPI.getNotificationInfo(extras).fromCleverTap) {
                        CleverTapAPI.createNotification(applicationContext, extras);
                    } else if (remoteMessage.data.containsKey("screen")) {
                        // videoId is checked before quoteId, and either value goes into the fourth
                        // parameter named videoId. With neither key present, an empty string is
                        // passed, and only the "video" and "quote" screens read that value.
                        if (remoteMessage.data.containsKey("videoId")) {
                            sendNotificationConsoleWithName(
                                remoteMessage.notification!!.body!!,
                                remoteMessage.notification!!.title!!,
                                remoteMessage.data["screen"]!!,
                                remoteMessage.data["videoId"]!!
                            )
                        } else if (remoteMessage.data.containsKey("quoteId")) {
                            sendNotificationConsoleWithName(
                                remoteMessage.notification!!.body!!,
                                remoteMessage.notification!!.title!!,
                                remoteMessage.data["screen"]!!,
                                remoteMessage.data["quoteId"]!!
                            )
                        } else {
                            sendNotificationConsoleWithName(
                                remoteMessage.notification!!.body!!,
                                remoteMessage.notification!!.title!!,
                                remoteMessage.data["screen"]!!,
                                ""
                            )
                        }

                    } else if (remoteMessage.data.get(Constant.SILENT_REDIRECTION) != null && !remoteMessage.data.get(
                            Constant.SILENT_REDIRECTION
                        ).toString().equals("null")
                    ) {
                        // The condition above rejects both a missing redirection key and the
                        // literal string "null". The message body uses `!!`, so it must be
                        // present. A missing title is turned into the text "null" by toString
                        // rather than failing.
                        sendNotificationConsole(
                            remoteMessage.data.get(KEY_MESSAGE)!!.toString(),
                            remoteMessage.data.get(KEY_TITLE).toString(),
                            remoteMessage.data.get(Constant.SILENT_REDIRECTION).toString()
                        )
                    } else if (remoteMessage.data.get(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                            .equals(Constant.SILENT_NOTIFICATION_TYPE_GET_CARDS)
                    ) {
                        // For GET_CARDS, the showAll and from-notification preference flags are
                        // set before the notification is built, so they are already set whether or
                        // not the user taps it.
                        PreferenceHelper.getInstance().showAll = true
                        PreferenceHelper.getInstance().setFromNotification(true)
                        // Here "profile_id" holds a JSON object string that carries its own
                        // integer "profile_id" field. If it matches the stored user's profile, no
                        // profile is passed and the notification opens normally. Otherwise the
                        // whole object is passed so sendNotification builds a profile-switch
                        // bundle. For example, with stored profile 12 and payload
                        // {"profile_id":15,…}, the JSON object goes through.
                        val remoteProfileId = JSONObject(remoteMessage.data["profile_id"]!!)
                        val currentProfileId = PreferenceHelper.getInstance().user.profile_id
                        if (currentProfileId == remoteProfileId.getInt(
                                "profile_id"
                            )
                        ) {
                            sendNotification(
                                remoteMessage.data[KEY_MESSAGE]!!,
                                "", remoteMessage.data[Constant.SILENT_NOTIFICATION_KEY_TYPE].toString(),
                                remoteMessage.data[KEY_TITLE]!!, 0, null
                            )
                        } else {
                            sendNotification(
                                remoteMessage.data[KEY_MESSAGE]!!,
                                "", remoteMessage.data[Constant.SILENT_NOTIFICATION_KEY_TYPE].toString(),
                                remoteMessage.data[KEY_TITLE]!!, 0, remoteProfileId
                            )
                        }
                        // Reports the notification type to the server. Every callback ignores its
                        // result, so a failed report has no effect here.
                        setViewedNotification(
                            remoteMessage.data[Constant.SILENT_NOTIFICATION_KEY_TYPE].toString()
                        )
                        // The same insight-view event is logged to both Firebase Analytics and
                        // CleverTap, each through its own overload.
                        viewNotificationInsight(
                            BaseApplication.getInstance().fireBaseAnalyticalAPI,
                            PreferenceHelper.getInstance().user
                        )
                        viewNotificationInsight(
                            BaseApplication.getInstance().cleverTapAPI,
                            PreferenceHelper.getInstance().user
                        )
                    } else if (remoteMessage.data.get(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                            .equals(Constant.SILENT_NOTIFICATION_TYPE_UPDATE_PROFILE)
                    ) {
                        // Unlike GET_CARDS, this branch reads "profile_id" as a plain integer
                        // string. A non-numeric value throws and drops the whole message. Payload
                        // fields are copied into the stored user only when the ids match, but the
                        // notification is shown either way.
                        val currentProfileId = PreferenceHelper.getInstance().user.profile_id
                        if (currentProfileId == remoteMessage.data["profile_id"]!!.toInt()) {
                            updateProfileFromSilentNotification(remoteMessage.data)
                        }

                        sendNotification(
                            remoteMessage.data[KEY_MESSAGE]!!,
                            "", remoteMessage.data[Constant.SILENT_NOTIFICATION_KEY_TYPE].toString(),
                            remoteMessage.data[KEY_TITLE]!!, 0, null
                        )
                        viewNotificationUpdateProfile(BaseApplication.getInstance().fireBaseAnalyticalAPI,
                            PreferenceHelper.getInstance().user)
                        viewNotificationUpdateProfile(BaseApplication.getInstance()
                            .cleverTapAPI)
                    } else if (remoteMessage.data.get(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                            .equals(Constant.SILENT_NOTIFICATION_TYPE_UPDATE_FVOURITE)
                    ) {
                        // FVOURITE messages open DrawerActivity with KEY_NAVIGATE_TO_FAV, as
                        // chosen inside sendNotification.
                        sendNotification(
                            remoteMessage.data[KEY_MESSAGE]!!,
                            "", remoteMessage.data[Constant.SILENT_NOTIFICATION_KEY_TYPE].toString(),
                            remoteMessage.data[KEY_TITLE]!!, 0, null
                        )
                    } else if (remoteMessage.data.get(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                            .equals(Constant.SILENT_NOTIFICATION_TYPE_UPDATE_ACTION)
                    ) {
                        // no notification is shown for this type
                    } else if (remoteMessage.data.get(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                            .equals(Constant.SILENT_NOTIFICATION_TYPE_USER_ACTION_ON_CARD) || remoteMessage.data.get(
                            Constant.SILENT_NOTIFICATION_KEY_TYPE
                        )
                            .equals(Constant.SILENT_NOTIFICATION_TYPE_USER_REFERAL_COMPLETED) || remoteMessage.data.get(
                            Constant.SILENT_NOTIFICATION_KEY_TYPE
                        )
                            .equals(Constant.SILENT_NOTIFICATION_TYPE_USER_WALLET_CREDITED) || remoteMessage.data.get(
                            Constant.SILENT_NOTIFICATION_KEY_TYPE
                        )
                            .equals(Constant.SILENT_NOTIFICATION_TYPE_USER_WALLET_DEBITED)
                    ) {
                        // These four types share one call. sendNotification tells them apart by
                        // the type string: the wallet and referral types go to the wallet screen,
                        // and any other type falls through to its default DrawerActivity intent.
                        sendNotification(
                            remoteMessage.data[KEY_MESSAGE]!!,
                            "", remoteMessage.data[Constant.SILENT_NOTIFICATION_KEY_TYPE].toString(),
                            remoteMessage.data[KEY_TITLE]!!, 0, null
                        )
                    } else if (remoteMessage.data.get(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                            .equals(Constant.QUESTION_ADMIN_QUESTION) || remoteMessage.data.get(
                            Constant.SILENT_NOTIFICATION_KEY_TYPE
                        )
                            .equals(Constant.QUESTION_ADMIN_RESPONSE)
                    ) {
                        // The stored ask badge count is incremented and persisted before the
                        // notification is built, so setNumber shows the new total. A stored 3
                        // becomes 4 here and stays 4 for the next message.
                        badgeCount = PreferenceHelper.getInstance().askBadgeCount + 1
                        PreferenceHelper.getInstance().askBadgeCount = badgeCount
                        // The profile check works the same way as for GET_CARDS. The question id
                        // must be numeric; it becomes the id argument, which sendNotification uses
                        // as the chat id.
                        val remoteProfileId = JSONObject(remoteMessage.data["profile_id"]!!)
                        val currentProfileId = PreferenceHelper.getInstance().user.profile_id
                        if (currentProfileId == remoteProfileId.getInt(
                                "profile_id"
                            )
                        ) {
                            sendNotification(
                                remoteMessage.data[KEY_MESSAGE]!!,
                                "", remoteMessage.data[Constant.SILENT_NOTIFICATION_KEY_TYPE].toString(),
                                remoteMessage.data[KEY_TITLE]!!,
                                remoteMessage.data[Constant.KEY_QUESTION_ID]!!.toInt(),
                                null
                            )
                        } else {
                            sendNotification(
                                remoteMessage.data[KEY_MESSAGE]!!,
                                "", remoteMessage.data[Constant.SILENT_NOTIFICATION_KEY_TYPE].toString(),
                                remoteMessage.data[KEY_TITLE]!!,
                                remoteMessage.data[Constant.KEY_QUESTION_ID]!!.toInt(),
                                remoteProfileId
                            )
                        }
                        viewNotificationAskQue(
                            BaseApplication.getInstance().fireBaseAnalyticalAPI, PreferenceHelper.getInstance()
                                .user
                        )
                        viewNotificationAskQue(
                            BaseApplication.getInstance()
                                .cleverTapAPI
                        )
                    } else if (remoteMessage.data.get(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                            .equals(Constant.USER_EMAIL_UPDATED)
                    ) {
                        // The local user is marked verified and saved before the asynchronous
                        // profile fetch. The stored copy is therefore verified even if the fetch
                        // fails, and a successful fetch later replaces it with server data. A
                        // logged-out device skips this step, but sendNotification also returns
                        // early for it.
                        if (PreferenceHelper.getInstance().isLogin) {
                            val user = PreferenceHelper.getInstance().user
                            user.is_verified = true
                            setPeopleProperty(
                                BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                PreferenceHelper.getInstance().user,
                                "Email",
                                "Verified"
                            )
                            PreferenceHelper.getInstance().saveUser(user)
                            getProfile()
                        }

                        sendNotification(
                            remoteMessage.data[KEY_MESSAGE]!!,
                            "", remoteMessage.data[Constant.SILENT_NOTIFICATION_KEY_TYPE].toString(),
                            remoteMessage.data[KEY_TITLE]!!, 0, null
                        )
                        viewNotificationEmailVerified(
                            BaseApplication.getInstance().fireBaseAnalyticalAPI,
                            PreferenceHelper.getInstance().user
                        )
                        viewNotificationEmailVerified(BaseApplication.getInstance()
                            .cleverTapAPI)
                    } else if (remoteMessage.data.get(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                            .equals(Constant.BLANK_PROFILE)
                    ) {
                        sendNotification(
                            remoteMessage.data[KEY_MESSAGE]!!,
                            "", remoteMessage.data[Constant.SILENT_NOTIFICATION_KEY_TYPE].toString(),
                            remoteMessage.data[KEY_TITLE]!!, 0, null
                        )
                    } else if (remoteMessage.data.get(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                            .equals(Constant.NOTIFICATION_TYPE_REQUEST_RECEVICE)
                    ) {
                        sendNotification(
                            remoteMessage.data[KEY_MESSAGE]!!,
                            "", remoteMessage.data[Constant.SILENT_NOTIFICATION_KEY_TYPE].toString(),
                            remoteMessage.data[KEY_TITLE]!!, 0, null
                        )
                    } else if (remoteMessage.data.get(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                            .equals(Constant.NOTIFICATION_ACCEPT_REJECT)
                    ) {
                        // The contact JSON is parsed into the field before sendNotification runs,
                        // because the accept/reject branch there reads contactResponse rather than
                        // a parameter.
                        val gson = Gson()
                        contactResponse = gson.fromJson(
                            remoteMessage.data[KEY_CONTACT]!!,
                            ContactResponse::class.java
                        )
                        sendNotification(
                            remoteMessage.data[KEY_MESSAGE]!!,
                            "", remoteMessage.data[Constant.SILENT_NOTIFICATION_KEY_TYPE].toString(),
                            remoteMessage.data[KEY_TITLE]!!, 0, null
                        )
                    } else if (remoteMessage.data.get(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                            .equals(Constant.NOTIFICATION_REVOKE)
                    ) {
                        // Revoke and block messages show nothing. They only broadcast in-process
                        // with the affected user id, for whatever receivers are registered with
                        // LocalBroadcastManager at that moment.
                        val intent = Intent(Constant.BOARDCAST_REVOKE)
                        intent.putExtra(
                            Constant.COMPATIBILITY_USER_ID,
                            remoteMessage.data["user_id"]!!.toString()
                        )
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                    } else if (remoteMessage.data.get(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                            .equals(Constant.NOTIFICATION_TYPE_BLOCK)
                    ) {
                        val intent = Intent(Constant.BOARDCAST_BLOCK)
                        intent.putExtra(
                            Constant.COMPATIBILITY_USER_ID,
                            remoteMessage.data["user_id"]!!.toString()
                        )
                        // is_blocked is forwarded as the raw string from the payload, not parsed
                        // to a boolean.
                        intent.putExtra(Constant.ISBLOCK, remoteMessage.data["is_blocked"]!!.toString())
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                    } else if (remoteMessage.data.isNotEmpty()) {
                        val extras = Bundle()
                        for ((key, value) in remoteMessage.data) {
                            extras.putString(key, value);
                        }
                    } else {
                        sendNotification(
                            remoteMessage.data[KEY_MESSAGE]!!,
                            "", remoteMessage.data[Constant.SILENT_NOTIFICATION_KEY_TYPE].toString(),
                            remoteMessage.data[KEY_TITLE]!!, 0, null
                        )
                    }
                } else if (remoteMessage.notification != null) {
                    // A notification-only message passes its body and title through toString, so a
                    // missing field shows as "null". It uses the fixed type "100" and an empty
                    // deeplink.
                    sendNotification(
                        remoteMessage.notification!!.body.toString(),
                        "", "100", remoteMessage.notification!!.title.toString(), 0, null
                    )
                }
            } catch (t: Throwable) {
                // Logs under the tag MYFCMLIST, with the stack trace, whatever failed during
                // parsing or building.
                Log.d("MYFCMLIST", "Error parsing FCM message", t)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Builds and posts a notification whose tap intent is chosen by type. A non-null profile means
     * the message targets a profile other than the current one. For the question, wallet and
     * GET_CARDS types, the route then goes through HangonActivity with a bundle carrying the
     * profile-switch data. Typed notifications are built only here, and the method returns at once
     * when no user is logged in.
     */
    private fun sendNotification(
        messageBody: String,
        deeplink: String,
        type: String,
        title: String,
        id: Int,
        profile: JSONObject?
    ) {

        // Logged-out devices get nothing: no notification and no appOpenVia event.
        if (!PreferenceHelper.getInstance().isLogin) {
            return
        }
        // The "Notification" app-open event is logged when the notification is built, not when it
        // is tapped.
        appOpenVia(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Notification")
        // The channel id and name both come from the app name string, so all three builders post
        // to the same single channel.
        val channelId = getString(R.string.app_name)
        val channelName = getString(R.string.app_name)
        var intent = Intent()

        var bundle = Bundle()
        if (profile != null) {
            // The profile JSON is re-read as UserData. res.gender must be a numeric string, or
            // toInt throws and the message is dropped by the caller's catch.
            val res: UserData =
                Gson().fromJson(profile.toString(), UserData::class.java)
            val userProfile = UpdateProfileRequest(res.name,res.username,res.gender.toInt(),res.dateOfBirth,res.timeOfBirth,
                res.difference_of_birth_time.toString(),res.placeOfBirth,res.timezone,res.latitude,
                res.longitude,res.placeOfBirth,"","","","","","","","","",
                "","",PreferenceHelper.getInstance().language.toString(),"")
            // The current relation in preferences changes as soon as the notification is built,
            // before any tap.
            if (res.relation!=null){
                PreferenceHelper.getInstance().currentRelation= res.relation
            }
            // These switch extras reach an activity only in the branches that attach this bundle:
            // question and wallet with a profile, and GET_CARDS with a profile. Other types build
            // their own intent without it.
            bundle.putString(PROFILE_ID,res.profile_id.toString())
            bundle.putSerializable(PROFILE, userProfile)
            bundle.putBoolean(FROM_NAME_INPUT,true)
            bundle.putBoolean(IS_PROFILE_SWITCH,true)
            bundle.putSerializable(USER, res);
            bundle.putBoolean(KEY_INTENT_ADD_NEW_PROFILE,true)
        }
        // For the current profile, ChatRoomActivity opens straight onto the existing thread. For
        // another profile, HangonActivity receives the chat fields inside the profile-switch
        // bundle.
        if (type == QUESTION_ADMIN_QUESTION || type == QUESTION_ADMIN_RESPONSE) {
            if (profile == null) {
                intent = Intent(this, ChatRoomActivity::class.java)
                intent.putExtra(imFrom, "NotificationResponse")
                intent.putExtra(KEY_CHAT_ID, id)
                intent.putExtra(KEY_CHAT_TITLE, title)
                intent.putExtra(KEY_THREAD, THREAD_EXISTS)
            } else {
                intent = Intent(this, HangonActivity::class.java)
                bundle.putInt(KEY_CHAT_ID, id)
                bundle.putString(KEY_CHAT_TITLE, title)
                bundle.putInt(KEY_THREAD, THREAD_EXISTS)
                intent.putExtra(KEY_BUNDLE,bundle)
            }
        } else if (type == SILENT_NOTIFICATION_TYPE_UPDATE_FVOURITE) {
            intent = Intent(this, DrawerActivity::class.java)
            intent.putExtra(KEY_NAVIGATE_TO_FAV, true)
        } else if (type == SILENT_NOTIFICATION_TYPE_USER_WALLET_CREDITED || type == SILENT_NOTIFICATION_TYPE_USER_WALLET_DEBITED || type == SILENT_NOTIFICATION_TYPE_USER_REFERAL_COMPLETED) {
            if (profile == null) {
                intent = Intent(this, DrawerActivity::class.java)
                intent.putExtra(KEY_NAVIGATE_TO_WALLET, true)
                if (type == SILENT_NOTIFICATION_TYPE_USER_WALLET_CREDITED) {
                    intent.putExtra(KEY_REDEEM, false)
                    // The wallet analytics events fire only on the current-profile path and at
                    // build time.
                    viewNotificationWalletCredited(
                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                        PreferenceHelper.getInstance().user
                    )
                } else if (type == SILENT_NOTIFICATION_TYPE_USER_WALLET_DEBITED) {
                    intent.putExtra(KEY_REDEEM, true)
                    viewNotificationWalletDebited(
                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                        PreferenceHelper.getInstance().user
                    )
                }
            } else {
                intent = Intent(this, HangonActivity::class.java)
                bundle.putBoolean(KEY_NAVIGATE_TO_WALLET, true)
                bundle.putString(KEY_WALLET_TYPE, type)
                if (type == SILENT_NOTIFICATION_TYPE_USER_WALLET_CREDITED) {
                    bundle.putBoolean(KEY_REDEEM, false)
                } else if (type == SILENT_NOTIFICATION_TYPE_USER_WALLET_DEBITED) {
                    bundle.putBoolean(KEY_REDEEM, true)
                }
                intent.putExtra(KEY_BUNDLE,bundle)
            }
        } else if (type == SILENT_NOTIFICATION_TYPE_GET_CARDS) {

            // For the current profile, the app restarts at SplashActivity in a cleared task and
            // the application-level from-notification flag is set. For another profile,
            // HangonActivity handles the switch with isFirstTime inside the bundle.
            if (profile == null) {
                intent = Intent(this, SplashActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("isFirstTime", true)
                BaseApplication.getInstance().setFromNotification(true)
                intent.putExtra(FROM_NOTIFICATION, type)
            } else {
                intent = Intent(this, HangonActivity::class.java)
                bundle.putBoolean("isFirstTime", true)
                intent.putExtra(KEY_BUNDLE,bundle)
                intent.putExtra(FROM_NOTIFICATION, type)
            }
        } else if (type == USER_EMAIL_UPDATED){
            // The profile-screen view is logged to CleverTap when the notification is built.
            viewProfileScreen(BaseApplication.getInstance().cleverTapAPI,"Notification")
            intent = Intent(this, NewProfileActivity::class.java)
        } else if (type == BLANK_PROFILE){
            viewProfileScreen(BaseApplication.getInstance().cleverTapAPI,"Notification")
            intent = Intent(this, NewProfileActivity::class.java)
            // Assigning flags replaces any previous flags; FLAG_ACTIVITY_CLEAR_TOP is still added
            // later for every intent.
            intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        } else if (type == SUB_PROFILE_ADDED && type == PROFILE_PAYMENT_COMPLETED){
            intent = Intent()
        }else if (type == CLEVERTAP){
            // The deeplink is forwarded as an extra, though every call in this service passes an
            // empty deeplink.
            intent = Intent(this, DrawerActivity::class.java)
            intent.putExtra(CLEVERTAP, deeplink);
        }else if (type == NOTIFICATION_TYPE_REQUEST_RECEVICE) {
            // The broadcast goes out as soon as the notification is built, so open screens can
            // react without a tap.
            intent = Intent(this, DrawerActivity::class.java)
            intent.putExtra("isFirstTime", true)
            intent.putExtra(MOVE_TO_COMP,true)
            val mIntent = Intent(Constant.BOARDCAST_RECEVICE_REQUEST)
            LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent)
        } else if (type == NOTIFICATION_ACCEPT_REJECT){
            // Failures in setNotificationRecevied are swallowed so that the notification still
            // posts.
            intent = Intent(this, ViewScoreActivity::class.java)
            try {
                BaseApplication.getInstance().setNotificationRecevied();
            } catch (ex: Exception) {
            }
            // This local bundle shadows the outer one, so no profile-switch data reaches
            // ViewScoreActivity.
            val bundle = Bundle()
            if (contactResponse != null) {
                // request_type is compared case-sensitively against the three relation constants,
                // and REQUEST_ID comes from the matching sub-object, which must be non-null.
                if (!TextUtils.isEmpty(contactResponse!!.request_type)) {
                    bundle.putBoolean(Constant.FROM_DAILOG, true)
                    bundle.putString(Constant.SELECTED_REQUEST,
                        contactResponse!!.request_type
                    )
                    if (contactResponse!!.request_type.equals(Constant.FRIENDSHIP, ignoreCase = false)) {
                        bundle.putString(
                            Constant.REQUEST_ID, contactResponse!!
                                .friendship!!.requestId
                        )
                    } else if (contactResponse!!.request_type.equals(Constant.RELATIONSHIP, ignoreCase = false)) {
                        bundle.putString(
                            Constant.REQUEST_ID, contactResponse!!
                                .relationship!!.requestId
                        )
                    } else if (contactResponse!!.request_type.equals(Constant.PARTNERSHIP, ignoreCase = false)) {
                        bundle.putString(
                            Constant.REQUEST_ID, contactResponse!!
                                .partnership!!.requestId
                        )
                    }
                }
                // Each relation with a non-empty score adds its constant's integer value; all
                // three sub-objects must be present because of `!!`. If only the friendship score
                // is "78", the list holds just Constant.FRIENDSHIP.toInt().
                val relationTypeList = ArrayList<Int>()
                if (!TextUtils.isEmpty(contactResponse!!.friendship!!.score)) {
                    relationTypeList.add(Constant.FRIENDSHIP.toInt())
                }
                if (!TextUtils.isEmpty(contactResponse!!.relationship!!.score)) {
                    relationTypeList.add(Constant.RELATIONSHIP.toInt())
                }
                if (!TextUtils.isEmpty(contactResponse!!.partnership!!.score)) {
                    relationTypeList.add(Constant.PARTNERSHIP.toInt())
                }
                bundle.putString(Constant.COMPATIBILITY_USER_NAME, contactResponse!!.getName())
                bundle.putBoolean(Constant.FROM_COMP_LIST, true)
                bundle.putString(Constant.COMPATIBILITY_USER_ID, contactResponse!!.getId().toString())
                bundle.putString(Constant.CONNECTION_ID, contactResponse!!.getConnectionId())
                bundle.putSerializable(Constant.CONTACT_RESPONSE, contactResponse)
                bundle.putIntegerArrayList(
                    Constant.REQUEST_TYPE,
                    relationTypeList
                )
                // The bundle is attached only when a contact response exists; otherwise
                // ViewScoreActivity opens with no extras from this branch.
                intent.putExtra(KEY_BUNDLE, bundle);
            }
            // Broadcast in-process regardless of whether contactResponse was present.
            val mIntent = Intent(Constant.BOARDCAST_RECEVICE_REQUEST)
            LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent)
        } else {
            // Any unmatched type, including "100" unless a constant equals it, opens
            // DrawerActivity with isFirstTime.
            intent = Intent(this, DrawerActivity::class.java)
            intent.putExtra("isFirstTime", true)
        }
        // Added to every route so an existing instance of the target activity sits on top, with
        // the activities above it cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                ++notifIdApp,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Body text appears in both collapsed and expanded form. The badge number comes from
        // badgeCount, DEFAULT_ALL supplies sound, vibration and lights, and high priority governs
        // heads-up display before Android O.
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
                .setContentText(messageBody)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setNumber(badgeCount)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        this.resources,
                        R.mipmap.ic_launcher
                    )
                )
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On Android O and later, the channel is (re)created before every post. Android keeps the
        // first importance a channel id was created with, so IMPORTANCE_HIGH only applies the
        // first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(channelId, channelName, importance)
                notificationManager.createNotificationChannel(mChannel)
            } else {
                TODO("VERSION.SDK_INT < O")
            }
        }
        // Second increment of the counter; the id differs from the request code used above.
        notificationManager.notify(
            ++notifIdApp,
            notificationBuilder.build()
        )

    }


    /**
     * Posts a notification that opens the redirection string as an ACTION_VIEW URI. Unlike
     * sendNotification, it posts without checking login and logs no analytics. The badge number is
     * fixed at 4.
     */
    private fun sendNotificationConsole(messageBody: String, title: String, redirection: String) {
        val channelId = getString(R.string.app_name)
        val channelName = getString(R.string.app_name)
        val intent = Intent(Intent.ACTION_VIEW)
        // Uri.parse does not validate; whatever the payload sent becomes the intent data, and the
        // system resolves it when the notification is tapped.
        intent.data = Uri.parse(redirection)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                ++notifIdApp,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
                .setContentText(messageBody)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setNumber(4)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        this.resources,
                        R.mipmap.ic_launcher
                    )
                )
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(channelId, channelName, importance)
                notificationManager.createNotificationChannel(mChannel)
            } else {
                TODO("VERSION.SDK_INT < O")
            }
        }
        notificationManager.notify(
            ++notifIdApp,
            notificationBuilder.build()
        )

    }

    /**
     * Maps a screen name from the payload to a target activity and extras. Names are compared
     * case-sensitively. An unmatched name leaves an Intent with no component. It posts without
     * checking login, and the badge number is fixed at 4.
     */
    private fun sendNotificationConsoleWithName(messageBody: String, title: String, redirection: String,videoId: String) {
        val channelId = getString(R.string.app_name)
        val channelName = getString(R.string.app_name)
        var intent = Intent()
        if (redirection.equals("premium_plans", ignoreCase = false)) {
            intent = Intent(this, DrawerActivity::class.java)
            intent.putExtra(MOVE_TO_PREMIUM, true)
        } else if (redirection.equals("ask", ignoreCase = false)) {
            intent = Intent(this, DrawerActivity::class.java)
            intent.putExtra(KEY_ASK_QUESTION, true)
        } else if (redirection.equals("dashboard", ignoreCase = false)) {
            // "dashboard" starts DrawerActivity as a fresh task, clearing any existing back stack.
            intent = Intent(this, DrawerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("isFirstTime", true)
        } else if (redirection.equals("share", ignoreCase = false)) {
            intent = Intent(this, DrawerActivity::class.java)
            intent.putExtra(MOVE_TO_REFER, true)
        } else if (redirection.equals("offers", ignoreCase = false)) {
            intent = Intent(this, DrawerActivity::class.java)
            intent.putExtra(MOVE_TO_OFFER, true)
        } else if (redirection.equals("new_match", ignoreCase = false)) {
            intent = Intent(this, DrawerActivity::class.java)
            intent.putExtra(MOVE_TO_NEW_MATCH, true)
        } else if (redirection.equals("contact_support", ignoreCase = false)) {
            intent = Intent(this, DrawerActivity::class.java)
            intent.putExtra(MOVE_TO_SUPPORT, true)
        } else if (redirection.equals("how_to_earn", ignoreCase = false)) {
            intent = Intent(this, HowToEarnActivity::class.java)
            intent.putExtra(Constant.FROM_NOTIFICATION, true)
        } else if (redirection.equals("add_profile", ignoreCase = false)) {
            intent = Intent(this, ProfileSelectionActivity::class.java)
            intent.putExtra(Constant.FROM_NOTIFICATION, true)
        } else if (redirection.equals("reviews", ignoreCase = false)) {
            intent = Intent(this, ReviewListActivity::class.java)
            intent.putExtra(Constant.FROM_NOTIFICATION, true)
        } else if (redirection.equals("ruby_detail", ignoreCase = false)) {
            intent = Intent(this, PremiumTypeDetailActivity::class.java)
            intent.putExtra(Constant.FROM_NOTIFICATION, true)
            intent.putExtra(Constant.PREMIUM_TYPE, Constant.RUBY)
        } else if (redirection.equals("diamond_detail", ignoreCase = false)) {
            intent = Intent(this, PremiumTypeDetailActivity::class.java)
            intent.putExtra(Constant.FROM_NOTIFICATION, true)
            intent.putExtra(Constant.PREMIUM_TYPE, Constant.DIAMOND)
        } else if (redirection.equals("my_star_points", ignoreCase = false)) {
            intent = Intent(this, DrawerActivity::class.java)
            intent.putExtra(KEY_NAVIGATE_TO_WALLET, true)
        } else if (redirection.equals("view_fav", ignoreCase = false)) {
            intent = Intent(this, DrawerActivity::class.java)
            intent.putExtra(KEY_NAVIGATE_TO_FAV, true)
        } else if (redirection.equals("change_settings", ignoreCase = false)) {
            intent = Intent(this, DrawerActivity::class.java)
            intent.putExtra(Constant.CHANGE_SETTINGS, true)
        } else if (redirection.equals("interest", ignoreCase = false)) {
            intent = Intent(this, DrawerActivity::class.java)
            intent.putExtra(Constant.INTREST_AREA, true)
        } else if (redirection.equals("change_language", ignoreCase = false)) {
            intent = Intent(this, DrawerActivity::class.java)
            intent.putExtra(Constant.FROM_LANGUAGE, true)
        } else if (redirection.equals("faq", ignoreCase = false)) {
            intent = Intent(this, FAQsActivity::class.java)
            intent.putExtra(Constant.FROM_NOTIFICATION, true)
        } else if (redirection.equals("profile_detail", ignoreCase = false)) {
            intent = Intent(this, NewProfileActivity::class.java)
            intent.putExtra(Constant.FROM_NOTIFICATION, true)
        } else if (redirection.equals("video", ignoreCase = false)) {
            // The videoId parameter carries either a video id or, for "quote", the quote id,
            // depending on which key the dispatcher found.
            intent = Intent(this, VideoDetailActivity::class.java)
            intent.putExtra(Constant.FROM_NOTIFICATION, true)
            intent.putExtra(Constant.VIDEO_ID, videoId)
        } else if (redirection.equals("quote", ignoreCase = false)) {
            intent = Intent(this, DrawerActivity::class.java)
            intent.putExtra(Constant.FROM_NOTIFICATION, true)
            intent.putExtra(Constant.QUOTE_ID, videoId)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                ++notifIdApp,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
                .setContentText(messageBody)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setNumber(4)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        this.resources,
                        R.mipmap.ic_launcher
                    )
                )
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(channelId, channelName, importance)
                notificationManager.createNotificationChannel(mChannel)
            } else {
                TODO("VERSION.SDK_INT < O")
            }
        }
        notificationManager.notify(
            ++notifIdApp,
            notificationBuilder.build()
        )

    }


    /**
     * The new token is always saved locally first, so it is available when a later login registers
     * it; it is sent to the server here only if a user is logged in.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("FCM_TOKEN", "Refreshed token: $token")
        PreferenceHelper.getInstance().fcmToken = token
        setRegistrationToken()

    }

    /**
     * Sends the stored token, device type and device id to the backend. Every callback is empty,
     * so failures are not retried or reported.
     */
    private fun setRegistrationToken() {
        if (PreferenceHelper.getInstance().isLogin) {
            WebService.getInstance().registerToken(
                PreferenceHelper.getInstance().fcmToken,
                Constant.DEVICE_TYPE,
                ConfigBuildType.getInstance().getDevcieId(this),
                object : RemoteCallback<ResponseBody?>() {
                    override fun onSuccess(data: ResponseBody?) {

                    }

                    override fun onFailed(message: String, errorCode: Int) {
                    }

                    override fun onFailure(call: retrofit2.Call<ResponseBody?>, throwable: Throwable) {}
                    override fun onUnauthorized(message: String) {

                    }

                    override fun onFiveHundredServerError(errorCode: Int) {


                    }

                    override fun onUnExpectedError(errorCode: Int, message: String,blockTime:String) {}
                })
        }
    }

    /**
     * Fetches the profile with the stored auth token and replaces the saved user on success. All
     * failure callbacks do nothing, so the locally saved verified flag remains.
     */
    private fun getProfile() {
        var mToken = PreferenceHelper.getInstance().getToken()
        WebService.getInstance().getProfile(mToken, object : RemoteCallback<UserData>() {
            override fun onFiveHundredServerError(errorCode: Int) {
            }

            override fun onUnauthorized(message: String) {
            }

            override fun onUnExpectedError(errorCode: Int, message: String,blockTime:String) {
            }

            override fun onFailed(message: String, errorCode: Int) {
            }

            override fun onSuccess(data: UserData?) {
                // The server's UserData replaces the stored user wholesale, so the local token
                // object and main-profile flag are copied onto it before saving to keep them.
                data!!.token = PreferenceHelper.getInstance().user.token
                data.set_main(PreferenceHelper.getInstance().user.is_main())
                PreferenceHelper.getInstance().saveUser(data)
            }

            override fun onFailure(call: Call<UserData>, throwable: Throwable) {
            }


        })

    }

    /**
     * Reports to the server that a notification of this type was seen. Only onUnExpectedError logs
     * anything, and the other outcomes are ignored.
     */
    private fun setViewedNotification(notificationType: String) {
        WebService.getInstance().setViewedNotification(notificationType, object : RemoteCallback<ResponseBody?>() {
            override fun onSuccess(data: ResponseBody?) {
            }

            override fun onFailed(message: String, errorCode: Int) {
            }

            override fun onFailure(call: Call<ResponseBody?>, throwable: Throwable) {}
            override fun onUnauthorized(message: String) {
            }

            override fun onFiveHundredServerError(errorCode: Int) {
            }

            override fun onUnExpectedError(errorCode: Int, message: String,blockTime:String) {
                Log.d("onUnExpectedError", message)
            }
        })
    }

    /**
     * Overwrites one stored user field for each recognised key present in the payload; absent keys
     * leave fields unchanged. Conversions run in order, and any failure jumps to the catch before
     * saveUser, so either every listed change is saved or none is.
     */
    private fun updateProfileFromSilentNotification(remoteData: Map<String, String>) {
        try {
            var user = PreferenceHelper.getInstance().user
            if (remoteData.containsKey(Constant.KEY_ID)) {
                // The id and language values must be integer strings, or toInt throws and nothing
                // is saved.
                user.id = remoteData[Constant.KEY_ID]!!.toInt()
            }

            if (remoteData.containsKey(Constant.KEY_NAME)) {
                user.name = remoteData[Constant.KEY_NAME]!!
            }

            if (remoteData.containsKey(Constant.KEY_EMAIL)) {
                user.email = remoteData[Constant.KEY_EMAIL]!!
            }

            if (remoteData.containsKey(Constant.KEY_USERNAME)) {
                user.username = remoteData[Constant.KEY_USERNAME]!!
            }

            if (remoteData.containsKey(Constant.KEY_PHONE)) {
                user.phone = remoteData[Constant.KEY_PHONE]!!
            }

            if (remoteData.containsKey(Constant.KEY_GENDER)) {
                user.gender = remoteData[Constant.KEY_GENDER]!!
            }

            if (remoteData.containsKey(Constant.KEY_DOB)) {
                user.dateOfBirth = remoteData[Constant.KEY_DOB]!!
            }

            if (remoteData.containsKey(Constant.KEY_TOB)) {
                user.timeOfBirth = remoteData[Constant.KEY_TOB]!!
            }

            if (remoteData.containsKey(Constant.KEY_IMAGE)) {
                user.image = remoteData[Constant.KEY_IMAGE]!!
            }

            if (remoteData.containsKey(Constant.KEY_POB)) {
                user.placeOfBirth = remoteData[Constant.KEY_POB]!!
            }
            if (remoteData.containsKey(Constant.KEY_LATITUDE)) {
                user.latitude = remoteData[Constant.KEY_LATITUDE]!!
            }
            if (remoteData.containsKey(Constant.KEY_DIFF_TIME)) {
                // The value is parsed as a double and truncated to long, so "5400.0" becomes 5400
                // and "90.7" becomes 90.
                user.setDifference_of_birth_time(
                    remoteData[Constant.KEY_DIFF_TIME]!!.toDouble()
                        .toLong()
                )
            }
            if (remoteData.containsKey(Constant.KEY_LONGITUDE)) {
                user.longitude = remoteData[Constant.KEY_LONGITUDE]!!
            }

            if (remoteData.containsKey(Constant.KEY_TIMEZONE)) {
                user.timezone = remoteData[Constant.KEY_TIMEZONE]!!
            }

            if (remoteData.containsKey(Constant.KEY_LANGUAGE)) {
                user.language = remoteData[Constant.KEY_LANGUAGE]!!.toInt()
            }

            if (remoteData.containsKey(Constant.KEY_CREATED_TS)) {
                user.createdTs = remoteData[Constant.KEY_CREATED_TS]!!
            }

            if (remoteData.containsKey(Constant.KEY_UPDATED_TS)) {
                user.updatedTs = remoteData[Constant.KEY_UPDATED_TS]!!
            }

            if (remoteData.containsKey(Constant.KEY_IS_EXIST)) {
                // toBoolean gives true only for "true" in any letter case; any other text stores
                // false.
                user.exists = remoteData[Constant.KEY_IS_EXIST]!!.toBoolean()
            }

            if (remoteData.containsKey(Constant.KEY_TOKEN)) {
                // Only the access part of the existing token object is replaced; the token object
                // itself must already exist on the stored user.
                user.token!!.access = remoteData[Constant.KEY_TOKEN]!!
            }

            PreferenceHelper.getInstance().saveUser(user)

        } catch (e: Exception) {

            e.printStackTrace()

        }
    }

}
