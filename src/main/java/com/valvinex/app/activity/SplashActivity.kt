package com.valvinex.app.activity

import android.animation.Animator
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.airbnb.lottie.LottieAnimationView
import com.clevertap.android.sdk.CleverTapAPI
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.googlePlayAppStore
import com.valvinex.app.clevertap.samsungAppStore
import com.valvinex.app.clevertap.appBazaarStore
import com.valvinex.app.clevertap.otherStore
import com.valvinex.app.clevertap.directDownload
import com.valvinex.app.clevertap.viewNotificationInsight
import com.valvinex.app.clevertap.viewNotificationUpdateProfile
import com.valvinex.app.clevertap.viewNotificationEmailVerified
import com.valvinex.app.clevertap.viewNotificationAskQue
import com.valvinex.app.clevertap.viewProfileScreen
import com.valvinex.app.clevertap.clickNotificationInsight
import com.valvinex.app.clevertap.setLastLogin
import com.valvinex.app.compatibility.ViewScoreActivity
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.syncontact.SyncContactWorker
import com.valvinex.app.config.ConfigBuildType
import com.valvinex.app.config.Constant
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.launchClearDrawer
import com.valvinex.app.config.launch
import com.valvinex.app.config.launchClear
import com.valvinex.app.config.launchClearFade
import com.valvinex.app.config.doLogout
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PermissionUtils
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.CardColor
import com.valvinex.app.dataManager.RefreshToken
import com.valvinex.app.dataManager.request.AcknowledgeRequest
import com.valvinex.app.dataManager.request.DeviceInfo
import com.valvinex.app.dataManager.request.UpdateProfileRequest
import com.valvinex.app.dataManager.response.AllCards
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.dataManager.response.CardMetadata
import com.valvinex.app.dataManager.response.FirstUsage
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.dataManager.response.VersionResponse
import com.valvinex.app.firebase.analytics.googlePlayAppStore
import com.valvinex.app.firebase.analytics.samsungAppStore
import com.valvinex.app.firebase.analytics.appBazaarStore
import com.valvinex.app.firebase.analytics.otherStore
import com.valvinex.app.firebase.analytics.directDownload
import com.valvinex.app.firebase.analytics.viewNotificationInsight
import com.valvinex.app.firebase.analytics.viewNotificationUpdateProfile
import com.valvinex.app.firebase.analytics.viewNotificationEmailVerified
import com.valvinex.app.firebase.analytics.viewNotificationAskQue
import com.valvinex.app.firebase.analytics.clickNotificationInsight
import com.valvinex.app.firebase.analytics.setLastLogin
import com.valvinex.app.firebase.analytics.setCustomUserProperty
import com.valvinex.app.firebase.analytics.updateProfile
import com.valvinex.app.firebase.analytics.setPeopleProperty
import com.valvinex.app.firebase.analytics.appOpenVia
import com.valvinex.app.firebase.analytics.viewNotificationWalletCredited
import com.valvinex.app.firebase.analytics.viewNotificationWalletDebited
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import com.uxcam.UXCam

import io.branch.referral.Branch

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call

/**
 * Suppresses the deprecation warnings from calls this class makes, such as
 * PackageInfo.versionCode, PackageManager.getInstallerPackageName and Bundle.get. The class
 * implements BootomSheet_ButtonClick so the bottom sheets it shows report their buttons back to
 * positiveBtnClicked and negativeBtnClicked.
 */
