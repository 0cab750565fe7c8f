/*
 * Drives the app's main screen: a start-side drawer whose rows swap fragments into container_frag
 * through setFragment. onCreate starts background loads of star points, profile, relations and
 * templates into PreferenceHelper and BaseApplication, builds the menu in initView, then picks the
 * first screen from the saved user's displayScreen, a launch extra, or
 * navigateFromSilentNotification, which can reach deepLink; later intents reach deepLink through
 * onNewIntent. Every bottom sheet shares this activity as listener, so dialogFor must be set
 * before one shows. CheckImage decides whether the floating button toggles the drawer or acts as
 * back, and Razorpay results branch on IS_OFFER_PURCHASE into payPackage or payPremium.
 */
package com.valvinex.app.activity.drawer

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.razorpay.PaymentResultListener
import com.valvinex.app.R
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.adapter.ExpandableListAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnBackImageListner
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.deleteAcoount
import com.valvinex.app.clevertap.viewProfileScreen
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomPaymentLoadDialog
import com.valvinex.app.config.CustomPaymentSuccessDialog
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.launch
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.ExpandedMenuModel
import com.valvinex.app.dataManager.request.AcknowledgeRequest
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.dataManager.response.DeleteAccountResponse
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import java.io.UnsupportedEncodingException
import java.util.ArrayList
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Call
import android.text.TextUtils
import android.widget.ExpandableListView
import android.widget.TextView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.google.android.material.navigation.NavigationView
import com.valvinex.app.dataManager.RelationClass
import com.valvinex.app.dataManager.response.AllCards
import com.valvinex.app.dataManager.response.CardMetadata
import com.valvinex.app.dataManager.response.GetStarPointsResponse
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.firebase.analytics.setCustomUserProperty
import com.valvinex.app.firebase.analytics.setSignUpdate
import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valvinex.app.activity.AddWalletActivity
import com.valvinex.app.activity.SplashActivity
import com.valvinex.app.config.loadProfilePic
import com.valvinex.app.fragment.newdashboard.HomeTabFragment
import com.valvinex.app.clevertap.menuClicked
import com.valvinex.app.clevertap.openOffer
import com.valvinex.app.clevertap.openPremium
import com.valvinex.app.clevertap.SettingItemClick
import com.valvinex.app.clevertap.setViewStarPointScreen
import com.valvinex.app.clevertap.viewAskQuestionScreen
import com.valvinex.app.clevertap.viewComaptibiliy
import com.valvinex.app.clevertap.viewMenuRate
import com.valvinex.app.clevertap.viewPremiumPlans
import com.valvinex.app.config.FROM
import com.valvinex.app.firebase.analytics.openPremium
import com.valvinex.app.firebase.analytics.menuClicked
import com.valvinex.app.firebase.analytics.openoffer
import com.valvinex.app.firebase.analytics.askQuestion
import com.valvinex.app.firebase.analytics.setViewStarPointScreen
import com.valvinex.app.firebase.analytics.viewAskQuestionScreen
import com.valvinex.app.firebase.analytics.viewComaptibiliy
import com.valvinex.app.firebase.analytics.viewPremiumPlans
import com.valvinex.app.fragment.AreaOfLifeFragment
import com.valvinex.app.fragment.CustomerSupportFragment
import com.valvinex.app.fragment.FavouriteFragment
import com.valvinex.app.fragment.LanguageFragment
import com.valvinex.app.fragment.MatchFragment
import com.valvinex.app.fragment.NewAskQuestionFragment
import com.valvinex.app.fragment.NewPremiumFragment
import com.valvinex.app.fragment.OfferFragment
import com.valvinex.app.fragment.PaymentOptionFragment
import com.valvinex.app.fragment.RateFragment
import com.valvinex.app.fragment.ReferAndEarnFragment
import com.valvinex.app.fragment.SettingFragment
import com.valvinex.app.fragment.WalletFragment
import com.valvinex.app.activity.PremiumPaymentDoneActivity
import com.valvinex.app.config.ConfigBuildType
import com.valvinex.app.config.doLogout
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.setFirstAttempt
import com.valvinex.app.dataManager.request.ConfirmPaymentRequest
import com.valvinex.app.dataManager.response.AskQuestionTemplate
import com.valvinex.app.dataManager.response.PaymentSuccessResponse
import com.valvinex.app.fragment.PremiumFragment
import com.valvinex.app.roomdb.viewModel.QuestionTemplateViewModel
import androidx.fragment.app.Fragment
import com.valvinex.app.firebase.analytics.addedChildPhoto
import com.valvinex.app.firebase.analytics.updateProfile
import java.util.Locale
import com.valvinex.app.activity.ChatRoomActivity
import com.valvinex.app.activity.ProfileQuestionsActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.activity.SelectYourLanguageActivity
import com.valvinex.app.clevertap.viewMenuMyAccount
import com.valvinex.app.clevertap.viewSettingScreen
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.launchClear
import com.valvinex.app.config.launchForResult
import com.valvinex.app.config.launchWithData
import com.valvinex.app.firebase.analytics.viewInterest
import com.valvinex.app.firebase.analytics.viewSettingScreen
import com.valvinex.app.fragment.AppInformationFragment
import com.valvinex.app.fragment.HelpFragment
import com.valvinex.app.fragment.MyAccountFragment
import com.valvinex.app.fragment.PrivacyFragment
import com.valvinex.app.fragment.TermsFragment
import com.valvinex.app.clevertap.offerPurchase
import com.valvinex.app.clevertap.premiumpackagePayment
import com.valvinex.app.firebase.analytics.offerPurchase
import com.valvinex.app.firebase.analytics.premiumpackagePayment
import kotlinx.android.synthetic.main.activity_drawer.*
import android.net.Uri
import android.os.Build
import android.view.Gravity
import com.valvinex.app.analytics.BranchIoEvent
import com.valvinex.app.analytics.FacebookEvents
import com.valvinex.app.clevertap.premiumPaymenttDone
import com.valvinex.app.clevertap.purchase_diamond_success
import com.valvinex.app.clevertap.purchase_ruby_success
import com.valvinex.app.firebase.analytics.PURCHASE
import com.valvinex.app.firebase.analytics.premiumPaymenttDone
import com.valvinex.app.firebase.analytics.purchase_diamond_success
import com.valvinex.app.firebase.analytics.purchase_ruby_success

/**
 * Hosts the side menu and the fragment it switches between, and also receives Razorpay payment
 * results through PaymentResultListener.
 *
 * Drawer host screen; as the Razorpay PaymentResultListener it receives checkout results, and it
 * handles the shared bottom-sheet button clicks for its dialogs.
 *
 * Hosts the screens in container_frag behind a start-side drawer. It also routes deep-link paths to
 * screens and decides what back does for each fragment type.
 */
