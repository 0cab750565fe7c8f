/*
 * Lists the account's profiles, lets the user switch to one, delete one or add one, and charges
 * for profiles beyond the free allowance. onResume calls getAllProfiles, which rebuilds
 * profileList and NEXT_PROFILE. Most outcomes of that call then run getStarPoints, which fills
 * getStarPointsResponse and builds the two payment bottom sheets. Clicks pick paymentOption and
 * amount, then show one shared confirmation sheet. Its positive button is routed by dialogFor, so
 * every dialog-showing method sets dialogFor first. Most payment code dereferences
 * getStarPointsResponse with !!, so star points must have loaded before those paths run.
 */
package com.valvinex.app.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.stripe.android.ApiResultCallback
import com.stripe.android.CustomerSession
import com.stripe.android.PaymentIntentResult
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionConfig
import com.stripe.android.PaymentSessionData
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.StripeIntent
import com.stripe.android.view.PaymentMethodsActivityStarter
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.adapter.ProfileSelectionAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.callbacks.OnProfileSelect
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.switchProfile
import com.valvinex.app.clevertap.setUserLoginParent
import com.valvinex.app.clevertap.setUserLoginChild
import com.valvinex.app.clevertap.freeProfileLimitReached
import com.valvinex.app.clevertap.deleteChildProfile
import com.valvinex.app.clevertap.profileSwitch
import com.valvinex.app.clevertap.addNewProfileButtonClicked
import com.valvinex.app.clevertap.clickAddChildProfile
import com.valvinex.app.clevertap.servedInsightAfterSignUp
import com.valvinex.app.clevertap.insightServed
import com.valvinex.app.clevertap.setDeleteFlagForChildUser
import com.valvinex.app.config.ConfigBuildType
import com.valvinex.app.config.ConfirmDeleteProfileCallBack
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomDeleteProfileDialog
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.showLoadingWithOutCheck
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.launchClearDrawerData
import com.valvinex.app.config.launchWithData
import com.valvinex.app.config.isShowing
import com.valvinex.app.config.getCurrencySymbol
import com.valvinex.app.config.doLogout
import com.valvinex.app.config.launchClearDrawer
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.DeleteProfileResponse
import com.valvinex.app.dataManager.request.AcknowledgeRequest
import com.valvinex.app.dataManager.request.OrderIdRequest
import com.valvinex.app.dataManager.request.PurchaseRequest
import com.valvinex.app.dataManager.request.UpdateProfileRequest
import com.valvinex.app.dataManager.response.AllDataResponse
import com.valvinex.app.dataManager.response.AreaofLifeResponse
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.dataManager.response.CardMetadata
import com.valvinex.app.dataManager.response.GetAllProfileResponse
import com.valvinex.app.dataManager.response.GetStarPointsResponse
import com.valvinex.app.dataManager.response.OrderApiResponse
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.firebase.analytics.switchProfile
import com.valvinex.app.firebase.analytics.viewChildInsight
import com.valvinex.app.firebase.analytics.freeProfileLimitReached
import com.valvinex.app.firebase.analytics.deleteChildProfile
import com.valvinex.app.firebase.analytics.setDeleteFlagForChildUser
import com.valvinex.app.firebase.analytics.addNewProfileButtonClicked
import com.valvinex.app.firebase.analytics.clickAddChildProfile
import com.valvinex.app.firebase.analytics.servedInsightAfterSignUp
import com.valvinex.app.firebase.analytics.insightServed
import com.valvinex.app.firebase.analytics.viewMultiProfile
import com.valvinex.app.firebase.analytics.paidForChildProfile
import com.valvinex.app.firebase.analytics.profileSwitch
import com.valvinex.app.roomdb.viewModel.CardViewModel
import com.valvinex.app.stripePayment.ExampleEphemeralKeyProvider
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick

import java.util.Collections

import kotlinx.android.synthetic.main.activity_profile_selection.*
import kotlinx.coroutines.runBlocking

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call

/**
 * Receives the adapter's select and delete callbacks, view clicks, Razorpay payment results, the
 * paid-profile delete confirmation and the shared bottom sheet dialog buttons. All of them report
 * back into this one activity, and its fields carry state from one callback to the next.
 */