@Suppress("DEPRECATION")
class SplashActivity : BaseActivity(),
    BootomSheet_ButtonClick {

    /**
     * Extra keys read from a silent push payload. Title and message are what sendNotification
     * receives for display, and contact_response is a JSON contact record that the accept/reject
     * branch parses with Gson.
     */
    val KEY_TITLE: String = "title"
    val KEY_MESSAGE: String = "message"
    val KEY_CONTACT: String = "contact_response"
    /**
     * Set in onCreate from the FROM_NOTIFICATION extra when a notification tap opens the screen.
     * setClickedNotification sends this field rather than a parameter, so it must be assigned
     * first. When the extra is absent the field stays empty and no click is reported.
     */
    private var notificationType: String = ""
    /**
     * Holds the ask-question badge after moveToNext increments it for an admin question or
     * response. The value that persists across launches is the copy in PreferenceHelper.
     */
    var badgeCount: Int = 0
    /**
     * Filled from the contact_response extra only in the accept/reject branch of moveToNext.
     * sendNotification reads it to build the score-screen bundle. It stays null for every other
     * notification type.
     */
    private var contactResponse: ContactResponse? = null

    companion object {
        var notifIdApp: Int = 0
    }

    /**
     * These are the two launch gates: the animation's end sets isAnimationComplete, and a
     * successful checkVersion sets isVersionChecked. moveToNext and moveToVersionCheck do nothing
     * until both are true. As a result the splash leaves only after the animation has played and
     * the version verdict is in, whichever of the two comes first.
     */
    private var isAnimationComplete = false
    private var isVersionChecked = false
    private var TAG = "SplashActivity"
    /**
     * Version verdict that checkVersion saves when an update is needed or the build is
     * unsupported. It lets a later moveToNext, triggered by the animation's end, call
     * moveToVersionCheck again with the same supported and forceUpdate values.
     */
    var isVersionUpdate: Boolean = false
    var supported: Boolean = false
    var forceUpdate: Boolean = false
    var value: Float = 0f
    /**
     * Registered in onCreate and unregistered in onDestroy, and the two calls must stay paired.
     * Unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    private var dynamicBroadCastReceiver = SplashActivity.DynamicBroadCastReceiver()
    /**
     * Stops getAllInformation from enqueueing the contact sync more than once for this activity
     * instance. It is not persisted, so a fresh launch may enqueue the sync again.
     */
    var isSyncOnce: Boolean = false

    class DynamicBroadCastReceiver : BroadcastReceiver() {

        private val TAG = "BroadcastReceiver"

        override fun onReceive(context: Context, intent: Intent) {
            intent.action
        }


    }

    /**
     * Names the bottom sheet on screen so positiveBtnClicked knows whether to log out or close the
     * app. Callers set it before showing the sheet. Any value other than SESSION_EXPIRED or
     * APP_MAINTENANCE makes the OK button do nothing.
     */
    var dialogFor: String = ""

    /**
     * Starts the SDKs and the animation, then picks the network chain that ends in checkVersion. A
     * logged-out user goes straight to checkVersion. A logged-in user on the first pass
     * (resetPreferenceOnce false) first fetches the FCM token and refreshes the session tokens.
     * Later passes go through getAllInformation when the birth details are complete. Navigation
     * itself is left to moveToNext.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The application id is set before fullyInitialize so the SDK initialises with it.
        // APP_EVENTS logging is turned on afterwards.
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");


        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        // Branch's app-link check is switched on here, before onStart opens the Branch session
        // with branchReferralInitListener.
        Branch.getAutoInstance(this).enableFacebookAppLinkCheck()

        // Called before setContentView, so any locale change it makes applies to the layout
        // inflated next.
        PreferenceHelper.getInstance().setLanguageLocal(this)
        setContentView(R.layout.activity_splash)


        // Inside apply, this refers to the IntentFilter.
        // registerReceiver(dynamicBroadCastReceiver, this) therefore registers the receiver for
        // the seven actions just added, and registerReceiver itself resolves to the Activity's
        // method.
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_BATTERY_OKAY)
            addAction(Intent.ACTION_BATTERY_LOW)
            addAction(Intent.ACTION_USER_PRESENT)
            addAction(Intent.ACTION_USER_BACKGROUND)
            addAction(Intent.ACTION_USER_FOREGROUND)
            addAction(Intent.ACTION_USER_INITIALIZE)
            registerReceiver(dynamicBroadCastReceiver, this)
        }

        // A notification tap that launches this screen carries FROM_NOTIFICATION. When it holds a
        // non-empty type, the click is reported to the server and logged to Firebase and
        // CleverTap. sendNotification's restart of this activity for card notifications sets the
        // same extra, so that path reports a click too.
        if (intent.extras != null) {
            notificationType = intent.extras!!
                .getString(Constant.FROM_NOTIFICATION, "")
            if (notificationType != "") {
                setClickedNotification()
                clickNotificationInsight(
                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                    PreferenceHelper.getInstance().user)
                clickNotificationInsight(
                    BaseApplication.getInstance().cleverTapAPI)

            }
        }
        // getIPN runs on every launch but works only on the first launch after install. initView
        // must run before any path reaches moveToNext, because the animation's end is what opens
        // one of the gates. cancelNotifications then clears the app's notifications from the tray.
        getIPN()
        initView()
        cancelNotifications()
        // Device details and the last-login date (sent to both Firebase and CleverTap) are
        // recorded only for logged-in users.
        if (PreferenceHelper.getInstance().isLogin) {
            addOtherDetails()
            setLastLogin(
                BaseApplication.getInstance().fireBaseAnalyticalAPI,
                Utils.getCurrentdate())
            setLastLogin(
                BaseApplication.getInstance().cleverTapAPI,
                Utils.getCurrentdate())

            // First pass for this install: get the FCM token, store it, register it, then refresh
            // the session tokens. getRefreshToken's success continues the chain.
            // resetPreferenceOnce becomes true later, either when moveToNext first routes a
            // logged-in user to HangonActivity or when a logged-out user is sent to language
            // selection.
            if (!PreferenceHelper.getInstance().resetPreferenceOnce) {
                val activity = this
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            // When the token task fails, the refresh still runs, so the chain does
                            // not depend on FCM. setRegistrationToken, called again from the
                            // refresh, skips the request when no token is stored.
                            activity.getRefreshToken()
                            return@addOnCompleteListener
                        }

                        // Store the new FCM token
                        val newToken = task.result!!
                        // Stored before setRegistrationToken, because that method reads the token
                        // from PreferenceHelper rather than taking it as a parameter.
                        PreferenceHelper.getInstance().fcmToken = newToken
                        activity.setRegistrationToken()
                        // getRefreshToken's success calls setRegistrationToken again, after the
                        // new access token has been saved.
                        activity.getRefreshToken()
                    }
            } else {
                // Later passes skip the token work. With complete birth details they load star
                // points and start getAllInformation (first-usage, then profile, then cards, then
                // checkVersion). Otherwise the version check runs directly. Any exception falls
                // back to checkVersion so the version gate can still open.
                try {
                    if (isUserExist) {
                        getStarPoints()
                        getAllInformation()
                    } else {
                        checkVersion()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    checkVersion()
                }
            }
        } else {
            checkVersion()
        }
        // Session recording starts on every launch. The user is identified by name only when a
        // stored user with a non-empty name exists.
        UXCam.startWithKey("YOUR_UXCAM_APP_KEY");
        if (PreferenceHelper.getInstance().user != null && !TextUtils.isEmpty(PreferenceHelper.getInstance().user.name)) {
            UXCam.setUserIdentity(PreferenceHelper.getInstance().user.name);
        }
    }

    /**
     * Posts the model, manufacturer, SDK level as text (for example "33"), app version and device
     * id. The first three DeviceInfo fields are fixed to "NA". When offline the request is simply
     * skipped, with no retry dialog, unlike most requests in this class.
     */
    private fun addOtherDetails() {
        val model = Build.MODEL
        val manufacturar = Build.MANUFACTURER
        val osVersion = Build.VERSION.SDK_INT.toString()
        val deviceId = ConfigBuildType.getInstance().getDevcieId(this)

        val deviceInfo = DeviceInfo(
            "NA",
            "NA",
            "NA",
            model,
            manufacturar,
            Constant.appVersion,
            osVersion,
            deviceId
        )

        if (NetInfo.isInternetConnected(applicationContext)) {
            WebService.getInstance().addOtherDetails(deviceInfo).enqueue(AddOtherDetailsCallback())
        }
    }

    /**
     * Reports the given card ids as one comma-separated string, which getAllCards builds. Success
     * and most failures are ignored. An unauthorized reply only records SESSION_EXPIRED in
     * dialogFor without showing a sheet. A server error goes to showAPIFailError with an object
     * built from this activity and the same ids.
     */
    fun acknowledge(cardId: String) {
        val activity = this
        if (NetInfo.isInternetConnected(activity)) {
            val request = AcknowledgeRequest(cardId)
            WebService.getInstance().acknowledge(request, object : RemoteCallback<ResponseBody>(){
                override fun onSuccess(response: ResponseBody?) {
                }

                override fun onFailed(message: String, errorCode: Int) {
                }

                override fun onUnauthorized(message: String) {
                    dialogFor = Constant.SESSION_EXPIRED
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(activity, AcknowledgeOnFiveHundredServerError(activity, cardId))
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }

            })
        } else {
            // Offline, the internet dialog's retry calls acknowledge again with the same id
            // string.
            NetInfo.showInterNetDialog(activity, object : OnRetryClicked {
                override fun onRetryClicked() {
                    acknowledge(cardId)
                }

            })
        }
    }

    /**
     * Loads the cards in the stored user's language (a null language throws before the request is
     * made), tags each group and publishes it to BaseApplication. It then acknowledges all the
     * cards and calls checkVersion, which is how the logged-in chain reaches the navigation gate.
     * Only onSuccess continues the chain. onFailed, unexpected errors and transport failures are
     * ignored.
     */
    fun getAllCards() {

        val activity = this
        if (NetInfo.isInternetConnected(activity)) {
            WebService.getInstance().getAllCards(PreferenceHelper.getInstance().user.language!!, object : RemoteCallback<AllCards>(){
                override fun onSuccess(allcards: AllCards?) {
                    // getStaticData is only started here. The rest of this handler, and the
                    // checkVersion call at its end, do not wait for its reply.
                    getStaticData()
                    val cards: MutableList<Card> = ArrayList()
                    // Each frequent group (daily, weekly, monthly) gets a new CardMetadata built
                    // from BaseApplication's cardColor, read once per card, plus its cardType.
                    // Every list is dereferenced with !!, so a null group in the reply throws
                    // inside this callback before checkVersion is reached.
                    if (allcards!!.dailyFrequent!!.size > 0) {
                        for (i in allcards.dailyFrequent!!.indices) {

                            val cardColr: CardColor = BaseApplication.getInstance().cardColor
                            allcards.dailyFrequent!![i].meta_data = CardMetadata(
                                "", "", 0, 0, 0, 0,
                                cardColr.color, cardColr.contextColor, "", "", ""
                            )
                            allcards.dailyFrequent!![i].cardType = Constant.DAILY
                        }
                    }
                    // Each group is published to BaseApplication before it is appended to cards.
                    // The combined list therefore keeps the order daily frequent, daily insights,
                    // weekly, monthly.
                    BaseApplication.getInstance().cardsDaily =
                        allcards.dailyFrequent!!
                    cards.addAll(allcards.dailyFrequent!!)


                    // dailyCards keep the metadata the server sent. Only the frequent groups
                    // receive generated colour metadata.
                    if (allcards.dailyCards!!.size > 0) {
                        for (i in allcards.dailyCards!!.indices) {
                            allcards.dailyCards!![i].cardType = Constant.LIFEINSIGHTS
                        }
                    }
                    BaseApplication.getInstance().cardsInsights =
                        allcards.dailyCards!!
                    cards.addAll(allcards.dailyCards!!)

                    if (allcards.weeklyFrequent!!.size > 0) {
                        for (i in allcards.weeklyFrequent!!.indices) {

                            val cardColr: CardColor = BaseApplication.getInstance().cardColor
                            allcards.weeklyFrequent!![i].meta_data = CardMetadata(
                                "", "", 0, 0, 0, 0,
                                cardColr.color, cardColr.contextColor, "", "", ""
                            )
                            allcards.weeklyFrequent!![i].cardType = Constant.WEEKLY
                        }
                    }
                    BaseApplication.getInstance().cardsWeekly =
                        allcards.weeklyFrequent!!
                    cards.addAll(allcards.weeklyFrequent!!)

                    if (allcards.monthlyFrequent!!.size > 0) {
                        for (i in allcards.monthlyFrequent!!.indices) {

                            val cardColr: CardColor = BaseApplication.getInstance().cardColor
                            allcards.monthlyFrequent!![i].meta_data = CardMetadata(
                                "", "", 0, 0, 0, 0,
                                cardColr.color, cardColr.contextColor, "", "", ""
                            )
                            allcards.monthlyFrequent!![i].cardType = Constant.MONTHLY

                        }
                    }
                    BaseApplication.getInstance().cardsMonthly =
                        allcards.monthlyFrequent!!
                    cards.addAll(allcards.monthlyFrequent!!)

                    // Joins the card ids with commas in list order: ids 4, 7 and 9 give "4,7,9".
                    // With no cards the string stays empty and acknowledge is still called with
                    // it.
                    var acknowledgeList = ""
                    if (cards.size > 0) {
                        for (i in cards.indices) {
                            acknowledgeList = if (i == 0) {
                                cards[i].cardId.toString()
                            } else {
                                acknowledgeList + "," + cards[i].cardId
                            }
                        }
                    }
                    // acknowledge is asynchronous, so checkVersion starts without waiting for its
                    // reply.
                    acknowledge(acknowledgeList)

                    checkVersion()


                }

                override fun onFailed(message: String, errorCode: Int) {
                }

                // In this method only an unauthorized reply shows the session-expired sheet. Its
                // OK button logs the user out through positiveBtnClicked.
                override fun onUnauthorized(message: String) {
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    try {
                        // The try/catch means an exception raised while showing the error is only
                        // logged.
                        showAPIFailError(activity, GetAllCardsOnFiveHundredServerError(this@SplashActivity))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {

                }

                override fun onFailure(call: Call<AllCards>, t: Throwable) {

                }

            })
        } else {
            // Offline, the retry re-runs the whole card request, and with it the later acknowledge
            // and checkVersion.
            NetInfo.showInterNetDialog(activity, object : OnRetryClicked {
                override fun onRetryClicked() {
                    getAllCards()
                }

            })
        }
    }

    /**
     * Sends the stored FCM token together with the device type and device id. When online it does
     * nothing if no token is stored or the user is logged out. When offline it shows the retry
     * dialog, whose retry calls this method again.
     */
    private fun setRegistrationToken() {
        val activity = this
        if (NetInfo.isInternetConnected(activity)) {
            if (PreferenceHelper.getInstance().fcmToken != null && PreferenceHelper.getInstance().isLogin) {
                WebService.getInstance().registerToken(
                    PreferenceHelper.getInstance().fcmToken,
                    Constant.DEVICE_TYPE,
                    ConfigBuildType.getInstance().getDevcieId(activity),
                    SetRegistrationTokenCallback()
                )
            }
        } else {
            NetInfo.showInterNetDialog(activity, object : OnRetryClicked {
                override fun onRetryClicked() {
                    setRegistrationToken()
                }

            })
        }
    }

    /**
     * Sends the star-points request only when online. There is no retry dialog, and
     * GetStarPointsCallback handles the reply.
     */
    private fun getStarPoints() {
        if (NetInfo.isInternetConnected(this)) {
            WebService.getInstance().getStarPoints(GetStarPointsCallback())
        }
    }

    /**
     * Requests the static data. It is started from getAllCards' success, and when offline the
     * retry dialog calls it again.
     */
    private fun getStaticData() {
        if (NetInfo.isInternetConnected(this)) {
            WebService.getInstance().staticData.enqueue(GetStaticDataCallback())
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    getStaticData()
                }

            })
        }
    }

    /**
     * Only onAnimationEnd does any work: it opens the animation gate and calls moveToNext. If
     * checkVersion has already succeeded, navigation proceeds at once; otherwise it waits for
     * checkVersion's success.
     */
    private fun initView() {
        val launchAnimation = findViewById<LottieAnimationView>(R.id.lottieAnim)


        launchAnimation.addAnimatorListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animator: Animator) {

            }


            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                isAnimationComplete = true
                moveToNext()
            }
        })
    }


    override fun onScreenTouch() {


    }


    // Runs once both the splash animation and the version check are done
    private fun moveToNext() {
        // hideLoading runs on every call, even when a gate is still closed and nothing else
        // happens.
        hideLoading(this)
        if (isAnimationComplete && isVersionChecked) {
            // Priority one is a silent push payload (SILENT_NOTIFICATION_KEY_TYPE present) for a
            // logged-in user. Handling it takes the place of the routing in the last else block,
            // so isVersionUpdate is not consulted on this path. Each sub-branch compares the same
            // type string against a different constant.
            if (intent != null && intent.extras != null && intent.extras!!
                    .getString(Constant.SILENT_NOTIFICATION_KEY_TYPE) != null && PreferenceHelper.getInstance().isLogin
            ) {
                // A CleverTap payload is rendered as a notification by the SDK. This branch starts
                // no activity and does not finish the splash.
                if (CleverTapAPI.getNotificationInfo(intent.extras!!).fromCleverTap) {
                    CleverTapAPI.createNotification(applicationContext, intent.extras!!)

                } else if (intent.extras!!
                        .getString(Constant.SILENT_REDIRECTION) != null && intent.extras!!
                        .getString(Constant.SILENT_REDIRECTION)!!.toString() != "null"
                ) {
                    // A redirection URI is opened with ACTION_VIEW. The literal text "null" counts
                    // as no redirection, and the splash is not finished here.
                    sendNotificationConsole(
                        intent.extras!!.getString(Constant.SILENT_REDIRECTION)!!.toString()
                    )
                } else if (intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE) == Constant.SILENT_NOTIFICATION_TYPE_GET_CARDS) {
                    // Card notification: the profile_id extra is a JSON object describing the
                    // target profile, and that object's own profile_id is compared with the
                    // current user's. A missing or different current id passes the JSON on, so
                    // sendNotification switches profile through HangonActivity. For example,
                    // current 5 and payload 12 switch profile, while 12 and 12 open directly.
                    PreferenceHelper.getInstance().fromNotification = true
                    // JSONObject throws JSONException on text that is not a JSON object, and
                    // nothing in moveToNext catches it.
                    val profile = JSONObject(intent.extras!!.getString("profile_id")!!)
                    if (PreferenceHelper.getInstance().user.profile_id == null || PreferenceHelper.getInstance().user.profile_id != profile.getInt(
                            "profile_id"
                        )
                    ) {
                        sendNotification(
                            intent.extras!!.getString(KEY_MESSAGE)!!,
                            "",
                            intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                                .toString(),
                            intent.extras!!.getString(KEY_TITLE)!!, 0, profile
                        )
                    } else {
                        sendNotification(
                            intent.extras!!.getString(KEY_MESSAGE)!!,
                            "",
                            intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                                .toString(),
                            intent.extras!!.getString(KEY_TITLE)!!, 0, null
                        )
                    }
                    // sendNotification calls finish(), which only schedules the close. The
                    // viewed-notification report and the analytics calls below it still run.
                    setViewedNotification(
                        intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                            .toString()
                    )
                    viewNotificationInsight(
                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                        PreferenceHelper.getInstance().user
                    )
                    viewNotificationInsight(
                        BaseApplication.getInstance().cleverTapAPI,
                        PreferenceHelper.getInstance().user
                    )

                } else if (intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE) == Constant.SILENT_NOTIFICATION_TYPE_UPDATE_PROFILE) {
                    // Here profile_id is parsed as a plain integer, unlike the JSON object used
                    // for card and question notifications. The push extras are copied into the
                    // stored user only when the id names the current profile. sendNotification
                    // then routes the notification by its type.
                    if (intent.extras!!.containsKey("profile_id") && PreferenceHelper.getInstance().user.profile_id == Integer.parseInt(
                            intent.extras!!.getString("profile_id")!!
                        )
                    ) {
                        updateProfileFromSilentNotification(intent.extras!!)
                    }
                    sendNotification(
                        intent.extras!!.getString(KEY_MESSAGE)!!,
                        "",
                        intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                            .toString(),
                        intent.extras!!.getString(KEY_TITLE)!!, 0, null
                    )
                    viewNotificationUpdateProfile(
                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                        PreferenceHelper.getInstance().user
                    )
                    viewNotificationUpdateProfile(
                        BaseApplication.getInstance().cleverTapAPI
                    )

                } else if (intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE) == Constant.SILENT_NOTIFICATION_TYPE_UPDATE_FVOURITE) {
                    // Favourite updates go through sendNotification, which opens DrawerActivity
                    // with the favourites flag.
                    sendNotification(
                        intent.extras!!.getString(KEY_MESSAGE)!!,
                        "",
                        intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                            .toString(),
                        intent.extras!!.getString(KEY_TITLE)!!, 0, null
                    )

                } else if (intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE) == Constant.SILENT_NOTIFICATION_TYPE_UPDATE_ACTION) {
                    // This type skips sendNotification and simply reopens the drawer through
                    // launchClearDrawer.
                    launchClearDrawer(this, DrawerActivity::class.java)
                } else if (intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE) == Constant.SILENT_NOTIFICATION_TYPE_USER_ACTION_ON_CARD || intent.extras!!.getString(
                        Constant.SILENT_NOTIFICATION_KEY_TYPE
                    ) == Constant.SILENT_NOTIFICATION_TYPE_USER_REFERAL_COMPLETED
                    || intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE) == Constant.SILENT_NOTIFICATION_TYPE_USER_WALLET_CREDITED || intent.extras!!.getString(
                        Constant.SILENT_NOTIFICATION_KEY_TYPE
                    ) == Constant.SILENT_NOTIFICATION_TYPE_USER_WALLET_DEBITED
                ) {
                    // Wallet credit, wallet debit, referral and card-action types share one call.
                    // sendNotification picks the wallet screen and the redeem flag from the type.
                    sendNotification(
                        intent.extras!!.getString(KEY_MESSAGE)!!,
                        "",
                        intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                            .toString(),
                        intent.extras!!.getString(KEY_TITLE)!!, 0, null
                    )
                } else if (intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE) == Constant.QUESTION_ADMIN_QUESTION || intent.extras!!.getString(
                        Constant.SILENT_NOTIFICATION_KEY_TYPE
                    ) == Constant.QUESTION_ADMIN_RESPONSE
                ) {
                    // Each admin question or response raises the stored ask badge by one (2
                    // becomes 3), and the new value is kept in both PreferenceHelper and
                    // badgeCount. The question id extra becomes the chat id and must be a decimal
                    // integer, or parseInt throws NumberFormatException.
                    badgeCount =
                        PreferenceHelper.getInstance().askBadgeCount + 1
                    PreferenceHelper.getInstance().askBadgeCount =
                        badgeCount
                    // The profile comparison works as it does for card notifications. Without a
                    // profile_id extra, the chat opens for the current profile.
                    if (intent.extras!!.containsKey("profile_id")) {
                        val profile =
                            JSONObject(intent.extras!!.getString("profile_id")!!)
                        if (PreferenceHelper.getInstance().user.profile_id == null || PreferenceHelper.getInstance().user.profile_id != profile.getInt(
                                "profile_id"
                            )
                        ) {
                            sendNotification(
                                intent.extras!!.getString(KEY_MESSAGE)!!,
                                "",
                                intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                                    .toString(),
                                intent.extras!!.getString(KEY_TITLE)!!,
                                Integer.parseInt(intent.extras!!.getString(Constant.KEY_QUESTION_ID)!!),
                                profile
                            )
                        } else {
                            sendNotification(
                                intent.extras!!.getString(KEY_MESSAGE)!!,
                                "",
                                intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                                    .toString(),
                                intent.extras!!.getString(KEY_TITLE)!!,
                                Integer.parseInt(intent.extras!!.getString(Constant.KEY_QUESTION_ID)!!),
                                null
                            )
                        }
                    } else {
                        sendNotification(
                            intent.extras!!.getString(KEY_MESSAGE)!!,
                            "",
                            intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                                .toString(),
                            intent.extras!!.getString(KEY_TITLE)!!,
                            Integer.parseInt(intent.extras!!.getString(Constant.KEY_QUESTION_ID)!!),
                            null
                        )
                    }
                    viewNotificationAskQue(
                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                        PreferenceHelper.getInstance().user
                    )
                    viewNotificationAskQue(
                        BaseApplication.getInstance().cleverTapAPI
                    )
                } else if (intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE) == Constant.USER_EMAIL_UPDATED) {
                    // Marks the stored user as verified, saves it and starts getProfile, whose
                    // success continues to getAllCards and checkVersion. sendNotification below
                    // still opens the profile screen and finishes the splash straight away.
                    if (PreferenceHelper.getInstance().isLogin) {
                        val userData = PreferenceHelper.getInstance().user
                        userData.is_verified = true
                        setPeopleProperty(
                            BaseApplication.getInstance().fireBaseAnalyticalAPI,
                            PreferenceHelper.getInstance().user,
                            "Email", "Verified"
                        )
                        PreferenceHelper.getInstance().saveUser(userData)
                        getProfile()
                    }
                    sendNotification(
                        intent.extras!!.getString(KEY_MESSAGE)!!,
                        "",
                        intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                            .toString(),
                        intent.extras!!.getString(KEY_TITLE)!!, 0, null
                    )
                    viewNotificationEmailVerified(
                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                        PreferenceHelper.getInstance().user
                    )
                    viewNotificationEmailVerified(
                        BaseApplication.getInstance().cleverTapAPI
                    )
                } else if (intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE) == Constant.BLANK_PROFILE) {
                    sendNotification(
                        intent.extras!!.getString(KEY_MESSAGE)!!,
                        "",
                        intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                            .toString(),
                        intent.extras!!.getString(KEY_TITLE)!!, 0, null
                    )
                } else if (intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE) == Constant.NOTIFICATION_TYPE_REQUEST_RECEVICE) {
                    sendNotification(
                        intent.extras!!.getString(KEY_MESSAGE)!!,
                        "",
                        intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                            .toString(),
                        intent.extras!!.getString(KEY_TITLE)!!, 0, null
                    )
                } else if (intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE) == Constant.NOTIFICATION_ACCEPT_REJECT) {
                    // contactResponse must be parsed before sendNotification runs, because
                    // sendNotification reads the field to build the score-screen bundle. A missing
                    // contact_response extra throws on !!.
                    val gson = Gson()
                    contactResponse =
                        gson.fromJson(
                            intent.extras!!.getString(KEY_CONTACT)!!,
                            ContactResponse::class.java
                        )
                    sendNotification(
                        intent.extras!!.getString(KEY_MESSAGE)!!,
                        "",
                        intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                            .toString(),
                        intent.extras!!.getString(KEY_TITLE)!!, 0, null
                    )
                } else if (intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE) == Constant.NOTIFICATION_REVOKE) {
                    // The local intent shadows the activity's, which is why extras are read
                    // through this.intent. Revoke sends the user id in a local broadcast to any
                    // registered listener, then reopens the drawer without going through
                    // sendNotification.
                    val intent = Intent(Constant.BOARDCAST_REVOKE)
                    intent.putExtra(
                        Constant.COMPATIBILITY_USER_ID,
                        this.intent.extras!!.getString("user_id")!!.toString()
                    )
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                    launchClearDrawer(this, DrawerActivity::class.java)
                } else if (intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE) == Constant.NOTIFICATION_TYPE_BLOCK) {
                    // Block works like revoke and also passes is_blocked as text next to the user
                    // id.
                    val intent = Intent(Constant.BOARDCAST_BLOCK)
                    intent.putExtra(
                        Constant.COMPATIBILITY_USER_ID,
                        this.intent.extras!!.getString("user_id")!!.toString()
                    )
                    intent.putExtra(
                        Constant.ISBLOCK,
                        this.intent.extras!!.getString("is_blocked")!!.toString()
                    )
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                    launchClearDrawer(this, DrawerActivity::class.java)
                } else {
                    // Any other type goes to sendNotification, whose own type checks choose the
                    // destination or fall back to DrawerActivity.
                    sendNotification(
                        intent.extras!!.getString(KEY_MESSAGE)!!,
                        "",
                        intent.extras!!.getString(Constant.SILENT_NOTIFICATION_KEY_TYPE)
                            .toString(),
                        intent.extras!!.getString(KEY_TITLE)!!, 0, null
                    )
                }
            } else if (this.intent != null && this.intent.extras != null && this.intent.extras!!
                    .containsKey("screen")
            ) {
                // Priority two is a screen extra with no silent push payload (or no login). The
                // log line records containsKey, which is always true at this point.
                Log.d(
                    TAG,
                    "screen : " + this.intent.extras!!.containsKey("screen")
                )
                val screen = this.intent.extras!!.getString("screen")
                if (screen != null) {
                    // Each known value opens its screen and finishes; most open DrawerActivity
                    // with a single boolean flag, the others a dedicated activity marked
                    // FROM_NOTIFICATION. "dashboard", unknown values and a null value reopen the
                    // drawer through launchClearDrawer.
                    when (screen) {
                        "premium_plans" -> {
                            val intentNoti =
                                Intent(this, DrawerActivity::class.java)
                            intentNoti.putExtra(Constant.MOVE_TO_PREMIUM, true)
                            startActivity(intentNoti)
                            finish()
                        }
                        "how_to_earn" -> {
                            var intentNoti = Intent(this, HowToEarnActivity::class.java)
                            intentNoti.putExtra(Constant.FROM_NOTIFICATION, true)
                            startActivity(intentNoti)
                            finish()

                        }

                        "video" -> {
                            var intentNoti = Intent(this, VideoDetailActivity::class.java)
                            // The videoId extra is passed through as it is, so a missing key
                            // passes null to VideoDetailActivity.
                            intentNoti.putExtra(
                                Constant.VIDEO_ID,
                                this.intent.extras!!.getString("videoId")
                            )
                            intentNoti.putExtra(Constant.FROM_NOTIFICATION, true)
                            startActivity(intentNoti)
                            finish()

                        }

                        "quote" -> {
                            var intentNoti =
                                Intent(this, DrawerActivity::class.java)
                            intentNoti.putExtra(
                                Constant.QUOTE_ID,
                                this.intent.extras!!.getString("quoteId")
                            )
                            intentNoti.putExtra(Constant.FROM_NOTIFICATION, true)
                            startActivity(intentNoti)
                            finish()

                        }

                        "offers" -> {
                            val intentNoti =
                                Intent(this, DrawerActivity::class.java)
                            intentNoti.putExtra(Constant.MOVE_TO_OFFER, true)
                            startActivity(intentNoti)
                            finish()

                        }

                        "add_profile" -> {
                            var intentNoti =
                                Intent(this, ProfileSelectionActivity::class.java)
                            intentNoti.putExtra(Constant.FROM_NOTIFICATION, true)
                            startActivity(intentNoti)
                            finish()

                        }
                        "my_star_points" -> {
                            val intentNoti =
                                Intent(this, DrawerActivity::class.java)
                            intentNoti.putExtra(Constant.KEY_NAVIGATE_TO_WALLET, true)
                           startActivity(intentNoti)
                            finish()
                        }
                        "dashboard" -> {
                            launchClearDrawer(this, DrawerActivity::class.java)
                        }
                        "ask" -> {
                            val intentNoti =
                                Intent(this, DrawerActivity::class.java)
                            intentNoti.putExtra(Constant.KEY_ASK_QUESTION, true)
                            startActivity(intentNoti)
                            finish()
                        }
                        "faq" -> {
                            val intentNoti =
                                Intent(this, FAQsActivity::class.java)
                            intentNoti.putExtra(Constant.FROM_NOTIFICATION, true)
                            startActivity(intentNoti)
                            finish()
                        }
                        "change_language" -> {
                            val intentNoti =
                                Intent(this, DrawerActivity::class.java)
                            intentNoti.putExtra(Constant.FROM_LANGUAGE, true)
                            startActivity(intentNoti)
                            finish()
                        }
                        "change_settings" -> {
                            val intentNoti =
                                Intent(this, DrawerActivity::class.java)
                            intentNoti.putExtra(Constant.CHANGE_SETTINGS, true)
                            startActivity(intentNoti)
                            finish()
                        }
                        "contact_support" -> {
                            val intentNoti =
                                Intent(this, DrawerActivity::class.java)
                            intentNoti.putExtra(Constant.MOVE_TO_SUPPORT, true)
                            startActivity(intentNoti)
                            finish()
                        }
                        "new_match" -> {
                            val intentNoti =
                                Intent(this, DrawerActivity::class.java)
                            intentNoti.putExtra(Constant.MOVE_TO_NEW_MATCH, true)
                            startActivity(intentNoti)
                            finish()
                        }
                        "view_fav" -> {
                            val intentNoti =
                                Intent(this, DrawerActivity::class.java)
                            intentNoti.putExtra(Constant.KEY_NAVIGATE_TO_FAV, true)
                            startActivity(intentNoti)
                            finish()
                        }

                        "profile_detail" -> {
                            val intentNoti =
                                Intent(this, NewProfileActivity::class.java)
                            intentNoti.putExtra(Constant.FROM_NOTIFICATION, true)
                            startActivity(intentNoti)
                            finish()
                        }
                        "interest" -> {
                            val intentNoti =
                                Intent(this, DrawerActivity::class.java)
                            intentNoti.putExtra(Constant.INTREST_AREA, true)
                            startActivity(intentNoti)
                            finish()
                        }
                        "diamond_detail" -> {
                            // Both premium detail screens share one activity, and the PREMIUM_TYPE
                            // extra selects the tier.
                            val intentNoti =
                                Intent(this, PremiumTypeDetailActivity::class.java)
                            intentNoti.putExtra(Constant.FROM_NOTIFICATION, true)
                            intentNoti.putExtra(
                                Constant.PREMIUM_TYPE,
                                Constant.DIAMOND
                            )
                            startActivity(intentNoti)
                            finish()
                        }
                        "ruby_detail" -> {
                            val intentNoti =
                                Intent(this, PremiumTypeDetailActivity::class.java)
                            intentNoti.putExtra(Constant.FROM_NOTIFICATION, true)
                            intentNoti.putExtra(Constant.PREMIUM_TYPE, Constant.RUBY)
                            startActivity(intentNoti)
                            finish()
                        }
                        "reviews" -> {
                            val intentNoti =
                                Intent(this, ReviewListActivity::class.java)
                            intentNoti.putExtra(Constant.FROM_NOTIFICATION, true)
                            startActivity(intentNoti)
                            finish()
                        }
                        "share" -> {
                            val intentNoti =
                                Intent(this, DrawerActivity::class.java)
                            intentNoti.putExtra(Constant.MOVE_TO_REFER, true)
                            startActivity(intentNoti)
                            finish()
                        }
                        else -> {
                            launchClearDrawer(this, DrawerActivity::class.java)

                        }

                    }
                } else {
                    launchClearDrawer(this, DrawerActivity::class.java)

                }

            } else {
                // Priority three applies when there is no push data. An update verdict from
                // checkVersion wins over everything else. Otherwise the stored login flag, the
                // server's isExists flag and isUserExist decide between HangonActivity, the drawer
                // and language selection.
                if (isVersionUpdate) {
                    moveToVersionCheck(supported, forceUpdate)
                } else if (PreferenceHelper.getInstance().isLogin && PreferenceHelper.getInstance().user.isExists) {
                    if (isUserExist) {
                        // Bundle.get(...).toString() gives the text "null" both for a missing key
                        // and for missing extras, so one comparison covers both cases. A present
                        // value is opened as a URI and the splash finishes.
                        val redirection = this.intent.extras?.get(Constant.SILENT_REDIRECTION).toString()
                        if (redirection != "null") {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(redirection)
                            startActivity(intent)
                            finish()
                        } else if (!PreferenceHelper.getInstance().resetPreferenceOnce) {
                            PreferenceHelper.getInstance().resetPreferenceOnce = true
                            launch(this, HangonActivity::class.java)
                        } else {
                            launchClearDrawer(this, DrawerActivity::class.java)
                        }
                    } else {
                        // Incomplete birth details, as judged by isUserExist, send the user to
                        // language selection.
                        launchClear(this, SelectYourLanguageActivity::class.java)
                    }

                } else if (PreferenceHelper.getInstance().isLogin && !PreferenceHelper.getInstance().user
                        .isExists
                ) {
                    // Same as the branch above, for a user the server does not mark as existing.
                    // There is no redirection check here, and keyOnUpdate is also set before
                    // HangonActivity opens.
                    if (isUserExist) {
                        if (!PreferenceHelper.getInstance().resetPreferenceOnce) {
                            PreferenceHelper.getInstance().resetPreferenceOnce = true
                            PreferenceHelper.getInstance().keyOnUpdate = true
                            launch(this, HangonActivity::class.java)
                        } else {
                            launchClearDrawer(this, DrawerActivity::class.java)
                        }
                    } else {
                        launchClear(this, SelectYourLanguageActivity::class.java)
                    }
                } else {
                    // Logged-out users always go to language selection. resetPreferenceOnce is set
                    // here, so after a later login onCreate takes the path without FCM and token
                    // refresh.
                    PreferenceHelper.getInstance().resetPreferenceOnce = true
                    launchClearFade(this, SelectYourLanguageActivity::class.java)
                }
            }
        }
    }

    // True when birth date, birth time and birth place coordinates are all filled in
    private val isUserExist: Boolean
        get() {
            // Any exception, such as a missing stored user or a null field, leaves the result
            // false. Example: with dateOfBirth "" and the other three filled the result is false;
            // with all four non-empty it is true.
            var userData = false
            try {
                userData =
                    !(PreferenceHelper.getInstance().user.dateOfBirth.length == 0     ||              PreferenceHelper.getInstance().user.timeOfBirth.length == 0   ||
                            PreferenceHelper.getInstance().user.latitude.length == 0        ||
                            PreferenceHelper.getInstance().user.longitude.length == 0)
                return userData
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return userData
        }

    /**
     * Opens VersionCheckActivity in a new, cleared task with the supported and forceUpdate flags,
     * then finishes. Before both gates are open it returns silently, and moveToNext calls it again
     * from its isVersionUpdate branch once the animation ends.
     */
    private fun moveToVersionCheck(supported: Boolean, forceUpdate: Boolean) {
        if (isVersionChecked && isAnimationComplete) {
            val intent = Intent(this, VersionCheckActivity::class.java)
            intent.putExtra(Constant.supported, supported)
            intent.putExtra(Constant.forceUpdate, forceUpdate)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }

    /**
     * Opens the screen that matches the notification type.
     *
     * @param profile profile the notification belongs to when it is not the current one, else null
     */
    private fun sendNotification(messageBody: String, deeplink: String, type: String, title: String, chatId: Int, profile: JSONObject?) {
        // Logged-out users get no navigation from here, and the splash stays open. Every caller in
        // moveToNext already requires a login.
        if (!PreferenceHelper.getInstance().isLogin) {
            return
        }
        appOpenVia(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Notification")
        Log.d("FIREBASE_DATA", "Inside SendNotification ")
        val intent: Intent
        intent = Intent()
        val bundle = Bundle()
        // A profile other than the current one becomes a profile-switch bundle: Gson maps the JSON
        // onto UserData, and an UpdateProfileRequest is built from it. Gender is parsed as an
        // integer, so a non-numeric gender throws NumberFormatException, and the place of birth is
        // used twice. The bundle reaches the next screen only in branches that put it under
        // KEY_BUNDLE.
        if (profile != null) {
            val gson = Gson()
            val userData = gson.fromJson(profile.toString(), UserData::class.java)
            val profileInput = UpdateProfileRequest(
                userData.name,
                userData.username,
                Integer.parseInt(userData.gender),
                userData.dateOfBirth,
                userData.timeOfBirth,
                userData.difference_of_birth_time.toString(),
                userData.placeOfBirth,
                userData.timezone,
                userData.latitude,
                userData.longitude,
                userData.placeOfBirth,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                PreferenceHelper.getInstance().language.toString(),
                ""
            )
            if (userData.relation != null) {
                PreferenceHelper.getInstance().currentRelation = userData.relation
            }
            // PROFILE_ID travels as text here, while moveToNext compares the JSON's profile_id as
            // an int.
            bundle.putString(Constant.PROFILE_ID, userData.profile_id.toString())
            bundle.putSerializable(Constant.PROFILE, profileInput)
            bundle.putBoolean(Constant.FROM_NAME_INPUT, true)
            bundle.putBoolean(Constant.IS_PROFILE_SWITCH, true)
            bundle.putSerializable(Constant.USER, userData)
            bundle.putBoolean(
                Constant.KEY_INTENT_ADD_NEW_PROFILE,
                true
            )
        }
        // Question notifications for the current profile open the chat room directly. For another
        // profile they go through HangonActivity, with the chat details added to the
        // profile-switch bundle built above.
        if (type == Constant.QUESTION_ADMIN_QUESTION || type == Constant.QUESTION_ADMIN_RESPONSE) {
            if (profile == null) {
                intent.setClass(this, ChatRoomActivity::class.java)
                intent.putExtra(Constant.imFrom, "NotificationResponse")
                intent.putExtra(Constant.KEY_CHAT_ID, chatId)
                intent.putExtra(Constant.KEY_CHAT_TITLE, title)
                intent.putExtra(
                    Constant.KEY_THREAD,
                    Constant.THREAD_EXISTS
                )
            } else {
                intent.setClass(this, HangonActivity::class.java)
                bundle.putInt(Constant.KEY_CHAT_ID, chatId)
                bundle.putString(Constant.KEY_CHAT_TITLE, title)
                bundle.putInt(
                    Constant.KEY_THREAD,
                    Constant.THREAD_EXISTS
                )
                intent.putExtra(Constant.KEY_BUNDLE, bundle)
            }
        } else if (type == Constant.SILENT_NOTIFICATION_TYPE_UPDATE_FVOURITE) {
            intent.setClass(this, DrawerActivity::class.java)
            intent.putExtra(Constant.KEY_NAVIGATE_TO_FAV, true)
        } else if (type == Constant.SILENT_NOTIFICATION_TYPE_USER_WALLET_CREDITED || type == Constant.SILENT_NOTIFICATION_TYPE_USER_WALLET_DEBITED || type == Constant.SILENT_NOTIFICATION_TYPE_USER_REFERAL_COMPLETED || type == Constant.SILENT_NOTIFICATION_TYPE_USER_ACTION_ON_CARD) {
            // KEY_REDEEM is false for a credit, true for a debit and absent for the referral and
            // card-action types. The current profile opens the drawer's wallet directly and logs a
            // wallet analytics event. Another profile goes through HangonActivity with the same
            // values in the bundle and logs no event.
            if (profile == null) {
                intent.setClass(this, DrawerActivity::class.java)
                intent.putExtra(Constant.KEY_NAVIGATE_TO_WALLET, true)
                if (type == Constant.SILENT_NOTIFICATION_TYPE_USER_WALLET_CREDITED) {
                    intent.putExtra(Constant.KEY_REDEEM, false)
                    viewNotificationWalletCredited(
                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                        PreferenceHelper.getInstance().user
                    )
                } else if (type == Constant.SILENT_NOTIFICATION_TYPE_USER_WALLET_DEBITED) {
                    intent.putExtra(Constant.KEY_REDEEM, true)
                    viewNotificationWalletDebited(
                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                        PreferenceHelper.getInstance().user
                    )
                }
            } else {
                intent.setClass(this, HangonActivity::class.java)
                bundle.putBoolean(Constant.KEY_NAVIGATE_TO_WALLET, true)
                bundle.putString(Constant.KEY_WALLET_TYPE, type)
                if (type == Constant.SILENT_NOTIFICATION_TYPE_USER_WALLET_CREDITED) {
                    bundle.putBoolean(Constant.KEY_REDEEM, false)
                } else if (type == Constant.SILENT_NOTIFICATION_TYPE_USER_WALLET_DEBITED) {
                    bundle.putBoolean(Constant.KEY_REDEEM, true)
                }
                intent.putExtra(Constant.KEY_BUNDLE, bundle)
            }

        } else if (type == Constant.USER_EMAIL_UPDATED) {
            viewProfileScreen(
                BaseApplication.getInstance().cleverTapAPI,
                "Notification"
            )
            intent.setClass(this, NewProfileActivity::class.java)
        } else if (type == Constant.SILENT_NOTIFICATION_TYPE_GET_CARDS) {

            if (profile == null) {
                // For the current profile, a card notification restarts this activity in a new,
                // cleared task with FROM_NOTIFICATION set to the type. The new instance reports
                // the click in onCreate, and because it lacks the silent-push key it takes the
                // normal routing in moveToNext.
                intent.setClass(this, SplashActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("isFirstTime", true)
                BaseApplication.getInstance().fromNotification = false
                intent.putExtra(Constant.FROM_NOTIFICATION, type)

            } else {
                intent.setClass(this, HangonActivity::class.java)
                bundle.putBoolean("isFirstTime", true)
                intent.putExtra(Constant.KEY_BUNDLE, bundle)
                intent.putExtra(Constant.FROM_NOTIFICATION, type)
            }
        } else if (type == Constant.BLANK_PROFILE) {
            viewProfileScreen(
                BaseApplication.getInstance().cleverTapAPI,
                "Notification"
            )
            intent.setClass(this, NewProfileActivity::class.java)
            // Assigning flags replaces any flags set so far; CLEAR_TOP is still added below.
            intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        } else if (type == Constant.SUB_PROFILE_ADDED && type == Constant.PROFILE_PAYMENT_COMPLETED) {
        } else if (type == Constant.CLEVERTAP) {
            intent.setClass(this, DrawerActivity::class.java)
            // Every call from moveToNext passes "" as deeplink, so this extra is empty on those
            // paths.
            intent.putExtra(Constant.CLEVERTAP, deeplink)
        } else if (type == Constant.NOTIFICATION_TYPE_REQUEST_RECEVICE) {
            intent.setClass(this, DrawerActivity::class.java)
            intent.putExtra("isFirstTime", true)
            intent.putExtra(Constant.MOVE_TO_COMP, true)
            // A local broadcast tells any registered listener that a request arrived, in addition
            // to opening the compatibility tab.
            val intent1 = Intent(Constant.BOARDCAST_RECEVICE_REQUEST)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent1)
        } else if (type == Constant.NOTIFICATION_ACCEPT_REJECT) {
            intent.setClass(this, ViewScoreActivity::class.java)
            BaseApplication.getInstance().setNotificationRecevied()
            bundle.putBoolean(Constant.FROM_NOTIFICATION, true)
            val bundle1 = Bundle()
            // The score-screen extras are built only when contactResponse was parsed, and then
            // friendship, relationship and partnership must all be non-null because each is read
            // with !!. REQUEST_ID comes from the group that matches request_type. REQUEST_TYPE
            // lists, as integers parsed from the FRIENDSHIP, RELATIONSHIP and PARTNERSHIP
            // constants, each group with a non-empty score. For example, scored friendship and
            // partnership give two entries, in that order.
            if (contactResponse != null) {
                if (!TextUtils.isEmpty(contactResponse!!.request_type)) {
                    bundle1.putBoolean(Constant.FROM_DAILOG, true)
                    bundle1.putString(
                        Constant.SELECTED_REQUEST,
                        contactResponse!!.request_type
                    )
                    if (contactResponse!!.request_type == Constant.FRIENDSHIP) {
                        bundle1.putString(
                            Constant.REQUEST_ID,
                            contactResponse!!.friendship!!.requestId
                        )
                    } else if (contactResponse!!.request_type == Constant.RELATIONSHIP) {
                        bundle1.putString(
                            Constant.REQUEST_ID,
                            contactResponse!!.relationship!!.requestId
                        )
                    } else if (contactResponse!!.request_type == Constant.PARTNERSHIP) {
                        bundle1.putString(
                            Constant.REQUEST_ID,
                            contactResponse!!.partnership!!.requestId
                        )
                    }
                }
                val list = ArrayList<Int>()
                if (!TextUtils.isEmpty(contactResponse!!.friendship!!.score)) {
                    list.add(Integer.parseInt(Constant.FRIENDSHIP))
                }
                if (!TextUtils.isEmpty(contactResponse!!.relationship!!.score)) {
                    list.add(Integer.parseInt(Constant.RELATIONSHIP))
                }
                if (!TextUtils.isEmpty(contactResponse!!.partnership!!.score)) {
                    list.add(Integer.parseInt(Constant.PARTNERSHIP))
                }
                bundle1.putString(
                    Constant.COMPATIBILITY_USER_NAME,
                    contactResponse!!.name
                )
                bundle1.putBoolean(Constant.FROM_COMP_LIST, true)
                bundle1.putString(
                    Constant.COMPATIBILITY_USER_ID,
                    contactResponse!!.id.toString()
                )
                bundle1.putString(
                    Constant.CONNECTION_ID,
                    contactResponse!!.connectionId
                )
                bundle1.putSerializable(
                    Constant.CONTACT_RESPONSE,
                    contactResponse
                )
                bundle1.putIntegerArrayList(Constant.REQUEST_TYPE, list)
                intent.putExtra(Constant.KEY_BUNDLE, bundle1)
            }

            val intent1 = Intent(
                Constant.BOARDCAST_RECEVICE_REQUEST
            )
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent1)
        } else {
            intent.setClass(this, DrawerActivity::class.java)
            intent.putExtra("isFirstTime", true)
        }
        // CLEAR_TOP is added on every route, then the splash finishes, whatever screen was chosen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        startActivity(intent)
        finish()
    }


    /**
     * Copies each key present in the push extras onto the stored user and saves it. Id and
     * language go through get().toString().toInt(), so they work whether sent as text or as a
     * number. The birth-time difference is parsed as a double and truncated, so "5.9" gives 5 and
     * "-3.5" gives -3. is-exists is true only for "true" in any letter case.
     */
    private fun updateProfileFromSilentNotification(extras: Bundle) {
        try {
            val user =
                PreferenceHelper.getInstance().user
            if (extras.containsKey(Constant.KEY_ID)) user.id =
                extras.get(Constant.KEY_ID).toString().toInt()
            if (extras.containsKey(Constant.KEY_NAME)) user.name =
                extras.getString(Constant.KEY_NAME)!!
            if (extras.containsKey(Constant.KEY_EMAIL)) user.email =
                extras.getString(Constant.KEY_EMAIL)!!
            if (extras.containsKey(Constant.KEY_USERNAME)) user.username =
                extras.getString(Constant.KEY_USERNAME)!!
            if (extras.containsKey(Constant.KEY_PHONE)) user.phone =
                extras.getString(Constant.KEY_PHONE)!!
            if (extras.containsKey(Constant.KEY_GENDER)) user.gender =
                extras.getString(Constant.KEY_GENDER)!!
            if (extras.containsKey(Constant.KEY_DOB)) user.dateOfBirth =
                extras.getString(Constant.KEY_DOB)!!
            if (extras.containsKey(Constant.KEY_TOB)) user.timeOfBirth =
                extras.getString(Constant.KEY_TOB)!!
            if (extras.containsKey(Constant.KEY_IMAGE)) user.image =
                extras.getString(Constant.KEY_IMAGE)!!
            if (extras.containsKey(Constant.KEY_POB)) user.placeOfBirth =
                extras.getString(Constant.KEY_POB)!!
            if (extras.containsKey(Constant.KEY_LATITUDE)) user.latitude =
                extras.getString(Constant.KEY_LATITUDE)!!
            if (extras.containsKey(Constant.KEY_DIFF_TIME)) {
                user.difference_of_birth_time = extras.get(Constant.KEY_DIFF_TIME).toString().toDouble().toLong()
            }
            if (extras.containsKey(Constant.KEY_LONGITUDE)) user.longitude =
                extras.getString(Constant.KEY_LONGITUDE)!!
            if (extras.containsKey(Constant.KEY_TIMEZONE)) user.timezone =
                extras.getString(Constant.KEY_TIMEZONE)!!
            if (extras.containsKey(Constant.KEY_LANGUAGE)) user.language =
                extras.get(Constant.KEY_LANGUAGE).toString().toInt()
            if (extras.containsKey(Constant.KEY_CREATED_TS)) user.createdTs =
                extras.getString(Constant.KEY_CREATED_TS)!!
            if (extras.containsKey(Constant.KEY_UPDATED_TS)) user.updatedTs =
                extras.getString(Constant.KEY_UPDATED_TS)!!
            if (extras.containsKey(Constant.KEY_IS_EXIST)) user.isExists =
                java.lang.Boolean.parseBoolean(extras.getString(Constant.KEY_IS_EXIST)!!)
            // Copying the token needs an existing token object on the user. Any exception in this
            // block, including a null token here, skips the remaining steps, and saveUser, the
            // last step, is never reached.
            if (extras.containsKey(Constant.KEY_TOKEN)) user.token!!.access =
                extras.getString(Constant.KEY_TOKEN)!!
            PreferenceHelper.getInstance().saveUser(user)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Opens the redirection URI with ACTION_VIEW and CLEAR_TOP but does not finish the splash. If
     * no activity can handle the URI, startActivity throws ActivityNotFoundException, and nothing
     * catches it here.
     */
    private fun sendNotificationConsole(redirection: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(redirection)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Sends the installed versionCode as text and decides from the reply. A supported build whose
     * code equals currentVersion as a string opens the gate and calls moveToNext. For example,
     * code 42 with "42" proceeds, while "43" or "042" counts as an update. An unsupported build
     * always takes the update route, and both update routes store the verdict before calling
     * moveToVersionCheck.
     */
    fun checkVersion() {
        if (NetInfo.isInternetConnected(this)) {
            // versionCode is the deprecated int form. On newer platforms it holds only the lower
            // 32 bits of the long version code.
            val appVersion = packageManager.getPackageInfo(packageName, 0).versionCode.toString()
            WebService.getInstance().checkVersion(appVersion, object : RemoteCallback<VersionResponse>() {
                override fun onSuccess(response: VersionResponse?) {
                    // supported and forceUpdate are read with !!, so a reply that lacks either one
                    // throws inside the callback and neither gate flag is set.
                    if (response!!.supported!!) {
                        if (appVersion != response.currentVersion) {
                            isVersionChecked = true
                            isVersionUpdate =  true
                            supported = response.supported!!
                            forceUpdate = response.forceUpdate!!
                            moveToVersionCheck(response.supported!!, response.forceUpdate!!)
                        } else {
                            isVersionChecked = true
                            moveToNext()
                        }
                    } else {
                        isVersionChecked = true
                        isVersionUpdate =  true
                        supported = response.supported!!
                        forceUpdate = response.forceUpdate!!
                        moveToVersionCheck(response.supported!!, response.forceUpdate!!)
                    }
                }

                // onFailed is treated as maintenance: the sheet's OK button finishes the activity
                // through positiveBtnClicked.
                override fun onFailed(message: String, errorCode: Int) {
                    Log.d("checkVersion",message)
                    dialogFor = Constant.APP_MAINTENANCE
                    bottomSheetShowDialog(getString(R.string.maintance_msg))

                }

                override fun onUnauthorized(message: String) {
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                // Server errors, unexpected errors and transport failures all hand
                // showAPIFailError the same CheckVersionOnFiveHundredServerError object built from
                // this activity.
                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(this@SplashActivity, CheckVersionOnFiveHundredServerError(this@SplashActivity))

                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d("checkVersion",message)
                    showAPIFailError(this@SplashActivity, CheckVersionOnFiveHundredServerError(this@SplashActivity))
                }

                override fun onFailure(call: Call<VersionResponse>, t: Throwable) {
                    showAPIFailError(this@SplashActivity, CheckVersionOnFiveHundredServerError(this@SplashActivity))
                }

            })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    checkVersion()
                }

            })
        }
    }

    /**
     * Records where the app was installed from, once per install. isFreshInstall is cleared before
     * any lookup, so a NameNotFoundException does not cause a repeat on the next launch. Each
     * known installer and any other non-null installer stores the installer name and a store
     * label, then sends one event each to Firebase and CleverTap, tagged "First Open". A null
     * installer sends the direct-download events and stores no installer name.
     */
    private fun getIPN() {
        if (PreferenceHelper.getInstance().isFreshInstall) {
            val pm = packageManager
            var installationDate: String
            var updateDate: String
            PreferenceHelper.getInstance().isFreshInstall = false
            try {
                val packageInfo = pm.getPackageInfo(packageName, 0)

                // Dates use a month/day/year pattern in the default locale. The update date is
                // only logged, while the install date goes into every event.
                val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy")
                installationDate = simpleDateFormat.format(Date(packageInfo.firstInstallTime))
                updateDate = simpleDateFormat.format(Date(packageInfo.lastUpdateTime))


                // getInstallerPackageName returns null when the system has no installer recorded
                // for the package, which selects the direct-download branch below.
                val installerPackageName = pm.getInstallerPackageName(packageName)
                Log.e("PackageInfo", "installDate$installationDate")
                Log.e("PackageInfo", "updateDate$updateDate")
                if (installerPackageName != null) {
                    PreferenceHelper.getInstance().ipnName = installerPackageName

                    if (installerPackageName == Constant.GOOGLE) {
                        PreferenceHelper.getInstance().installVia = "Play Store"
                        googlePlayAppStore(
                            BaseApplication.getInstance().fireBaseAnalyticalAPI,
                            installerPackageName,
                            ConfigBuildType.getInstance().getDevcieId(this),
                            installationDate, "First Open"
                        )
                        googlePlayAppStore(
                            BaseApplication.getInstance().cleverTapAPI,
                            installerPackageName,
                            ConfigBuildType.getInstance().getDevcieId(this),
                            installationDate, "First Open"
                        )
                    } else if (installerPackageName == Constant.SAMSUNG) {
                        PreferenceHelper.getInstance().installVia = "Samsung"
                        samsungAppStore(
                            BaseApplication.getInstance().fireBaseAnalyticalAPI,
                            installerPackageName,
                            ConfigBuildType.getInstance().getDevcieId(this),
                            installationDate, "First Open"
                        )
                        samsungAppStore(
                            BaseApplication.getInstance().cleverTapAPI,
                            installerPackageName,
                            ConfigBuildType.getInstance().getDevcieId(this),
                            installationDate, "First Open"
                        )
                    } else if (installerPackageName == Constant.APPBAZZAR) {
                        PreferenceHelper.getInstance().installVia = "App Bazaar"
                        appBazaarStore(
                            BaseApplication.getInstance().fireBaseAnalyticalAPI,
                            installerPackageName,
                            ConfigBuildType.getInstance().getDevcieId(this),
                            installationDate, "First Open"
                        )
                        appBazaarStore(
                            BaseApplication.getInstance().cleverTapAPI,
                            installerPackageName,
                            ConfigBuildType.getInstance().getDevcieId(this),
                            installationDate, "First Open"
                        )
                    } else {
                        PreferenceHelper.getInstance().installVia = "Others"
                        otherStore(
                            BaseApplication.getInstance().fireBaseAnalyticalAPI,
                            installerPackageName,
                            ConfigBuildType.getInstance().getDevcieId(this),
                            installationDate, "First Open"
                        )
                        otherStore(
                            BaseApplication.getInstance().cleverTapAPI,
                            installerPackageName,
                            ConfigBuildType.getInstance().getDevcieId(this),
                            installationDate, "First Open"
                        )
                    }
                } else {
                    directDownload(
                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                        ConfigBuildType.getInstance().getDevcieId(this),
                        installationDate, "First Open"
                    )
                    directDownload(
                        BaseApplication.getInstance().cleverTapAPI,
                        ConfigBuildType.getInstance().getDevcieId(this),
                        installationDate, "First Open"
                    )
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

        }
    }


    /**
     * Reports that a notification of the given type was shown. Unlike most requests here, it makes
     * no connectivity check and shows no retry dialog.
     */
    private fun setViewedNotification(notificationType: String) {

        WebService.getInstance().setViewedNotification(
            notificationType,
            SetViewedNotificationCallback()
        )
    }

    /**
     * Reports a notification click using the notificationType field rather than a parameter, which
     * is why onCreate assigns the field first. Like setViewedNotification, it does not check
     * connectivity.
     */
    private fun setClickedNotification() {

        WebService.getInstance().setClickedNotification(
            notificationType,
            SetClickedNotificationCallback()
        )
    }

    /**
     * Enqueues a one-time SyncContactWorker that runs only on a connected network. Retries use
     * linear backoff starting at 10000 ms, so the delays are 10 s, 20 s, 30 s and so on whenever
     * the worker asks to retry. The request is not unique work, so each call adds a new job;
     * isSyncOnce limits this to one call per activity.
     */
    private fun syncContacts() {
        val myConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val saveRequest = OneTimeWorkRequestBuilder<SyncContactWorker>()
            .setConstraints(myConstraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
            .build()


        WorkManager.getInstance(applicationContext).enqueue(saveRequest)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration made in onCreate for the receiver field.
        unregisterReceiver(dynamicBroadCastReceiver)
    }


    override fun onResume() {
        super.onResume()
    }


    /**
     * Removes the notifications this app has posted, so the one that opened the splash does not
     * linger. Any exception from the system service is only logged.
     */
    private fun cancelNotifications() {
        try {
            val notificationManager = applicationContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Exchanges the stored token for fresh tokens. With a child session, the child's access token
     * becomes the active token and the parent's values fill the parent fields. Without one, the
     * parent's access and refresh tokens fill both roles. After saving, it re-registers the FCM
     * token, then continues with getAllInformation when birth details are complete, falling back
     * to checkVersion otherwise or on any exception.
     */
    fun getRefreshToken() {
        if (NetInfo.isInternetConnected(this)) {
            WebService.getInstance().getRefreshToken(PreferenceHelper.getInstance().token, object : RemoteCallback<RefreshToken>(){
                override fun onSuccess(refreshToken: RefreshToken?) {
                    // imageSignature is reset to the current time in milliseconds on each
                    // successful refresh, so it changes every time.
                    PreferenceHelper.getInstance().imageSignature = System.currentTimeMillis().toString()
                    // parent is read with !! in both branches, so a reply without a parent session
                    // throws inside the callback before the chain continues.
                    if (refreshToken!!.child != null) {
                        PreferenceHelper.getInstance().token =
                            refreshToken.child!!.token!!.access
                        PreferenceHelper.getInstance().parentToken =
                            refreshToken.parent!!.token!!.access

                        PreferenceHelper.getInstance().parentRefreshToken =
                            refreshToken.parent!!.token!!.refresh
                        PreferenceHelper.getInstance().childRefreshToken =
                            refreshToken.child!!.token!!.refresh
                    } else {
                        PreferenceHelper.getInstance().token =
                            refreshToken.parent!!.token!!.access
                        PreferenceHelper.getInstance().parentToken =
                            refreshToken.parent!!.token!!.access
                        PreferenceHelper.getInstance().parentRefreshToken =
                            refreshToken.parent!!.token!!.refresh
                        PreferenceHelper.getInstance().childRefreshToken =
                            refreshToken.parent!!.token!!.refresh
                    }


                    setRegistrationToken()
                    try {
                        if (isUserExist) {
                            getAllInformation()
                        } else {
                            checkVersion()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        checkVersion()
                    }

                }

                override fun onFailed(message: String, errorCode: Int) {
                }


                override fun onUnauthorized(message: String) {
                    // A rejected token shows the server's message as a toast and then the
                    // session-expired sheet, whose OK button logs the user out.
                    Utils.toast(this@SplashActivity, message)
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(this@SplashActivity, GetRefreshTokenOnFiveHundredServerError(this@SplashActivity))
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                }


                override fun onFailure(call: Call<RefreshToken>, t: Throwable) {

                }
            })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    getRefreshToken()
                }

            })
        }
    }

    override fun onStart() {
        super.onStart()
        Log.e(TAG, "onStart: ")
        // Opens a Branch session on every start, passing the launch intent's data so
        // branchReferralInitListener receives the link parameters.
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener)
            .withData(if (intent != null) intent.data else null).init()

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first so that the re-initialised Branch session, and any later
        // moveToNext, read the new intent's data and extras.
        setIntent(intent)
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit()
    }


    /**
     * Handles Branch link parameters by storing the type key as refType and, in most cases,
     * forwarding it in a broadcast with the INSTALL_REFERRER action, restricted to this package.
     * Facebook, influencer and unrecognised types send an empty referral code and user id "0". The
     * friends type sends the link's code and user id, and sends nothing when either is missing. A
     * null object or a missing type key throws, and the outer catch logs it.
     */
    private val branchReferralInitListener = Branch.BranchReferralInitListener { obj, error ->
        try {

            if (error == null) {

                val type =obj!!.getString(Constant.KEY_TYPE)
                if (type != null) {
                        Log.e(TAG, "onStart: type")
                    PreferenceHelper.getInstance().refType = type
                    if (type == Constant.KEY_USER_TYPE_FACEBOOK) {
                        val attrI = Intent("com.android.vending.INSTALL_REFERRER")
                        attrI.setPackage(packageName)
                        attrI.putExtra(Constant.KEY_REF_REFERRAL_CODE, "")
                        attrI.putExtra(Constant.KEY_REF_USER_ID, "0")
                        attrI.putExtra(Constant.KEY_TYPE, type)
                        sendBroadcast(attrI)
                    } else if (type == Constant.KEY_USER_TYPE_INFLUENCER) {
                        val attrI = Intent("com.android.vending.INSTALL_REFERRER")
                        attrI.setPackage(packageName)
                        attrI.putExtra(Constant.KEY_REF_REFERRAL_CODE, "")
                        attrI.putExtra(Constant.KEY_REF_USER_ID, "0")
                        attrI.putExtra(Constant.KEY_TYPE, type)
                        sendBroadcast(attrI)
                    } else if (type == Constant.KEY_USER_TYPE_FRIENDS) {
                        try {
                            if (obj.has(Constant.KEY_REF_REFERRAL_CODE) && obj.has(Constant.KEY_REF_USER_ID)) {
                                val referralCode = obj.getString(Constant.KEY_REF_REFERRAL_CODE)
                                val userId = obj.getString(Constant.KEY_REF_USER_ID)
                                val attrI = Intent("com.android.vending.INSTALL_REFERRER")
                                attrI.setPackage(packageName)
                                attrI.putExtra(Constant.KEY_REF_REFERRAL_CODE, referralCode)
                                attrI.putExtra(Constant.KEY_REF_USER_ID, userId)
                                attrI.putExtra(Constant.KEY_TYPE, type)
                                sendBroadcast(attrI)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else if (type == Constant.KEY_COMPATIBILITY_REQUEST) {
                        // Compatibility links store the sender's user id and the request type with
                        // square brackets removed, so "[1,2]" becomes "1,2". Both keys must be
                        // present or nothing is stored, and no broadcast is sent for this type.
                        if (obj.has(Constant.KEY_REF_USER_ID) && obj.has(Constant.REQUEST_TYPE)) {
                            val referralID = obj.getString(Constant.KEY_REF_USER_ID)
                            PreferenceHelper.getInstance().sentTo = referralID
                            PreferenceHelper.getInstance().requestType =
                                obj.getString(Constant.REQUEST_TYPE).replace("[", "").replace("]", "")
                        }
                    } else {
                        try {

                            val attrI = Intent("com.android.vending.INSTALL_REFERRER")
                            attrI.setPackage(packageName)
                            attrI.putExtra(Constant.KEY_REF_REFERRAL_CODE, "")
                            attrI.putExtra(Constant.KEY_REF_USER_ID, "0")
                            attrI.putExtra(Constant.KEY_TYPE, type)
                            sendBroadcast(attrI)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                }


            } else {
                Log.e(TAG, "onStart: error : " + error.message)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows a one-button sheet with no title, using this activity as the click listener. Set
     * dialogFor before calling it, since the OK handler acts only on that value.
     */
    private fun bottomSheetShowDialog(message: String) {
        Utils.bottomSheetDialog(
            "",
            message,
            getString(R.string.ok),
            "",
            this,
            this
        )
    }


    /**
     * Shows the session-expired sheet. Callers set dialogFor to SESSION_EXPIRED first, so its OK
     * button logs the user out.
     */
    private fun bottomSheetDialogSessionExpired() {
        Utils.bottomSheetDialog(
            getString(R.string.title_session_header),
            getString(R.string.message_session_expired),
            getString(R.string.ok),
            "",
            this,
            this
        )
    }

    /**
     * SESSION_EXPIRED logs the user out and APP_MAINTENANCE closes the splash. Any other dialogFor
     * value leaves the OK button with no effect.
     */
    override fun positiveBtnClicked() {
        if (dialogFor == Constant.SESSION_EXPIRED) {
            doLogout(this)

        } else if (dialogFor == Constant.APP_MAINTENANCE) {
            finish()
        }
    }

    override fun negativeBtnClicked() {

    }

    /**
     * Reports first usage and, on success, continues to getProfile. An unauthorized reply shows
     * the session-expired sheet, a server error goes to showAPIFailError, and other failures are
     * ignored. When offline, the retry dialog calls this method again.
     */
    fun setFirstAttempt() {
        val activity = this
        if (NetInfo.isInternetConnected(activity)) {
            WebService.getInstance().firstUsage(object : RemoteCallback<FirstUsage>(){
                override fun onSuccess(response: FirstUsage?) {
                    getProfile()
                }

                override fun onFailed(message: String, errorCode: Int) {
                }

                override fun onUnauthorized(message: String) {
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(activity, SetFirstAttemptOnFiveHundredServerError(activity))

                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                }

                override fun onFailure(call: Call<FirstUsage>, t: Throwable) {

                }

            })
        } else {
            NetInfo.showInterNetDialog(activity, object : OnRetryClicked {
                override fun onRetryClicked() {
                    setFirstAttempt()
                }

            })
        }
    }

    /**
     * Fetches the profile with the stored token and saves it, copying is_main from the stored user
     * onto the response first. Any exception while saving, such as a null is_profile_editable or
     * country, is logged and getAllCards still runs, so the chain still reaches checkVersion.
     * Every failure except an unauthorized reply goes to showAPIFailError.
     */
    fun getProfile() {
        if (NetInfo.isInternetConnected(this)) {
            WebService.getInstance().getProfile(
                PreferenceHelper.getInstance().token,
                object : RemoteCallback<UserData>() {
                    override fun onSuccess(userDataResponse: UserData?) {
                        try {
                            userDataResponse!!.is_main = PreferenceHelper.getInstance().user.is_main
                            PreferenceHelper.getInstance().isProfileEditable =
                                userDataResponse.is_profile_editable!!
                            PreferenceHelper.getInstance().saveUser(userDataResponse)
                            PreferenceHelper.getInstance().saveCountry(userDataResponse.country!!)
                            setCustomUserProperty(
                                BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                PreferenceHelper.getInstance().user
                            )
                            updateProfile(BaseApplication.getInstance().fireBaseAnalyticalAPI)
                            PreferenceHelper.getInstance().isProfileEditable =
                                userDataResponse.is_profile_editable!!
                            getAllCards()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            getAllCards()
                        }

                    }

                    override fun onFailed(message: String, errorCode: Int) {
                        Log.e(TAG, "onFailed: $message")
                        showAPIFailError(this@SplashActivity, GetProfileOnFiveHundredServerError(this@SplashActivity))

                    }

                    override fun onUnauthorized(message: String) {
                        Log.e(TAG, "onUnauthorized: $message")
                        dialogFor = Constant.SESSION_EXPIRED
                        bottomSheetDialogSessionExpired()

                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        showAPIFailError(this@SplashActivity, GetProfileOnFiveHundredServerError(this@SplashActivity))
                    }

                    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                        Log.e(TAG, "onUnExpectedError: $message")
                        showAPIFailError(this@SplashActivity, GetProfileOnFiveHundredServerError(this@SplashActivity))

                    }

                    override fun onFailure(call: Call<UserData>, t: Throwable) {
                        Log.e(TAG, "onFailure: " + t.message)
                        showAPIFailError(this@SplashActivity, GetProfileOnFiveHundredServerError(this@SplashActivity))

                    }
                })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    getProfile()
                }

            })
        }
    }


    /**
     * Starts the chain of first-usage, profile, cards and checkVersion. When contact permission is
     * granted and syncing is enabled in preferences, it also enqueues the contact sync once per
     * activity instance; the sync runs in WorkManager and does not hold up the chain.
     */
    fun getAllInformation() {
        setFirstAttempt()
        if (PermissionUtils.isContactGranted(applicationContext) && PreferenceHelper.getInstance().isContactSync && !isSyncOnce) {
            isSyncOnce = true
            syncContacts()
        }
    }

}