class DrawerActivity : BaseActivity(), View.OnClickListener, BootomSheet_ButtonClick ,
    OnBackImageListner, PaymentResultListener {

    /**
     * True while the floating button shows the back arrow, in which case onClick calls
     * onBackPressed instead of toggling the drawer. Whoever changes it must then call
     * switchHumbergerToBack, which is the only place that reads it to choose the icon.
     */
    private var CheckImage = false
    /**
     * Only stores the flag; the icon on the floating button stays as it was until
     * switchHumbergerToBack runs, which is why each menu branch calls both in turn.
     */
    fun setCheckImage(value: Boolean) { CheckImage = value }

    /**
     * Tab index handed to HomeTabFragment.newInstance alongside QUOTES (1) and VIDEOS (2). Nothing
     * in this class assigns it after initialisation, so every Home screen opened here gets tab 0.
     */
    private var HOME = 0
    fun getHOME() = HOME

    lateinit var bundle: Bundle
    /**
     * Created in initView just before prepareListData runs, and prepareListData ends by calling
     * notifyDataSetChanged on it; calling prepareListData or updateStrings before initView would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var mMenuAdapter: ExpandableListAdapter

    /**
     * Checked first when back is pressed on NewPremiumFragment: while true, back opens the
     * ask-question screen and clears the flag. moveToPremium and moveToPremiumHistory set it to
     * false; this class never sets it to true.
     */
    private var moveFromAskQuestion: Boolean = false

    /**
     * Makes navigateFromSilentNotification look at the launch intent's navigation extras only on
     * its first call; that call flips it to true and every later call goes straight to Home.
     */
    private var notIsServed = false

    /**
     * Read and reset in onDrawerClosed, so it holds for one drawer close at most.
     *
     * Set when Home is tapped from another screen. That branch closes the drawer and records the
     * request here instead of calling setFragment.
     */
    private var openInsights = false

    /**
     * When true, updateProfileMenu leaves the header picture alone instead of reloading it from
     * the saved user; this class never sets it, so each onResume reloads the picture.
     */
    private var photoUploadingTask = false
    /**
     * Plan name of the premium checkout in progress. onPaymentSuccess and payPremium compare it
     * with "Ruby" exactly and case-sensitively; any other value, including the empty default, is
     * handled as the Diamond plan there.
     */
    var premiumPlan = ""
        private set
    @JvmName("setPremiumPlanOf") fun setPremiumPlan(value: String) { premiumPlan = value }

    var premiumAmount = ""
    @JvmName("setPremiumAmountOf") fun setPremiumAmount(value: String) { premiumAmount = value }

    /**
     * Coupon code reported in the PURCHASE event when a premium payment succeeds; it stays "NA"
     * unless setCodeCoupon is called before checkout.
     */
    private var codeCoupon: String = "NA"
    fun setCodeCoupon(value: String) { codeCoupon = value }

    /**
     * Log tag used by the network callbacks below for their failure messages.
     */
    private var TAG = Constant.drawerActivity
    /**
     * Handed to getCardsFromDB only when getAllCards fails at transport level; nothing in this
     * class adds to it.
     */
    private var livecards: ArrayList<Card> = ArrayList()

    /***********------------------------------------------------Menu Item---------------------------------------------------***********/
    private var listDataHeader: ArrayList<ExpandedMenuModel> = ArrayList()

    /**
     * Child rows per menu group, shared with the adapter. prepareListData clears it and adds no
     * entries, so the groups are built without children.
     */
    private var listDataChild: HashMap<ExpandedMenuModel, ArrayList<ExpandedMenuModel>> = HashMap()
    /**
     * Second key consulted only when dialogFor is DELETE_ACCOUNT: positiveBtnClicked calls
     * deleteAccount only if this equals CALL_DELETE_ACCOUNT_WESERVIE, so a caller showing the
     * delete confirmation has to set both values first.
     */
    private var positiveBtnActionFor = ""
    fun setPositiveBtnActionFor(value: String) { positiveBtnActionFor = value }
    /**
     * Names the bottom sheet currently shown. Every sheet is created with this activity as its
     * button listener, so positiveBtnClicked dispatches on this value; it must be set before the
     * sheet appears, and any later sheet overwrites it.
     */
    private var dialogFor = ""
    fun setDialogFor(value: String) { dialogFor = value }

    //Payment
    var offerType = ""

    /**
     * Together with offerType, reported in the offer-purchase analytics on both Razorpay success
     * and failure, so both need values before an offer checkout starts.
     */
    var offerAmount = ""
    private var imFor : String? = ""
    /**
     * Tab indexes for HomeTabFragment.newInstance when the saved displayScreen asks for quotes or
     * videos; a notification with a QUOTE_ID also opens the QUOTES tab.
     */
    private val QUOTES = 1
    private val VIDEOS = 2

    /**
     * Success dialog shown by onPaymentSuccess for offer purchases; hidePaymentSuccessDialog,
     * called from payPackage's error callbacks, hides it.
     */
    private var mProgressDialog: CustomPaymentSuccessDialog = CustomPaymentSuccessDialog()

    /**
     * Loading dialog for payPremium: shown before the confirm request and hidden by each callback
     * except onFailed, which calls hideLoading instead.
     */
    private var mProgressLoadDialog: CustomPaymentLoadDialog = CustomPaymentLoadDialog()

    /**
     * Sends the given string to the acknowledge endpoint; getAllCards passes the comma-joined card
     * ids. Offline it shows the internet dialog whose retry calls this again, a 500 error offers a
     * retry through showAPIFailError, and a 401 sets dialogFor to SESSION_EXPIRED before the
     * session sheet so its OK button logs out. The success body is ignored and other failures are
     * only logged.
     */
    internal fun acknowledge(purchaseToken: String) {
        if (NetInfo.isInternetConnected(this)) {
            val acknowledgeRequest = AcknowledgeRequest(purchaseToken)
            WebService.getInstance().acknowledge(
                acknowledgeRequest,
                object : RemoteCallback<ResponseBody>() {
                    override fun onSuccess(acknowledgeResponse: ResponseBody?) {}
                    override fun onFiveHundredServerError(errorCode: Int) {
                        showAPIFailError { acknowledge(purchaseToken) }
                    }
                    override fun onUnExpectedError(
                        errorCode: Int,
                        message: String,
                        blockTime: String
                    ) {
                        Log.d(TAG, Constant.acknowledge_onUnExpectedError)
                    }

                    override fun onFailed(message: String, errorCode: Int) {
                        Log.d(TAG, Constant.acknowledge_onFailed)
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Log.d(TAG, Constant.acknowledge_onFailed)
                    }

                    override fun onUnauthorized(message: String) {
                        this@DrawerActivity.setDialogFor(Constant.SESSION_EXPIRED)
                        bottomSheetDialogSessionExpired()
                        Log.d(TAG, Constant.acknowledge_onUnauthorized)
                    }
                })

        } else {
            NetInfo.showInterNetDialog(this@DrawerActivity,object : OnRetryClicked{
                override fun onRetryClicked() {
                    acknowledge(purchaseToken)
                }
            })
        }
    }

    /**
     * Shows the expiry sheet with only an OK button (the negative label is empty). The activity is
     * both host and listener, so OK lands in positiveBtnClicked, which logs out when dialogFor is
     * SESSION_EXPIRED; every caller therefore sets dialogFor first.
     */
    private fun bottomSheetDialogSessionExpired(){
        Utils.bottomSheetDialog(getString(R.string.title_session_header),getString(R.string.message_session_expired),
            getString(R.string.ok),"",this,this)
    }

    /**
     * Common target of the four header views handled in onClick: logs the profile-screen view with
     * source "Drawer", closes the drawer, then starts NewProfileActivity on top of this activity.
     */
    private fun callEditProfile() {
        viewProfileScreen(BaseApplication.instance.cleverTapAPI,"Drawer")
        val drawer =findViewById<DrawerLayout>(R.id.drawerLayout)
        drawer.closeDrawer(GravityCompat.START)
        launch(this@DrawerActivity, NewProfileActivity::class.java)
    }

    private fun callUpdateProfile() {
        try {
            updateProfile()
        }catch (e :Exception){
            e.printStackTrace()
        }
    }

    /**
     * Asks the server to delete the account. On success it logs the deletion event, sets dialogFor
     * to ACCOUNT_DELETED, clears positiveBtnActionFor and shows a one-button sheet whose OK
     * reaches positiveBtnClicked and runs doLogout. Offline the retry dialog calls this again, a
     * 500 error offers a retry, a 401 opens the session sheet, and the remaining failures are only
     * logged.
     */
    internal fun deleteAccount() {
        if (NetInfo.isInternetConnected(this)) {
            WebService.getInstance().deleteUserAccount(object : RemoteCallback<DeleteAccountResponse>() {
                override fun onSuccess(deleteAccountResponse: DeleteAccountResponse?) {

                    deleteAcoount(BaseApplication.instance.cleverTapAPI)
                    val mTitle = getString(R.string.delete_acount_successful_title)
                    val mSubTitle = getString(R.string.delete_acount_successful_description)
                    val mPositivBtn = getString(R.string.ok)

                    // Set before the sheet is shown so its OK is routed to the ACCOUNT_DELETED
                    // branch; clearing positiveBtnActionFor next also keeps the DELETE_ACCOUNT
                    // branch from calling deleteAccount a second time.
                    setDialogFor(Constant.ACCOUNT_DELETED)

                    setPositiveBtnActionFor("")
                    deleteAccountDialog(mTitle,mSubTitle,mPositivBtn,"")
                }

                override fun onFailure(call: Call<DeleteAccountResponse>, t: Throwable) {
                    Log.d(TAG, getString(R.string.title_connection_failure))

                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError { deleteAccount() }
                }
                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d(TAG, "un expected")
                }

                override fun onFailed(message: String, errorCode: Int) {
                    Log.d(TAG, "on failed")
                }

                override fun onUnauthorized(message: String) {
                    Log.d(TAG, "un authorized")
                    this@DrawerActivity.setDialogFor(Constant.SESSION_EXPIRED)
                    bottomSheetDialogSessionExpired()
                }
            })

        } else {
            NetInfo.showInterNetDialog(this@DrawerActivity, object : OnRetryClicked {
                override fun onRetryClicked() {
                    deleteAccount()
                }
            })
        }
    }

    /**
     * Thin wrapper over Utils.bottomSheetDialog with this activity as host and listener; passing
     * an empty negative label gives a one-button sheet, as deleteAccount does.
     */
    private fun deleteAccountDialog(txtDialogTitle: String, txtDialogDescription: String, txtDialogPositiveButton: String, txtDialogNegativeButton: String){
        Utils.bottomSheetDialog(txtDialogTitle,txtDialogDescription,txtDialogPositiveButton,txtDialogNegativeButton,this,this)
    }

    /**
     * Reached from onBackPressed when HomeTabFragment.clearCards returns true. Yes goes to the
     * EXIT_APP branch of positiveBtnClicked; No goes to negativeBtnClicked, which has no action
     * for this key.
     */
    private fun exitAppDialog(){
        dialogFor = Constant.EXIT_APP
        Utils.bottomSheetDialog("",getString(R.string.exit_app_confirmation),
            getString(R.string.yes),
            getString(R.string.no),this,this)
    }

    /**
     * Builds a Branch short link whose metadata carries the user's username under the phone-number
     * key, the stored referral id, the user key and the friends type, and stores the result in the
     * companion's shortBitlyUrl. Generation is asynchronous, so shortBitlyUrl keeps its previous
     * value, empty on the first run in a process, until the callback arrives; any exception is
     * printed and swallowed.
     */
    private fun generateDynamicLink() {
        try {
            val refPhoneNo = PreferenceHelper.getInstance().getUser().getUsername()
            val refReferralId = PreferenceHelper.getInstance().verifyReferID.toString()
            val metaDatamap = HashMap<String, String>()
            metaDatamap[Constant.KEY_REF_PHONE_NO] = refPhoneNo
            metaDatamap[Constant.KEY_REF_USER_ID] = refReferralId
            metaDatamap[Constant.KEY_TYPE] = Constant.KEY_USER_TYPE_FRIENDS
            metaDatamap[Constant.KEY_REF_REFERRAL_CODE] = PreferenceHelper.getInstance()
                .getUserKey()
            val buo = BranchUniversalObject()
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setCanonicalIdentifier("item/valvinex")
                .addContentMetadata(metaDatamap)


            val lp = LinkProperties()
                .setChannel(Constant.KEY_REF_CHANNEL_ANDROID)
                .setFeature(Constant.KEY_REF_FEATURE_SHARING)


            // Only a callback without error updates shortBitlyUrl; on error the earlier value
            // stays, so readers of getShortBitlyUrl must cope with an empty string.
            buo.generateShortUrl(this@DrawerActivity, lp) { url, error ->
                if (error == null) {
                    shortBitlyUrl = url
                }
            }

        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }catch (e :Exception){
            e.printStackTrace()
        }
    }

    /**
     * Process-wide state shared with other screens; it outlives a recreated activity and is the
     * same for every DrawerActivity instance. The payment callbacks read IS_OFFER_PURCHASE and
     * ORDER_ID, so both must be set before Razorpay checkout opens.
     */
    companion object {
        /**
         * True selects the offer branch in onPaymentSuccess and onPaymentError; both reset it to
         * false, so each offer purchase must set it again, and a premium checkout relies on it
         * being false.
         */
        var IS_OFFER_PURCHASE = false

        /**
         * Cleared by getAllCards on every successful response; the JvmName helpers give Java
         * callers setter names that do not collide with the property's generated accessors.
         */
        var fromProfile = false
        @JvmName("setFromProfileOf") fun setFromProfile(value: Boolean) { fromProfile = value }
        /**
         * Reads and writes the same field as fromProfile. Kotlin would name the setter of an
         * is-prefixed property setFromProfile, the same JVM name as fromProfile's own setter, so
         * it is renamed isFromProfileOf.
         */
        var isFromProfile get() = fromProfile; @JvmName("isFromProfileOf") set(value) { fromProfile = value }
        /**
         * Filled by generateDynamicLink's asynchronous callback; empty until the first successful
         * link generation in this process.
         */
        var shortBitlyUrl = ""
        @JvmName("getShortBitlyUrlOf") fun getShortBitlyUrl() = shortBitlyUrl
        /**
         * Order id sent with the Razorpay payment id to payPackage or payPremium when a payment
         * succeeds.
         */
        var ORDER_ID = ""
        @JvmName("setORDER_IDOf") fun setORDER_ID(value: String) { ORDER_ID = value }
    }

    /**
     * Fetches the card sets for the saved user's language, tags each card with its type, caches
     * every set in BaseApplication and acknowledges all received ids. The processing block runs
     * only when dailyPendingViewCount is non-null, and inside it each pending count and list is
     * force-unwrapped, so a response carrying that count but a null list throws. Whether or not
     * the block runs, a successful response clears fromProfile and re-checks the Home row through
     * getCardsFromDB.
     */
    fun getAllCards() {

        if (NetInfo.isInternetConnected(this@DrawerActivity)) {

            // language!! throws if the saved user has no language, before any request is made.
            WebService.instance.getAllCards(PreferenceHelper.instance.getUser().language!!, object : RemoteCallback<AllCards>() {

                override fun onSuccess(responseModel: AllCards?) {
                    // A successful call with a null body throws NullPointerException here, before
                    // any caching.
                    var allCards: AllCards = responseModel!!
                    var liveCards = ArrayList<Card>()

                    // The presence of this one field gates all caching and the acknowledgement;
                    // when it is null, nothing below in this block runs.
                    if (allCards.dailyPendingViewCount != null) {
                        BaseApplication.instance.dailyFeedback = allCards.dailyPendingFeedbackCount!!
                        BaseApplication.instance.weeklyFeedback = allCards.weeklyPendingFeedbackCount!!
                        BaseApplication.instance.monthlyFeedback = allCards.monthlyPendingFeedbackCount!!
                        BaseApplication.instance.insightsFeedback = allCards.insightsPendingFeedbackCount!!

                        // Each frequent card gets a new metadata object whose only non-blank
                        // values are the two colors read from BaseApplication.cardColor for that
                        // card, and a cardType so later consumers can tell the daily, weekly and
                        // monthly sets apart.
                        var sizeFrequent = allCards.dailyFrequent!!.size

                        if (sizeFrequent > 0) {
                            for (i in 0 until sizeFrequent) {
                                var cardColor = BaseApplication.instance.cardColor
                                allCards.dailyFrequent!!.get(i).meta_data = CardMetadata("", "", 0, 0, 0, 0, cardColor.color, cardColor.contextColor, "", "", "")
                                allCards.dailyFrequent!!.get(i).cardType = Constant.DAILY
                            }
                        }

                        BaseApplication.instance.setCardsDaily(allCards.dailyFrequent!!)
                        liveCards.addAll(allCards.dailyFrequent!!)

                        // Daily cards keep the meta_data sent by the server and only receive the
                        // LIFEINSIGHTS type.
                        var sizeDaily = allCards.dailyCards!!.size

                        if (sizeDaily > 0) {

                            for (i in 0 until sizeDaily) {
                                allCards.dailyCards!!.get(i).cardType = Constant.LIFEINSIGHTS
                            }
                        }

                        BaseApplication.instance.setCardsInsights(allCards.dailyCards!!)
                        liveCards.addAll(allCards.dailyCards!!)

                        // Weekly and monthly frequent cards are prepared the same way as daily
                        // frequent ones, with fresh color-only metadata and the WEEKLY or MONTHLY
                        // type.
                        var sizeWeekly = allCards.weeklyFrequent!!.size

                        if (sizeWeekly > 0) {

                            for (i in 0 until sizeWeekly) {
                                var cardColor = BaseApplication.instance.cardColor
                                allCards.weeklyFrequent!!.get(i).meta_data = CardMetadata("", "", 0, 0, 0, 0, cardColor.color, cardColor.contextColor, "", "", "")
                                allCards.weeklyFrequent!!.get(i).cardType = Constant.WEEKLY
                            }
                        }

                        BaseApplication.instance.setCardsWeekly(allCards.weeklyFrequent!!)
                        liveCards.addAll(allCards.weeklyFrequent!!)

                        var sizeMonthly = allCards.monthlyFrequent!!.size

                        if (sizeMonthly > 0) {
                            for (i in 0 until sizeMonthly) {
                                var cardColor = BaseApplication.instance.cardColor
                                allCards.monthlyFrequent!!.get(i).meta_data = CardMetadata("", "", 0, 0, 0, 0, cardColor.color, cardColor.contextColor, "", "", "")
                                allCards.monthlyFrequent!!.get(i).cardType = Constant.MONTHLY
                            }
                        }

                        BaseApplication.instance.setCardsMonthly(allCards.monthlyFrequent!!)
                        liveCards.addAll(allCards.monthlyFrequent!!)
                        // Comma-separated ids of all received cards, sent back as acknowledgement
                        var idList = ""
                        // For cards with ids 12, 7 and 30 the loop builds "12,7,30": the first id
                        // starts the string and each later id is prefixed with a comma. With no
                        // cards at all the empty string is still passed to acknowledge.
                        val size = liveCards.size
                        if (size > 0) {
                            for (i in 0 until size) {
                                if (i == 0) {
                                    idList = "" + liveCards[i].cardId

                                } else {
                                    idList = idList + "," + liveCards[i].cardId
                                }
                            }
                        }
                        acknowledge(idList)
                    }

                    if (fromProfile) {
                        fromProfile = false
                    }
                    // Runs even when the gate above skipped processing; with this method's current
                    // body it only marks the Home row as checked.
                    getCardsFromDB(liveCards)
                }

                override fun onUnauthorized(message: String) {
                    setDialogFor(Constant.SESSION_EXPIRED)
                    bottomSheetDialogSessionExpired()
                    Log.d(TAG,Constant.getAllCards_onUnauthorized_tag)
                }

                // Only transport failures fall back to getCardsFromDB; the other error callbacks
                // log, and a 500 offers retry through the bound getAllCards reference.
                override fun onFailure(call: Call<AllCards?>, t: Throwable) {
                    Log.d(TAG,Constant.getAllCards_onFailure_tag)
                    getCardsFromDB(livecards)
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d(TAG,Constant.getAllCards_onUnExpectedError_tag)
                }

                override fun onFiveHundredServerError(errorCode: Int) {

                    showAPIFailError(this@DrawerActivity, this@DrawerActivity::getAllCards)
                }

                override fun onFailed(message: String, errorCode: Int) {
                    Log.d(TAG,Constant.getAllCards_onFailed_tag)
                }
            })

        } else {
            NetInfo.showInterNetDialog(
                    this@DrawerActivity,
                    object : OnRetryClicked {
                        override fun onRetryClicked() {
                            getAllCards()
                        }
                    })
        }


    }

    /**
     * Marks group 0, which prepareListData always fills with Home, as checked. getFlatListPosition
     * turns the packed group position into the flat row index that setItemChecked expects.
     */
    private fun getCardsFromDB(livecard: ArrayList<Card>) {

        val position = findViewById<ExpandableListView>(R.id.navigationExpandableMenu).getFlatListPosition(ExpandableListView.getPackedPositionForGroup(0))
        findViewById<ExpandableListView>(R.id.navigationExpandableMenu).setItemChecked(position, true)

    }

    /**
     * Copies the parent account's star-point settings into PreferenceHelper: free-question code,
     * profile and question amounts, wallet balance, the per-question cap and two reward values
     * from rpoints_table. It is tried only when online and never retried; every failure is logged
     * or ignored, so the stored values stay as they were.
     */
    private fun getParentStarPoints() {
        if (NetInfo.isInternetConnected(this@DrawerActivity)) {
            WebService.instance.getStarPointsParent(object : RemoteCallback<GetStarPointsResponse>() {
                override fun onSuccess(responseModel: GetStarPointsResponse?) {
                    PreferenceHelper.instance.firstQuestion = responseModel!!.free_question_code
                    PreferenceHelper.instance.profileAmount = "" + responseModel.amount_profile
                    PreferenceHelper.instance.parentWallet = responseModel.star_points
                    PreferenceHelper.instance.questionAmount = "${responseModel.amount_question}"
                    PreferenceHelper.instance.maxQuestionAmount = responseModel.max_star_points_question
                    PreferenceHelper.instance.onReferralCompleted = responseModel.rpoints_table.on_referral_completed
                    PreferenceHelper.instance.onProfileComplete = responseModel.rpoints_table.on_profile_complete
                }

                override fun onFailed(message: String, errorCode: Int) {
                    Log.d(TAG, message)
                }

                override fun onFiveHundredServerError(errorCode: Int) {

                }

                override fun onFailure(call: Call<GetStarPointsResponse?>, t: Throwable) {
                    Log.d(TAG, getString(R.string.title_connection_failure))
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d(TAG, message)
                }

                override fun onUnauthorized(message: String) {
                    Log.d(TAG, message)
                }
            })
        }
    }

    /**
     * Refreshes the saved user. On success it first calls getAllCards if any of the four cached
     * card lists is empty, marks the user verified when an email is present, reports analytics,
     * stores the country, updates the header progress, then saves the user along with its editable
     * flag and language. Offline it does nothing and every error callback is empty.
     */
    private fun getProfile() {
        if (NetInfo.isInternetConnected(this@DrawerActivity)) {
            WebService.instance.getProfile(PreferenceHelper.instance.token, object : RemoteCallback<UserData>() {
                override fun onSuccess(responseModel: UserData?) {

                    // All four cached lists are force-unwrapped, so each must already be non-null
                    // (it may be empty); a single empty list is enough to reload all four.
                    if (BaseApplication.instance.cardsDaily!!.isEmpty() || BaseApplication.instance.cardsInsights!!.isEmpty() || BaseApplication.instance.cardsWeekly!!.isEmpty() || BaseApplication.instance.cardsMonthly!!.isEmpty()) {
                        getAllCards()
                    }

                    // is_verified is changed on the response object itself, before saveUser stores
                    // it further down.
                    if (!TextUtils.isEmpty(responseModel!!.email)) {
                        responseModel.is_verified = true
                    }

                    setCustomUserProperty(BaseApplication.instance.fireBaseAnalyticalAPI, PreferenceHelper.instance.getUser())
                    try {
                        // The sign-up date goes to both analytics clients; the second call
                        // converts it to local time first. A parse failure is swallowed so the
                        // rest of the update still runs.
                        setSignUpdate(BaseApplication.instance.fireBaseAnalyticalAPI, Utils.getTimeStampForViewSchedule(responseModel.createdTs, "dd/MM/yyyy"))
                        com.valvinex.app.clevertap.setSignUpdate(BaseApplication.instance.cleverTapAPI, Utils.getLocalDateFromServerDateTime(Utils.getTimeStampForViewSchedule(responseModel.createdTs, "dd/MM/yyyy")))
                    } catch (e: Exception) {

                    }

                    PreferenceHelper.instance.saveCountry(responseModel.country!!)
                    val progressBar = findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0).findViewById<RoundCornerProgressBar>(R.id.progress)
                    val tvProgress = findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0).findViewById<TextView>(R.id.tvProgress)
                    try {

                        // Kept in a try so a failure in the progress update does not stop the user
                        // from being saved below.
                        progressBar.setProgress(responseModel.profile_completeness.toFloat() )
                        tvProgress.text = "" + responseModel.profile_completeness + getString(R.string.profile_complete)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // saveUser happens after the header update; the two force-unwraps that follow
                    // throw if the profile lacks is_profile_editable or language, after the user
                    // is already saved.
                    PreferenceHelper.instance.saveUser(responseModel)
                    PreferenceHelper.instance.profileEditable = responseModel.is_profile_editable!!
                    PreferenceHelper.instance.language = responseModel.language!!

                }

                override fun onFailed(message: String, errorCode: Int) {
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                }

                override fun onFailure(call: Call<UserData?>, t: Throwable) {
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                }

                override fun onUnauthorized(message: String) {
                }
            })
        }
    }

    /**
     * Loads the relation list for a language id into BaseApplication.relations; a null body leaves
     * the previous list in place. Only attempted when online, with no offline retry; a 500 offers
     * retry with the same id and a 401 opens the session sheet.
     */
    fun getRelations(languageId: Int) {
        if (NetInfo.isInternetConnected(this@DrawerActivity)) {
            WebService.instance.getRelations(languageId, object : RemoteCallback<List<RelationClass>>() {
                override fun onSuccess(responseModel: List<RelationClass>?) {
                    if (responseModel != null) {
                        BaseApplication.instance.relations = responseModel
                    }
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(this@DrawerActivity) { getRelations(languageId) }
                }

                override fun onFailed(message: String, errorCode: Int) {
                    Log.d(TAG,Constant.getRelations_OnFailed)
                }

                override fun onFailure(call: Call<List<RelationClass>?>, t: Throwable) {
                    Log.d(TAG,Constant.getRelations_onFailure)
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d(TAG,Constant.getRelations_onUnExpectedError)
                }

                override fun onUnauthorized(message: String) {
                    setDialogFor(Constant.SESSION_EXPIRED)
                    bottomSheetDialogSessionExpired()
                    Log.d(TAG,Constant.getRelations_onUnauthorized)
                }

            })
        }
    }

    /**
     * Copies the current profile's star-point settings into PreferenceHelper: interaction credit,
     * profile and question amounts, wallet, money-back, free-question text and whether offers and
     * premium packages are sold. prepareListData reads the offer flag when it runs, so a changed
     * value only reaches the menu at the next prepareListData call, for example through
     * updateStrings.
     */
    private fun getStarPoints() {
        if (NetInfo.isInternetConnected(this)) {
            WebService.getInstance().getStarPoints(object : RemoteCallback<GetStarPointsResponse>() {
                override fun onSuccess(response: GetStarPointsResponse?) {
                    PreferenceHelper.getInstance().setFavActionPoints(response!!.rpoints_table.credit_for_card_interaction.toString())
                    PreferenceHelper.getInstance().setProfileAmount(response.amount_profile.toString())
                    PreferenceHelper.getInstance().setChildwallet(response.star_points)
                    PreferenceHelper.getInstance().setQuestionAmount(response.amount_question.toString())
                    PreferenceHelper.getInstance().setMoneyBack(response.money_back)
                    PreferenceHelper.getInstance().setOfferEnable(response.sell_star_point_packages)
                    PreferenceHelper.getInstance().setPremiumEnable(response.sell_premium_packages)
                    PreferenceHelper.getInstance().setPremiumEnable(response.sell_premium_packages)
                    // Plan titles are matched exactly against "Ruby" and "Diamond"; other titles
                    // are skipped, and a matching entry with a null maxStarpointRedeem throws.
                    if (response.premium_star_points.size > 0) {
                        for (i in response.premium_star_points) {
                            if (i.title.equals("Ruby")) {
                                PreferenceHelper.getInstance().setRubyMaxRedeem(i.maxStarpointRedeem!!)
                            }
                            if (i.title.equals("Diamond")) {
                                PreferenceHelper.getInstance().setDaimondMaxRedeem(i.maxStarpointRedeem!!)
                            }
                        }
                    }
                    PreferenceHelper.getInstance().setFree_question_text(response.free_question_text)

                }

                override fun onFailed(message: String, errorCode: Int) {
                    Log.d(TAG, "on failed")
                }

                override fun onFailure(call: Call<GetStarPointsResponse>, t: Throwable) {
                    Log.d(TAG, getString(R.string.title_connection_failure))
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blocktime: String) {
                    Log.d(TAG, "un expected")
                }

                override fun onUnauthorized(message: String) {
                    Log.d(TAG, "un authorized")
                }

                override fun onFiveHundredServerError(errorCode: Int) {}
            })
        }
    }

    private fun hidePaymentSuccessDialog() {
        mProgressDialog.hideDialog()
    }

    /**
     * Must run after setContentView and before any navigation: it fills the drawer header from the
     * saved user, wires the floating button, content frame and header views to onClick, creates
     * the menu adapter and its rows, and installs the drawer and list listeners. The deferred Home
     * load from the menu depends on the DrawerListener added here.
     */
    private fun initView() {
        val progressBar = findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0).findViewById<RoundCornerProgressBar>(R.id.progressBar)
        val tvProgress = findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0).findViewById<TextView>(R.id.tvProgress)
        // A missing or unparsable completeness value in the saved user only skips the progress
        // display; the rest of the setup continues.
        try {
             progressBar.setProgress(PreferenceHelper.getInstance().user.profile_completeness.toFloat())
            tvProgress.text =  PreferenceHelper.getInstance().user.profile_completeness + getString(R.string.profile_complete)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        findViewById<AppCompatTextView>(R.id.tvVersionNumberDrawer).text = Constant.appVersion

        //load user profile pic
        val userProfileNameTv = findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0).findViewById<ImageView>(R.id.ivUserDrawerMenu)

        loadProfilePic(userProfileNameTv, PreferenceHelper.getInstance().user.image)
        // fab button
        findViewById<FloatingActionButton>(R.id.fabDrawer).setOnClickListener(this)


        // Registered with this listener, but onClick has no branch for this id, so a click on the
        // frame does nothing here.
        findViewById<FrameLayout>(R.id.frameDrawerContentMenu).setOnClickListener(this)

        // user image icon
        findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0).findViewById<ImageView>(R.id.ivUserDrawerMenu).setOnClickListener(this)
        // edit profile view
        findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0).findViewById<AppCompatTextView>(R.id.tvMenuHeaderEditProfile).setOnClickListener(this)

        // tv user name
        findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0).findViewById<AppCompatTextView>(R.id.tvUserNameDrawerMenu).setOnClickListener(this)

        findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0).findViewById<LinearLayout>(R.id.linearProfileDrawer).setOnClickListener(this)

        // The adapter receives the same list and map objects that prepareListData clears and
        // refills, so a later rebuild only needs notifyDataSetChanged.
        mMenuAdapter = ExpandableListAdapter(
            this, listDataHeader, listDataChild, findViewById<ExpandableListView>(
            R.id.navigationExpandableMenu))

        // setting list adapter
        findViewById<ExpandableListView>(R.id.navigationExpandableMenu).setAdapter(mMenuAdapter)

        // Must follow the adapter's creation, because prepareListData ends by notifying
        // mMenuAdapter.
        prepareListData()

        val listener: DrawerLayout.DrawerListener = object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(
                drawerView: View,
                slideOffset: Float) {
                //Called when a drawer's position changes.
            }

            override fun onDrawerOpened(drawerView: View) {
                //Called when a drawer has settled in a completely open state. The drawer is interactive at this point.
            }

            // The Home fragment requested from the menu is swapped in only once the drawer is
            // fully closed; openInsights keeps an ordinary close from loading Home.
            override fun onDrawerClosed(drawerView: View) {
                if (openInsights) {
                    openInsights = false

                    val homeTabFragment = HomeTabFragment().newInstance(false, getHOME(), "")
                    setFragment(homeTabFragment, Constant.cards)
                }
                //Called when a drawer has settled in a completely closed state.
            }

            override fun onDrawerStateChanged(newState: Int) {
                //Called when the drawer motion state changes.
            }
        }

            findViewById<DrawerLayout>(R.id.drawerLayout)!!.addDrawerListener(listener)
            // mark the tapped child row as checked, except for child position 5
            findViewById<ExpandableListView>(R.id.navigationExpandableMenu).setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            if (childPosition!=5){ parent.setItemChecked (parent.getFlatListPosition (
                ExpandableListView.getPackedPositionForChild (groupPosition, childPosition)),true);
                // Both branches return false, so the listener never claims the click and
                // ExpandableListView goes on with its default child-click handling.
                false
            }else{
                false
            }
        }

        // Side menu group click: opens the chosen screen or starts logout
        this.navigationExpandableMenu.setOnGroupClickListener { parent, _, groupPosition, _ ->
            parent.setItemChecked(parent.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition)), true)

            // Rows are told apart by their displayed text, not by index: each branch compares
            // iconName with the same string resource prepareListData used, so after a language
            // change the rows must be rebuilt (updateStrings) or no branch matches. In each screen
            // branch, tapping the row of the screen already showing only closes the drawer.
            if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.Home)))
            {
                BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.Home))
                BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.Home))

                // Away from Home, the load is deferred to onDrawerClosed through openInsights; on
                // Home already, clearCards resets the screen and the drawer simply closes.
                if (currentFragment() !is HomeTabFragment)
                {
                    openInsights = true
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                } else {
                    val frag = currentFragment() as HomeTabFragment
                    frag.clearCards()
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            } else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.action_view_favourite_card))) {

                if (currentFragment() !is FavouriteFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.action_view_favourite_card))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.action_view_favourite_card))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    setFragment(FavouriteFragment().newInstance(), Constant.favourite)
                    setCheckImage(true)
                    // Screens opened from the menu show the back arrow, so the next button tap
                    // runs onBackPressed, which for most of them ends in DrawerBackMenuBack and
                    // the hamburger again.
                    switchHumbergerToBack()
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            } else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.view_payment_option))) {

                if (currentFragment() !is PaymentOptionFragment)
                {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    setFragment(PaymentOptionFragment(), Constant.paymentOption)
                    setCheckImage(true)
                    switchHumbergerToBack()
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            } else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.ask_questions))) {

                if (currentFragment() !is NewAskQuestionFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.ask_questions))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.ask_questions))
                    BaseApplication.instance.fireBaseAnalyticalAPI.askQuestion( Constant.from_Drawer_Tag)
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    BaseApplication.instance.fireBaseAnalyticalAPI.viewAskQuestionScreen( FROM.Menu.from)
                    BaseApplication.instance.cleverTapAPI.viewAskQuestionScreen( FROM.Menu.from)
                    setFragment( NewAskQuestionFragment().newInstance(false), Constant.ask_Questions)
                    setCheckImage(true)
                    switchHumbergerToBack()
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }
            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.action_match))) {

                if (currentFragment() !is MatchFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.action_match))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.action_match))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    BaseApplication.instance.fireBaseAnalyticalAPI.viewComaptibiliy( FROM.Menu.from)
                    BaseApplication.instance.cleverTapAPI.viewComaptibiliy( FROM.Menu.from)
                    setFragment( MatchFragment().newInstance(false), Constant.match)
                    setCheckImage(true)
                    switchHumbergerToBack()
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }
            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.action_my_star_points))) {

                if (currentFragment() !is WalletFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.action_my_star_points))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.action_my_star_points))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    setCheckImage(true)
                    switchHumbergerToBack()
                    BaseApplication.instance.fireBaseAnalyticalAPI.setViewStarPointScreen( PreferenceHelper.instance
                        .user,FROM.Menu.from)

                    BaseApplication.instance.cleverTapAPI.setViewStarPointScreen( PreferenceHelper.instance
                        .user, FROM.Menu.from)
                    setFragment( WalletFragment().newInstance(false), Constant.wallet_tag)
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }
            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.action_deals_and_offers))) {

                if (currentFragment() !is OfferFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.action_deals_and_offers))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.action_deals_and_offers))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    BaseApplication.instance.fireBaseAnalyticalAPI.openoffer( "Side menu")
                    BaseApplication.instance.cleverTapAPI.openOffer( "Side menu")
                    setCheckImage(true)
                    switchHumbergerToBack()
                    setFragment( OfferFragment().newInstance(), Constant.offer_tag)
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }
            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.action_premium))) {

                if (currentFragment() !is NewPremiumFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.action_premium))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.action_premium))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    setCheckImage(true)
                    switchHumbergerToBack()
                    BaseApplication.instance.fireBaseAnalyticalAPI.openPremium( "Side menu")
                    BaseApplication.instance.cleverTapAPI.openPremium( "Side menu")
                    BaseApplication.instance.fireBaseAnalyticalAPI.viewPremiumPlans( FROM.Menu.from)

                    BaseApplication.instance.cleverTapAPI.viewPremiumPlans( FROM.Menu.from)
                    setFragment( NewPremiumFragment(), Constant.premium)
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }
            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.order_history))) {

                // Order History reuses NewAskQuestionFragment through newInstance(true) under the
                // same tag as Ask Questions. Because the guard tests the fragment type, tapping
                // this row while Ask Questions shows only closes the drawer, and tapping Ask
                // Questions while the history shows does the same.
                if (currentFragment() !is NewAskQuestionFragment)
                {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    setCheckImage(true)
                    switchHumbergerToBack()
                    setFragment(NewAskQuestionFragment().newInstance(true), Constant.ask_Questions)
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }
            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.refer_earn))) {

                if (currentFragment() !is ReferAndEarnFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.refer_earn))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.refer_earn))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    // The tag "DrawerActivity" is what onBackPressed checks to send back to Home;
                    // the same fragment added with the tag "SettingFragment" would instead handle
                    // back through its own onBackPress.
                    setFragment(ReferAndEarnFragment().newInstance(), "DrawerActivity")
                    setCheckImage(true)
                    switchHumbergerToBack()
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }
            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.interest))) {

                if (currentFragment() !is AreaOfLifeFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.interest))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.interest))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    setFragment(AreaOfLifeFragment().newInstance(), Constant.area_of_Life_Tag)
                    setCheckImage(true)
                    switchHumbergerToBack()
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }
            }


            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.languages))) {

                if (currentFragment() !is LanguageFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.languages))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.languages))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    setFragment(LanguageFragment().newInstance(), "DrawerActivity")
                    setCheckImage(true)
                    switchHumbergerToBack()
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }
            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.action_change_settings))) {

                if (currentFragment() !is SettingFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.action_change_settings))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.action_change_settings))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    setFragment(SettingFragment().newInstance(), Constant.settingFragment)
                    setCheckImage(true)
                    switchHumbergerToBack()
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }


            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.action_contact_support_faqs))) {

                if (currentFragment() !is CustomerSupportFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.action_contact_support_faqs))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.action_contact_support_faqs))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    setFragment(CustomerSupportFragment(), Constant.customerSupportFragment)
                    setCheckImage(true)
                    switchHumbergerToBack()
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }
            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.rate))) {

                if (currentFragment() !is RateFragment)
                {
                    BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.rate))
                    BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.rate))
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                    BaseApplication.instance.cleverTapAPI.viewMenuRate()
                    setFragment(RateFragment(), Constant.rate_tag)
                    setCheckImage(true)
                    switchHumbergerToBack()
                }else {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
                }

            }
            else if (this.listDataHeader.get(groupPosition).iconName.equals(getString(R.string.logout))) {
                // Logout leaves the drawer open and only shows the confirmation sheet; its
                // positive button reaches logout() through positiveBtnClicked.
                BaseApplication.instance.fireBaseAnalyticalAPI.menuClicked( getString(R.string.logout))
                BaseApplication.instance.cleverTapAPI.menuClicked( getString(R.string.logout))
                BaseApplication.instance.cleverTapAPI.SettingItemClick( "log out")
                logoutDialog()
            }

            // Returning false lets ExpandableListView apply its own group-click behavior after the
            // branch above has run.
            false
        }
    }

    /**
     * Sets dialogFor to LOGOUT before the sheet shows so its positive button reaches logout();
     * Cancel goes to negativeBtnClicked, which has no LOGOUT action.
     */
    fun logoutDialog() {
        dialogFor = Constant.LOGOUT
        Utils.bottomSheetDialog(
            getString(R.string.logout),
            getString(R.string.logout_confirmation),
            getString(R.string.logout),
            getString(R.string.cancel),
            this, this
        )
    }

    /**
     * Fallback for onCreate when no displayScreen or known launch flag matched. On the first call
     * it checks the launch extras in order: favourites, ask question, wallet, area of interest,
     * language, then a string extra holding a link, whose fixed prefix is removed before deepLink
     * handles it; with none of these it opens Home. setFirstAttempt runs before anything else, and
     * any exception is printed and swallowed.
     */
    private fun navigateFromSilentNotification() {
        try {
            setFirstAttempt(this)
            if (!notIsServed) {
                // Flips false to true; the enclosing check guarantees it only runs while false, so
                // this block runs once per activity instance.
                notIsServed = !notIsServed
                if (intent.getBooleanExtra(Constant.KEY_NAVIGATE_TO_FAV, false)) {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)

                    setFragment(FavouriteFragment().newInstance(), Constant.favourite)
                    findViewById<ExpandableListView>(R.id.navigationExpandableMenu)
                        .setItemChecked(
                            findViewById<ExpandableListView>(R.id.navigationExpandableMenu).getFlatListPosition(
                                ExpandableListView.getPackedPositionForGroup(1)
                            ), true
                        )

                } else if (intent.getBooleanExtra(Constant.KEY_ASK_QUESTION, false)) {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)

                    BaseApplication.instance.fireBaseAnalyticalAPI.viewAskQuestionScreen(FROM.Notification.from)
                    //CleverTap
                    BaseApplication.instance.cleverTapAPI.viewAskQuestionScreen(FROM.Notification.from)
                    setFragment(
                        NewAskQuestionFragment().newInstance(false),
                        Constant.ask_Questions
                    )
                    findViewById<ExpandableListView>(R.id.navigationExpandableMenu)
                        .setItemChecked(
                            findViewById<ExpandableListView>(R.id.navigationExpandableMenu).getFlatListPosition(
                                ExpandableListView.getPackedPositionForGroup(1)
                            ), true
                        )

                } else if (intent.getBooleanExtra(Constant.KEY_NAVIGATE_TO_WALLET, false)) {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)

                    // FB
                    BaseApplication.instance.fireBaseAnalyticalAPI.setViewStarPointScreen(
                        PreferenceHelper.getInstance().user, FROM.Notification.from
                    )
                    //CleverTap
                    BaseApplication.instance.cleverTapAPI.setViewStarPointScreen(
                        PreferenceHelper.getInstance().user, FROM.Notification.from
                    )
                    // The KEY_REDEEM extra is passed through to WalletFragment. onBackPressed
                    // compares this fragment's tag with Constant.wallet_tag to choose between the
                    // fragment's own back handling and returning Home.
                    setFragment(
                        WalletFragment().newInstance(
                            intent.getBooleanExtra(
                                Constant.KEY_REDEEM,
                                false
                            )
                        ), "wallet"
                    )
                } else if (intent.getBooleanExtra(Constant.INTREST_AREA, false)) {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)

                    moveToAreaofInterest()
                } else if (intent.getBooleanExtra(Constant.FROM_LANGUAGE, false)) {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)

                    setFragment(LanguageFragment().newInstance(), Constant.language)

                    findViewById<ExpandableListView>(R.id.navigationExpandableMenu)
                        .setItemChecked(
                            findViewById<ExpandableListView>(R.id.navigationExpandableMenu).getFlatListPosition(
                                ExpandableListView.getPackedPositionForChild(5, 1)
                            ), true
                        )

                } else {
                    // For a value made of the fixed prefix followed by "/wallet", replace leaves
                    // "/wallet", which deepLink maps to the wallet screen.
                    if (intent != null && intent.extras != null && intent.extras!!.getString(Constant.CLEVERTAP) != null) {
                        deepLink(
                            intent.extras!!.getString(Constant.CLEVERTAP)!!
                                .replace("app://app.example", "", false)
                        )
                    } else {
                        findViewById<ExpandableListView>(R.id.navigationExpandableMenu)
                            .setItemChecked(
                                findViewById<ExpandableListView>(R.id.navigationExpandableMenu).getFlatListPosition(
                                    ExpandableListView.getPackedPositionForGroup(0)
                                ), true
                            )
                        setFragment(
                            HomeTabFragment().newInstance(false, HOME, ""),
                            Constant.cards
                        )
                    }
                }
            } else {
                // Reached on every call after the first; it always checks the Home row and opens
                // Home.
                findViewById<ExpandableListView>(R.id.navigationExpandableMenu)
                    .setItemChecked(
                        findViewById<ExpandableListView>(R.id.navigationExpandableMenu).getFlatListPosition(
                            ExpandableListView.getPackedPositionForGroup(0)
                        ), true
                    )
                setFragment(HomeTabFragment().newInstance(false, HOME, ""), Constant.cards)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tells the server this device is signing out, using the id from ConfigBuildType. Local
     * sign-out through doLogout runs on success and also on a 401; other failures only log, so the
     * user stays signed in. Offline the retry dialog calls this again, and a 500 offers a retry.
     */
    fun logout() {
        if (NetInfo.isInternetConnected(this)) {
            WebService.getInstance()
                .logout(ConfigBuildType.getInstance().getDevcieId(this),
                    object : RemoteCallback<ResponseBody?>() {
                        override fun onUnauthorized(message: String) {
                            doLogout(this@DrawerActivity)
                            Log.d(TAG, Constant.getDevcieId_onUnauthorized_tag)
                        }

                        override fun onUnExpectedError(
                            errorCode: Int,
                            message: String,
                            blockTime: String
                        ) {
                            Log.d(TAG, Constant.getDevcieId_onUnExpectedError_tag)

                        }

                        override fun onFailed(message: String, errorCode: Int) {
                            Log.d(TAG, Constant.getDevcieId_onFailed_tag)

                        }

                        override fun onSuccess(response: ResponseBody?) {
                            doLogout(this@DrawerActivity)
                        }

                        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                            Log.d(TAG, Constant.getDevcieId_onFailure_tag)
                        }


                        override fun onFiveHundredServerError(errorCode: Int) {
                            showAPIFailError(
                                this@DrawerActivity,
                                object : OnRetryClicked {
                                    override fun onRetryClicked() {
                                        this@DrawerActivity.logout()
                                    }
                                }
                            )
                        }


                    })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    logout()
                }
            })
        }


    }

    /**
     * Confirms an offer purchase with the Razorpay payment id and order id, without first checking
     * the connection. On success it asks a visible OfferFragment to refresh its history; the error
     * callbacks hide the success dialog that onPaymentSuccess showed.
     */
    fun payPackage(transactionId: String, order_id: String) {
        WebService.getInstance().payPackage(transactionId,order_id, object :
            RemoteCallback<ResponseBody?>() {
            override fun onUnauthorized(message: String) {
                hidePaymentSuccessDialog()

            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
                hidePaymentSuccessDialog()

            }

            override fun onFailed(message: String, errorCode: Int) {
                hidePaymentSuccessDialog()

            }

            override fun onSuccess(response: ResponseBody?) {
                if (currentFragment() is OfferFragment) {
                    (currentFragment() as OfferFragment).setHistory()
                }

            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                hidePaymentSuccessDialog()

            }


            override fun onFiveHundredServerError(errorCode: Int) {
                hidePaymentSuccessDialog()

                showAPIFailError(this@DrawerActivity, object : OnRetryClicked {
                    override fun onRetryClicked() {
                    }
                })
            }


        }
        )
    }

    /**
     * Confirms a premium purchase: shows the loading dialog, sends payment and order ids with the
     * stored token, and on success refreshes a visible PremiumFragment and opens
     * PremiumPaymentDoneActivity with the plan label, booking id and booking URL. A 500 offers a
     * retry with the same ids; a 401 opens the session sheet.
     */
    private fun payPremium(transactionId: String, order_id: String) {
        mProgressLoadDialog.showDialog(this)
        val request = ConfirmPaymentRequest()
        request.paymentId = transactionId
        request.orderId = order_id
        WebService.getInstance()
            .confirmPayment(PreferenceHelper.INSTANCE!!.token,
                request, object : RemoteCallback<PaymentSuccessResponse>() {
                    override fun onUnauthorized(message: String) {
                        mProgressLoadDialog.hideDialog()
                        dialogFor = Constant.SESSION_EXPIRED
                        bottomSheetDialogSessionExpired()
                    }

                    override fun onUnExpectedError(
                        errorCode: Int,
                        message: String,
                        blockTime: String,
                    ) {
                        mProgressLoadDialog.hideDialog()
                    }

                    override fun onFailed(message: String, errorCode: Int) {

                        hideLoading(this@DrawerActivity)
                    }

                    override fun onSuccess(response: PaymentSuccessResponse?) {
                        mProgressLoadDialog.hideDialog()
                        if (currentFragment() is PremiumFragment) {
                            (currentFragment() as PremiumFragment).setHistory()
                        }
                        val intent = Intent(this@DrawerActivity, PremiumPaymentDoneActivity::class.java)
                        // Case-sensitive: only the exact text "Ruby" selects the ruby label;
                        // "ruby" or an empty plan gets the diamond label.
                        if (premiumPlan.equals("Ruby", ignoreCase = false))
                            intent.putExtra(Constant.KEY_TYPE, getString(R.string.ruby))
                        else {
                            intent.putExtra(Constant.KEY_TYPE, getString(R.string.diamond))
                        }

                        // A success with a null response or booking throws here, after the loading
                        // dialog is already hidden.
                        intent.putExtra(Constant.KEY_ID, response!!.booking!!.id)
                        intent.putExtra(Constant.KEY_BOOKING_URL, response.booking!!.bookingUrl)
                        startActivity(intent)
                    }

                    override fun onFailure(call: Call<PaymentSuccessResponse>, t: Throwable) {
                        mProgressLoadDialog.hideDialog()
                    }


                    override fun onFiveHundredServerError(errorCode: Int) {
                        mProgressLoadDialog.hideDialog()
                        showAPIFailError(
                            this@DrawerActivity,
                            object : OnRetryClicked {
                                override fun onRetryClicked() {
                                    this@DrawerActivity.payPremium(transactionId, order_id)
                                }
                            }
                        )
                    }


                })
    }

    /**
     * Passes the downloaded templates to the view model's insert task with an
     * InsertTemplateQuestionCallback and starts it with execute().
     */
    private fun insertTemplateQuestionInDB(templateQuestions: List<AskQuestionTemplate>) {
        QuestionTemplateViewModel.InsertTemplateQuestions(
            templateQuestions,
            InsertTemplateQuestionCallback()
        )
            .execute()
    }

    /**
     * Rebuilds the menu from scratch. The order fixes group indexes: Home 0, Ask Questions 1,
     * Premium 2, Order History 3, Match 4, Refer & Earn 5, then the optional Offers row,
     * Favourites, the optional Payment Options row, Settings, Support, Rate and Logout. The
     * optional rows shift later indexes: with offers on and a non-"IN" country Favourites is 7 and
     * Settings 9; with offers off and country "IN" Favourites is 6 and Settings 7.
     */
    private fun prepareListData() {
        listDataHeader.clear()
        listDataChild.clear()
        var item = ExpandedMenuModel()
        item.setIconName(getString(R.string.Home))
        item.setIconImg(R.drawable.ic_home)
        listDataHeader.add(item)
        item = ExpandedMenuModel()
        item.setIconName(getString(R.string.ask_questions))
        item.setIconImg(R.drawable.ic_qna)
        listDataHeader.add(item)
        item = ExpandedMenuModel()
        item.setIconName(getString(R.string.action_premium))
        item.setIconImg(R.drawable.ic_premium_icon)
        listDataHeader.add(item)
        item = ExpandedMenuModel()
        item.setIconName(getString(R.string.order_history))
        item.setIconImg(R.drawable.ic_order_history)
        listDataHeader.add(item)
        item = ExpandedMenuModel()
        item.setIconName(getString(R.string.action_match))
        item.setIconImg(R.drawable.ic_match)
        listDataHeader.add(item)
        item = ExpandedMenuModel()
        item.setIconName(getString(R.string.refer_earn))
        item.setIconImg(R.drawable.ic_refer_earn)
        listDataHeader.add(item)
        // The offers row depends on the offer flag that getStarPoints saves.
        if (PreferenceHelper.getInstance().isOfferEnable) {
            item = ExpandedMenuModel()
            item.setIconName(getString(R.string.action_deals_and_offers))
            item.setIconImg(R.drawable.ic_offer_icon)
            listDataHeader.add(item)
        }
        item = ExpandedMenuModel()
        item.setIconName(getString(R.string.action_view_favourite_card))
        item.setIconImg(R.drawable.ic_heart)
        listDataHeader.add(item)

        // Payment options are only listed for users outside India
        try{
            // A missing country or iso2 throws into the empty catch, which leaves the payment row
            // out just as country "IN" does.
            val countryDetail = PreferenceHelper.getInstance().user.country

            val s = countryDetail!!.iso2!!.uppercase()

            if (s != "IN"){
                item = ExpandedMenuModel()
                item.setIconName(getString(R.string.view_payment_option))
                item.setIconImg(R.drawable.ic_icon_pm)
                listDataHeader.add(item)
            }
        }catch(e : Exception){

        }

        item = ExpandedMenuModel()
        item.setIconName(getString(R.string.action_change_settings))
        item.setIconImg(R.drawable.ic_settings)
        listDataHeader.add(item)

        item = ExpandedMenuModel()
        item.setIconName(getString(R.string.action_contact_support_faqs))
        item.setIconImg(R.drawable.customer_support)
        listDataHeader.add(item)

        item = ExpandedMenuModel()
        item.setIconName(getString(R.string.rate))
        item.setIconImg(R.drawable.ic_rate)
        listDataHeader.add(item)

        item = ExpandedMenuModel()
        item.setIconName(getString(R.string.logout))
        item.setIconImg(R.drawable.logout_ico)
        listDataHeader.add(item)

        // The adapter shares these collections, so this notification is all the list needs to
        // redraw.
        mMenuAdapter.notifyDataSetChanged()
    }

    private fun setAnalyticsForChildAddedProfile(status: Boolean) {
        try {
            if (PreferenceHelper.INSTANCE!!.parentToken != PreferenceHelper.INSTANCE!!.token) {
                addedChildPhoto(
                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                    PreferenceHelper.getInstance().user.id.toString(),
                    status
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showPaymentSuccessDialog(){
        mProgressDialog.showDialog(this)
    }

    /**
     * Re-fetches the profile, saves it with its editable flag, redraws the header progress from
     * the saved copy, and reports user properties and the profile-update event. Offline the retry
     * dialog calls this again; every server error callback is empty.
     */
    private fun updateProfile() {
        val isConnected = NetInfo.isInternetConnected(this)
        if (isConnected) {

            WebService.getInstance().getProfile(PreferenceHelper.getInstance().token,
                object : RemoteCallback<UserData>() {
                    override fun onSuccess(response: UserData?) {

                        // Both force-unwraps throw on a null body or a missing flag, before
                        // anything is saved.
                        PreferenceHelper.getInstance().profileEditable = response!!.is_profile_editable!!

                        PreferenceHelper.getInstance().saveUser(response)
                        val mRoundCornerProgressBar = findViewById<NavigationView>(R.id.navigationViewDrawer).getHeaderView(0)
                            .findViewById(R.id.progressBar) as RoundCornerProgressBar
                        val tvProgess = findViewById<NavigationView>(R.id.navigationViewDrawer)
                            .getHeaderView(0)
                            .findViewById(R.id.tvProgress) as TextView

                        try {
                            mRoundCornerProgressBar.progress = PreferenceHelper.getInstance().user.profile_completeness.toFloat()
                            tvProgess.text = PreferenceHelper.getInstance().user.profile_completeness.toString() + getString(
                                R.string.profile_complete
                            )

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                        setCustomUserProperty(BaseApplication.getInstance().fireBaseAnalyticalAPI, PreferenceHelper.getInstance().user)
                        // This one-argument call resolves to the imported analytics function, not
                        // to this method, which takes no arguments.
                        updateProfile(BaseApplication.getInstance().fireBaseAnalyticalAPI)
                        if (PreferenceHelper.INSTANCE!!.parentToken == PreferenceHelper.INSTANCE!!.token) {
                        }
                    }

                    override fun onFailure(call: Call<UserData>, t: Throwable) {

                    }

                    override fun onFailed(message: String, errorCode: Int) {

                    }

                    override fun onUnauthorized(message: String) {
                    }

                    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                    }
                })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    updateProfile()
                }
            })
        }
    }

    /**
     * Runs from onResume, so header changes made on other screens show on return. It shortens the
     * saved name, capitalises each word, reloads the picture unless photoUploadingTask is set,
     * updates the progress, and asks a visible HomeTabFragment to refresh its own image and name.
     */
    private fun updateProfileMenu() {
        val str = PreferenceHelper.getInstance().user.name
        // Runs of whitespace collapse to one space before shortening, so "ab   cd" becomes "ab cd"
        // and, after the loop, "Ab Cd " with a trailing space. A name starting with a space gives
        // an empty first word, and substring(0, 1) on it throws; dropLastWhile only removes empty
        // pieces at the end.
        val first15char = Utils.getFirstFifteenCharacter(str.replace("\\s+".toRegex(), " "))
        val resultStr = first15char.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // Capitalise the first letter of each word
        val builder = StringBuilder()
        for (s in resultStr) {
            val cap = s.substring(0, 1).uppercase(Locale.getDefault())
            builder.append(cap + s.substring(1)).append(" ")
        }
        val tvUserName = findViewById<NavigationView>(R.id.navigationViewDrawer)
            .getHeaderView(0)
            .findViewById(R.id.tvUserNameDrawerMenu) as AppCompatTextView
        tvUserName.text = builder.toString()
        val ivUserProfileImage = findViewById<NavigationView>(R.id.navigationViewDrawer)
            .getHeaderView(0)
            .findViewById(R.id.ivUserDrawerMenu) as ImageView
        ivUserProfileImage.setOnClickListener(this)
        findViewById<NavigationView>(R.id.navigationViewDrawer)
            .getHeaderView(0)
            .findViewById<AppCompatTextView>(R.id.tvMenuHeaderEditProfile)
            .setOnClickListener(this)

        val ivUserProfile = findViewById<NavigationView>(R.id.navigationViewDrawer)
            .getHeaderView(0)
            .findViewById<View>(R.id.ivUserDrawerMenu)
        if (!photoUploadingTask) {
            loadProfilePic(ivUserProfile as ImageView, PreferenceHelper.getInstance().user.image)
        }

        val mRoundCornerProgressBar = findViewById<NavigationView>(R.id.navigationViewDrawer).getHeaderView(0)
            .findViewById(R.id.progressBar) as RoundCornerProgressBar
        val tvProgess = findViewById<NavigationView>(R.id.navigationViewDrawer)
            .getHeaderView(0)
            .findViewById(R.id.tvProgress) as TextView

        try {
            mRoundCornerProgressBar.progress = PreferenceHelper.getInstance().user.profile_completeness.toFloat()
            tvProgess.text = PreferenceHelper.getInstance().user.profile_completeness.toString() + getString(R.string.profile_complete)
            if (currentFragment() is HomeTabFragment){
                (currentFragment() as HomeTabFragment).setUserImage()
                (currentFragment() as HomeTabFragment).setUserName()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Callback from fragments: Constant.dismiss brings back the hamburger, any other value shows
     * the back arrow, and the icon is redrawn in both cases.
     */
    override fun ChangeImage(dismiss: String) {
        if (dismiss == Constant.dismiss) {
            CheckImage = false
            switchHumbergerToBack()
        } else {
            CheckImage = true
            switchHumbergerToBack()
        }
    }

    /**
     * Shared "go home" step of the back handling: checks group 0, pushes a fresh HomeTabFragment
     * onto the back stack and resets the button to the hamburger so the next tap opens the drawer.
     */
    fun DrawerBackMenuBack() {
        findViewById<ExpandableListView>(R.id.navigationExpandableMenu).setItemChecked(
        findViewById<ExpandableListView>(R.id.navigationExpandableMenu)
        .getFlatListPosition(ExpandableListView.getPackedPositionForGroup(0)), true)

        setFragment(HomeTabFragment().newInstance(false, HOME, ""), Constant.cards)
        CheckImage = false
        switchHumbergerToBack()
    }

    /**
     * Returns whatever setFragment last placed in container_frag, or null before the first
     * transaction is applied. commitAllowingStateLoss only schedules the change, so right after
     * setFragment this can still return the previous fragment.
     */
    fun currentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.container_frag)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.fabDrawer -> {
                hideKeyboard(this)
                // The toolbar icon toggles the drawer, or acts as back while it shows the back arrow
                if (!CheckImage) {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.let {
                        if (it.isDrawerOpen(GravityCompat.START)) {
                            it.closeDrawer(GravityCompat.START);
                        } else {
                            it.openDrawer(GravityCompat.START);
                        }
                    }
                } else {
                    onBackPressed()
                }
            }
            R.id.tvUserNameDrawerMenu -> {
                callEditProfile()
            }
            R.id.ivUserDrawerMenu -> {
                callEditProfile()
            }
            R.id.linearProfileDrawer -> {
                callEditProfile()
            }
            R.id.tvMenuHeaderEditProfile -> {
                callEditProfile()
            }
        }
    }

   /**
    * Maps a link path to a screen. A logged-out user is sent to SelectYourLanguageActivity with
    * the task cleared, whatever the path. Paths are compared exactly, leading slash included, and
    * anything unknown opens Home. Paths that start another activity first place Home underneath,
    * so returning from that activity lands on Home.
    */
   fun deepLink(action : String)
    {
        if (!PreferenceHelper.instance.isLogin()) {
            launchClear(this@DrawerActivity, SelectYourLanguageActivity::class.java);

        } else {
            if (action.equals("/askquestion")) {
                setFragment(NewAskQuestionFragment().newInstance(false), Constant.ask_Questions)

            } else if (action.equals("/wallet")) {
                setViewStarPointScreen(BaseApplication.instance.fireBaseAnalyticalAPI, PreferenceHelper.instance.user, FROM.Deeplink.from)
                setViewStarPointScreen(BaseApplication.instance.cleverTapAPI, PreferenceHelper.instance.user, FROM.Deeplink.from)
                setFragment(WalletFragment().newInstance(false), Constant.wallet_tag)

            } else if (action.equals("/edit_profile")) {
                viewProfileScreen(BaseApplication.instance.cleverTapAPI, "Drawer")
                setFragment(HomeTabFragment().newInstance(false, HOME, ""), Constant.cards)
                launch(this@DrawerActivity, NewProfileActivity::class.java)
            } else if (action.equals("/match")) {
                setFragment(MatchFragment().newInstance(false), Constant.match)
            } else if (action.equals("/offer")) {
                setFragment(OfferFragment().newInstance(), Constant.offer_tag)
            } else if (action.equals("/premium")) {
                // onBackPressed has no PremiumFragment case, so back from this screen falls to its
                // else branch and returns Home.
                setFragment(PremiumFragment().newInstance(), Constant.offer_tag)
            } else if (action.equals("/interest")) {
                viewInterest(BaseApplication.instance.fireBaseAnalyticalAPI)
                setFragment(AreaOfLifeFragment().newInstance(), Constant.area_of_Life)

            } else if (action.equals("/dashboard")) {
                setFragment(HomeTabFragment().newInstance(false, HOME, ""), Constant.cards)
            } else if (action.equals("/favourite")) {
                setFragment(FavouriteFragment().newInstance(), Constant.favourite)

            } else if (action.equals("/language")) {
                setFragment(LanguageFragment().newInstance(), "DrawerActivity")
            } else if (action.equals("/setting")) {

                viewSettingScreen(BaseApplication.instance.fireBaseAnalyticalAPI, Constant.DEEPLINK)
                viewSettingScreen(BaseApplication.instance.cleverTapAPI, Constant.DEEPLINK)
                setFragment(SettingFragment().newInstance(), Constant.settingFragment)
            }  else if (action.equals("/rate_us")) {
                viewMenuRate(BaseApplication.instance.cleverTapAPI)
                setFragment(RateFragment().newInstance(), Constant.rate_tag)

            }  else if (action.equals("/refer")) {
                setFragment(ReferAndEarnFragment().newInstance(), "DrawerActivity")
            } else if (action.equals("/my_account")) {
                viewMenuMyAccount(BaseApplication.instance.cleverTapAPI)
                setFragment(MyAccountFragment().newInstance(), Constant.my_account)
            } else if (action.equals("/multi_profile")) {
                viewProfileScreen(BaseApplication.instance.cleverTapAPI, Constant.DEEPLINK)
                setFragment(HomeTabFragment().newInstance(false, HOME, ""), Constant.cards)
                launch(this@DrawerActivity, ProfileSelectionActivity::class.java)
            } else if (action.equals("/add_more_details")) {
                setFragment(HomeTabFragment().newInstance(false, HOME, ""), Constant.cards)
                // onActivityResult here only calls super, so this class itself does not act on the
                // result.
                launchForResult(this@DrawerActivity, ProfileQuestionsActivity::class.java)
            }  else if (action.equals("/question_templates")) {

                setFragment(HomeTabFragment().newInstance(false, HOME, ""), Constant.cards)
                // Opens ChatRoomActivity as a new thread: THREAD_NEW with chat id 0, status 0, not
                // force-closed, and empty title, status message and origin.
                val bundle = Bundle()
                bundle.putInt(Constant.KEY_THREAD, Constant.THREAD_NEW)
                bundle.putInt(Constant.KEY_CHAT_ID, 0)
                bundle.putInt(Constant.KEY_CHAT_STATUS, 0)
                bundle.putString(Constant.KEY_CHAT_TITLE, "")
                bundle.putString(Constant.KEY_USER_STATUS_MESSAGE, "")
                bundle.putBoolean(Constant.FORCECLOSED, false)
                bundle.putString(Constant.imFrom, "")
                launchWithData(this@DrawerActivity, ChatRoomActivity::class.java, bundle)
            }  else {
                setFragment(HomeTabFragment().newInstance(false, HOME, ""), Constant.cards)
            }
        }
    }

    /**
     * Downloads question templates and stores them through insertTemplateQuestionInDB; onCreate
     * calls it on every creation. A null body throws at the force-unwrap, a 500 offers retry,
     * offline the retry dialog calls this again, and a 401 opens the session sheet.
     */
    fun getAskQuestionTemplate() {
        if (NetInfo.isInternetConnected(this)) {
            WebService.instance.askQuestionTemplates(object : RemoteCallback<List<AskQuestionTemplate>>() {

                override fun onSuccess(response: List<AskQuestionTemplate>?) {
                    insertTemplateQuestionInDB(response!!)
                }

                override fun onUnauthorized(message: String) {
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                    Log.d(TAG, Constant.askQuestionTemplates_onUnauthorized)
                }

                override fun onFailed(message: String, errorCode: Int) {
                    Log.d(TAG, Constant.askQuestionTemplates_onFailed)
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d(TAG, Constant.askQuestionTemplates_onUnExpectedError)
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(this@DrawerActivity) { getAskQuestionTemplate() }
                }

                override fun onFailure(call: Call<List<AskQuestionTemplate>>, t: Throwable) {
                    Log.d(TAG, Constant.askQuestionTemplates_onFailure)
                }

            })
        } else {
            NetInfo.showInterNetDialog(this,
                object : OnRetryClicked {
                    override fun onRetryClicked() {
                        getAskQuestionTemplate()
                    }
                })
        }
    }

    /**
     * Used by the INTREST_AREA launch extra: closes the drawer, logs the interest view and opens
     * AreaOfLifeFragment; it leaves CheckImage and the button icon as they were.
     */
    fun moveToAreaofInterest(){
        findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
        viewInterest(BaseApplication.instance.fireBaseAnalyticalAPI)
        setFragment(AreaOfLifeFragment().newInstance(), Constant.area_of_Life)
    }

    /**
     * Starts a DrawerActivity with KEY_ASK_QUESTION set; onCreate and onResume both check that
     * extra.
     */
    fun moveToAskQuestionFromwallet(){
        val i = Intent(this, DrawerActivity::class.java)
        i.putExtra(Constant.KEY_ASK_QUESTION,true)
        startActivity(i)
    }

    /**
     * Opens premium plans with the back arrow shown. Clearing moveFromAskQuestion makes back from
     * this screen follow NewPremiumFragment's own answer instead of jumping to Ask Questions.
     */
    fun moveToPremium(){
        findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
        moveFromAskQuestion = false
        CheckImage=true
        switchHumbergerToBack()
        setFragment(NewPremiumFragment(), Constant.premium)
    }

    /**
     * Like moveToPremium, but opens the history view through newInstance(true) and leaves the
     * drawer as it is.
     */
    fun moveToPremiumHistory(){
        moveFromAskQuestion = false
        CheckImage=true
        switchHumbergerToBack()
        setFragment(NewPremiumFragment().newInstance(true), Constant.premium)
    }

    /**
     * Opens NewAskQuestionFragment, checks group 1 and logs the ask-question view with
     * FROM.MyStarPoint as the source for both analytics clients.
     */
    fun moveToWalletFromProfile() {
        val navigationExpandableMenu = findViewById<ExpandableListView>(R.id.navigationExpandableMenu)
        navigationExpandableMenu.setItemChecked(navigationExpandableMenu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), true)
        viewAskQuestionScreen(BaseApplication.instance.fireBaseAnalyticalAPI, FROM.MyStarPoint.from)
        viewAskQuestionScreen(BaseApplication.instance.cleverTapAPI, FROM.MyStarPoint.from)
        setFragment(NewAskQuestionFragment().newInstance(false), Constant.ask_Questions)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Receives the negative button of every sheet; no key has an action here, so declining runs
     * nothing in this class.
     */
    override fun negativeBtnClicked() {
        if (dialogFor.equals(Constant.DELETE_ACCOUNT)) {
        }
    }

    /**
     * Fragments call this to drop the back arrow, so the next floating-button tap toggles the
     * drawer again.
     */
    override fun onBackFromDashboard() {
        CheckImage=false
        switchHumbergerToBack()
    }

    /**
     * Order matters. An open drawer is closed first and nothing else happens. Otherwise the
     * fragment in container_frag decides. Fragments whose back depends on how they were opened are
     * told apart by their tag: "DrawerActivity" means opened from the menu, and "SettingFragment"
     * means opened from settings.
     */
    override fun onBackPressed() {
        val frag = supportFragmentManager.findFragmentById(R.id.container_frag)
        // super.onBackPressed is never called in this method, so back never pops the fragment back
        // stack or finishes the activity by itself; leaving the app from Home goes through the
        // exit sheet.
        if (findViewById<DrawerLayout>(R.id.drawerLayout)!!.isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START);
        } else {
            when (frag) {
                is MyAccountFragment -> frag.onBackPress()
                is LanguageFragment -> {
                    if (frag.tag.equals("DrawerActivity")) {
                        DrawerBackMenuBack()
                    } else if (frag.tag.equals("SettingFragment")) {
                        frag.onBackPress()
                    }
                }
                is ReferAndEarnFragment -> {
                    if (frag.tag.equals("DrawerActivity")) {
                        DrawerBackMenuBack()
                    } else if (frag.tag.equals("SettingFragment")) {
                        frag.onBackPress()
                    }
                }
                is MatchFragment -> {
                    // Home is opened only when onBackPress returns true; when it returns false,
                    // whatever onBackPress did is the whole response to back.
                    if (frag.onBackPress()) {
                            DrawerBackMenuBack()
                    }
                }
                is RateFragment -> DrawerBackMenuBack()
                is NewAskQuestionFragment -> {
                    val fragTag = frag.tag
                    // onBackPressBool is asked first; only when it returns true does the tag
                    // choose between Home (tag Constant.ask_Questions) and the fragment's own
                    // onBackPress. Fragments added with Constant.Ask_Questions, as onResume and
                    // takeAskQuestionCommandFromAllCardFragment do, take the onBackPress path
                    // unless the two constants hold the same value.
                    if (frag.onBackPressBool()) {
                        if (fragTag.equals(Constant.ask_Questions)) {
                            DrawerBackMenuBack()
                        } else {
                            frag.onBackPress()
                        }
                    }
                }
                is NewPremiumFragment -> {
                    val fragTag = frag.tag
                    val premiumBool = frag.onBackPressBool()
                    // This flag overrides the fragment's answer; onBackPressBool has already been
                    // called above, so it runs in both cases.
                    if (moveFromAskQuestion) {
                        moveFromAskQuestion = false
                        setFragment(NewAskQuestionFragment().newInstance(false), Constant.ask_Questions)
                    } else if (premiumBool) {
                        if (fragTag.equals(Constant.premium)) {
                            DrawerBackMenuBack()
                        } else {
                            frag.onBackPress()
                        }
                    }
                }
                is HelpFragment -> {
                    frag.onBackPress()
                }
                is AppInformationFragment -> {
                    frag.onBackPress()
                }
                is AreaOfLifeFragment -> {
                    frag.onBackPress()
                }
                is TermsFragment -> {
                    frag.onBackPress()
                }
                is PrivacyFragment -> {
                    frag.onBackPress()
                }
                is HomeTabFragment -> {
                    // clearCards decides: only when it returns true is the exit sheet shown.
                    if (frag.clearCards()) {
                        exitAppDialog()
                    }
                }
                is FavouriteFragment -> {
                    if (frag.clearCards()) {
                        DrawerBackMenuBack()
                    }
                }
                is WalletFragment -> {
                    // The tag wallet_tag, used by the menu and deepLink, lets the fragment handle
                    // back; other tags, such as "wallet" from navigateFromSilentNotification, go
                    // Home instead.
                    if (frag.tag.equals(Constant.wallet_tag)) {
                        frag.onBackPress()
                    } else {
                        DrawerBackMenuBack()
                    }
                }
                else -> DrawerBackMenuBack()
            }
        }
    }

    /**
     * Order matters: setContentView comes before any view lookup, the gateway is filled only while
     * it is "None", the saved locale is applied, four background loads start without being
     * awaited, and initView builds the drawer. Then a displayScreen request in the saved user
     * wins, otherwise the first matching launch flag, otherwise navigateFromSilentNotification.
     * Template download and link generation start last, for every path.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drawer)
        // Runs only while no gateway is stored; country.paymentGateways and each of its entries
        // are force-unwrapped.
        if (PreferenceHelper.instance.paymemtGateway.equals("None")) {
            for (data in PreferenceHelper.instance.country.paymentGateways!!) {
                if (data!!.gateway.equals(Constant.razorpay) && data.isPreferred == true) {
                    PreferenceHelper.instance.paymemtGateway = Constant.razorpay
                } else if (data.gateway.equals(Constant.stripe) && data.isPreferred == true) {
                    PreferenceHelper.instance.paymemtGateway = Constant.stripe
                } else if (data.gateway.equals(Constant.paypal) && data.isPreferred == true) {
                    PreferenceHelper.instance.paymemtGateway = Constant.paypal
                } else {
                    PreferenceHelper.instance.paymemtGateway = Constant.razorpay
                }
            }
        }
        // Applied before initView so the menu and header strings are read in the saved language.
        PreferenceHelper.instance.setLanguageLocal(this)
        getStarPoints()
        getParentStarPoints()
        getProfile()
        // language!! throws if the saved user has no language id.
        getRelations(PreferenceHelper.instance.user.language!!)
        initView()
        val user = PreferenceHelper.instance.user
        // Each displayScreen branch blanks the field and saves the user before navigating, so the
        // request fires once and a later creation falls through to the intent checks.
        if (PreferenceHelper.instance.user.displayScreen.equals(Constant.ask)) {
            user.displayScreen = ""
            PreferenceHelper.instance.saveUser(user)
            val fragment = NewAskQuestionFragment().newInstance(false)
            setFragment(fragment, Constant.ask_Questions)
            // Group 1 is Ask Questions in prepareListData's order; getFlatListPosition turns the
            // packed group into the row index that setItemChecked expects.
            val position = navigationExpandableMenu.getFlatListPosition(ExpandableListView
                    .getPackedPositionForGroup(1))
            navigationExpandableMenu.setItemChecked(position, true)

        } else if (PreferenceHelper.instance.user.displayScreen
                        .equals(Constant.premium)) {
            user.displayScreen = ""
            PreferenceHelper.instance.saveUser(user)
            setFragment(NewPremiumFragment(), Constant.premium)
            val position = navigationExpandableMenu.getFlatListPosition(ExpandableListView
                    .getPackedPositionForGroup(2))
            navigationExpandableMenu.setItemChecked(position, true)

        } else if (PreferenceHelper.instance.user.displayScreen
                        .equals(Constant.dashboard)) {
            user.displayScreen = ""
            PreferenceHelper.instance.saveUser(user)
            val position = navigationExpandableMenu.getFlatListPosition(ExpandableListView
                    .getPackedPositionForGroup(0))
            navigationExpandableMenu.setItemChecked(position, true)
            val fragment = HomeTabFragment().newInstance(false, HOME, "")
            setFragment(fragment, Constant.cards)

        } else if (PreferenceHelper.instance.user.displayScreen
                        .equals(Constant.insights)) {
            user.displayScreen = ""
            PreferenceHelper.instance.saveUser(user)
            val position = navigationExpandableMenu.getFlatListPosition(ExpandableListView
                    .getPackedPositionForGroup(0))
            navigationExpandableMenu.setItemChecked(position, true)
            // Same Home tab as the dashboard branch, but with the first newInstance argument set
            // to true.
            setFragment(HomeTabFragment().newInstance(true, HOME, ""), Constant.cards)

        } else if (PreferenceHelper.instance.user.displayScreen
                        .equals(Constant.quotes)) {
            user.displayScreen = ""
            PreferenceHelper.instance.saveUser(user)
            val position = navigationExpandableMenu.getFlatListPosition(ExpandableListView
                    .getPackedPositionForGroup(0))
            navigationExpandableMenu.setItemChecked(position, true)
            // Quotes and videos reuse HomeTabFragment with tab 1 or 2 instead of HOME.
            setFragment(HomeTabFragment().newInstance(false, QUOTES, ""), Constant.cards)

        } else if (PreferenceHelper.instance.user.displayScreen
                        .equals(Constant.videos)) {
            user.displayScreen = ""
            PreferenceHelper.instance.saveUser(user)
            val position = navigationExpandableMenu.getFlatListPosition(ExpandableListView
                    .getPackedPositionForGroup(0))
            navigationExpandableMenu.setItemChecked(position, true)
            setFragment(HomeTabFragment().newInstance(false, VIDEOS, ""), Constant.cards)

        } else if (intent.getBooleanExtra(Constant.KEY_ASK_QUESTION, false)) {
            // drawerLayout and navigationExpandableMenu are the synthetic view properties
            // generated from activity_drawer; they are the same views the findViewById calls
            // elsewhere return.
            drawerLayout!!.closeDrawer(GravityCompat.START)
            val fragment = NewAskQuestionFragment().newInstance(false)
            setFragment(fragment, Constant.ask_Questions)
            val position = navigationExpandableMenu.getFlatListPosition(ExpandableListView
                    .getPackedPositionForGroup(1))
            navigationExpandableMenu.setItemChecked(position, true)

        } else if (intent.getBooleanExtra(Constant.KEY_PAYMENT_OPTION, false)) {
            drawerLayout!!.closeDrawer(GravityCompat.START)
            val fragment = PaymentOptionFragment()
            setFragment(fragment, Constant.paymentOption)
            val position = navigationExpandableMenu.getFlatListPosition(ExpandableListView
                    .getPackedPositionForGroup(7))
            navigationExpandableMenu.setItemChecked(position, true)

        } else if (intent.getBooleanExtra(Constant.MOVE_TO_COMP, false)) {
            drawerLayout!!.closeDrawer(GravityCompat.START)
            viewComaptibiliy(BaseApplication.instance!!.fireBaseAnalyticalAPI, FROM.Notification.from)
            viewComaptibiliy(BaseApplication.instance!!.cleverTapAPI, FROM.Notification.from)
            setFragment(MatchFragment().newInstance(true), Constant.match)
            val position = navigationExpandableMenu.getFlatListPosition(ExpandableListView
                    .getPackedPositionForGroup(4))
            navigationExpandableMenu.setItemChecked(position, true)

        } else if (intent.getBooleanExtra(Constant.MOVE_TO_PREMIUM, false)) {
            drawerLayout!!.closeDrawer(GravityCompat.START)
            viewPremiumPlans(BaseApplication.instance!!.fireBaseAnalyticalAPI, FROM.Notification.from)
            viewPremiumPlans(BaseApplication.instance!!.cleverTapAPI, FROM.Notification.from)
            setFragment(NewPremiumFragment(), Constant.premium)
            val position = navigationExpandableMenu.getFlatListPosition(ExpandableListView
                    .getPackedPositionForGroup(2))
            navigationExpandableMenu.setItemChecked(position, true)

        } else if (intent.getBooleanExtra(Constant.MOVE_TO_PREMIUM_HISTORY, false)) {
            drawerLayout!!.closeDrawer(GravityCompat.START)
            setFragment(NewPremiumFragment().newInstance(true), Constant.premium)
            val position = navigationExpandableMenu.getFlatListPosition(ExpandableListView
                    .getPackedPositionForGroup(2))
            navigationExpandableMenu.setItemChecked(position, true)

        } else if (intent.getBooleanExtra(Constant.MOVE_TO_REFER, false)) {
            drawerLayout!!.closeDrawer(GravityCompat.START)
            setFragment(ReferAndEarnFragment(), "DrawerActivity")
            val position = navigationExpandableMenu.getFlatListPosition(ExpandableListView
                    .getPackedPositionForGroup(5))
            navigationExpandableMenu.setItemChecked(position, true)

        } else if (intent.getBooleanExtra(Constant.MOVE_TO_OFFER, false)) {
            drawerLayout!!.closeDrawer(GravityCompat.START)
            setFragment(OfferFragment(), Constant.offer_tag)
            val position = navigationExpandableMenu.getFlatListPosition(ExpandableListView
                    .getPackedPositionForGroup(6))
            navigationExpandableMenu.setItemChecked(position, true)

        } else if (intent.getBooleanExtra(Constant.MOVE_TO_NEW_MATCH, false)) {
            drawerLayout!!.closeDrawer(GravityCompat.START)
            viewComaptibiliy(BaseApplication.instance!!.fireBaseAnalyticalAPI, FROM.Notification.from)
            viewComaptibiliy(BaseApplication.instance!!.cleverTapAPI, FROM.Notification.from)
            setFragment(MatchFragment().newInstance(false), Constant.match)
            val position = navigationExpandableMenu.getFlatListPosition(ExpandableListView
                    .getPackedPositionForGroup(4))
            navigationExpandableMenu.setItemChecked(position, true)

        } else if (intent.getBooleanExtra(Constant.MOVE_TO_SUPPORT, false)) {
            drawerLayout!!.closeDrawer(GravityCompat.START)
            viewComaptibiliy(BaseApplication.instance!!.fireBaseAnalyticalAPI, FROM.Notification.from)
            viewComaptibiliy(BaseApplication.instance!!.cleverTapAPI, FROM.Notification.from)
            setFragment(CustomerSupportFragment(), Constant.customerSupportFragment)
            val position = navigationExpandableMenu.getFlatListPosition(ExpandableListView
                    .getPackedPositionForGroup(4))
            navigationExpandableMenu.setItemChecked(position, true)

        } else if (intent.getBooleanExtra(Constant.CHANGE_SETTINGS, false)) {
            drawerLayout!!.closeDrawer(GravityCompat.START)
            setFragment(SettingFragment(), Constant.settingFragment)
            val position = navigationExpandableMenu.getFlatListPosition(ExpandableListView
                    .getPackedPositionForGroup(8))
            navigationExpandableMenu.setItemChecked(position, true)

        } else if (intent.getBooleanExtra(Constant.FROM_NOTIFICATION, false)
                && intent.getStringExtra(Constant.QUOTE_ID) != null) {
            drawerLayout!!.closeDrawer(GravityCompat.START)
            // QUOTE_ID was checked non-null in the condition above, so the force-unwrap holds.
            val fragment = HomeTabFragment().newInstance(false, QUOTES, intent.getStringExtra(Constant.QUOTE_ID)!!)
            setFragment(fragment, Constant.cards)
            val position = navigationExpandableMenu.getFlatListPosition(ExpandableListView
                    .getPackedPositionForGroup(0))
            navigationExpandableMenu.setItemChecked(position, true)

        } else {
            navigateFromSilentNotification()
        }

        // Both run after whichever branch above chose the first screen.
        getAskQuestionTemplate()
        generateDynamicLink()
    }

    /**
     * Handles intents delivered to an existing instance: a data URI's path goes straight to
     * deepLink; otherwise a string extra with a fixed prefix removed; otherwise the wallet flag
     * maps to "/wallet". getIntent() is not replaced here, so onResume still sees the extras of
     * the intent that created the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        if (intent != null && intent.data != null) {
            val path = intent.data!!.path
            // path!! throws for a URI without a path, before deepLink is reached.
            Log.d("test", path!!)
            deepLink(path)
        } else if (intent != null && intent.extras != null && intent.extras!!.getString(Constant.CLEVERTAP) != null) {
            deepLink(intent.extras!!.getString(Constant.CLEVERTAP)!!
                    .replace("app://example-app.example", ""))
        } else if (intent != null && intent.extras != null && intent.extras!!.getBoolean(Constant.KEY_NAVIGATE_TO_WALLET)) {
            deepLink("/wallet");
        }
        super.onNewIntent(intent)
    }

    /**
     * Razorpay failure or cancel. If IS_OFFER_PURCHASE is set it is cleared and a failed offer
     * purchase is reported; otherwise a failed premium payment with the current plan and amount.
     * The cancel toast is shown in both cases.
     */
    override fun onPaymentError(code: Int, message: String?) {
        Log.d(TAG, "Payment Fail : " + message)
        if (IS_OFFER_PURCHASE) {
            IS_OFFER_PURCHASE = false
            offerPurchase(BaseApplication.instance!!.fireBaseAnalyticalAPI, offerType, offerAmount,
                    "Failed")
            offerPurchase(BaseApplication.instance!!.cleverTapAPI, offerType, offerAmount, "Failed")
        } else {
            premiumpackagePayment(
                    BaseApplication.instance!!.fireBaseAnalyticalAPI,
                    PreferenceHelper.instance.user.id.toString(),
                    premiumPlan,
                    Constant.failed,
                    premiumAmount
            )
            premiumpackagePayment(
                    BaseApplication.instance!!.cleverTapAPI,
                    PreferenceHelper.instance.user.id.toString(),
                    premiumPlan,
                    Constant.failed,
                    premiumAmount
            )
        }
        Utils.toast(this, getString(R.string.payment_cancel))
    }

    /**
     * Offer purchases show the success dialog, report success and confirm through payPackage.
     * Premium purchases report to each analytics and attribution client, send Ruby or otherwise
     * Diamond events and the PURCHASE event with the coupon, then confirm through payPremium.
     * premiumAmount must parse as a double and the stored country must have a currency code, since
     * each report force-unwraps it; a throw in any report stops payPremium from being called.
     */
    override fun onPaymentSuccess(razorpayTransactionId: String?) {
        // razorpayTransactionId will be available here.

        if (IS_OFFER_PURCHASE) {
            showPaymentSuccessDialog()

            IS_OFFER_PURCHASE = false
            offerPurchase(
                BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                offerType,
                offerAmount,
                "Success"
            )
            offerPurchase(
                BaseApplication.getInstance().getCleverTapAPI(),
                offerType,
                offerAmount,
                "Success"
            )

            payPackage(razorpayTransactionId!!, ORDER_ID)
        } else {
            //success
            premiumPaymenttDone(
                BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                PreferenceHelper.getInstance().getUser(),
                premiumPlan,
                premiumAmount.toDouble(),
                Constant.RAZORPAY,
                PreferenceHelper.getInstance().getCountry().getCurrency()!!.getCode()!!
            )

            premiumPaymenttDone(
                BaseApplication.getInstance().getCleverTapAPI(),
                PreferenceHelper.getInstance().getUser(),
                premiumPlan,
                premiumAmount.toDouble(),
                Constant.RAZORPAY,
                PreferenceHelper.getInstance().getCountry().getCurrency()!!.getCode()!!
            )

            FacebookEvents.getInstance().premiumPaymenttDone(
                this,
                PreferenceHelper.getInstance().getUser(),
                premiumPlan,
                premiumAmount.toDouble(),
                Constant.RAZORPAY,
                PreferenceHelper.getInstance().getCountry().getCurrency()!!.getCode()!!
            )

            premiumpackagePayment(
                BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                PreferenceHelper.getInstance().getUser().getId().toString(), premiumPlan,
                Constant.Success, premiumAmount
            )
            premiumpackagePayment(
                BaseApplication.getInstance().getCleverTapAPI(),
                PreferenceHelper.getInstance().getUser().getId().toString(), premiumPlan,
                Constant.Success, premiumAmount
            )

            BranchIoEvent.getInstance().premiumPurchaseEvent(
                this,
                premiumPlan,
                premiumAmount.toDouble(),
                PreferenceHelper
                    .getInstance().getCountry().getCurrency()!!.getCode()!!
            )

            // Same exact, case-sensitive match as payPremium; any other plan name is reported as
            // Diamond.
            if (premiumPlan.equals("Ruby")) {
                purchase_ruby_success(
                    BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                    Constant.RAZORPAY,
                    premiumAmount.toDouble(),
                    PreferenceHelper.getInstance().getCountry().getCurrency()!!.getCode()!!
                )

                purchase_ruby_success(
                    BaseApplication.getInstance().getCleverTapAPI(),
                    Constant.RAZORPAY,
                    premiumAmount.toDouble(),
                    PreferenceHelper.getInstance().getCountry().getCurrency()!!.getCode()!!
                )

                FacebookEvents.getInstance().purchaseRubySuccess(
                    this, Constant.RAZORPAY, premiumAmount.toDouble(),
                    PreferenceHelper.getInstance().getCountry().getCurrency()!!.getCode()!!
                )

                BranchIoEvent.getInstance().purchase_ruby_success(
                    this,
                    Constant.RAZORPAY,
                    premiumAmount.toDouble(),
                    PreferenceHelper.getInstance().getCountry().getCurrency()!!.getCode()!!
                )
            } else {
                purchase_diamond_success(
                    BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                    Constant.RAZORPAY,
                    premiumAmount.toDouble(),
                    PreferenceHelper.getInstance().getCountry().getCurrency()!!.getCode()!!
                )

                purchase_diamond_success(
                    BaseApplication.getInstance().getCleverTapAPI(),
                    Constant.RAZORPAY,
                    premiumAmount.toDouble(),
                    PreferenceHelper.getInstance().getCountry().getCurrency()!!.getCode()!!
                )

                FacebookEvents.getInstance().purchaseDiamondSuccess(
                    this,
                    Constant.RAZORPAY,
                    premiumAmount.toDouble(),
                    PreferenceHelper.getInstance().getCountry().getCurrency()!!.getCode()!!
                )

                // This is the only report that upper-cases the currency code.
                BranchIoEvent.getInstance().purchase_diamond_success(
                    this,
                    Constant.RAZORPAY,
                    premiumAmount.toDouble(),
                    PreferenceHelper
                        .getInstance().getCountry().getCurrency()!!.getCode()!!.uppercase()
                );
            }


            BranchIoEvent.getInstance().premiumPurchaseSuccess(this)


            PURCHASE(
                BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                Constant.RAZORPAY,
                codeCoupon,
                PreferenceHelper.getInstance().getCountry().getCurrency()!!.getCode()!!,
                razorpayTransactionId!!,
                premiumAmount.toDouble(),
                premiumPlan,
                "Premium Plan"
            )

            // Confirmation is requested only after every analytics report above has run; the last
            // event below is sent right after the request is queued.
            payPremium(razorpayTransactionId!!, ORDER_ID)

            FacebookEvents.getInstance()
                .addPremiumPaymentDone(this, premiumPlan, premiumAmount)
        }
    }

    /**
     * Refreshes the drawer header on every return to this screen. The KEY_ASK_QUESTION extra is
     * removed after use so later resumes of the same intent do not open the ask-question screen
     * again.
     */
    override fun onResume() {
        super.onResume()
        updateProfileMenu()

        if (intent.getBooleanExtra(Constant.KEY_ASK_QUESTION, false)) {
            intent.removeExtra(Constant.KEY_ASK_QUESTION)
            findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(Gravity.START)
            setFragment(NewAskQuestionFragment().newInstance(false), Constant.Ask_Questions)
            val navigationExpandableMenu = findViewById<ExpandableListView>(R.id.navigationExpandableMenu)
            val curr = navigationExpandableMenu.getFlatListPosition(
                ExpandableListView.getPackedPositionForGroup(1)
            )
            navigationExpandableMenu.setItemChecked(curr, true)
        }
    }

    /**
     * Places the group indicator in a strip 150 px wide at the right of the list, from getRight()
     * - 150 to the width; for a list at x 0 and 720 px wide that is 570 to 720. It is recomputed
     * on focus change because the width is known only after layout. Older releases only offer
     * setIndicatorBounds; newer ones use the start/end-relative variant.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val navigationExpandableMenu = findViewById<ExpandableListView>(R.id.navigationExpandableMenu)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) { //jelly bean mr2 is api 18
            navigationExpandableMenu.setIndicatorBounds(
                (navigationExpandableMenu.getRight() - 150), navigationExpandableMenu.getWidth()
            )
        } else {
            navigationExpandableMenu.setIndicatorBoundsRelative(
                (navigationExpandableMenu.getRight() - 150), navigationExpandableMenu.getWidth()
            )
        }
    }

    /**
     * Single dispatcher for every sheet's positive button, keyed on dialogFor. DELETE_ACCOUNT also
     * needs positiveBtnActionFor; ACCOUNT_DELETED and SESSION_EXPIRED sign out locally; LOGOUT
     * signs out through the server first; SHOW_MESSAGE opens this app's system settings page.
     * dialogFor is not cleared afterwards.
     */
    override fun positiveBtnClicked() {
        if (dialogFor == Constant.DELETE_ACCOUNT) {
            if (positiveBtnActionFor == Constant.CALL_DELETE_ACCOUNT_WESERVIE)
                deleteAccount()

        } else if (dialogFor == Constant.ACCOUNT_DELETED) {
            doLogout(this)

        } else if (dialogFor == Constant.LOGOUT) {
            logout()
        } else if (dialogFor == Constant.EXIT_APP) {
            // Replaces the task with a fresh DrawerActivity, finishes this one and moves the task
            // to the background, so the app leaves the screen while a new instance sits at the
            // root.
            val restartIntent = Intent(this, DrawerActivity::class.java)
            restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(restartIntent)
            finish()
            moveTaskToBack(true)
        } else if (dialogFor == Constant.SESSION_EXPIRED) {
            doLogout(this)
        } else if (dialogFor == Constant.SHOW_MESSAGE) {
            val intent = Intent()
            intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A "package" URI built from this packageName makes the settings screen open on this
            // app's details.
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        }
    }

    override fun onScreenTouch() {

    }

    fun selectAreaofLife() {
        setFragment(AreaOfLifeFragment().newInstance(), Constant.Area_of_Life_Tag)

    }

    /**
     * Every screen change goes through here: replace the content of container_frag, tag the
     * fragment, and push the transaction onto the back stack under the same name. onBackPressed
     * never pops that stack, so each navigation adds an entry. commitAllowingStateLoss lets calls
     * from network callbacks run after onSaveInstanceState without an exception, at the price of
     * losing the change if state is restored; any other exception is printed and swallowed.
     */
    fun setFragment(selectedFragment: Fragment, tag: String) {
        try {
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            ft.setCustomAnimations(
                R.anim.slide_in_frag,  // enter
                R.anim.fade_out_frag,  // exit
                R.anim.fade_in_frag,   // popEnter
                R.anim.slide_out_frag  // popExit
            )
            ft.replace(R.id.container_frag, selectedFragment, tag)
            ft.addToBackStack(tag)
            ft.commitAllowingStateLoss()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the icon that matches CheckImage; it has to be called after each change of CheckImage,
     * as ChangeImage and the menu branches do.
     */
    fun switchHumbergerToBack() {
        if (CheckImage) {
            findViewById<FloatingActionButton>(R.id.fabDrawer).setImageResource(R.drawable.ic_action_back)
        } else {
            findViewById<FloatingActionButton>(R.id.fabDrawer).setImageResource(R.drawable.hamburger)

        }
    }

    //Ask NewQuestion Triggered from AllCardList
    fun takeAskQuestionCommandFromAllCardFragment() {
        val navigationExpandableMenu = findViewById<ExpandableListView>(R.id.navigationExpandableMenu)
        // Group index 1 is marked as checked here, as onResume also does before opening the
        // same screen.
        val curr = navigationExpandableMenu.getFlatListPosition(
            ExpandableListView.getPackedPositionForGroup(1)
        )
        navigationExpandableMenu.setItemChecked(curr, true)
        viewAskQuestionScreen(
            BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
            FROM.Card.getFrom()
        )
        viewAskQuestionScreen(
            BaseApplication.getInstance().getCleverTapAPI(),
            FROM.Card.getFrom()
        )


        setFragment(NewAskQuestionFragment().newInstance(false), Constant.Ask_Questions)

    }

    /* Refreshes the menu list and the drawer header texts */
    fun updateStrings() {
        // prepareListData runs first so the rows are rebuilt with strings of the current locale,
        // which the group listener compares against.
        prepareListData()
        findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0)
            .findViewById<AppCompatTextView>(R.id.tvMenuHeaderEditProfile).setText(getString(R.string.edit_profile))
        findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0).findViewById<TextView>(R.id.tvProgress)
            .setText(PreferenceHelper.getInstance().getUser().getProfile_completeness() + getString(R.string.profile_complete))
    }
}
