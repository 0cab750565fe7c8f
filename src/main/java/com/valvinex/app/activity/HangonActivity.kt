/*
 * Runs the waiting screen that completes sign-up, skip, account linking, paid or free profile
 * creation, profile switching or a language change, then reloads card data and moves to the next
 * screen. onResume reads the intent bundle and calls getAllDetails, which picks a chain of
 * WebService calls from the bundle flags. The profile, skip, link and language chains end in
 * clearAllPreviousData on success, either directly or through sendReferralCode. From there
 * getAllData, setAllCards, acknowledge, getStarPoints, getAskQuestionTemplate and
 * insertTemplateQuestionInDB run in that order, and navigate leaves only when isCardOver and
 * isAreaOver are both true. Tokens and user data are written to PreferenceHelper; progress flags
 * and dialogFor are kept on the activity.
 */
package com.valvinex.app.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.analytics.BranchIoEvent
import com.valvinex.app.analytics.FacebookEvents
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.createChildProfile
import com.valvinex.app.clevertap.setUserLoginChild
import com.valvinex.app.clevertap.setUserLoginParent
import com.valvinex.app.clevertap.register
import com.valvinex.app.clevertap.signUp
import com.valvinex.app.clevertap.setSignUpdate
import com.valvinex.app.clevertap.setCountry
import com.valvinex.app.clevertap.setFirstLaunch
import com.valvinex.app.clevertap.completeProfile
import com.valvinex.app.clevertap.servedInsightAfterSignUp
import com.valvinex.app.clevertap.insightServed
import com.valvinex.app.compatibility.pojo.SendRequestInstall
import com.valvinex.app.config.ConfigBuildType
import com.valvinex.app.config.Constant
import com.valvinex.app.config.showLoading
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.launchClear
import com.valvinex.app.config.launchClearDrawerData
import com.valvinex.app.config.doLogout
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.CardColor
import com.valvinex.app.dataManager.RelationClass
import com.valvinex.app.dataManager.RelationRequest
import com.valvinex.app.dataManager.TokenResponse
import com.valvinex.app.dataManager.request.AcknowledgeRequest
import com.valvinex.app.dataManager.request.OrderIdRequest
import com.valvinex.app.dataManager.request.PurchaseRequest
import com.valvinex.app.dataManager.request.SendReferralDataRequest
import com.valvinex.app.dataManager.request.SkipProfileRequest
import com.valvinex.app.dataManager.request.UpdateProfileRequest
import com.valvinex.app.dataManager.response.AllDataResponse
import com.valvinex.app.dataManager.response.AreaofLifeResponse
import com.valvinex.app.dataManager.response.AskQuestionTemplate
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.dataManager.response.CardMetadata
import com.valvinex.app.dataManager.response.GetStarPointsResponse
import com.valvinex.app.dataManager.response.OrderApiResponse
import com.valvinex.app.dataManager.response.PurchaseProfileResponse
import com.valvinex.app.dataManager.response.UserDashboardResponse
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.firebase.analytics.setPeopleProperty
import com.valvinex.app.firebase.analytics.signUp
import com.valvinex.app.firebase.analytics.setSignUpdate
import com.valvinex.app.firebase.analytics.setCountry
import com.valvinex.app.firebase.analytics.setFirstLaunch
import com.valvinex.app.firebase.analytics.completeProfile
import com.valvinex.app.firebase.analytics.viewChildInsight
import com.valvinex.app.firebase.analytics.servedInsightAfterSignUp
import com.valvinex.app.firebase.analytics.insightServed
import com.valvinex.app.firebase.analytics.setLanguage
import com.valvinex.app.roomdb.viewModel.CardViewModel
import com.valvinex.app.roomdb.viewModel.QuestionTemplateViewModel
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick

import java.util.Random

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Activity that drives one of several server flows and then loads card data before handing off to
 * the drawer, chat, coach-marks or wallet screen. It also implements BootomSheet_ButtonClick, so
 * every Utils.bottomSheetDialog it opens sends its button taps back to positiveBtnClicked and
 * negativeBtnClicked here. Because several WebService callbacks may be waiting at the same time,
 * the outcome of each step is kept in fields such as isCardOver, isAreaOver, isAddProfileRespond
 * and isProfileTokenResponsed rather than in local variables.
 */
class HangonActivity : BaseActivity(), BootomSheet_ButtonClick {

    /**
     * Cancelled in onPause together with both Lottie views, so no animation keeps running while
     * the screen is hidden.
     */
    var animator = ValueAnimator()
    /**
     * Counts repeats of the linked-account Lottie loop; onResume sets it back to 0 and
     * getAllDetails fires when it reaches 2.
     */
    var count = 0


    /**
     * Read from the LINKACCOUNT bundle flag in onResume; with isSkip it makes getAllDetails take
     * the linked-account path and makes navigate wait 2000 ms before opening the next screen.
     */
    var isLinkedAccount = false
    /**
     * Read from the SKIP_PROFILE bundle flag in onResume; true sends getAllDetails to
     * SkipAccountApi and, like isLinkedAccount, delays navigation by 2000 ms.
     */
    var isSkip   = false

    /**
     * Last UserData returned by addNewProfile; it is kept after the profile id has been copied
     * into orderIdProfieID for the token request.
     */
    var responseAddNewProfile: UserData? = null
    /**
     * Assigned in getProfileToken's onSuccess right before isProfileTokenResponsed turns true, and
     * getAllDetails reads it only when that flag is true, so the lateinit property is set before
     * any read on that path.
     */
    private lateinit var responseTokenUpdateProfile: TokenResponse
    /**
     * Turns true when getOrderId or addNewProfile succeeds; getAllDetails then asks for a profile
     * token instead of creating the profile a second time when onResume runs again.
     */
    private var isAddProfileRespond = false
    /**
     * Turns true when getProfileToken succeeds; together with isAddProfileRespond it lets
     * getAllDetails resume the creation chain at updateProfile after a pause and resume.
     */
    private var isProfileTokenResponsed = false
    private var callAddFreeProfileOnResume = true
    /**
     * Notification type read from the launch intent in onCreate; when not empty it is sent by
     * setClickedNotification.
     */
    private var notificationType = ""
    private var TAG: String = "HangonActivity"
    private var isback=false