class ProfileSelectionActivity : BaseActivity(), OnProfileSelect, View.OnClickListener,
    PaymentResultListener, ConfirmDeleteProfileCallBack, BootomSheet_ButtonClick {

    /**
     * Assigned only in setAllProfile, after a profile list loads successfully. Every setClickable
     * call on it relies on that having happened first.
     */
    private lateinit var profileSelectionAdapter: ProfileSelectionAdapter
    /**
     * Reset to false on each successful load. It turns true once a listed profile's id matches the
     * stored user's profile_id, or whenever no profile_id is stored. If it stays false, the stored
     * session is cleared and the login screen is opened.
     */
    var isAnyProfileSelect: Boolean = false
    /**
     * Name of the profile the user is leaving, sent as the "from" name in profileSwitch events.
     * When no profile_id is stored, getAllProfiles overwrites it with each free profile's name in
     * turn.
     */
    private var selectedProfileName: String = ""
    var paidOn: String = ""
    var isPaid: Boolean = false
    /**
     * Null until getStarPoints succeeds. The add-profile paths call getStarPoints when it is still
     * null instead of dereferencing it.
     */
    var getStarPointsResponse: GetStarPointsResponse? = null
    /**
     * Decides whether getAllProfiles shows the swipe-refresh spinner. onResume sets it to true,
     * and the token switch after a delete sets it to false.
     */
    private var isLoaderRequired: Boolean = true
    /**
     * Rebuilt on every successful getAllProfiles: free profiles first, then paid ones, then sorted
     * in setAllProfile. The adapter is built on this list, and positions reported by adapter
     * callbacks index into it.
     */
    private var profileList = ArrayList<UserData>()
    /**
     * Codes stored in NEXT_PROFILE: 1 means a free profile can still be added, 2 means a paid one
     * can be bought, and 3 means the total limit is reached.
     */
    private var FREE_PROFILE_AOLLOW: Int = 1
    private var PAID_PROFILE_AOLLOW: Int = 2
    private var NO_PROFILE_AOLLOW: Int = 3
    /**
     * Starts at 0, which matches none of the three codes. Until the first load, a tap on the add
     * button only logs analytics events.
     */
    private var NEXT_PROFILE: Int = 0
    /**
     * Position saved by deleteDialog so that the DELETE_DIALOG branch of positiveBtnClicked
     * deletes the profile that was confirmed.
     */
    var position: Int = 0
    /**
     * star_point_value from the last star-points reply, parsed as a Double. It keeps its previous
     * value when parsing fails.
     */
    internal var starPointValueCurreancy: Double = 0.0
    /**
     * Created in the no-argument startPayment, which must run before setupPaymentSession calls
     * init on it.
     */
    private lateinit var paymentSession: PaymentSession
    /**
     * Set to true when the limit-reached dialog is confirmed, and to false when either pay button
     * is tapped.
     */
    private var paymentIsClicked: Boolean = false
    private var TAG = "ProfileSelectionActivity"
    /**
     * Built in onCreate. It is used to confirm a PaymentIntent and to read the confirmation result
     * in onActivityResult.
     */
    private lateinit var stripe: Stripe
    /**
     * Sheet inside frameBottomSheetSelectPayment, used when check_max_star_points_profile is
     * false.
     */
    private var selectPaymentBottomSheetBehavior: BottomSheetBehavior<*>? = null
    var target: TapTargetView? = null
    /**
     * profile_star_value from the last star-points reply, converted to Int.
     */
    internal var profileStarpointCost: Int = 0
    /**
     * Sheet inside framePayment, used when check_max_star_points_profile is true. Each place that
     * opens, closes or checks a sheet reads that flag to choose between the two.
     */
    private var newselectPaymentBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Toggled by taps on linearStarPoint. It decides whether btnPaySelectPayment charges the full
     * price or the price reduced by star points.
     */
    private var isStarPointSelected: Boolean = false
    /**
     * Transaction id received in onPaymentSuccess and forwarded in the PurchaseRequest.
     */
    private var razorpayTransactionId: String = ""
    /**
     * Order id returned by getOrderId. It stays empty until an order is created, and it is
     * forwarded to AddNewProfileActivity after payment.
     */
    private var paymentOrderId: String = ""
    /**
     * Names the dialog currently shown. positiveBtnClicked branches on it, and because the value
     * is simply overwritten, the most recently shown dialog decides what the button does.
     */
    var dialogFor = ""
    /**
     * A Kotlin var already produces a JVM setter named setDialogFor(String). Renaming this
     * function on the JVM avoids a clash with that generated setter.
     */
    @JvmName("setDialogForOf") fun setDialogFor(value: String) { dialogFor = value }
    /**
     * Set after a profile is deleted and the app switches to the main profile. Back navigation
     * then relaunches DrawerActivity with cleared data instead of simply finishing, and resets the
     * flag.
     */
    private var isProfileDeleted: Boolean = false
    /**
     * One of the Constant payment-option values chosen in onClick. It is sent in OrderIdRequest
     * and as KEY_PAYMENT_TYPE for blank profiles, and stays 0 until a payment flow runs.
     */
    private var paymentOption: Int = 0
    /**
     * Money to charge, stored by paymentPaytm. It is sent in OrderIdRequest and passed to the
     * billing-address screen.
     */
    var amount: Double = 0.0
    /**
     * Filled only by deleteProfile. Unlike the local bundles elsewhere, it lives as long as the
     * activity.
     */
    var bundle = Bundle()
    var appointmentId = ""


    /**
     * Sets up the screen only. Profiles are loaded in onResume, which runs after this method on
     * every start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_selection)

        // The Stripe publishable key is picked by BaseApplication according to its isStagingBuild
        // flag.
        stripe = Stripe(
            applicationContext,
            BaseApplication.getInstance().getStripePublishableKey(BaseApplication.getInstance().isStagingBuild)
        )


        // Lets Razorpay fetch its checkout resources ahead of time, before startPayment(orderId)
        // opens the checkout.
        Checkout.preload(applicationContext)
        // The refresh layout serves only as a loading indicator. It stays disabled except while
        // getAllProfiles shows the spinner.
        mSwipeRefreshLayout.isRefreshing =false
        mSwipeRefreshLayout.isEnabled =false
        ivProfileBG.alpha = 0.3f
        // After a delete, this opens the drawer with cleared data instead of returning to whatever
        // screen was below.
        ivBackProfile.setOnClickListener {
            if (isProfileDeleted) {
                isProfileDeleted = false
                launchClearDrawerData(this, DrawerActivity::class.java, false, ArrayList<Card>())
            } else {
                finish()
            }

        }
        viewMultiProfile(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), PreferenceHelper.getInstance().getUser().getId().toString(), Constant.TRUE)
        // Logs the current profile count, then acts on NEXT_PROFILE as set by the last successful
        // getAllProfiles.
        btnAddNewProfile.setOnClickListener {
            addNewProfileButtonClicked(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), profileList.size.toString())
            addNewProfileButtonClicked(BaseApplication.getInstance().getCleverTapAPI(), profileList.size.toString())
            when (NEXT_PROFILE) {
                FREE_PROFILE_AOLLOW -> if (getStarPointsResponse == null) getStarPoints() else {
                    // Blocks a second tap from opening another add screen. onResume makes the
                    // button clickable again.
                    btnAddNewProfile.isClickable = false
                    val bundle = Bundle()
                    bundle.putString(Constant.KEY_RAZOR_TRANSACTION_ID, "")
                    bundle.putString(Constant.PAYMENT_ORDER_ID, "")
                    // getStarPointsResponse is null until getStarPoints succeeds. Until then a tap
                    // requests it again instead of reaching this !!.
                    bundle.putString(Constant.STAR_POINTS, getStarPointsResponse!!.amount_profile.toString())
                    launchWithData(this, AddNewProfileActivity::class.java, bundle)
                }
                // The free allowance is used up but more profiles may be bought. The limit-reached
                // dialog's positive button opens a payment sheet.
                PAID_PROFILE_AOLLOW -> {
                    limitReached()
                }
                // The total limit is reached. positiveBtnClicked has no branch for
                // TOTAL_LIMIT_REACHED, so this dialog leads to no further action here.
                NO_PROFILE_AOLLOW -> {
                    totallimitReached()
                }
            }
            // These events are logged after the when block, whichever branch ran.
            clickAddChildProfile(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), PreferenceHelper.getInstance().getUser())
            clickAddChildProfile(BaseApplication.getInstance().getCleverTapAPI())
        }
    }


    /**
     * Callers set dialogFor to SESSION_EXPIRED before calling this, so the OK button logs the user
     * out through positiveBtnClicked.
     */
    fun bottomSheetDialogSessionExpired() {
        val title = getString(R.string.title_session_header)
        val message = getString(R.string.message_session_expired)
        val positiveButton = getString(R.string.ok)

        Utils.bottomSheetDialog(title, message, positiveButton, "", this, this)
    }


    override fun onScreenTouch() {}

    /**
     * A profile with a name is switched to, or, if it is already selected, the drawer is reopened.
     * A profile with an empty name is treated as a slot to fill: AddNewProfileActivity opens with
     * IS_BLANK_PROFILE and that profile's id.
     */
    override fun onProfileSelection(position: Int) {
        if (!TextUtils.isEmpty(profileList[position].name)) {
            profileSwitch(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), selectedProfileName, profileList[position].name)
            profileSwitch(BaseApplication.getInstance().getCleverTapAPI(), selectedProfileName, profileList[position].name)
            selectedProfileName = profileList[position].name
            // Stops a second tap while the switch is under way. A new adapter from the next load,
            // or a collapsing payment sheet, makes the list clickable again.
            profileSelectionAdapter.setClickable(false)
            if (!(profileList[position].isSelected!!)) {
                val profile = profileList[position]
                // Fills the request from the profile's birth details. It passes placeOfBirth in
                // two positions, empty strings in the remaining fields, and the stored language
                // near the end.
                val data = UpdateProfileRequest(
                    profile.name, profile.username, profile.gender.toInt(), profile.dateOfBirth, profile.timeOfBirth, profile.difference_of_birth_time.toString(), profile.placeOfBirth, profile.timezone,
                    profile.latitude, profile.longitude, profile.placeOfBirth, "", "", "", "",
                    "", "", "", "", "", "", "",
                    PreferenceHelper.getInstance().language.toString(), ""
                )
                // The stored relation changes only when this profile has one, so a null relation
                // keeps the previous value.
                profile.relation?.let {
                    PreferenceHelper.getInstance().currentRelation = profile.relation
                }

                // These flags tell HangonActivity that this is a switch to an existing profile.
                // The profile itself travels as USER.
                val bundle = Bundle()
                bundle.putString(Constant.PROFILE_ID, profile.profile_id.toString())
                bundle.putSerializable(Constant.PROFILE, data)
                bundle.putBoolean(Constant.FROM_NAME_INPUT, true)
                bundle.putBoolean(Constant.IS_PROFILE_SWITCH, true)
                bundle.putBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE, true)
                bundle.putSerializable(Constant.USER, profile)
                launchWithData(this, HangonActivity::class.java, bundle)
            } else {
                launchClearDrawerData(this, DrawerActivity::class.java, false, ArrayList<Card>())
            }
        } else if (getStarPointsResponse == null) getStarPoints() else {
            val bundle = Bundle()
            bundle.putString(Constant.KEY_RAZOR_TRANSACTION_ID, "")
            // Whatever the last payment flow chose, or 0 if no payment has run on this screen.
            bundle.putInt(Constant.KEY_PAYMENT_TYPE, paymentOption)
            bundle.putString(Constant.PAYMENT_ORDER_ID, "")
            bundle.putBoolean(Constant.IS_BLANK_PROFILE, true)
            bundle.putString(Constant.PROFILE_ID, profileList[position].profile_id.toString())
            bundle.putString(Constant.STAR_POINTS, getStarPointsResponse!!.amount_profile.toString())
            launchWithData(this, AddNewProfileActivity::class.java, bundle)
        }

    }

    /**
     * Attached to both payment sheets. While a sheet slides, the viewRoom overlay shows and
     * linearProfile is disabled. Once it collapses, the overlay hides and the profile list,
     * linearProfile and the back button become usable again.
     */
    private fun bottomSheetCallBack(bottomSheetBehaviors: BottomSheetBehavior<*>) {
        bottomSheetBehaviors.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    viewRoom.visibility = View.GONE
                    linearProfile.isClickable = true
                    linearProfile.isEnabled = true
                    profileSelectionAdapter.setClickable(true)
                    ivBackProfile.isClickable = true
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                viewRoom.visibility = View.VISIBLE
                linearProfile.isClickable = false
                linearProfile.isEnabled = false
            }
        })
    }

    /**
     * When offline, this shows a retry dialog that calls the method again. When online, the add
     * button stays unclickable until a reply arrives, so a tap cannot act on a stale NEXT_PROFILE.
     */
    fun getAllProfiles() {
        if (NetInfo.isInternetConnected(this)) {
            if (isLoaderRequired) {
                mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
                mSwipeRefreshLayout.isRefreshing = true
                mSwipeRefreshLayout.isEnabled = true
            }

            btnAddNewProfile.isClickable = false
            WebService.getInstance().getAllProfiles(object : RemoteCallback<GetAllProfileResponse?>() {
                override fun onSuccess(response: GetAllProfileResponse?) {
                    btnAddNewProfile.isClickable = true
                    // Star points are requested after every reply except a server 500, so the
                    // payment sheets are rebuilt each time the list reloads.
                    getStarPoints()
                    mSwipeRefreshLayout.isRefreshing = false
                    mSwipeRefreshLayout.isEnabled = false
                    // The list is cleared before the null check. A null response leaves
                    // profileList empty and the adapter is not rebuilt.
                    profileList.clear()
                    if (response != null) {
                        isAnyProfileSelect = false
                        // Example: userFreeProfiles 1 and allowedFreeProfiles 1 mean the free
                        // allowance is used. With 1 free profile, 2 paid ones and
                        // allowedProfileLimit 3, (1-1)+2 = 2 < 3 gives PAID. With 3 paid profiles,
                        // 3 >= 3 gives NO. With userFreeProfiles 0, the result is FREE.
                        if ((response.userFreeProfiles.toInt() >= response.allowedFreeProfiles.toInt())) {
                            // The "- 1" leaves one free profile out of the count compared with
                            // allowedProfileLimit.
                            if (((response.freeProfiles.size - 1) + response.paidProfiles.size) >= (response.allowedProfileLimit.toInt())) {
                                NEXT_PROFILE = NO_PROFILE_AOLLOW
                            } else {
                                NEXT_PROFILE = PAID_PROFILE_AOLLOW
                            }
                        } else {
                            NEXT_PROFILE = FREE_PROFILE_AOLLOW
                        }
                        // A profile is marked selected when its id equals the stored user's
                        // profile_id. If no profile_id is stored, every listed profile is marked
                        // selected.
                        if (response.freeProfiles.size > 0) {
                            for (profile in response.freeProfiles) {
                                // main_profile must be non-null for every profile in the reply, or
                                // the !! throws inside this callback.
                                profile.set_main(profile.main_profile!!)
                                if (PreferenceHelper.getInstance().getUser().profile_id != null){
                                    if (profile.profile_id == PreferenceHelper.getInstance().getUser().profile_id) {
                                        profile.setSelected(true)
                                      isAnyProfileSelect=true
                                    } else {
                                        profile.setSelected(false)

                                        if(!isAnyProfileSelect){
                                            isAnyProfileSelect=false
                                        }
                                    }
                                }else{
                                    selectedProfileName = profile.name
                                    profile.setSelected(true)
                                  isAnyProfileSelect=true
                                }

                                // Whether a profile is paid depends only on which list it came in.
                                // onDeleteProfile receives this flag to choose between the two
                                // delete dialogs.
                                profile.setPaid(false)
                                profileList.add(profile)
                                // The main profile's id becomes the parent id, which
                                // analyticsAfterSwitchProfiles sends with child logins.
                                if (profile.main_profile!!) {
                                    PreferenceHelper.getInstance().setParentId(profile.profile_id.toString())
                                }
                            }
                        }
                        if (response.paidProfiles.size > 0) {
                            for (profile in response.paidProfiles) {
                                profile.set_main(profile.main_profile!!)
                                if (PreferenceHelper.getInstance().getUser().profile_id != null){
                                    if (profile.profile_id == PreferenceHelper.getInstance().getUser().profile_id) {
                                        profile.setSelected(true)
                                      isAnyProfileSelect=true
                                    } else {
                                        profile.setSelected(false)

                                        if(!isAnyProfileSelect){
                                            isAnyProfileSelect=false
                                        }
                                    }
                                }else{
                                    profile.setSelected(true)
                                  isAnyProfileSelect=true
                                }

                                profile.setPaid(true)
                                profileList.add(profile)
                            }
                        }
                        // If no listed profile matches the stored profile_id, the stored
                        // preferences are cleared and the user is sent to mobile-number entry with
                        // the back stack cleared.
                        if (isAnyProfileSelect) {
                            setAllProfile()
                        } else {
                            PreferenceHelper.getInstance().clearPrefsValue()
                            EnterMobileNumberActivity.startWithClearTop(BaseApplication.getInstance())
                        }
                    }
                }

                // Network failure: the spinner stops and the add button is re-enabled. The list
                // keeps whatever it held before the call.
                override fun onFailure(call: Call<GetAllProfileResponse?>, t: Throwable) {
                    getStarPoints()
                    mSwipeRefreshLayout.isRefreshing = false
                    mSwipeRefreshLayout.isEnabled = false
                    btnAddNewProfile.isClickable = true
                }

                // Besides the usual cleanup, this sets dialogFor so the session dialog's OK button
                // logs out.
                override fun onUnauthorized(message: String) {
                    getStarPoints()
                    mSwipeRefreshLayout.isRefreshing = false
                    mSwipeRefreshLayout.isEnabled = false
                    btnAddNewProfile.isClickable = true
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                // A 500 does not stop the spinner or re-enable the add button. Only the retry
                // offered by showAPIFailError reruns the load.
                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(this@ProfileSelectionActivity) {
                        getAllProfiles()
                    }
                }

                override fun onFailed(message: String, errorCode: Int) {
                    getStarPoints()
                    mSwipeRefreshLayout.isRefreshing = false
                    mSwipeRefreshLayout.isEnabled = false
                    btnAddNewProfile.isClickable = true
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    getStarPoints()
                    mSwipeRefreshLayout.isRefreshing = false
                    mSwipeRefreshLayout.isEnabled = false
                    btnAddNewProfile.isClickable = true
                }
            })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    getAllProfiles()
                }
            })
        }

    }

    /**
     * Collections.sort orders profileList through UserData's own comparison. A new adapter is
     * built on each load, which also makes the list clickable again.
     */
    private fun setAllProfile() {
        Collections.sort(profileList)
        profileSelectionAdapter = ProfileSelectionAdapter(this, profileList, this)
        profileSelectionAdapter.setClickable(true)
        val llm = LinearLayoutManager(this)
        llm.orientation = RecyclerView.VERTICAL
        rvProfiles.setLayoutManager(llm)
        rvProfiles.setAdapter(profileSelectionAdapter)
    }

    /**
     * Confirmation from CustomDeleteProfileDialog, which is used for paid profiles. It deletes at
     * once without the shared bottom sheet.
     */
    override fun onConfirmDeleteProfile(position: Int) {
        deleteProfile(position)
    }

    /**
     * isPaid must be non-null. Paid profiles get the custom dialog with their name, and free
     * profiles get the shared sheet with DELETE_DIALOG.
     */
    override fun onDeleteProfile(position: Int, isPaid: Boolean?, name: String?) {
        if (isPaid!!) {
            showDeletePaidProfileDialog(position, name)

        } else {
            deleteDialog(position)
        }
    }

    /**
     * Stores the position before showing the sheet, because positiveBtnClicked receives no
     * arguments.
     */
    private fun deleteDialog(pos: Int) {
        position = pos
        dialogFor = Constant.DELETE_DIALOG
        val title = ""
        val message = getString(R.string.remove_profile)
        val positiveBtn = getString(R.string.confirm)
        val negativeBtn = getString(R.string.cancel)
        Utils.bottomSheetDialog(title, message, positiveBtn, negativeBtn, this, this)
    }

    private fun showDeletePaidProfileDialog(position: Int, name: String?) {
        CustomDeleteProfileDialog().showDialog(this, position, this, name)
    }

    /**
     * Asks for a token for the chosen profile, authorised with the parent token.
     * GetProfileTokenCallback receives the profile id, this activity and the device id to handle
     * the reply. When offline, it retries with the same arguments.
     */
    fun getProfileToken(profileId: String, devicedId: String) {
        if (NetInfo.isInternetConnected(this)) {
            WebService.getInstance()
                    .getProfileToken(profileId, devicedId, PreferenceHelper.getInstance().getParentToken(), GetProfileTokenCallback(profileId, this, devicedId))
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    getProfileToken(profileId, devicedId)
                }
            })
        }

    }

    /**
     * Saves the language id on the stored user. LANGUAGE_ID_ENGLISH picks the English locale and
     * any other id picks the Hindi locale, which is then applied to this activity.
     */
    fun getAndSaveUserData(languageId: Int) {
        val user = PreferenceHelper.getInstance().getUser()
        user.language = languageId
        PreferenceHelper.getInstance().saveUser(user)
        if (languageId == Constant.LANGUAGE_ID_ENGLISH) {
            PreferenceHelper.getInstance().setLocale(Constant.LANGUAGE_LOCALE_ENGLISH)
        } else {
            PreferenceHelper.getInstance().setLocale(Constant.LANGUAGE_LOCALE_HINDI)
        }
        PreferenceHelper.getInstance().setLanguageLocal(this)
    }

    /**
     * Logs the switch, then decides between a parent and a child login event. It is a parent login
     * when the current token equals the parent token, and a child login with the stored parent id
     * otherwise.
     */
    fun analyticsAfterSwitchProfiles(response: UserData) {
        switchProfile(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), PreferenceHelper.getInstance().getUser())
        switchProfile(BaseApplication.getInstance().getCleverTapAPI())
        if (PreferenceHelper.INSTANCE!!.getParentToken() == PreferenceHelper.INSTANCE!!.getToken()) {
            setUserLoginParent(BaseApplication.getInstance().getCleverTapAPI(), response)
        } else {
            setUserLoginChild(BaseApplication.getInstance().getCleverTapAPI(), response, PreferenceHelper.getInstance().getParentId())
        }
    }

    /**
     * Empties the stored cards first, then loads fresh data with the same fromWhere value. If
     * clearing fails, nothing is loaded.
     */
    fun clearAllPreviousData(fromWhere: Int) {
        CardViewModel.ClearAllData(object : OnDataBaseOpration {
            override fun onSuccess() {
                getAllData(fromWhere)
            }

            override fun onFail() {}

            override fun onSuccessWithData(cardsList: List<Any>) {}
        }).execute()
    }

    /**
     * Sends the comma-joined card ids built in setAllCards. Every reply is ignored except session
     * expiry, which offers logout, and a 500, which offers a retry.
     */
    fun acknowledge(cardId: String) {
        if (NetInfo.isInternetConnected(this)) {
            val allCardId = AcknowledgeRequest(cardId)
            WebService.getInstance().acknowledge(allCardId, object : RemoteCallback<ResponseBody?>() {
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {}
                override fun onUnauthorized(message: String) {
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                override fun onFailed(message: String, errorCode: Int) {}
                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(this@ProfileSelectionActivity) { acknowledge(cardId) }
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {}
                override fun onSuccess(response: ResponseBody?) {}
            })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    acknowledge(cardId)
                }
            })
        }
    }

    /**
     * On success, this stores the cards, inserts the life areas into the database and reloads
     * profiles and star points. Failures only show an error whose retry action does nothing, and
     * offline mode shows a dialog whose retry does nothing.
     */
    private fun getAllData(fromWhere: Int) {
        if (NetInfo.isInternetConnected(this)) {
             WebService.getInstance().getAllData(object : RemoteCallback<AllDataResponse?>() {

                 override fun onSuccess(response: AllDataResponse?) {
                     // response and lifeAreas are dereferenced with !!, so a null reply or null
                     // areas throw inside this callback.
                     setAllCards(response!!, fromWhere)
                     insertAreasInDB(response.lifeAreas!!)
                     navigate()
                     // The try keeps an exception from the INSTANCE!! lookups or the analytics
                     // call from escaping the network callback.
                     try {
                         if (PreferenceHelper.INSTANCE!!.getParentToken() != PreferenceHelper.INSTANCE!!.getToken()) {
                             viewChildInsight(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), PreferenceHelper.getInstance().getUser().getId().toString(), Constant.TRUE)
                         }
                     } catch (e: Exception) {
                         e.printStackTrace()
                     }
                 }

                 override fun onFailure(call: Call<AllDataResponse?>, t: Throwable) {
                     showAPIFailError(this@ProfileSelectionActivity) { }
                 }

                 override fun onUnauthorized(message: String) {}
                 override fun onFailed(message: String, errorCode: Int) {}
                 override fun onFiveHundredServerError(errorCode: Int) {
                     showAPIFailError(this@ProfileSelectionActivity) { }
                 }

                 override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {}
             })


        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {}
            })
        }
    }

    /**
     * fromWhere 1 logs servedInsightAfterSignUp and any other value logs insightServed; the
     * CleverTap variant also receives the stored user. Then each of the four card lists is tagged
     * with its type, stored in BaseApplication and added to one list whose ids are acknowledged.
     */
    private fun setAllCards(response: AllDataResponse, fromWhere: Int) {

        if (fromWhere == 1) {
            servedInsightAfterSignUp(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), Constant.dailyType, response.dailyFrequent!!.size.toString())
            servedInsightAfterSignUp(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), Constant.weeklyType, response.weeklyFrequent!!.size.toString())
            servedInsightAfterSignUp(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), Constant.monthlyType, response.monthlyFrequent!!.size.toString())
            servedInsightAfterSignUp(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), Constant.life_InsightsType, response.dailyCards!!.size.toString())

            servedInsightAfterSignUp(BaseApplication.getInstance().getCleverTapAPI(), Constant.dailyType, response.dailyFrequent!!.size.toString())
            servedInsightAfterSignUp(BaseApplication.getInstance().getCleverTapAPI(), Constant.weeklyType, response.weeklyFrequent!!.size.toString())
            servedInsightAfterSignUp(BaseApplication.getInstance().getCleverTapAPI(), Constant.monthlyType, response.monthlyFrequent!!.size.toString())
            servedInsightAfterSignUp(BaseApplication.getInstance().getCleverTapAPI(), Constant.life_InsightsType, response.dailyCards!!.size.toString())
        } else {
            insightServed(
                BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                Constant.dailyType,
                response.dailyFrequent!!.size.toString()
            )
            insightServed(
                BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                Constant.weeklyType,
                response.weeklyFrequent!!.size.toString()
            )
            insightServed(
                BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                Constant.monthlyType,
                response.monthlyFrequent!!.size.toString()
            )
            insightServed(
                BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                Constant.life_InsightsType,
                response.dailyCards!!.size.toString()
            )
            insightServed(
                BaseApplication.getInstance().getCleverTapAPI(),
                Constant.dailyType,
                response.dailyFrequent!!.size.toString(),PreferenceHelper.getInstance().getUser()
            )
            insightServed(
                BaseApplication.getInstance().getCleverTapAPI(),
                Constant.weeklyType,
                response.weeklyFrequent!!.size.toString(),PreferenceHelper.getInstance().getUser()
            )
            insightServed(
                BaseApplication.getInstance().getCleverTapAPI(),
                Constant.monthlyType,
                response.monthlyFrequent!!.size.toString(),PreferenceHelper.getInstance().getUser()
            )
            insightServed(
                BaseApplication.getInstance().getCleverTapAPI(),
                Constant.life_InsightsType,
                response.dailyCards!!.size.toString(),PreferenceHelper.getInstance().getUser()
            )
        }

        val
                list = ArrayList<Card>()
        var acknowledgeString = ""
        val daily = response.dailyFrequent!!.size;
        if (daily > 0) {
            // 0..daily-1 covers every index, so each daily card gets a new CardMetadata.
            for (i in 0..+daily - 1) {

                // A colour is requested for each card. Daily, weekly and monthly cards get new
                // metadata with only the two colour fields set, while life-insight cards keep the
                // metadata they arrived with.
                var cardColor = BaseApplication.getInstance().getCardColor()
                response.dailyFrequent!![i].meta_data = CardMetadata(
                        "",
                        "",
                        0,
                        0,
                        0,
                        0,
                        cardColor.getColor(),
                        cardColor.getContextColor(),
                        "",
                        "",
                        ""
                )
                response.dailyFrequent!![i].cardType = Constant.DAILY

            }
        }
        BaseApplication.getInstance().setCardsDaily(response.dailyFrequent!!)
        list.addAll(response.dailyFrequent!!)

        // set life insights type
        val lifeinsights = response.dailyCards!!.size;
        if (lifeinsights > 0) {
            for (i in 0..+lifeinsights - 1) {
                response.dailyCards!![i].cardType = Constant.LIFEINSIGHTS

            }
        }
        BaseApplication.getInstance().setCardsInsights(response.dailyCards!!)
        list.addAll(response.dailyCards!!)



        // set weekly type
        val weekly = response.weeklyFrequent!!.size;
        if (weekly > 0) {
            for (i in 0..+weekly - 1) {
                var cardColor = BaseApplication.getInstance().getCardColor()
                response.weeklyFrequent!![i].meta_data = CardMetadata(
                        "",
                        "",
                        0,
                        0,
                        0,
                        0,
                        cardColor.getColor(),
                        cardColor.getContextColor(),
                        "",
                        "",
                        ""
                )
                response.weeklyFrequent!![i].cardType = Constant.WEEKLY

            }
        }



        BaseApplication.getInstance().setCardsWeekly(response.weeklyFrequent!!)
        list.addAll(response.weeklyFrequent!!)

        // set monthly card type
        val monthly = response.monthlyFrequent!!.size;
        if (monthly > 0) {
            for (i in 0..+monthly - 1) {
                var cardColor = BaseApplication.getInstance().getCardColor()
                response.monthlyFrequent!![i].meta_data = CardMetadata(
                        "",
                        "",
                        0,
                        0,
                        0,
                        0,
                        cardColor.getColor(),
                        cardColor.getContextColor(),
                        "",
                        "",
                        ""
                )
                response.monthlyFrequent!![i].cardType = Constant.MONTHLY
            }
        }

        BaseApplication.getInstance().setCardsMonthly(response.monthlyFrequent!!)
        list.addAll(response.monthlyFrequent!!)


        // join the card ids with commas to acknowledge them
        val count = list.size;
        if (count > 0) {
            for (i in 0..+count - 1) {
                if (i == 0) {
                    acknowledgeString = list[i].cardId.toString()
                } else {
                    acknowledgeString += "," + list[i].cardId
                }
            }
        }
        acknowledge(acknowledgeString)

    }

    /**
     * Reloads the profile list and star points after card data has been stored.
     */
    private fun navigate() {
        btnAddNewProfile.isClickable = true
        getAllProfiles()
        getStarPoints()

    }


    /**
     * Saves the life areas through the view model and, once the insert succeeds, reloads profiles
     * and star points.
     */
    private fun insertAreasInDB(cards: List<AreaofLifeResponse>) {
        CardViewModel.InsertAreas(cards, object : OnDataBaseOpration {
            override fun onSuccess() {
                navigate()
            }

            override fun onSuccessWithData(cardsList: List<Any>) {}
            override fun onFail() {

            }
        }).execute()
    }

    /**
     * The relation is read before the request so the delete event can still report it after the
     * profile is gone. When offline, the dialog's retry does nothing.
     */
    fun deleteProfile(pos: Int) {
        val relation = profileList[pos].relation
        if (NetInfo.isInternetConnected(this)) {
            showLoadingWithOutCheck(this)
            val profileId = profileList[pos].profile_id.toString()
            WebService.getInstance().deleteProfile(profileId, PreferenceHelper.INSTANCE!!.getParentToken(), object : RemoteCallback<DeleteProfileResponse?>() {
                override fun onSuccess(response: DeleteProfileResponse?) {
                    hideLoading(this@ProfileSelectionActivity)
                    Utils.toast(this@ProfileSelectionActivity, response!!.message!!)
                    // When deleteItem reports true, the app switches to the main profile by
                    // requesting its token and preparing the switch bundle. Otherwise it only
                    // reloads the list.
                    if (profileSelectionAdapter.deleteItem(pos)) {
                        // getMainProfileId throws if no remaining profile is marked main.
                        val profileData = getMainProfileId()
                        val request = UpdateProfileRequest(
                            profileData.name, profileData.username, profileData.gender.toInt(), profileData.dateOfBirth, profileData.timeOfBirth,
                            profileData.difference_of_birth_time.toString(), profileData.placeOfBirth, profileData.timezone, profileData.latitude,
                            profileData.longitude, profileData.placeOfBirth, "", "", "", "", "", "", "",
                            "", "", "", "",
                            PreferenceHelper.getInstance().language.toString(), ""
                        )
                        profileData.relation?.let {
                            PreferenceHelper.getInstance().currentRelation = profileData.relation
                        }

                        bundle.putString(Constant.PROFILE_ID, profileData.profile_id.toString())
                        bundle.putSerializable(Constant.PROFILE, request)
                        bundle.putBoolean(Constant.FROM_NAME_INPUT, true)
                        bundle.putBoolean(Constant.FROM_PROFILE_DELETE,true)
                        // Makes the next back navigation reopen DrawerActivity instead of
                        // finishing.
                        isProfileDeleted = true
                        bundle.putBoolean(Constant.IS_PROFILE_SWITCH, true)
                        bundle.putBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE, true)
                        bundle.putSerializable(Constant.USER, profileData)
                        DrawerActivity.setFromProfile(true)
                        // The switch runs without the spinner, until onResume sets this back to
                        // true.
                        isLoaderRequired = false
                        // The profile id is read back from the bundle just filled, so it is the
                        // main profile's id.
                        getProfileToken(bundle.getString(Constant.PROFILE_ID)!!, ConfigBuildType.getInstance().getDevcieId(this@ProfileSelectionActivity))
                    } else {
                        getAllProfiles()
                    }
                    // These events are logged whichever branch ran, with the size of profileList
                    // at this point.
                    deleteChildProfile(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), relation, profileList.size.toString())
                    deleteChildProfile(BaseApplication.getInstance().getCleverTapAPI(), relation, profileList.size.toString())
                    setDeleteFlagForChildUser(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), profileId)
                    setDeleteFlagForChildUser(BaseApplication.getInstance().getCleverTapAPI(), profileId)
                }

                override fun onFailure(call: Call<DeleteProfileResponse?>, t: Throwable) {
                    hideLoading(this@ProfileSelectionActivity)
                }

                override fun onUnauthorized(message: String) {
                    hideLoading(this@ProfileSelectionActivity)
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                override fun onFailed(message: String, errorCode: Int) {
                    hideLoading(this@ProfileSelectionActivity)
                }

                // A 500 leaves the loader showing. Its retry deletes at the same position again.
                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(this@ProfileSelectionActivity) {
                        deleteProfile(pos)
                    }
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    hideLoading(this@ProfileSelectionActivity)
                }
            })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {}
            })
        }

    }

    /**
     * Scans every profile and keeps the last one marked main. userData!! throws if none is marked.
     */
    private fun getMainProfileId(): UserData {
        var userData: UserData? = null
        for (profile in profileList) {
            if (profile.main_profile!!) {
                userData = profile
            }
        }
        return userData!!
    }

    /**
     * The loader is shown only when not already visible, so chained calls do not stack loaders. A
     * non-empty order id is stored and opens the Razorpay checkout, while an empty one shows a
     * toast. Failures hide the loader, except a 500, which offers a retry.
     */
    fun getOrderId(orderIdRequest: OrderIdRequest) {
        if (NetInfo.isInternetConnected(this)) {
            if (!isShowing(this)) {
                showLoadingWithOutCheck(this)
            }
            WebService.getInstance().getOrdreId(PreferenceHelper.INSTANCE!!.getParentToken(), orderIdRequest, object : RemoteCallback<OrderApiResponse?>() {
                override fun onFailed(message: String, errorCode: Int) {
                    hideLoading(this@ProfileSelectionActivity)
                }

                override fun onFailure(call: Call<OrderApiResponse?>, t: Throwable) {
                    hideLoading(this@ProfileSelectionActivity)
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(this@ProfileSelectionActivity) {
                        getOrderId(orderIdRequest)
                    }
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    hideLoading(this@ProfileSelectionActivity)
                }

                override fun onUnauthorized(message: String) {
                    hideLoading(this@ProfileSelectionActivity)
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                override fun onSuccess(response: OrderApiResponse?) {
                    hideLoading(this@ProfileSelectionActivity)
                    if (!TextUtils.isEmpty(response!!.orderDetails!!.orderId!!)) {
                        paymentOrderId = response.orderDetails!!.orderId!!
                        startPayment(response.orderDetails!!.orderId!!)
                    } else {
                        Utils.toast(this@ProfileSelectionActivity, getString(R.string.amount_message))
                    }
                }
            })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    getOrderId(orderIdRequest)
                }
            })
        }
    }

    /**
     * On success, this stores the wallet balance, caches the reply, rebuilds the payment sheets
     * and updates the star-point labels and the pay button. Failures other than session expiry and
     * 500 are only logged.
     */
    fun getStarPoints() {
        if (NetInfo.isInternetConnected(this)) {
            WebService.getInstance().getStarPointsParent(object : RemoteCallback<GetStarPointsResponse?>() {
                override fun onSuccess(response: GetStarPointsResponse?) {
                    PreferenceHelper.getInstance().setParentWallet(response!!.star_points)
                    try {
                        starPointValueCurreancy = response.star_point_value.toDouble()
                    }catch (e : Exception){
                        // keep the previous value when the rate is not a number
                    }

                    profileStarpointCost = response.profile_star_value.toInt()
                    getStarPointsResponse = response
                    // Runs before the checks below because it sets the pay button text and the
                    // click listeners that the lines below then adjust.
                    setPaymentBottomSheet(response)
                    // onClick later parses this text as an Int for the star-point difference.
                    tvTotalStarPoints.text = response.star_points.toString()

                    // A balance of zero or less greys out the star-point row and unchecks its
                    // icon.
                    if(response.star_points<=0){
                        tvNotEnoughStarPoints.visibility=View.VISIBLE
                        linearStarPoint.alpha=0.5f
                        // setPaymentBottomSheet has just set a click listener, which makes the
                        // view clickable on Android. Setting clickable to false afterwards is what
                        // keeps a zero-balance row untappable.
                        linearStarPoint.isClickable=false
                        ivcheckStartPoint.setImageResource(R.drawable.ic_checkbox_uncheck)
                    }else{
                        // Example: amount_profile 199.0 and star_points 50 give 149.0.
                        // amount_profile 30.0 with 50 points gives -20.0, which shows as 0.
                        val amountCostdiff = response.amount_profile
                            .minus(response.star_points)

                        if (isStarPointSelected) {

                            if (amountCostdiff < 0.0) {
                                btnPaySelectPayment.text =
                                    getString(R.string.title_pay) + getCurrencySymbol(this@ProfileSelectionActivity) + "0"
                            } else {
                                btnPaySelectPayment.text =
                                    getString(R.string.title_pay) + getCurrencySymbol(this@ProfileSelectionActivity) + amountCostdiff
                            }

                        } else {
                            btnPaySelectPayment.text = getString(R.string.title_pay) + getCurrencySymbol(
                                this@ProfileSelectionActivity
                            ) + response.amount_profile
                        }
                    }
                }

                override fun onFailure(call: Call<GetStarPointsResponse?>, t: Throwable) {
                    Log.d(TAG, getString(R.string.title_connection_failure))
                }

                override fun onUnauthorized(message: String) {
                    Log.d(TAG, message)
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                override fun onFailed(message: String, errorCode: Int) {
                    Log.d(TAG, message)
                }

                override fun onFiveHundredServerError(errorCode: Int) {

                    showAPIFailError(this@ProfileSelectionActivity) {
                        getStarPoints()
                    }

                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d(TAG, message)
                }
            })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    getStarPoints()
                }
            })
        }
    }

    /**
     * Attaches a state callback to both sheets and sets their texts and listeners, starting from
     * the full price. It runs again on each successful getStarPoints.
     */
    private fun setPaymentBottomSheet(response : GetStarPointsResponse) {
        selectPaymentBottomSheetBehavior = BottomSheetBehavior.from(frameBottomSheetSelectPayment)
        bottomSheetCallBack(selectPaymentBottomSheetBehavior!!)

        newselectPaymentBottomSheetBehavior = BottomSheetBehavior.from(framePayment)
        bottomSheetCallBack(newselectPaymentBottomSheetBehavior!!)



        btnPaySelectPayment.text =
            getString(R.string.title_pay) + getCurrencySymbol(this) + response.amount_profile
        tvTotalStarPoints.text = response.star_points.toString()
        linearStarPoint.setOnClickListener(this)
        btnPaySelectPayment.setOnClickListener(this)
        ivBottomSheetBack.setOnClickListener { v -> collapseIfExpanded() }
        tvPaynow.setOnClickListener(this)
        tvStarPointVal.setText("" + response.star_points)
        tvQuestionCost.text = getCurrencySymbol(this)
        // Holds the full profile price.
        var totlaPayableAmount = response.amount_profile

        var imageSpan = ImageSpan(
            applicationContext, R.drawable.ic_small_coin
        )

        // Points that can be redeemed: the balance capped at max_star_points_profile.
        val starpoint =
            if (response.star_points >= response.max_star_points_profile) response.max_star_points_profile else response.star_points
        // The text starts with two spaces, and the span over index 0 to 1 replaces the first space
        // with the coin image, so the image, a space and the number appear.
        val text = SpannableString("  " + starpoint)
        text.setSpan(imageSpan, 0, 1, 0)
        // Checked before the listener is attached, so this call does not run the listener. The
        // discounted totals set below match the checked state.
        tvDiscount.setChecked(true)
        tvDiscount.setText(text, TextView.BufferType.SPANNABLE)

        // Example: amount 199, max 100, value 0.5 and balance 150 (over the cap) give 199 -
        // 100*0.5 = 149.00. A balance of 60 gives 199 - 30 = 169.00. When the balance equals the
        // cap, both branches give the same figure.
        if (response.star_points > response.max_star_points_profile) {

            tvPaynow.text = getString(R.string.bill_section_pay) + " " + getCurrencySymbol(this) + " " + String.format("%.2f",
                response.amount_profile - (response.max_star_points_profile * response.star_point_value.toDouble())
            )

            tvTopay.text = getCurrencySymbol(this) + " " + String.format(
                "%.2f",
                (response.amount_profile - (response.max_star_points_profile * response.star_point_value.toDouble()))
            )

        } else {
            tvPaynow.text = getString(R.string.bill_section_pay) + " " + getCurrencySymbol(this) + " " + String.format("%.2f",
                response.amount_profile - response.star_points * response.star_point_value.toDouble()
            )

            tvTopay.text = getCurrencySymbol(this) + " " + String.format(
                "%.2f",
                (response.amount_profile - (response.star_points * response.star_point_value.toDouble()))
            )
        }

        // The start text, two spaces, then the end text formatted with the maximum redeemable
        // points.
        val text1 = SpannableString(
            (getString(R.string.max_redeem_profile_start) + "  " + getString(
                R.string.max_redeem_profile_end,
                response.max_star_points_profile.toString()
            ))
        )
        // Covers the second of the two spaces, so the coin image sits between the start text and
        // the end text.
        text1.setSpan(
            imageSpan, getString(R.string.max_redeem_profile_start).length + 1,
            getString(R.string.max_redeem_profile_start).length + 2, 0
        )
        tvChatDetailMessage.setText(text1, TextView.BufferType.SPANNABLE)


        // Checked shows the discounted totals, using the same formulas as above. Unchecked shows
        // the full amount_profile without two-decimal formatting.
        tvDiscount.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                if (response.star_points > response.max_star_points_profile) {
                    tvPaynow.text = getString(R.string.bill_section_pay) + " " + getCurrencySymbol(this) + " " + String.format("%.2f",
                        response.amount_profile - (response.max_star_points_profile * response.star_point_value.toDouble())
                    )

                    tvTopay.text = getCurrencySymbol(this) + " " + String.format(
                        "%.2f",
                        (response.amount_profile - (response.max_star_points_profile * response.star_point_value.toDouble()))
                    )
                } else {
                    tvPaynow.text = getString(R.string.bill_section_pay) + " " + getCurrencySymbol(this) + " " + String.format("%.2f",
                        response.amount_profile - response.star_points * response.star_point_value.toDouble()
                    )

                    tvTopay.text = getCurrencySymbol(this) + " " + String.format(
                        "%.2f",
                        (response.amount_profile - (response.star_points * response.star_point_value.toDouble()))
                    )
                }
            } else {
                tvPaynow.text =
                    getString(R.string.bill_section_pay) + " " + getCurrencySymbol(this) + " " + response.amount_profile

                tvTopay.text = getCurrencySymbol(this) + " " + response.amount_profile
            }
        }

    }

    /**
     * Collapses the sheet chosen by check_max_star_points_profile, but only when it is fully
     * expanded, and makes the list and back button usable again. Any other state is left as it is.
     */
    private fun collapseIfExpanded() {
        // getStarPointsResponse must be loaded. The sheet's back-arrow listener that calls this
        // method is set only after it is loaded.
        if(getStarPointsResponse!!.check_max_star_points_profile) {
            if (newselectPaymentBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                profileSelectionAdapter.setClickable(true)
                ivBackProfile.isClickable = true
                newselectPaymentBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }else{
            if (selectPaymentBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                profileSelectionAdapter.setClickable(true)
                ivBackProfile.isClickable = true
                selectPaymentBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * Handles the star-point row toggle and the two pay buttons. Each pay path sets paymentOption
     * before opening a confirmation sheet.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.linearStarPoint -> {
                if (isStarPointSelected) {
                    isStarPointSelected = false
                    btnPaySelectPayment.text =
                        getString(R.string.title_pay) + getCurrencySymbol(this) + getStarPointsResponse!!.amount_profile
                    ivcheckStartPoint.setImageResource(R.drawable.ic_checkbox_uncheck)
                } else {
                    isStarPointSelected = true
                    ivcheckStartPoint.setImageResource(R.drawable.ic_checkbox_check)
                    // Subtracts the balance shown in tvTotalStarPoints, as a plain count, from
                    // amount_profile. A negative result shows 0.
                    val difference =
                        getStarPointsResponse!!.amount_profile - ((tvTotalStarPoints.text.toString()).toInt())

                    if (difference < 0.0) {
                        btnPaySelectPayment.text =
                            getString(R.string.title_pay) + getCurrencySymbol(this) + "0"
                    } else {
                        btnPaySelectPayment.text =
                            getString(R.string.title_pay) + getCurrencySymbol(this) + difference
                    }

                }
            }
            R.id.btnPaySelectPayment -> {
                paymentIsClicked = false

                collapseIfExpanded()

                if (isStarPointSelected) {
                    // Example: amount 199, 100 points and value 0.5 give 149, which is not 199, so
                    // the option is MIX. With 0 points or a value of 0, the result equals 199, so
                    // the option is ONLINE. Zero or less is paid with star points only.
                    val pyablAmount = (getStarPointsResponse!!.amount_profile
                        .minus((getStarPointsResponse!!.star_points.toDouble()) * getStarPointsResponse!!.star_point_value.toDouble()))
                    if (pyablAmount.toDouble() <= 0.0) {
                        paymentOption = Constant.PAYMENT_OPTION_STAR_POINTS
                        paymentStarPoints()
                    } else {
                        if (pyablAmount.toDouble() == getStarPointsResponse!!.amount_profile.toDouble()) {
                            paymentOption = Constant.PAYMENT_OPTION_ONLINE
                        } else {
                            paymentOption = Constant.PAYMENT_MIX_PAYTM
                        }
                        paymentPaytm(pyablAmount)
                    }
                } else {
                    paymentOption = Constant.PAYMENT_OPTION_ONLINE
                    paymentPaytm(getStarPointsResponse!!.amount_profile)
                }

            }
            R.id.tvPaynow -> {
                paymentIsClicked = false

                collapseIfExpanded()

                // The discount checkbox is read directly from its view.
                if (findViewById<AppCompatCheckBox>(R.id.tvDiscount).isChecked) {
                    // No points means the online option at full price. A balance under the cap
                    // redeems all of it, and a balance at or over the cap redeems exactly the cap.
                    // Example: amount 199, max 100, value 0.5 and 60 points give 169.0.
                    if (getStarPointsResponse!!.star_points == 0) {
                        paymentOption = Constant.PAYMENT_OPTION_ONLINE
                        paymentPaytm(getStarPointsResponse!!.amount_profile)
                    } else if (getStarPointsResponse!!.star_points < getStarPointsResponse!!.max_star_points_profile) {
                        paymentOption = Constant.PAYMENT_MIX_PAYTM
                        val discountedAmount = getStarPointsResponse!!.amount_profile - getStarPointsResponse!!.star_points.toDouble() * getStarPointsResponse!!.star_point_value.toDouble()
                        paymentPaytm(discountedAmount)

                    } else if (getStarPointsResponse!!.star_points >= getStarPointsResponse!!.max_star_points_profile) {
                        paymentOption = Constant.PAYMENT_MIX_PAYTM
                        val discountedAmount = getStarPointsResponse!!.amount_profile - getStarPointsResponse!!.max_star_points_profile.toDouble() * getStarPointsResponse!!.star_point_value.toDouble()
                        paymentPaytm(discountedAmount)
                    } else {
                        paymentOption = Constant.PAYMENT_OPTION_STAR_POINTS
                        paymentStarPoints()
                    }

                } else {
                    paymentOption = Constant.PAYMENT_OPTION_ONLINE
                    paymentPaytm((getStarPointsResponse!!.amount_profile))
                }

            }
        }
    }

    /**
     * The confirmation's positive button opens AddNewProfileActivity with IS_STAR_POINT through
     * the PAYMENT_STAR_POINTS branch.
     */
    private fun paymentStarPoints() {
        dialogFor = Constant.PAYMENT_STAR_POINTS
        val title = ""
        val message = getString(R.string.payment_paid_profile_star_points_confirmation)
        val positiveBtn = getString(R.string.pay_now)
        val negativeBtn = getString(R.string.cancel)
        Utils.bottomSheetDialog(title, message, positiveBtn, negativeBtn, this, this)
    }

    /**
     * Stores the amount for the PAYMENT_PAYTM branch of positiveBtnClicked, which picks the
     * gateway and charges this amount.
     */
    private fun paymentPaytm(amt : Double) {
        amount = amt
        dialogFor = Constant.PAYMENT_PAYTM
        val title = ""
        val message = getString(R.string.payment_confirmation)
        val positiveBtn = getString(R.string.pay_now)
        val negativeBtn = getString(R.string.cancel)
        Utils.bottomSheetDialog(title, message, positiveBtn, negativeBtn, this, this)
    }

    /**
     * Opens the sheet if it is not expanded, locking the profile list and back button. Otherwise
     * it collapses the sheet and unlocks them.
     */
    private fun bottomExpandAndCollapsed(bottomSheetBehaviors: BottomSheetBehavior<*>) {
        if (bottomSheetBehaviors.state != BottomSheetBehavior.STATE_EXPANDED) {
            profileSelectionAdapter.setClickable(false)
            ivBackProfile.isClickable = false
            bottomSheetBehaviors.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            profileSelectionAdapter.setClickable(true)
            ivBackProfile.isClickable = true
            bottomSheetBehaviors.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Passes the amount to StripeBillingAddressActivity, used when the stored user has no Stripe
     * customer id.
     */
    private fun getBilingAddress() {
        val intent = Intent(applicationContext, StripeBillingAddressActivity::class.java)
        intent.putExtra(Constant.AMOUNT, amount)
        startActivity(intent)
    }


    /**
     * A Stripe PaymentSession needs a CustomerSession already set up, which is why this runs
     * before startPayment().
     */
    private fun initPaymentMethod() {
        CustomerSession.initCustomerSession(this@ProfileSelectionActivity, ExampleEphemeralKeyProvider())
    }


    /**
     * When opened from a notification, back goes to the drawer. Otherwise an open sheet is
     * collapsed first, and a collapsed sheet after a delete leads to the drawer.
     */
    override fun onBackPressed() {
        if(intent.getBooleanExtra(Constant.FROM_NOTIFICATION,false)){
            launchClearDrawer(this, DrawerActivity::class.java)
        }else{
            try {
                if (getStarPointsResponse!!.check_max_star_points_profile) {
                    if (newselectPaymentBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        if (isProfileDeleted) {
                            isProfileDeleted = false
                            launchClearDrawerData(this, DrawerActivity::class.java, false, ArrayList<Card>())
                        } else {
                            super.onBackPressed()
                        }
                    } else {
                        collapseIfExpanded()
                    }
                } else {
                    if (selectPaymentBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        if (isProfileDeleted) {
                            isProfileDeleted = false
                            launchClearDrawerData(this, DrawerActivity::class.java, false, ArrayList<Card>())
                        } else {
                            super.onBackPressed()
                        }
                    } else {
                        collapseIfExpanded()
                    }
                }
            } catch (e: Exception) {
                super.onBackPressed()
            }
        }

    }

    /**
     * Builds Razorpay options around the server order id and prefills the stored user's email and
     * phone. Any exception while building or opening the checkout is shown as a toast.
     */
    private fun startPayment(orderId: String) {
        val checkout = Checkout()
        checkout.setImage(R.mipmap.ic_launcher)
        try {
            val options = JSONObject()
            options.put("order_id", orderId)
            options.put("name", "Example Merchant")
            options.put("description", "Consulting Charges")
            options.put("image", R.mipmap.ic_launcher)
            val prefill = JSONObject()
            prefill.put("email", PreferenceHelper.getInstance().getUser().email)
            prefill.put("contact", PreferenceHelper.getInstance().getUser().phone)
            options.put("prefill", prefill)
            checkout.open(this, options)
        } catch (e: Exception) {
            Utils.toast(this, e.message.toString())
            e.printStackTrace()
        }
    }

    /**
     * Shipping methods are turned off. The session must be built before setupPaymentSession calls
     * init on it.
     */
    private fun startPayment() {
        paymentSession = PaymentSession(
                this,
                PaymentSessionConfig.Builder().setShippingMethodsRequired(false).build()
        )
        // setup paymentSession
        setupPaymentSession()
    }

    /**
     * Session errors are shown as "code - message". When the session starts communicating, the
     * payment-method picker opens.
     */
    private fun setupPaymentSession() {
        paymentSession.init(object : PaymentSession.PaymentSessionListener {
            override fun onPaymentSessionDataChanged(data: PaymentSessionData) {
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                Toast.makeText(applicationContext, "$errorCode - $errorMessage", Toast.LENGTH_SHORT).show()
            }

            override fun onCommunicatingStateChanged(isCommunicating: Boolean) {
                Log.v(TAG, ":onCommunicatingStateChanged " + isCommunicating)
                if (isCommunicating) {
                    launchPaymentMethodsActivity()
                }
            }
        })

    }

    /**
     * Opens Stripe's payment-method list with Google Pay hidden. Its result comes back to
     * onActivityResult.
     */
    private fun launchPaymentMethodsActivity() {
        val args = PaymentMethodsActivityStarter.Args.Builder()
                .setShouldShowGooglePay(false)
                .build()
        PaymentMethodsActivityStarter(this)
                .startForResult(args)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.v(TAG, " : " + requestCode + " resultCode : " + resultCode + "- data :" + data)

        // Reads the chosen method from the picker's result. Its id, which may be null, is passed
        // to callPaymentAPI.
        if (requestCode == 6000 && data != null) {
            val result = PaymentMethodsActivityStarter.Result.fromIntent(data)
            var paymentMethod: PaymentMethod? = null
            if (result != null) {
                paymentMethod = result.paymentMethod
            }
            Log.v(TAG, " paymentMethod : " + paymentMethod?.id)
            callPaymentAPI(paymentMethod?.id)
        } else if (requestCode == 50000) {
            stripe.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
                override fun onSuccess(result: PaymentIntentResult) {
                    if (result.intent.status == StripeIntent.Status.Succeeded) {
                    }
                }

                override fun onError(e: Exception) {
                    Log.v(TAG, "onError : " + e.message)
                    Utils.toast(this@ProfileSelectionActivity, e.message.toString())
                }
            })
        }
    }

    private fun callPaymentAPI(paymentMethodId: String?) {

    }

    /**
     * Confirms a PaymentIntent with the chosen method and client secret. The outcome is read
     * through stripe.onPaymentResult in onActivityResult.
     */
    private fun conformPayment(paymentMethodId: String, clientSecret: String) {
        val confirmParams = ConfirmPaymentIntentParams
                .createWithPaymentMethodId(
                        paymentMethodId,
                        clientSecret
                )
        stripe.confirmPayment(this, confirmParams)
    }

    override fun negativeBtnClicked() {
        if (dialogFor == Constant.LIMIT_REACHED) {
        }
    }

    /**
     * Acts on whichever dialog dialogFor names.
     */
    override fun positiveBtnClicked() {
        if (dialogFor == Constant.SESSION_EXPIRED) {
            doLogout(this)
        } else if (dialogFor == Constant.PAYMENT_STAR_POINTS) {
            // Star points cover the whole price. paymentOrderId is empty unless an earlier order
            // on this screen set it.
            val bundle1 = Bundle()
            bundle1.putBoolean(Constant.IS_STAR_POINT, true)
            bundle1.putString(Constant.KEY_RAZOR_TRANSACTION_ID, "")
            bundle1.putString(Constant.PAYMENT_ORDER_ID, paymentOrderId)
            bundle1.putString(Constant.PROFILE_ID, "")
            bundle1.putString(Constant.STAR_POINTS, getStarPointsResponse!!.amount_profile.toString())
            launchWithData(this,  AddNewProfileActivity::class.java, bundle1)
        } else if (dialogFor == Constant.LIMIT_REACHED) {
            // Opens or closes the payment sheet that matches check_max_star_points_profile.
            paymentIsClicked = true
            if(getStarPointsResponse!!.check_max_star_points_profile) {
                bottomExpandAndCollapsed(newselectPaymentBottomSheetBehavior!!)
            }else{
                bottomExpandAndCollapsed(selectPaymentBottomSheetBehavior!!)
            }
        } else if (dialogFor == Constant.PAYMENT_PAYTM) {

                // Number of star points to redeem: 0 for the online option. For mixed payment, it
                // is the balance capped at max_star_points_profile; for example, a balance of 150
                // with a cap of 100 gives 100, and 60 gives 60.
                var totalAmount = 0.0
                if (paymentOption != Constant.PAYMENT_OPTION_ONLINE) {
                    if (paymentOption == Constant.PAYMENT_MIX_PAYTM) {
                        totalAmount = if (getStarPointsResponse!!.star_points >= getStarPointsResponse!!.max_star_points_profile) {
                            getStarPointsResponse!!.max_star_points_profile.toDouble()
                        } else if (getStarPointsResponse!!.star_points < getStarPointsResponse!!.max_star_points_profile) {
                            getStarPointsResponse!!.star_points.toDouble()
                        } else {
                            getStarPointsResponse!!.star_points.toDouble()
                        }
                    }
                }

                // With Razorpay (or PayPal, on the same order flow) as the user's gateway, the
                // order of these star points and this amount opens its checkout, which answers in
                // onPaymentSuccess or onPaymentError.
                if (PreferenceHelper.getInstance().paymemtGateway == Constant.razorpay || PreferenceHelper.getInstance().paymemtGateway == Constant.paypal) {
                    getOrderId(OrderIdRequest(paymentOption, totalAmount.toInt(), amount, "", getStarPointsResponse!!.check_max_star_points_profile))
                } else if (TextUtils.isEmpty(PreferenceHelper.getInstance().getUser().stripeCustomer)) {
                     getBilingAddress()
                } else {
                    // initPaymentMethod does not suspend, so runBlocking runs it to completion on
                    // this thread before startPayment builds the session.
                    runBlocking {
                        initPaymentMethod()
                    }
                    startPayment()
                }


        } else if (dialogFor == Constant.DELETE_DIALOG) {
            deleteProfile(position)
        }
    }

    /**
     * Logs the limit event. The dialog's purchase button opens a payment sheet through the
     * LIMIT_REACHED branch.
     */
    private fun limitReached() {
        freeProfileLimitReached(BaseApplication.getInstance().getFireBaseAnalyticalAPI())
        freeProfileLimitReached(BaseApplication.getInstance().getCleverTapAPI())
        dialogFor = Constant.LIMIT_REACHED
        val title = getString(R.string.limit_reached)
        val message = getString(R.string.limit_reached_msg)
        val positiveBtn = getString(R.string.purchase)
        val negativeBtn = getString(R.string.cancel)
        Utils.bottomSheetDialog(title, message, positiveBtn, negativeBtn, this, this)
    }

    /**
     * An OK-only dialog. It sets dialogFor so a later positive tap runs no other branch.
     */
    private fun totallimitReached() {
        dialogFor = Constant.TOTAL_LIMIT_REACHED
        val title = getString(R.string.limit_reached)
        val message = getString(R.string.total_profile_limit)
        val positiveBtn = getString(R.string.ok)
        val negativeBtn = ""
        Utils.bottomSheetDialog(title, message, positiveBtn, negativeBtn, this, this)
    }


    /**
     * Reloads the list with the spinner each time the screen returns, and re-enables the add
     * button disabled at launch.
     */
    override fun onResume() {
        super.onResume()
        btnAddNewProfile.isClickable = true
        isLoaderRequired = true
        getAllProfiles()
    }


    /**
     * Razorpay reports success here. The transaction id must be non-null, and it travels in a
     * PurchaseRequest with the order id to AddNewProfileActivity.
     */
    override fun onPaymentSuccess(razorpayTransactionId: String?) {
        paidForChildProfile(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), PreferenceHelper.getInstance().getUser().getId().toString(), Constant.successed)
        this.razorpayTransactionId = (razorpayTransactionId!!)
            val bundle1 = Bundle()
            bundle1.putBoolean(Constant.FROM_PROFILE_PURCHASE, true)
            bundle1.putString(Constant.KEY_RAZOR_TRANSACTION_ID, "")
            bundle1.putString(Constant.PAYMENT_ORDER_ID, paymentOrderId)
            bundle1.putBoolean(Constant.IS_BLANK_PROFILE, true)
            bundle1.putSerializable(Constant.PURCHASE_REQUEST, PurchaseRequest(this.razorpayTransactionId, "11"))
            bundle1.putString(Constant.STAR_POINTS, getStarPointsResponse!!.amount_profile.toString())
            launchWithData(this,  AddNewProfileActivity::class.java, bundle1)
    }

    /**
     * Any Razorpay error code shows the same cancel toast and logs a failed payment.
     */
    override fun onPaymentError(code: Int, message: String?) {
        Utils.toast(this, getString(R.string.payment_cancel))
        paidForChildProfile(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), PreferenceHelper.getInstance().getUser().getId().toString(), Constant.failed)
    }

    /**
     * Hides any loader from the delete or order calls when the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        hideLoading(this)
    }



}