    /**
     * Finishes a linked-account login from a UserData already held in the bundle, without calling
     * the server for it. The refresh token is stored as both parent and child refresh token and
     * the access token as both current and parent token, so the session starts on that account's
     * main profile. Language, user record and edit flag are saved next, and then the flow either
     * logs a child-profile creation and reloads cards with fromWhere 0, or hands over to
     * sendReferralCode, which ends in a referral call or clearAllPreviousData(1).
     */
    private fun LinkAccountApiResponse(responseData: UserData) {

        PreferenceHelper.getInstance().login = true
        PreferenceHelper.getInstance().parentRefreshToken = responseData.token!!.refresh
        PreferenceHelper.getInstance().childRefreshToken = responseData.token!!.refresh
        PreferenceHelper.getInstance().token=responseData.token!!.access
        // Starts the static-data download once the new access token is in preferences; the request
        // runs on its own and does not block the rest of this method.
        getStaticData()
        PreferenceHelper.getInstance().parentToken=responseData.token!!.access
        PreferenceHelper.getInstance().verifyReferID=responseData.id!!
        PreferenceHelper.getInstance().newUser=responseData.is_new_user!!
        PreferenceHelper.getInstance().newUserForSingleCard=responseData.is_new_user!!
        PreferenceHelper.getInstance().userKey=responseData
            .username
        PreferenceHelper.getInstance().userKey= responseData
            .username
        // The !! throws a NullPointerException when the linked account has no language id;
        // getAndSaveUserData also updates the stored locale from that id.
        getAndSaveUserData(responseData.language!!)

        isUpdateProfileAPIRunning = false
        PreferenceHelper.getInstance().saveUser(responseData)
        // is_profile_editable!! throws when the field is missing; the catch keeps that from
        // stopping the login and leaves the earlier profileEditable value in place.
        try {
            PreferenceHelper.getInstance().profileEditable=responseData.is_profile_editable!!
        }catch (e:Exception){
            e.printStackTrace()
        }

        // The referral type is only sent as an analytics user property when an earlier screen has
        // stored one.
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance().refType)) {

            setPeopleProperty(
                BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                PreferenceHelper.getInstance().getUser(), "Refer Via ",
                PreferenceHelper.getInstance().refType)
            Log.d("SignUpNameInputActivity", "Refer Via " + PreferenceHelper.getInstance().refType)
        }
        // Both bundle flags together mean a new profile is being added under an existing parent;
        // the same check decides between the child-profile and registration analytics events in
        // every callback of SkipAccountApi.
        if (bundle!!.getBoolean(Constant.FROM_NAME_INPUT) &&bundle!!.getBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE)) {

            createChildProfile(
                BaseApplication.getInstance().getCleverTapAPI(),
                "Successful",
                PreferenceHelper.getInstance().parentId
            )
            setUserLoginChild(
                BaseApplication.getInstance().getCleverTapAPI(),
                responseData,
                PreferenceHelper.getInstance().parentId
            )

            // fromWhere 0 makes setAllCards send insightServed events instead of the post-sign-up
            // events.
            clearAllPreviousData(0)
        } else {
            // Every argument comes from preferences saved earlier in the referral flow;
            // sendReferralCode itself picks between the referral call, the install-match call and
            // a direct data reload.
            sendReferralCode(
                PreferenceHelper.getInstance().refUserId,
                PreferenceHelper.getInstance().refUserReferralCode,
                PreferenceHelper.getInstance().verifyReferID,
                PreferenceHelper.getInstance().refType
            )

            setUserLoginParent(
                BaseApplication.getInstance().getCleverTapAPI(),
                responseData
            )
            register(
                BaseApplication.getInstance().getCleverTapAPI(),
                "Successful"
            )
        }

    }



    /**
     * Creates an account from the skip form and, on success, stores the returned tokens and user
     * exactly like a normal sign-up. The loading indicator is shown first. Every failure callback
     * records a failed registration, or a failed child-profile creation when both add-profile
     * flags are set. A 500 error or missing connection offers a retry that calls this method again
     * with the same request, and only success moves on to the dashboard call and the data reload.
     */
    internal fun SkipAccountApi(b: SkipProfileRequest) {
        if (NetInfo.isInternetConnected(this)) {
            showLoading(this)

            WebService.getInstance().SkipAccountProfile(b,object : RemoteCallback<UserData>(){
                override fun onUnExpectedError(errorCode: Int, message: String, from: String) {
                    if (bundle!!.getBoolean(Constant.FROM_NAME_INPUT) &&bundle!!.getBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE)) {
                        createChildProfile(
                            BaseApplication.getInstance().getCleverTapAPI(),
                            Constant.failed,
                            PreferenceHelper.getInstance().parentId
                        )
                    }else{
                        register(
                            BaseApplication.getInstance().getCleverTapAPI(),
                            Constant.failed
                        )
                    }
                    // Clearing the flag lets onBackPressed close the screen again after this
                    // failure.
                    isUpdateProfileAPIRunning = false

                }

                override fun onUnauthorized(message: String) {
                    isUpdateProfileAPIRunning = false
                    Utils.toast(
                        this@HangonActivity,
                        message
                    )
                    if (bundle!!.getBoolean(Constant.FROM_NAME_INPUT) &&bundle!!.getBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE)) {
                        createChildProfile(
                            BaseApplication.getInstance().getCleverTapAPI(),
                            "Failed",
                            PreferenceHelper.getInstance().parentId
                        )
                    }else{
                        register(
                            BaseApplication.getInstance().getCleverTapAPI(),
                            "Failed"
                        )
                    }

                    // dialogFor must be set before the sheet opens, because positiveBtnClicked
                    // reads it to decide that the OK button logs the user out.
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    if (bundle!!.getBoolean(Constant.FROM_NAME_INPUT) &&bundle!!.getBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE)) {
                        createChildProfile(
                            BaseApplication.getInstance().getCleverTapAPI(),
                            Constant.failed,
                            PreferenceHelper.getInstance().parentId
                        )
                    }else{
                        register(
                            BaseApplication.getInstance().getCleverTapAPI(),
                            Constant.failed
                        )
                    }
                    // The retry lambda repeats the whole skip request with the same body b rather
                    // than any later step.
                    showAPIFailError(this@HangonActivity) {
                        SkipAccountApi(b)
                    }
                }

                override fun onFailed(message: String, code: Int) {
                    if (bundle!!.getBoolean(Constant.FROM_NAME_INPUT) &&bundle!!.getBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE)) {
                        createChildProfile(
                            BaseApplication.getInstance().getCleverTapAPI(),
                            Constant.failed,
                            PreferenceHelper.getInstance().parentId
                        )
                    } else{
                        register(
                            BaseApplication.getInstance().getCleverTapAPI(),
                            Constant.failed
                        )
                    }
                    isUpdateProfileAPIRunning = false
                    // backPopUp sets dialogFor to BACKUP, so the sheet's positive button finishes
                    // this activity and returns to the form.
                    backPopUp(message)
                }

                override fun onFailure(call: Call<UserData>, t: Throwable) {
                    if (bundle!!.getBoolean(Constant.FROM_NAME_INPUT) &&bundle!!.getBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE)) {
                        createChildProfile(
                            BaseApplication.getInstance().getCleverTapAPI(),
                            Constant.failed,
                            PreferenceHelper.getInstance().parentId
                        )
                    }else{
                        register(
                            BaseApplication.getInstance().getCleverTapAPI(),
                            Constant.failed
                        )
                    }
                    isUpdateProfileAPIRunning = false

                }

                override fun onSuccess(response: UserData?) {
                    // String templating turns the profile id into text; for a profile_id of 42
                    // parentId becomes "42". response!! throws if the callback delivers null.
                    PreferenceHelper.getInstance().parentId = "${response!!.profile_id}"
                    // The returned user is marked as the main profile before it is saved in
                    // preferences.
                    response.is_main = true
                    // Parent and child slots get the same refresh token and, below, the same
                    // access token, since right after sign-up the active profile is the parent.
                    PreferenceHelper.getInstance().parentRefreshToken = response.token!!.refresh
                    PreferenceHelper.getInstance().childRefreshToken = response.token!!.refresh
                    PreferenceHelper.getInstance().login = true
                    PreferenceHelper.getInstance().token = response.token!!.access
                    PreferenceHelper.getInstance().parentToken = response.token!!.access
                    PreferenceHelper.getInstance().verifyReferID = response.id!!
                    PreferenceHelper.getInstance().newUser = response.is_new_user!!
                    PreferenceHelper.getInstance().newUserForSingleCard = response.is_new_user!!
                    PreferenceHelper.getInstance().userKey = (response.username)
                    isUpdateProfileAPIRunning= false
                    PreferenceHelper.getInstance().saveUser(response)

                    //Using Clever Tap API
                    setUserLoginParent(
                        BaseApplication.getInstance().getCleverTapAPI(),
                        response

                    )
                  register(BaseApplication.getInstance().getCleverTapAPI(),
                      "Successful")
                    // showAll is true only when the saved user's displayScreen equals
                    // Constant.insights; a null displayScreen gives false.
                    if (PreferenceHelper.getInstance().getUser().displayScreen.equals(Constant.insights)){
                        PreferenceHelper.getInstance().showAll = true
                    } else {
                        PreferenceHelper.getInstance().showAll = false
                    }
                    // Each analytics block sits in its own empty catch, so a missing value such as
                    // a null country or creation time only skips that one event and never stops
                    // the sign-up flow.
                    try {
                        signUp(
                            BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                            "${PreferenceHelper.getInstance().getUser().id}",
                            PreferenceHelper.getInstance().getUser(),
                            ConfigBuildType.getInstance()
                                .getDevcieId(this@HangonActivity)
                        )
                        signUp(
                            BaseApplication.getInstance().getCleverTapAPI(),
                            "${PreferenceHelper.getInstance().getUser().id}",
                            PreferenceHelper.getInstance().getUser(),
                            ConfigBuildType.getInstance()
                                .getDevcieId(this@HangonActivity)
                        )
                    } catch (e: Exception) {
                    }

                    try {
                        setSignUpdate(
                            BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                            Utils.getLocalDateFromServerDateTime(response.createdTs)
                        )
                        setSignUpdate(
                            BaseApplication.getInstance().getCleverTapAPI(),
                            Utils.getLocalDateFromServerDateTime(response.createdTs)
                        )
                    } catch (e: Exception) {
                    }

                    try {
                        // country!! throws when the response has no country; the surrounding catch
                        // drops only the country property.
                        setCountry(
                            BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                            "${response.country!!.name}"
                        )
                        setCountry(
                            BaseApplication.getInstance().getCleverTapAPI(),
                            "${response.country!!.name}"
                        )
                    } catch (e: Exception) {
                    }

                    try {
                        setFirstLaunch(
                            BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                            response.displayScreen
                        )
                        setFirstLaunch(
                            BaseApplication.getInstance().getCleverTapAPI(),
                            response.displayScreen
                        )
                    } catch (e: java.lang.Exception) {
                    }


                    // Static lists are downloaded here on their own; the result is stored in
                    // BaseApplication and is not awaited before the next steps.
                    getStaticData()
                    FacebookEvents.getInstance()
                        .addSignUpEvent(this@HangonActivity, response.username)
                    BranchIoEvent.getInstance().signUpEvent(this@HangonActivity)

                    // The profile-complete event goes to both analytics services, and it is not
                    // wrapped in a try like the calls above.
                    completeProfile(BaseApplication.getInstance().getFireBaseAnalyticalAPI())
                    completeProfile(BaseApplication.getInstance().getCleverTapAPI())

                    // profileEditable is only updated when the response carries the flag;
                    // otherwise the NullPointerException from !! is printed and the earlier value
                    // stays.
                    try {
                        PreferenceHelper.getInstance().profileEditable =
                            response.is_profile_editable!!
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (!TextUtils.isEmpty(PreferenceHelper.getInstance().refType)) {

                        setPeopleProperty(
                            BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                            PreferenceHelper.getInstance().getUser(), "Refer Via ",
                            PreferenceHelper.getInstance().refType
                        )
                        Log.d(
                            "SignUpNameInputActivity",
                            "Refer Via " + PreferenceHelper.getInstance().refType
                        )
                    }
                    // Dashboard values are fetched in parallel; their callbacks only write
                    // preferences and never affect navigation.
                    setDashBoard()

                    // Same branch as in LinkAccountApiResponse: a child profile goes straight to
                    // clearAllPreviousData(0), and a new parent goes through the referral
                    // handling.
                    if (bundle!!.getBoolean(Constant.FROM_NAME_INPUT) && bundle!!.getBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE)) {

                        createChildProfile(
                            BaseApplication.getInstance().getCleverTapAPI(),
                            "Successful",
                            PreferenceHelper.getInstance().parentId
                        )
                        setUserLoginChild(
                            BaseApplication.getInstance().getCleverTapAPI(),
                            response,
                            PreferenceHelper.getInstance().parentId
                        )

                        clearAllPreviousData(0)
                    } else {
                        sendReferralCode(
                            PreferenceHelper.getInstance().refUserId,
                            PreferenceHelper.getInstance().refUserReferralCode,
                            PreferenceHelper.getInstance().verifyReferID,
                            PreferenceHelper.getInstance().refType
                        )

                    }





                }
            })

        } else {
            isUpdateProfileAPIRunning = false
            NetInfo.showInterNetDialog(this@HangonActivity,object: OnRetryClicked{
                override fun onRetryClicked() {
                    SkipAccountApi(b)
                }

            })
        }
    }

    /**
     * Reports the comma-separated ids of the cards just loaded. isCardOver is set on success and
     * also on the unexpected-error, failed and failure callbacks, so navigate is not held back by
     * those errors. Only success continues to getStarPoints, though, and that chain is the one
     * that reaches navigate. Unauthorized and 500 responses leave isCardOver untouched and show a
     * dialog instead.
     */
    internal fun acknowledge(body: String) {

        if (NetInfo.isInternetConnected(this@HangonActivity)) {
            val request = AcknowledgeRequest(body)
            WebService.getInstance().acknowledge(request, object : RemoteCallback<ResponseBody>() {


                override fun onUnExpectedError(errorCode: Int, message: String, from: String) {
                    isCardOver = true
                }

                override fun onUnauthorized(message: String) {
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(this@HangonActivity) {
                        acknowledge(body)
                    }
                }

                override fun onFailed(message: String, code: Int) {
                    isCardOver = true
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    isCardOver = true
                }

                override fun onSuccess(response: ResponseBody?) {
                    isCardOver = true
                    Log.e(TAG, "onSuccess: isCardOver : " + isCardOver)
                    // Continues the post-load chain: star points, then question templates, then
                    // navigate.
                    getStarPoints()
                }

            })
        } else {
            NetInfo.showInterNetDialog(this@HangonActivity,object: OnRetryClicked{
                override fun onRetryClicked() {
                    acknowledge(body)
                }

            })
        }


    }
    /**
     * Creates a free profile for the given relation, authorized with the parent's token. On
     * success it stores the relation and the new profile id, sets isAddProfileRespond and asks for
     * that profile's token, which leads to updateProfile. A plain failure shows the server message
     * and returns to DrawerActivity after 3000 ms; other errors offer a retry of this same call.
     */
    internal fun addNewProfile(body: RelationRequest) {
        if (NetInfo.isInternetConnected(this@HangonActivity)) {
            WebService.getInstance().addNewProfile(
                body,
                PreferenceHelper.getInstance().parentToken,
                object : RemoteCallback<UserData>() {
                    override fun onUnExpectedError(errorCode: Int, message: String, from: String) {
                        showAPIFailError(this@HangonActivity) {
                            addNewProfile(body)
                        }
                    }

                    override fun onUnauthorized(message: String) {
                        Utils.toast(this@HangonActivity, message)
                        dialogFor = Constant.SESSION_EXPIRED
                        bottomSheetDialogSessionExpired()
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        showAPIFailError(this@HangonActivity) {
                            addNewProfile(body)
                        }
                    }

                    override fun onFailed(message: String, code: Int) {
                        Utils.toast(this@HangonActivity, message)
                        // The 3000 ms delay leaves the toast on screen before launchClear opens
                        // DrawerActivity.
                        val handler = Handler()
                        handler.postDelayed(Runnable {
                            launchClear(
                                this@HangonActivity,
                                DrawerActivity::class.java
                            )
                        }, 3000)

                    }

                    override fun onFailure(call: Call<UserData>, t: Throwable) {
                        // OkHttp reports a cancelled call with the message "Canceled", so requests
                        // dropped on purpose, for example when onPause cancels requests, show no
                        // error dialog.
                        if ("${t.message}" != "Canceled") {
                            showAPIFailError(this@HangonActivity) {
                                addNewProfile(body)
                            }
                        }
                    }

                    override fun onSuccess(response: UserData?) {
                        isAddProfileRespond = true
                        PreferenceHelper.getInstance().currentRelation = response!!.relation
                        responseAddNewProfile = response
                        // Saving the id lets getAllDetails request the token again after a pause
                        // without creating a second profile.
                        orderIdProfieID = "${response.profile_id}"
                        getProfileToken(
                            "${response.profile_id}", ConfigBuildType.getInstance().getDevcieId(
                                this@HangonActivity
                            )
                        )

                    }
                })
        } else {
            NetInfo.showInterNetDialog(this@HangonActivity,object: OnRetryClicked{
                override fun onRetryClicked() {
                    addNewProfile(body)
                }

            })
        }
    }

    /**
     * Opens a sheet with the server message; dialogFor BACKUP makes its positive button finish the
     * activity.
     */
    internal fun backPopUp(message: String) {
        dialogFor = Constant.BACKUP
        val tryAgain = getString(R.string.try_again)
        val goBack = getString(R.string.go_back)
        Utils.bottomSheetDialog(tryAgain, message, goBack, "", this, this)
    }

    /**
     * Shared by every callback that gets an unauthorized response; callers set dialogFor to
     * SESSION_EXPIRED first so the OK button logs out.
     */
    internal fun bottomSheetDialogSessionExpired() {
        val title = getString(R.string.title_session_header)
        val message = getString(R.string.message_session_expired)
        val okButton = getString(R.string.ok)
        Utils.bottomSheetDialog(title, message, okButton, "", this, this)
    }

    /**
     * Removes all notifications this app has posted; it is called when a profile switch starts,
     * and any exception from the system service is only printed.
     */
    private fun cancelNotifications() {
        try {
            val nMgr = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nMgr.cancelAll()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Empties the locally stored card data on a background task and, only after that succeeds,
     * fetches fresh data with getAllData. fromWhere is passed through unchanged: 1 marks the
     * reload that follows sign-up referral handling and 0 every other reload, which changes only
     * the analytics events in setAllCards. If clearing fails the chain stops here and navigate is
     * never reached.
     */
    internal fun clearAllPreviousData(fromWhere: Int) {
        CardViewModel.ClearAllData(
            object : OnDataBaseOpration {
                override fun onSuccess() {
                    getAllData(fromWhere)
                }

                override fun onFail() {

                }

                override fun onSuccessWithData(CardList: List<Any>) {

                }
            }
        ).execute()

    }

    /**
     * Shows a message-only sheet; dialogFor FAILED_DIALOG makes its OK button relaunch
     * DrawerActivity.
     */
    internal fun failedDialogue(message: String) {
        dialogFor = Constant.FAILED_DIALOG
        val okButton = getString(R.string.ok)

        Utils.bottomSheetDialog("", message, okButton, "", this, this)
    }

    // For Daily card and life insight card
    private fun getAllData(fromWhere: Int) {
        // Loads all card groups and life areas for the current token. Unexpected, unauthorized and
        // failed responses only clear the running flag and leave the screen waiting; 500 errors,
        // network failures and a missing connection offer a retry that calls getAllDetails.
        if (NetInfo.isInternetConnected(this@HangonActivity)) {


            WebService.getInstance().getAllData(object : RemoteCallback<AllDataResponse>() {
                    override fun onUnExpectedError(errorCode: Int, message: String, from: String) {
                        isUpdateProfileAPIRunning = false
                    }

                    override fun onUnauthorized(message: String) {
                        isUpdateProfileAPIRunning = false
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        showAPIFailError(this@HangonActivity) {
                            getAllDetails()
                        }
                    }

                    override fun onFailed(message: String, code: Int) {
                        isUpdateProfileAPIRunning = false
                    }

                    override fun onFailure(call: Call<AllDataResponse>, t: Throwable) {
                        if ("${t.message}" != "Canceled") {
                            showAPIFailError(this@HangonActivity) {
                                getAllDetails()
                            }
                        }
                    }

                    // Two steps start here and run side by side: setAllCards ends in acknowledge,
                    // which sets isCardOver, and insertAreasInDB sets isAreaOver when its database
                    // write finishes.
                    override fun onSuccess(response: AllDataResponse?) {

                        setAllCards(response!!, fromWhere)
                        insertAreasInDB(response.lifeAreas!!)
                        try {
                            // A current token that differs from the parent token means a child
                            // profile is active, and only then is the child-insight event sent.
                            if (PreferenceHelper.INSTANCE!!.parentToken != PreferenceHelper.INSTANCE!!.token) {
                                viewChildInsight(
                                    BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                                    "${PreferenceHelper.getInstance().getUser().id}",
                                    Constant.TRUE
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                    }

                })
        } else {
            NetInfo.showInterNetDialog(this@HangonActivity,object: OnRetryClicked{
                override fun onRetryClicked() {
                    getAllDetails()
                }

            })
        }
    }

    /**
     * Applies a language id to the stored user, the locale and the app language. Only
     * LANGUAGE_ID_ENGLISH selects the English locale; every other id selects the Hindi locale.
     * setLanguageLocal runs last so it sees the values written just before.
     */
    private fun getAndSaveUserData(languageId: Int) {
        val user = PreferenceHelper.getInstance().getUser()
        user.language = languageId
        PreferenceHelper.getInstance().saveUser(user)
        if (languageId == Constant.LANGUAGE_ID_ENGLISH) {
            PreferenceHelper.getInstance().locale = Constant.LANGUAGE_LOCALE_ENGLISH
        } else {
            PreferenceHelper.getInstance().locale = Constant.LANGUAGE_LOCALE_HINDI
        }
        PreferenceHelper.getInstance().language = languageId
        PreferenceHelper.getInstance().setLanguageLocal(this@HangonActivity)
    }
    /**
     * Places a star-point order for a new profile with the parent token. On success the returned
     * profile id is saved and its token requested, so the next step is updateProfile through
     * getProfileToken. Unexpected errors and network failures leave the screen as it is; a plain
     * failure shows the failed dialog, which leads back to DrawerActivity.
     */
    internal fun getOrderId(body: OrderIdRequest) {
        if (NetInfo.isInternetConnected(this@HangonActivity)) {
            WebService.getInstance().getOrdreId(
                PreferenceHelper.INSTANCE!!.parentToken,
                body,
                object : RemoteCallback<OrderApiResponse>() {


                    override fun onUnExpectedError(errorCode: Int, message: String, from: String) {


                    }

                    override fun onUnauthorized(message: String) {
                        dialogFor = Constant.SESSION_EXPIRED
                        bottomSheetDialogSessionExpired()
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        showAPIFailError(this@HangonActivity) {
                            getOrderId(body)
                        }
                    }

                    override fun onFailed(message: String, code: Int) {
                        failedDialogue(message)


                    }

                    override fun onFailure(call: Call<OrderApiResponse>, t: Throwable) {


                    }

                    override fun onSuccess(response: OrderApiResponse?) {
                        // Marking the order as done makes a later getAllDetails skip straight to
                        // the token request instead of ordering again.
                        isAddProfileRespond = true
                        orderIdProfieID = "${response!!.profile_id}"

                        getProfileToken("${response.profile_id}", ConfigBuildType.getInstance().getDevcieId(this@HangonActivity))


                    }

                }
            )
        } else NetInfo.showInterNetDialog(this@HangonActivity,object: OnRetryClicked{
            override fun onRetryClicked() {
                getOrderId(body)
            }

        })

    }

    /**
     * Holds the profile id from the star-point order or free add-profile response; it stays empty
     * until getOrderId or addNewProfile succeeds.
     */
    private var orderIdProfieID = ""
    /**
     * Exchanges a profile id and device id for that profile's token, authorized by the parent
     * token. On success the token response is kept for getAllDetails, imageSignature gets the
     * current time in milliseconds so a new value is stored, and the child refresh token is
     * replaced. The bundle then decides the next step, as the comment below explains. Failures
     * clear the running flag only on the unexpected, unauthorized and failed paths.
     */
    internal fun getProfileToken(profile_id: String, device_id: String) {
        if (NetInfo.isInternetConnected(this@HangonActivity)) {

            WebService.getInstance().getProfileToken(profile_id, device_id,
                PreferenceHelper.getInstance().parentToken, object : RemoteCallback<TokenResponse>() {

                    override fun onUnExpectedError(errorCode: Int, message: String, from: String) {
                        isUpdateProfileAPIRunning = false
                        showAPIFailError(this@HangonActivity) {
                            getProfileToken(profile_id, device_id)
                        }

                    }
                    override fun onUnauthorized(message: String) {
                        isUpdateProfileAPIRunning = false
                        Utils.toast(this@HangonActivity, message)
                        dialogFor = Constant.SESSION_EXPIRED
                        bottomSheetDialogSessionExpired()
                    }


                    override fun onFiveHundredServerError(errorCode: Int) {
                        showAPIFailError(this@HangonActivity) {
                            getProfileToken(profile_id, device_id)
                        }
                    }

                    override fun onFailed(message: String, code: Int) {
                        failedDialogue(message)
                        isUpdateProfileAPIRunning = false

                    }

                    override fun onFailure(call: Call<TokenResponse>, t: Throwable) {
                        if ("${t.message}" != "Canceled") {
                            showAPIFailError(this@HangonActivity) {
                                getProfileToken(profile_id, device_id)
                            }
                        }
                    }

                    override fun onSuccess(response: TokenResponse?) {
                        responseTokenUpdateProfile = response!!
                        PreferenceHelper.getInstance().imageSignature="${System.currentTimeMillis()}"
                        isProfileTokenResponsed = true
                        PreferenceHelper.getInstance().childRefreshToken = response.token!!.refresh
                        // The follow-up depends on the bundle. A blank profile gets its relation
                        // set, then its details. A profile switch makes the new token current and
                        // reloads data. Anything else sends the profile details through updateProfile.
                        if (bundle!!.getBoolean(Constant.IS_BLANK_PROFILE)) {
                            updateRelation(response.token!!.access
                            ,bundle!!.getString(Constant.PROFILE_ID)!!,
                                bundle!!.getString(Constant.KEY_INTENT_RELATION)!!)
                        } else {
                            if (bundle!!.getBoolean(Constant.IS_PROFILE_SWITCH)) {

                                // The parent token is replaced only when the switch goes back to
                                // the parent profile; switching to a child keeps the old parent
                                // token for later parent-authorized calls.
                                if (profile_id == PreferenceHelper.getInstance().parentId) {
                                    PreferenceHelper.getInstance().parentToken =response.token!!.access
                                }
                                PreferenceHelper.INSTANCE!!.token = response.token!!.access
                                // The user object comes from the bundle's USER entry; its token is
                                // swapped for the fresh one before it is saved, so the stored user
                                // and PreferenceHelper.token agree.
                                val user = bundle!!.getSerializable(Constant.USER) as UserData
                                user.token = response.token!!
                                PreferenceHelper.getInstance().saveUser(user)
                                getAndSaveUserData(user.language!!)
                                //Using Clever Tap API
                                setUserLoginParent(
                                    BaseApplication.getInstance().getCleverTapAPI(),
                                    user
                                )
                                try {
                                    PreferenceHelper.getInstance().profileEditable =
                                        user.is_profile_editable!!
                                }catch (e:Exception){
                                    e.printStackTrace()
                                }

                                // Reloads cards for the newly active profile; fromWhere 0 selects
                                // the regular insightServed analytics.
                                clearAllPreviousData(0)

                            } else {
                                updateProfile(response.token!!.access, bundle!!.getSerializable(Constant.PROFILE) as UpdateProfileRequest)

                            }
                        }
                    }
                })
        } else {
            NetInfo.showInterNetDialog(this@HangonActivity,object: OnRetryClicked{
                override fun onRetryClicked() {
                    getProfileToken(profile_id, device_id)
                }

            })
        }
    }

    /**
     * Fetches relation names for a language id and stores them in BaseApplication. A null list is
     * ignored, and unexpected errors, plain failures and network failures are dropped without any
     * message.
     */
    internal fun getRelations(lang: Int) {
        if (NetInfo.isInternetConnected(this@HangonActivity)) {

            WebService.getInstance().getRelations(lang, object : RemoteCallback<List<RelationClass>>() {
                    override fun onUnExpectedError(errorCode: Int, message: String, from: String) {

                    }

                    override fun onUnauthorized(message: String) {
                        dialogFor = Constant.SESSION_EXPIRED
                        bottomSheetDialogSessionExpired()
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        showAPIFailError(this@HangonActivity) {
                            getRelations(lang)
                        }
                    }

                    override fun onFailed(message: String, code: Int) {

                    }

                    override fun onFailure(call: Call<List<RelationClass>>, t: Throwable) {

                    }

                    override fun onSuccess(response: List<RelationClass>?) {
                        if(response!=null){
                            BaseApplication.getInstance().setRelations(response)
                        }


                    }
                })
        } else {
            NetInfo.showInterNetDialog(this@HangonActivity,object: OnRetryClicked{
                override fun onRetryClicked() {
                    getRelations(lang)
                }

            })
        }
    }

    /**
     * Only onSuccess continues to getAskQuestionTemplate; other outcomes show a retry or
     * session dialog before navigate can run.
     */
    private fun getStarPoints() {
        if (NetInfo.isInternetConnected(this@HangonActivity)) {
            WebService.getInstance().getStarPoints(object : RemoteCallback<GetStarPointsResponse>() {

                    override fun onUnExpectedError(errorCode: Int, message: String, from: String) {
                        showAPIFailError(this@HangonActivity) {
                            getStarPoints()
                        }
                    }

                    override fun onUnauthorized(message: String) {
                        dialogFor = Constant.SESSION_EXPIRED
                        bottomSheetDialogSessionExpired()
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        showAPIFailError(this@HangonActivity) {
                            getStarPoints()
                        }
                    }

                    override fun onFailed(message: String, code: Int) {
                        showAPIFailError(this@HangonActivity) {
                            getStarPoints()
                        }
                    }

                    override fun onFailure(call: Call<GetStarPointsResponse>, t: Throwable) {
                        if ("${t.message}" != "Canceled") {
                            showAPIFailError(this@HangonActivity) {
                                getStarPoints()
                            }
                        }
                    }

                    override fun onSuccess(response: GetStarPointsResponse?) {
                        // Numbers are turned into strings with templates before they are stored,
                        // so a credit of 5 is saved as "5"; response!! throws if the body is null.
                        PreferenceHelper.getInstance().favActionPoints =
                                "${response!!.rpoints_table.credit_for_card_interaction}"
                        PreferenceHelper.getInstance().profileAmount =
                                "${response.amount_profile}"
                        PreferenceHelper.getInstance().childwallet =
                            response.star_points
                        PreferenceHelper.getInstance().questionAmount =
                                "${response.amount_question}"
                        PreferenceHelper.getInstance().offerEnable =
                            response.sell_star_point_packages
                        PreferenceHelper.getInstance().premiumEnable =
                            response.sell_premium_packages
                        PreferenceHelper.getInstance().moneyBack=
                            response.money_back
                        PreferenceHelper.getInstance().free_question_text=
                            response.free_question_text
                        PreferenceHelper.getInstance().starPointValue=
                            response.star_point_value
                        PreferenceHelper.getInstance().maxQuestionAmount=  response.max_star_points_question
                        // Only the success path moves on; the question templates are the last
                        // download before navigate.
                        getAskQuestionTemplate()

                        }
                })
        } else {
            NetInfo.showInterNetDialog(this@HangonActivity,object: OnRetryClicked{
                override fun onRetryClicked() {
                    getStarPoints()
                }

            })
        }

    }

    /**
     * Downloads static lookup data as a raw body and parses it with org.json. The first three
     * arrays share a try, so a missing one skips the others in that group but not the rest. For
     * professionals only the first inner array, index 0, is kept. The remaining setters share the
     * outer try, so the first missing key stops every setter after it. A null body makes body()!!
     * throw, which that outer catch also handles, and a network failure is ignored.
     */
    private fun getStaticData() {
        if (NetInfo.isInternetConnected(this@HangonActivity)) {
            WebService.getInstance().getStaticDataBody().enqueue(object : Callback<ResponseBody> {

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {


                    try {

                        val jsonObject  = JSONObject(response.body()!!.string())
                        try {
                            BaseApplication.getInstance().setTrailPackages(jsonObject.getJSONArray("trail_packages"))
                            BaseApplication.getInstance().setStarPointsBundle(jsonObject.getJSONArray("star_point_bundles"))
                            BaseApplication.getInstance().setLifeAreas(jsonObject.getJSONArray("life_areas"))
                        } catch (e: java.lang.Exception) {

                        }

                        try {
                            val users=jsonObject.getJSONArray("professionals")
                            BaseApplication.getInstance().setHighlights(users.getJSONArray(0))
                        }catch (e:java.lang.Exception){

                        }

                        BaseApplication.getInstance().setCardColor(jsonObject.getJSONObject("featured_card_bg_colors"))
                        BaseApplication.getInstance().setGenderList(jsonObject.getJSONArray("gender"))
                        BaseApplication.getInstance().setMaritalStatus(jsonObject.getJSONObject("shaadi_marital_status"))
                        BaseApplication.getInstance().setLivingInList(jsonObject.getJSONObject("shaadi_living_in"))
                        BaseApplication.getInstance().setEducationList(
                            jsonObject.getJSONArray("shaadi_education"))
                        BaseApplication.getInstance().setRelations(jsonObject.getJSONArray("relations"))
                        BaseApplication.getInstance().setLanguagesList(jsonObject.getJSONArray("languages"))
                        BaseApplication.getInstance().setProfessionsList(
                                jsonObject.getJSONObject("shaadi_profession"))
                        BaseApplication.getInstance().setIncomeList(
                                jsonObject.getJSONObject("shaadi_income_range"))
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()

                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                }
            })
        } else {
            NetInfo.showInterNetDialog(this,object:OnRetryClicked{
                override fun onRetryClicked() {
                    getStaticData()
                }

            })
        }
    }

    /**
     * Writes the life areas to the local database on a background task; isAreaOver is set only on
     * success, and navigate needs it together with isCardOver.
     */
    private fun insertAreasInDB(cards: List<AreaofLifeResponse>) {

        CardViewModel.InsertAreas(
            cards,
            object : OnDataBaseOpration {
                override fun onSuccess() {
                    Log.e(TAG, "onSuccess: insertAreasInDB")
                    isAreaOver = true
                }

                override fun onFail() {
                    Log.e(TAG, "onFail: insertAreasInDB")
                }

                override fun onSuccessWithData(CardList: List<Any>) {
                    Log.e(TAG, "onSuccessWithData: insertAreasInDB")
                }
            }

        ).execute()
    }
    /**
     * Saves the question templates and, on success, calls navigate; this is the only place in this
     * class that calls navigate. A failed insert leaves the screen waiting.
     */
    private fun insertTemplateQuestionInDB(Questions: List<AskQuestionTemplate>) {
        QuestionTemplateViewModel.InsertTemplateQuestions(
                Questions,
                object : OnDataBaseOpration {
                    override fun onSuccess() {
                        navigate()
                    }

                    override fun onFail() {

                    }

                    override fun onSuccessWithData(CardList: List<Any>) {

                    }
                }
        ).execute()
    }

    /**
     * Reports an install that came from an invitation, with no connectivity check. On success the
     * stored sentTo and requestType are cleared so they are not sent again, and cards are reloaded
     * with fromWhere 1. Only a 500 error offers a retry; other failures are dropped and the chain
     * stops.
     */
    internal fun matchOnRefer(sendRequestInstall: SendRequestInstall) {
        WebService.getInstance().matchOnRefer(sendRequestInstall, object : RemoteCallback<ResponseBody>() {
                override fun onUnExpectedError(errorCode: Int, message: String, from: String) {

                }

                override fun onUnauthorized(message: String) {

                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(this@HangonActivity) {
                        matchOnRefer(sendRequestInstall)
                    }
                }

                override fun onFailed(message: String, code: Int) {

                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                }

                override fun onSuccess(response: ResponseBody?) {

                    PreferenceHelper.getInstance().sentTo = ""
                    PreferenceHelper.getInstance().requestType = ""
                    clearAllPreviousData(1)
                }
            })
    }

    /**
     * Chooses the next screen once both loading flags are true; otherwise nothing opens and only
     * the running flag is cleared at the end. A bundle with FROM_LANGUAGE just finishes with a
     * slide-up animation. A nonzero KEY_CHAT_ID opens ChatRoomActivity, KEY_NAVIGATE_TO_WALLET
     * opens DrawerActivity on the wallet, and any other case opens the drawer with the insights
     * list. Linked-account and skip flows wait 2000 ms before each launch.
     */
    private fun navigate() {
        Log.e(TAG, "navigate: isCardOver : " + isCardOver + " isAreaOver : " + isAreaOver)
        if (isCardOver&&isAreaOver) {
            if (bundle != null) {

                if (bundle!!.getBoolean(Constant.FROM_LANGUAGE)) {
                    finish()
                    overridePendingTransition(R.anim.slide_up, R.anim.stay)
                } else if(bundle!!.getBoolean(Constant.FROM_NAME_INPUT)){

                    if (bundle!!.getInt(Constant.KEY_CHAT_ID) != 0) {
                        val b1 = Bundle()
                        b1.putString(Constant.imFrom, "NotificationResponse")
                            // Assigning intent replaces the Activity's own intent property with
                            // the chat intent, which then carries the chat id, thread state and a
                            // bundle tagged as a notification response.
                            intent = Intent(this@HangonActivity, ChatRoomActivity::class.java)
                            intent.putExtra(Constant.KEY_CHAT_ID, bundle!!.getInt(Constant.KEY_CHAT_ID))
                            intent.putExtra(Constant.KEY_THREAD, Constant.THREAD_EXISTS)
                            intent.putExtra(Constant.KEY_BUNDLE, b1)
                            startActivity(intent)
                            finish()
                    } else {
                        if (bundle!!.getBoolean(Constant.KEY_NAVIGATE_TO_WALLET)) {

                            intent = Intent(this@HangonActivity, DrawerActivity::class.java)
                            intent.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                            intent.putExtra(Constant.KEY_NAVIGATE_TO_WALLET, true)
                            val action = bundle!!.getString(Constant.KEY_WALLET_TYPE)
                            // A credited wallet type opens the wallet with KEY_REDEEM false and a
                            // debited type with true; any other type leaves KEY_REDEEM unset.
                            if (action.equals(Constant.SILENT_NOTIFICATION_TYPE_USER_WALLET_CREDITED)) {
                                intent.putExtra(Constant.KEY_REDEEM, false)
                            } else if (action.equals(Constant.SILENT_NOTIFICATION_TYPE_USER_WALLET_DEBITED)) {
                                intent.putExtra(Constant.KEY_REDEEM, true)
                            }
                            // The 2000 ms delay is taken only for linked-account and skip flows;
                            // other flows launch at once. This branch does not call finish itself.
                            if (! isLinkedAccount &&! isSkip)
                                startActivity(intent)
                            else
                                Handler().postDelayed({ startActivity(intent) }, 2000)
                        } else if (bundle!!.getBoolean(Constant.FROM_PROFILE_DELETE)){
                            finish()
                        }else {
                            // A profile switch keeps the current showAll setting; every other
                            // name-input flow forces showAll to true before the drawer opens.
                            if(!bundle!!.getBoolean(Constant.IS_PROFILE_SWITCH))
                            PreferenceHelper.getInstance().showAll = true

                            if (! isLinkedAccount &&! isSkip)
                                launchClearDrawerData(
                                    this@HangonActivity,
                                    DrawerActivity::class.java,
                                    false,insightsCard
                                )
                            else
                                Handler().postDelayed({
                                    launchClearDrawerData(
                                        this@HangonActivity,
                                        DrawerActivity::class.java,
                                        false,insightsCard)
                                }, 2000)

                        }

                    }
                } else{
                    // Flows without FROM_NAME_INPUT take the same chat and wallet routes, but here
                    // finish is called after the wallet launch, both with and without the delay.
                    if (bundle!!.getInt(Constant.KEY_CHAT_ID) != 0) {
                        val b1 = Bundle()
                        b1.putString(Constant.imFrom, "NotificationResponse")
                        intent =
                            Intent(this@HangonActivity, ChatRoomActivity::class.java)
                        intent.putExtra(
                            Constant.KEY_CHAT_ID,
                            bundle!!.getInt(Constant.KEY_CHAT_ID)
                        )
                        intent.putExtra(
                            Constant.KEY_THREAD,
                            Constant.THREAD_EXISTS
                        )
                        intent.putExtra(Constant.KEY_BUNDLE, b1)
                        startActivity(intent)
                        finish()
                    }else{
                        if (bundle!!.getBoolean(Constant.KEY_NAVIGATE_TO_WALLET)) {
                            intent = Intent(this@HangonActivity, DrawerActivity::class.java)
                            intent.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                            intent.putExtra(Constant.KEY_NAVIGATE_TO_WALLET, true)
                            val action = bundle!!.getString(Constant.KEY_WALLET_TYPE)
                            if (action.equals(Constant.SILENT_NOTIFICATION_TYPE_USER_WALLET_CREDITED)) {
                                intent.putExtra(Constant.KEY_REDEEM, false)
                            } else if (action.equals(Constant.SILENT_NOTIFICATION_TYPE_USER_WALLET_DEBITED)) {
                                intent.putExtra(Constant.KEY_REDEEM, true)
                            }
                            if (! isLinkedAccount &&! isSkip) {
                                startActivity(intent)
                                finish()
                            }else{
                                Handler().postDelayed({
                                    startActivity(intent)
                                    finish() }, 2000)
                            }
                        } else {
                            // Without the delay the drawer opens; with the linked-account or skip
                            // delay CoachMarksActivity opens instead.
                            if (! isLinkedAccount &&! isSkip)
                                launchClearDrawerData(
                                    this@HangonActivity,
                                    DrawerActivity::class.java,
                                    false,insightsCard
                                )
                            else
                                Handler().postDelayed({
                                    launchClearDrawerData(this@HangonActivity, CoachMarksActivity::class.java, false,insightsCard)
                                }, 2000)
                        }
                    }
                }


            } else {
                // With no bundle the stored getKeyOnUpdate value picks CoachMarksActivity over
                // DrawerActivity, but only when not linking or skipping; the delayed path always
                // opens DrawerActivity.
                if (! isLinkedAccount &&! isSkip) {
                    if (PreferenceHelper.getInstance().getKeyOnUpdate()) {
                        launchClearDrawerData(
                            this@HangonActivity,
                            CoachMarksActivity::class.java,
                            false,insightsCard
                        )
                    } else
                        launchClearDrawerData(
                            this@HangonActivity,
                            DrawerActivity::class.java,
                            false,insightsCard
                        )
                }
                else
                    Handler().postDelayed({
                        launchClearDrawerData(
                            this@HangonActivity,
                            DrawerActivity::class.java,
                            false,insightsCard
                        )
                    }, 2000)
            }
        }
        // Cleared on every call, including when the two loading flags were not both set, so back
        // presses are allowed again.
        isUpdateProfileAPIRunning = false
    }




    /**
     * Confirms a paid profile order with the payment transaction id and relation, authorized by
     * the parent token. On success the purchased profile's token is requested, which continues
     * into updateProfile. Unexpected errors and network failures leave the screen waiting; a plain
     * failure shows the failed dialog.
     */
    internal fun purchaseProfile(order_id: String, body: PurchaseRequest) {
        if (NetInfo.isInternetConnected(this@HangonActivity)) {
            WebService.getInstance().purchaseProfile(
                PreferenceHelper.INSTANCE!!.parentToken,
                order_id,
                body,
                object : RemoteCallback<PurchaseProfileResponse>() {

                    override fun onUnExpectedError(errorCode: Int, message: String, from: String) {

                    }

                    override fun onUnauthorized(message: String) {
                        dialogFor = Constant.SESSION_EXPIRED
                        bottomSheetDialogSessionExpired()
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        showAPIFailError(this@HangonActivity) {
                            purchaseProfile(order_id, body)
                        }
                    }

                    override fun onFailed(message: String, code: Int) {
                        failedDialogue(message)

                    }

                    override fun onFailure(call: Call<PurchaseProfileResponse>, t: Throwable) {

                    }

                    override fun onSuccess(response: PurchaseProfileResponse?) {
                        getProfileToken("${response!!.profile_id}", ConfigBuildType.getInstance().getDevcieId(this@HangonActivity))


                    }
                })
        } else {

            NetInfo.showInterNetDialog(this@HangonActivity,object : OnRetryClicked{
                override fun onRetryClicked() {
                    purchaseProfile(order_id,body)
                }

            })

        }
    }

    /**
     * Sends referral data for the new account; on success the cards are reloaded with fromWhere 1.
     * A 500 error or network failure retries through sendReferralCode, which reads the current
     * preferences again and so may pick a different path.
     */
    private fun refer(referRequestBody: SendReferralDataRequest) {
        Log.d("EnterOTP", "SendReferralCode has been started: IN REFER Method")
        if (NetInfo.isInternetConnected(this@HangonActivity)) {

            WebService.getInstance().refer(referRequestBody , object : RemoteCallback<ResponseBody>() {

                override fun onUnExpectedError(errorCode: Int, message: String, from: String) {

                }


                override fun onUnauthorized(message: String) {

                }


                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(this@HangonActivity) {
                        sendReferralCode(
                            PreferenceHelper.getInstance().refUserId,
                            PreferenceHelper.getInstance().refUserReferralCode,
                            PreferenceHelper.getInstance().verifyReferID,
                            PreferenceHelper.getInstance().refType
                        )
                    }
                }

                override fun onFailed(message: String, code: Int) {
                    // failedDialogue's OK button relaunches DrawerActivity, so a rejected referral
                    // skips the card reload.
                    failedDialogue(message)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    showAPIFailError(this@HangonActivity) {
                        sendReferralCode(
                            PreferenceHelper.getInstance().refUserId,
                            PreferenceHelper.getInstance().refUserReferralCode,
                            PreferenceHelper.getInstance().verifyReferID,
                            PreferenceHelper.getInstance().refType
                        )
                    }
                }

                override fun onSuccess(response: ResponseBody?) {
                    Log.d(
                        "EnterOTP",
                        "SendReferralCode has been started: IN REFER SUCCESS API"
                    )
                    clearAllPreviousData(1)
                }
            })
        } else {


            NetInfo.showInterNetDialog(this@HangonActivity, object : OnRetryClicked {
                override fun onRetryClicked() {
                }

            })
        }
    }

    /**
     * Picks one of three ways to finish after sign-up or profile update. A non-empty referral code
     * sends refer. With no code but a stored sentTo, matchOnRefer reports the install. With
     * neither, cards reload straight away with fromWhere 1. Each way ends in
     * clearAllPreviousData(1) when it succeeds.
     */
    internal fun sendReferralCode(referrerId: Int, referralCode: String, referrerTo: Int, eventType: String) {
        Log.d("EnterOTP", "SendReferralCode has been started: Before")

        if (referralCode.length != 0) { // for refer code
            Log.d("EnterOTP", "SendReferralCode has been started: Referral code is not empty")
            refer(
                SendReferralDataRequest(
                    referrerId,
                    referralCode,
                    referrerTo,
                    eventType
                )
            )
        } else {

            if (!TextUtils.isEmpty(PreferenceHelper.getInstance().sentTo)) {
                // for app download install
                val referRequest = SendRequestInstall()
                referRequest.sentTo = PreferenceHelper.getInstance().sentTo
                // The stored request types are a comma list; "2, 5" is split, trimmed and becomes
                // [2, 5]. toInt throws NumberFormatException on any piece that is not a number.
                val request = PreferenceHelper.getInstance().requestType.split(",")
                val requestType = ArrayList<Int>()
                for (item in request) requestType.add(item.trim().toInt())
                referRequest.requestType = requestType
                matchOnRefer(referRequest)
            } else {
                clearAllPreviousData(1)
            }
        }
    }

    /**
     * Handed to launchClearDrawerData on every drawer launch from navigate and getAllDetails.
     */
    var insightsCard = ArrayList<Card>()

    /**
     * Sends per-type served counts to both analytics services, with the post-sign-up event when
     * from is 1 and insightServed otherwise, which for CleverTap also carries the saved user. Then
     * every card is tagged with its type; daily, weekly and monthly cards get fresh CardMetadata
     * with a colour from getCardColor(). Each group is stored in BaseApplication and collected in
     * the order daily, life insights, weekly, monthly. Finally the joined ids go to acknowledge.
     * Any null group makes !! throw.
     */
    private fun setAllCards(allData: AllDataResponse, from: Int) {
        if (from == 1) {

            servedInsightAfterSignUp(
                BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                Constant.dailyType,
                "${allData.dailyFrequent!!.size}")

            servedInsightAfterSignUp(
                BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                Constant.weeklyType,
                "${allData.weeklyFrequent!!.size}")

            servedInsightAfterSignUp(
                BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                Constant.monthlyType,
                "${allData.monthlyFrequent!!.size}")

            servedInsightAfterSignUp(
                BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                Constant.life_InsightsType,
                "${allData.dailyCards!!.size}")

            servedInsightAfterSignUp(
                BaseApplication.getInstance().getCleverTapAPI(),
                Constant.dailyType,
                "${allData.dailyFrequent!!.size}")

            servedInsightAfterSignUp(
                BaseApplication.getInstance().getCleverTapAPI(),
                Constant.weeklyType,
                "${allData.weeklyFrequent!!.size}")

            servedInsightAfterSignUp(
                BaseApplication.getInstance().getCleverTapAPI(),
                Constant.monthlyType,
                "${allData.monthlyFrequent!!.size}")

            servedInsightAfterSignUp(
                BaseApplication.getInstance().getCleverTapAPI(),
                Constant.life_InsightsType,
                "${allData.dailyCards!!.size}")

        } else {

            insightServed(
                BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                Constant.dailyType,
                "${allData.dailyFrequent!!.size}")


            insightServed(
                BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                Constant.weeklyType,
                "${allData.weeklyFrequent!!.size}")

            insightServed(
                BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                Constant.monthlyType,
                "${allData.monthlyFrequent!!.size}")

            insightServed(
                BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                Constant.life_InsightsType,
                "${allData.dailyCards!!.size}")


            //CleverTap
            insightServed(
                BaseApplication.getInstance().getCleverTapAPI(),
                Constant.dailyType,
                "${allData.dailyFrequent!!.size}",
                PreferenceHelper.getInstance().getUser())


            insightServed(
                BaseApplication.getInstance().getCleverTapAPI(),
                Constant.weeklyType,
                "${allData.weeklyFrequent!!.size}",
                PreferenceHelper.getInstance().getUser())

            insightServed(
                BaseApplication.getInstance().getCleverTapAPI(),
                Constant.monthlyType,
                "${allData.monthlyFrequent!!.size}",
                PreferenceHelper.getInstance().getUser())

            insightServed(
                BaseApplication.getInstance().getCleverTapAPI(),
                Constant.life_InsightsType,
                "${allData.dailyCards!!.size}",
                PreferenceHelper.getInstance().getUser())
        }

        val cards = ArrayList<Card>()

        // getCardColor() is called once per card, so each card's metadata is built from its own
        // call.
        for (i in 0 until allData.dailyFrequent!!.size) {
            val cardColor = BaseApplication.getInstance().getCardColor()
            allData.dailyFrequent!!.get(i).meta_data =
                    CardMetadata(
                            "",
                            "",
                            0,
                            0, 0, 0,
                            cardColor.color,
                            cardColor.contextColor, "", "", ""
                    )
            allData.dailyFrequent!!.get(i).cardType = Constant.DAILY
        }

        BaseApplication.getInstance().setCardsDaily(allData.dailyFrequent!!)
        cards.addAll(allData.dailyFrequent!!)

        // Life-insight cards keep the metadata they arrived with; only their card type is set.
        for (i in 0 until allData.dailyCards!!.size) {
            allData.dailyCards!!.get(i).cardType = Constant.LIFEINSIGHTS
        }
        BaseApplication.getInstance().setCardsInsights(allData.dailyCards!!)
        cards.addAll(allData.dailyCards!!)

        for (i in 0 until allData.weeklyFrequent!!.size) {
            val cardColor: CardColor = BaseApplication.getInstance().getCardColor()
            allData.weeklyFrequent!!.get(i).meta_data =
                CardMetadata(
                    "",
                    "",
                    0,
                    0, 0, 0,
                    cardColor.color,
                    cardColor.contextColor, "", "", ""
                )
            allData.weeklyFrequent!!.get(i).cardType = Constant.WEEKLY
        }
        BaseApplication.getInstance().setCardsWeekly(allData.weeklyFrequent!!)
        cards.addAll(allData.weeklyFrequent!!)


        for (i in 0 until allData.monthlyFrequent!!.size) {
            val cardColor = BaseApplication.getInstance().getCardColor()
            allData.monthlyFrequent!!.get(i).meta_data =
                CardMetadata(
                    "",
                    "",
                    0,
                    0, 0, 0,
                    cardColor.color,
                    cardColor.contextColor, "", "", ""
                )
            allData.monthlyFrequent!!.get(i).cardType = Constant.MONTHLY
        }

        BaseApplication.getInstance().setCardsMonthly(allData.monthlyFrequent!!)
        cards.addAll(allData.monthlyFrequent!!)

        // Ids are joined with commas and no spaces: cards with ids 11, 4 and 9 give "11,4,9". The
        // first element sets the string and each later one appends a comma and its id.
        var cardsId = ""
        for (i in 0 until cards.size) {
            if (i != 0) {
                cardsId += "," + cards[i].cardId
            } else cardsId = "${cards[i].cardId}"
        }
        // Acknowledging the cards is the step that sets isCardOver and continues to getStarPoints.
        acknowledge(cardsId)


    }

    //Sending Notification Clicked API
    private fun setClickedNotification() {
        // Reports that the app was opened from a notification of the given type; every outcome is
        // only logged or ignored, so it never changes the flow.
        WebService.getInstance()
            .setClickedNotification(notificationType,object : RemoteCallback<ResponseBody>(){
                override fun onUnExpectedError(errorCode: Int, message: String, from: String) {
                    Log.d("onUnExpectedError", message)
                }

                override fun onUnauthorized(message: String) {

                }

                override fun onFiveHundredServerError(errorCode: Int) {

                }

                override fun onFailed(message: String, code: Int) {

                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                }

                override fun onSuccess(response: ResponseBody?) {
                    Log.d(TAG,"Success")
                }

            })

    }

    /**
     * Fetches dashboard values in the background and stores the asked-question text, the overall
     * rating as a float, the gift flag and the product list. A null field makes !! throw, and the
     * inner catch drops the remaining writes. The outer try covers exceptions thrown while
     * starting the request, and error callbacks do nothing.
     */
    private fun setDashBoard() {
        try {

            WebService.getInstance()!!.setDashBoard(object : RemoteCallback<UserDashboardResponse>() {
                override fun onSuccess(response: UserDashboardResponse?) {
                    Log.d(TAG, "Success")

                    try {
                        PreferenceHelper.getInstance()!!.askedQuestion = response!!.question_str!!
                        PreferenceHelper.getInstance()!!.ratingQuestion = response.overall_rating!!.toFloat()
                        PreferenceHelper.getInstance()!!.giftActive = response.gift.active
                        PreferenceHelper.getInstance().saveProducts(response.products)


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onUnExpectedError(errorCode: Int, message: String, from: String) {
                    Log.d("onUnExpectedError", message)
                }

                override fun onUnauthorized(message: String) {

                }

                override fun onFiveHundredServerError(errorCode: Int) {

                }

                override fun onFailed(message: String, code: Int) {

                }

                override fun onFailure(call: Call<UserDashboardResponse>, t: Throwable) {

                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }
    /**
     * Changes the account language on the server. On success the language is stored locally, the
     * relation list and static data are fetched again for it, and cards reload with fromWhere 0.
     * Unexpected errors and plain failures show the message as a toast; network failures are
     * ignored.
     */
    internal fun setLanguage(lang: Int) {
        if (NetInfo.isInternetConnected(this@HangonActivity)) {
            WebService.getInstance().setLanguage(lang, object : RemoteCallback<ResponseBody>() {

                    override fun onUnExpectedError(errorCode: Int, message: String, from: String) {
                        Utils.toast(this@HangonActivity, message)
                    }

                    override fun onUnauthorized(message: String) {
                        Utils.toast(this@HangonActivity, message)
                        dialogFor = Constant.SESSION_EXPIRED
                        bottomSheetDialogSessionExpired()
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        showAPIFailError(this@HangonActivity) {
                            setLanguage(lang)
                        }
                    }

                    override fun onFailed(message: String, code: Int) {
                        Utils.toast(this@HangonActivity, message)

                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                    }

                    override fun onSuccess(response: ResponseBody?) {

                        getAndSaveUserData(lang)
                        getRelations(lang)
                        // With three arguments this call resolves to the imported analytics
                        // setLanguage, not to this one-argument method, so it records the new
                        // language and does not repeat the request.
                        setLanguage(BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                        PreferenceHelper.getInstance().getUser().language!!,
                        PreferenceHelper.getInstance().getUser())
                       getStaticData()
                        clearAllPreviousData(0)


                    }
                })
        } else {
            NetInfo.showInterNetDialog(this@HangonActivity,object: OnRetryClicked{
                override fun onRetryClicked() {
                    setLanguage(lang)
                }

            })
        }
    }


    /**
     * Saves the profile details with the given access token. isUpdateProfileAPIRunning is set
     * first so onBackPressed ignores the back key while the request runs. On success a child
     * profile reloads cards directly, while a new parent goes through sendReferralCode. A plain
     * failure shows the go-back sheet.
     */
    internal fun updateProfile(accessToken: String, profileRequestBody: UpdateProfileRequest) {
        if (NetInfo.isInternetConnected(this@HangonActivity)) {
            isUpdateProfileAPIRunning = true
            // The header always ends up with exactly one prefix: "abc" and "Token abc" both become
            // "Token abc", because any existing prefix is removed before "Token " is added.
            WebService.getInstance()
                    .updateProfile(
                            profileRequestBody,
                            "Token " + accessToken.replace("Token ", ""),
                            object : RemoteCallback<UserData>() {
                                override fun onUnExpectedError(errorCode: Int, message: String, from: String) {
                                    isUpdateProfileAPIRunning = false
                                }

                                override fun onUnauthorized(message: String) {
                                    isUpdateProfileAPIRunning = false
                                    dialogFor = Constant.SESSION_EXPIRED
                                    bottomSheetDialogSessionExpired()
                                }

                                override fun onFiveHundredServerError(errorCode: Int) {
                                    showAPIFailError(this@HangonActivity) {
                                        updateProfile(accessToken, profileRequestBody)
                                    }
                                }

                                override fun onFailed(message: String, code: Int) {
                                    isUpdateProfileAPIRunning = false
                                    backPopUp(message)
                                }

                                override fun onFailure(call: Call<UserData>, t: Throwable) {
                                    isUpdateProfileAPIRunning = false
                                }

                                override fun onSuccess(response: UserData?) {
                                    isUpdateProfileAPIRunning = false
                                    if (bundle!!.getBoolean(Constant.FROM_NAME_INPUT) && bundle!!.getBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE)) {
                                        clearAllPreviousData(0)
                                    } else {
                                        sendReferralCode(
                                            PreferenceHelper.getInstance().refUserId,
                                            PreferenceHelper.getInstance().refUserReferralCode,
                                            PreferenceHelper.getInstance().verifyReferID,
                                            PreferenceHelper.getInstance().refType
                                        )
                                    }
                                }
                            }
                    )
        } else {
            isUpdateProfileAPIRunning = false
            NetInfo.showInterNetDialog(this@HangonActivity,object: OnRetryClicked{
                override fun onRetryClicked() {
                    updateProfile(accessToken, profileRequestBody)                }

            })
        }
    }

    /**
     * Sets the relation of a blank profile using that profile's token, then sends its details.
     */
    internal fun updateRelation(accessToken: String, profileId: String, relation: String) {
        if (NetInfo.isInternetConnected(this@HangonActivity)) {
            // Uses the same token prefix handling as updateProfile, with the blank profile's own
            // access token.
            WebService.getInstance()
                    .updateRelation(
                            "Token " + accessToken.replace("Token ", ""),
                            profileId,
                            relation,
                            object : RemoteCallback<ResponseBody>() {
                                override fun onUnExpectedError(errorCode: Int, message: String, from: String) {

                                }

                                override fun onUnauthorized(message: String) {
                                    dialogFor = Constant.SESSION_EXPIRED
                                    bottomSheetDialogSessionExpired()
                                }

                                override fun onFiveHundredServerError(errorCode: Int) {
                                    showAPIFailError(this@HangonActivity) {
                                        updateRelation(accessToken, profileId, relation)
                                    }
                                }

                                override fun onFailed(message: String, code: Int) {
                                    failedDialogue(message)
                                }

                                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                                }

                                override fun onSuccess(response: ResponseBody?) {
                                    // The profile details come from the bundle's PROFILE entry,
                                    // and the same access token is reused for updateProfile.
                                    updateProfile(accessToken, bundle!!.getSerializable(Constant.PROFILE) as UpdateProfileRequest)
                                }
                            }
                    )

        } else {
            NetInfo.showInterNetDialog(this@HangonActivity, object : OnRetryClicked {
                override fun onRetryClicked() {
                    updateRelation(accessToken, profileId, relation)
                }

            })
        }
    }



    override fun negativeBtnClicked() {

    }

    /**
     * Acts on whichever sheet was opened last, as recorded in dialogFor: a session expiry logs
     * out, BACKUP finishes this screen and FAILED_DIALOG relaunches DrawerActivity. Any other
     * value does nothing.
     */
    override fun positiveBtnClicked() {
        if (dialogFor == Constant.SESSION_EXPIRED) {
            doLogout(this@HangonActivity)
        } else if (dialogFor == Constant.BACKUP) {
            finish()
        } else if (dialogFor == Constant.FAILED_DIALOG) {
            launchClear(
                this@HangonActivity,
                DrawerActivity::class.java
            )
        }
    }

    override fun onScreenTouch() {

    }

    /**
     * Starts as an empty Bundle and is replaced in onResume by the KEY_BUNDLE extra, which can be
     * null; a null bundle makes getAllDetails reload the current user's cards and makes navigate
     * use its no-bundle route.
     */
    internal var bundle: Bundle? = Bundle()
    /**
     * True while a profile save or switch is running; onBackPressed ignores the back key until a
     * callback or navigate clears it.
     */
    var isUpdateProfileAPIRunning = false
    /**
     * Set by acknowledge's callbacks and checked by navigate together with isAreaOver.
     */
    private var isCardOver = false
    /**
     * Set only when insertAreasInDB succeeds; navigate does nothing until it is true.
     */
    private var isAreaOver = false
    /**
     * Records which bottom sheet is showing so positiveBtnClicked knows what the button means.
     */
    var dialogFor = ""
    /**
     * The JVM name is changed because the property dialogFor already creates a
     * setDialogFor(String) setter; two JVM methods with the same signature would clash.
     */
    @JvmName("setDialogForOf") fun setDialogFor(value: String) { dialogFor = value }

    /**
     * Starts the flow that the bundle asks for. The order of the checks matters: the
     * profile-switch case needs three flags and has to come before the two-flag add-profile case.
     * The add-profile branch is split into blank, paid, star-point and free profiles, then
     * name-input update, linked account, skip and language change follow. Without a bundle only
     * the cards are reloaded. It can run more than once, after a pause, and the progress flags
     * make it resume where the last run stopped.
     */
    fun getAllDetails() {

        if (bundle != null) {
            if (bundle!!.getBoolean(Constant.FROM_NAME_INPUT) && bundle!!.getBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE)&&bundle!!.getBoolean(Constant.IS_PROFILE_SWITCH)) {

                // Blocks back presses from the start of the switch, since getProfileToken changes
                // the stored tokens.
                isUpdateProfileAPIRunning = true
                cancelNotifications()
                // nextInt(3) returns 0 to 2, so n is 1, 2 or 3 and picks one of three waiting
                // messages; only the third one includes the profile name.
                val n = Random().nextInt(3) + 1
                when (n) {
                    1 -> findViewById<AppCompatTextView>(R.id.tvHangon).setText(getString(R.string.profile_switch_one))
                    2 -> findViewById<AppCompatTextView>(R.id.tvHangon).setText(getString(R.string.profile_switch_two))
                    else -> {
                        // The shortened name is split on single spaces, empty pieces are dropped
                        // and each word's first letter is upper-cased, so "ab  cd" shows as "Ab
                        // Cd".
                        val profileName = bundle?.getSerializable(Constant.PROFILE) as UpdateProfileRequest
                        // each word of the name starts with a capital letter
                        val name = Utils.getFirstFifteenCharacter("${profileName.name}")
                            .split(" ".toRegex())
                            .filter { it.isNotEmpty() }
                            .joinToString(" ") { it.substring(0, 1).toUpperCase() + it.substring(1) }
                        findViewById<AppCompatTextView>(R.id.tvHangon).setText(
                            getString(
                                R.string.profile_switch_three,
                                name
                            )
                        )
                    }
                }

                getProfileToken(bundle!!.getString(Constant.PROFILE_ID)!!, ConfigBuildType.getInstance().getDevcieId(this@HangonActivity))




            } else if (bundle!!.getBoolean(Constant.FROM_NAME_INPUT) && bundle!!.getBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE)) {

                val b1 = bundle!!.getSerializable(Constant.PROFILE) as UpdateProfileRequest
                val name = Utils.getFirstFifteenCharacter("${b1.name}")
                    .split(" ".toRegex())
                    .filter { it.isNotEmpty() }
                    .joinToString(" ") { it.substring(0, 1).toUpperCase() + it.substring(1) }
                findViewById<AppCompatTextView>(R.id.tvHangon).setText(
                        getString(R.string.profile_creation, name)
                )

                // A blank profile already has an id in the bundle, so its token is requested
                // directly and getProfileToken then sets the relation and details.
                if (bundle!!.getBoolean(Constant.IS_BLANK_PROFILE)) {
                    getProfileToken(bundle!!.getString(Constant.PROFILE_ID)!!, ConfigBuildType.getInstance().getDevcieId(this@HangonActivity))
                } else {
                    if (bundle!!.getBoolean(Constant.IS_RAZOR_PAY)) {
                        val b1 = bundle!!.getSerializable(Constant.PROFILE) as UpdateProfileRequest
                        val name = Utils.getFirstFifteenCharacter("${b1.name}")
                            .split(" ".toRegex())
                            .filter { it.isNotEmpty() }
                            .joinToString(" ") { it.substring(0, 1).toUpperCase() + it.substring(1) }
                        findViewById<AppCompatTextView>(R.id.tvHangon).setText(
                                getString(R.string.profile_creation, name)
                        )
                        // The order id, transaction id and relation all come from the bundle;
                        // PAYMENT_ORDER_ID!! throws when the bundle lacks it.
                        purchaseProfile(bundle!!.getString(Constant.PAYMENT_ORDER_ID)!!, PurchaseRequest(bundle!!.getString(Constant.KEY_RAZOR_TRANSACTION_ID), bundle!!.getString(Constant.KEY_INTENT_RELATION)))


                    } else {
                        if (bundle!!.getBoolean(Constant.IS_STAR_POINT)) {
                            val b1 = bundle!!.getSerializable(Constant.PROFILE) as UpdateProfileRequest
                            val name = Utils.getFirstFifteenCharacter("${b1.name}")
                                .split(" ".toRegex())
                                .filter { it.isNotEmpty() }
                                .joinToString(" ") { it.substring(0, 1).toUpperCase() + it.substring(1) }
                            findViewById<AppCompatTextView>(R.id.tvHangon).setText(
                                    getString(R.string.profile_creation, name)
                            )

                            // The two flags work as resume points: with neither set the order is
                            // placed; after the order only the token is requested; after both the
                            // details are saved with the stored token. A token without an order
                            // falls through to the drawer.
                            if (!isAddProfileRespond && !isProfileTokenResponsed) {
                                // STAR_POINTS is read as a string and parsed to an Int, so "50"
                                // becomes 50; a missing or non-numeric value makes toInt throw.
                                getOrderId(
                                        OrderIdRequest(
                                                Constant.PAYMENT_OPTION_STAR_POINTS,
                                                bundle!!.getString(Constant.STAR_POINTS).toString().toInt(),
                                                0.0,
                                                bundle!!.getString(Constant.KEY_INTENT_RELATION)!!,
                                                true
                                        )
                                )
                            } else if (isAddProfileRespond && !isProfileTokenResponsed) {
                                getProfileToken(orderIdProfieID, ConfigBuildType.getInstance().getDevcieId(this@HangonActivity))
                            } else if (isAddProfileRespond && isProfileTokenResponsed) {
                                updateProfile(responseTokenUpdateProfile.token!!.access, bundle!!.getSerializable(Constant.PROFILE) as UpdateProfileRequest)
                            } else {
                                launchClearDrawerData(
                                        this@HangonActivity,
                                        DrawerActivity::class.java,
                                        false,insightsCard
                                )
                            }
                        } else {
                            // The free path follows the same resume points as the star-point path,
                            // but starts with addNewProfile instead of an order.
                            if (!isAddProfileRespond && !isProfileTokenResponsed) {
                                addNewProfile(RelationRequest(bundle!!.getString(Constant.KEY_INTENT_RELATION)))
                            } else if (isAddProfileRespond && !isProfileTokenResponsed) {
                                getProfileToken(orderIdProfieID, ConfigBuildType.getInstance().getDevcieId(this@HangonActivity))
                            } else if (isAddProfileRespond && isProfileTokenResponsed) {
                                updateProfile(responseTokenUpdateProfile.token!!.access, bundle!!.getSerializable(Constant.PROFILE) as UpdateProfileRequest)
                            } else {
                                launchClearDrawerData(
                                        this@HangonActivity,
                                        DrawerActivity::class.java,
                                        false,insightsCard
                                )
                            }
                        }
                    }
                }

            } else if (bundle!!.getBoolean(Constant.FROM_NAME_INPUT) ) {
                val b1 = bundle!!.getSerializable(Constant.PROFILE) as UpdateProfileRequest
                val name = Utils.getFirstFifteenCharacter("${b1.name}")
                findViewById<AppCompatTextView>(R.id.tvHangon).setText(
                        getString(R.string.profile_creation, name)
                )
                // A plain name-input flow saves the details for the already active profile, using
                // the current token from preferences.
                updateProfile(PreferenceHelper.getInstance().token, bundle!!.getSerializable(Constant.PROFILE) as UpdateProfileRequest)
            }else if(isLinkedAccount){
                // The linked account's UserData travels in the bundle, so no extra request is
                // needed before LinkAccountApiResponse stores it.
                LinkAccountApiResponse(bundle!!.getSerializable(Constant.LINKACCOUNTREQUEST) as UserData)

            }else if(isSkip){
                val b1 = bundle!!.getSerializable(Constant.skip) as SkipProfileRequest
                val name = Utils.getFirstFifteenCharacter("${b1.name}")
                findViewById<AppCompatTextView>(R.id.tvHangon).setText(
                    getString(R.string.profile_creation, name)
                )
                SkipAccountApi(b1)

            }else {
                // Any bundle that matched none of the cases above is handled as a language change,
                // with LANGUAGE_ID read from the bundle.
                findViewById<AppCompatTextView>(R.id.tvHangon).setText(getString(R.string.profile_language_swap))
                findViewById<AppCompatTextView>(R.id.tvHang).setText(getString(R.string.title_hangon_swap))
                setLanguage(bundle!!.getInt(Constant.LANGUAGE_ID)
                )
            }
        } else {
            // With no bundle the current user's name is shown and cards reload with fromWhere 0.
            val user = PreferenceHelper.INSTANCE!!.getUser()
            val name = Utils.getFirstFifteenCharacter(user.name)
            findViewById<AppCompatTextView>(R.id.tvHangon).setText(
                getString(R.string.profile_creation, name)
            )
            clearAllPreviousData(0)
        }

    }

    /**
     * Only inflates the layout and reports a notification tap; the bundle is read in onResume, so
     * the flow starts on each resume rather than only once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hangon)

        val extra = intent.extras
        if (extra != null) {
            notificationType = extra.getString(Constant.FROM_NOTIFICATION, "")
            if (notificationType != "") {
                setClickedNotification()
            }
        }


    }

    /**
     * Cancels the pending requests and stops the animations when the screen is hidden. The
     * progress flags are kept, so the next onResume can continue the creation flow through
     * getAllDetails.
     */
    override fun onPause() {
        super.onPause()
        callAddFreeProfileOnResume = false
        WebService.getInstance().cancelAllRequest()
        animator.cancel()
        findViewById<LottieAnimationView>(R.id.lottieAnim).cancelAnimation()
        findViewById<LottieAnimationView>(R.id.ivAllDone).cancelAnimation()
        isback=true

    }

    /**
     * Reads the bundle again on every resume and restarts the flow. Linked accounts get the
     * looping Lottie loader and the work starts after two repeats; every other case shows the GIF
     * loader and calls getAllDetails at once.
     */
    override fun onResume() {
        super.onResume()

        bundle = intent.getBundleExtra(Constant.KEY_BUNDLE)
        if (bundle != null) {
            isLinkedAccount= bundle!!.getBoolean(Constant.LINKACCOUNT)
            isSkip= bundle!!.getBoolean(Constant.SKIP_PROFILE)
        }


        if (bundle != null && isLinkedAccount) {
            findViewById<RelativeLayout>(R.id.relLayout).visibility=View.VISIBLE
            findViewById<LinearLayout>(R.id.linearHangon).visibility=View.GONE
            findViewById<LottieAnimationView>(R.id.lottieAnim).visibility=View.VISIBLE
            findViewById<LottieAnimationView>(R.id.lottieAnim)
                .setAnimation(R.raw.link_profile_loader)
            findViewById<LottieAnimationView>(R.id.ivAllDone).visibility=View.GONE
            // A repeat count of -1 makes Lottie loop until onPause cancels the animation.
            findViewById<LottieAnimationView>(R.id.lottieAnim).repeatCount = -1
            findViewById<LottieAnimationView>(R.id.lottieAnim).playAnimation()
            count = 0
            // Old listeners are removed before a new one is added, so a resume does not leave two
            // listeners that would each call getAllDetails.
            findViewById<LottieAnimationView>(R.id.lottieAnim).removeAllAnimatorListeners()
            findViewById<LottieAnimationView>(R.id.lottieAnim).addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                    // The call fires only when count is exactly 2, on the second repeat; later
                    // repeats pass 2 and do not start the flow again.
                    count++
                    if (count == 2) {

                        getAllDetails()


                    }
                }
                override fun onAnimationStart(animation: Animator) {


                }

                override fun onAnimationEnd(animation: Animator) {

                    Log.d("onAnimationEnd : ", "END")
                }

                override fun onAnimationCancel(animation: Animator) {

                }
            })
        } else {
            findViewById<RelativeLayout>(R.id.relLayout).visibility=View.GONE
            findViewById<LinearLayout>(R.id.linearHangon).visibility=View.VISIBLE

            Glide.with(this@HangonActivity)
                    .asGif()
                    .load(R.drawable.ic_gif_loader)
                    .into(findViewById<AppCompatImageView>(R.id.ivGif))

            getAllDetails()


        }


    }

    /**
     * Downloads the question templates and stores them; insertTemplateQuestionInDB then calls
     * navigate. Unexpected errors, plain failures and network failures are only logged, so the
     * screen keeps waiting. An unauthorized response offers logout, and a 500 error or missing
     * connection offers a retry.
     */
    fun getAskQuestionTemplate() {
        if (NetInfo.isInternetConnected(this@HangonActivity)) {

            WebService.getInstance().askQuestionTemplates(object : RemoteCallback<List<AskQuestionTemplate>>() {
                override fun onUnExpectedError(errorCode: Int, message: String, from: String) {
                    Log.d(TAG, Constant.askQuestionTemplates_onUnExpectedError)
                }

                override fun onUnauthorized(message: String) {
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                    Log.d(TAG, Constant.askQuestionTemplates_onUnauthorized)
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(this@HangonActivity) {
                        getAskQuestionTemplate()
                    }
                }

                override fun onFailed(message: String, code: Int) {
                    Log.d(TAG, Constant.askQuestionTemplates_onFailed)
                }

                override fun onFailure(call: Call<List<AskQuestionTemplate>>, t: Throwable) {
                    Log.d(TAG, Constant.askQuestionTemplates_onFailure)

                }

                override fun onSuccess(response: List<AskQuestionTemplate>?) {
                    insertTemplateQuestionInDB(response!!)

                }
            })
        } else {
            NetInfo.showInterNetDialog(
                this@HangonActivity,object: OnRetryClicked{
                    override fun onRetryClicked() {
                        getAskQuestionTemplate()
                    }

                }
            )
        }
    }

    /**
     * The back key is ignored while isUpdateProfileAPIRunning is true, so the user cannot leave
     * halfway through a profile save or switch.
     */
    override fun onBackPressed() {
        if (!isUpdateProfileAPIRunning)
            super.onBackPressed()
    }


}
