package com.valvinex.app.activity.drawer

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ExpandableListView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.razorpay.PaymentResultListener
import com.valvinex.app.R
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.activity.ChatRoomActivity
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.ProfileQuestionsActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.activity.SelectYourLanguageActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnBackImageListner
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.setViewStarPointScreen
import com.valvinex.app.clevertap.viewAskQuestionScreen
import com.valvinex.app.clevertap.viewMenuMyAccount
import com.valvinex.app.clevertap.viewMenuRate
import com.valvinex.app.clevertap.viewProfileScreen
import com.valvinex.app.clevertap.viewSettingScreen
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomPaymentLoadDialog
import com.valvinex.app.config.CustomPaymentSuccessDialog
import com.valvinex.app.config.FROM
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.launch
import com.valvinex.app.config.launchClear
import com.valvinex.app.config.launchForResult
import com.valvinex.app.config.launchWithData
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.response.AskQuestionTemplate
import com.valvinex.app.firebase.analytics.setViewStarPointScreen
import com.valvinex.app.firebase.analytics.viewAskQuestionScreen
import com.valvinex.app.firebase.analytics.viewInterest
import com.valvinex.app.firebase.analytics.viewSettingScreen
import com.valvinex.app.fragment.AppInformationFragment
import com.valvinex.app.fragment.AreaOfLifeFragment
import com.valvinex.app.fragment.FavouriteFragment
import com.valvinex.app.fragment.HelpFragment
import com.valvinex.app.fragment.LanguageFragment
import com.valvinex.app.fragment.MatchFragment
import com.valvinex.app.fragment.MyAccountFragment
import com.valvinex.app.fragment.NewAskQuestionFragment
import com.valvinex.app.fragment.NewPremiumFragment
import com.valvinex.app.fragment.OfferFragment
import com.valvinex.app.fragment.PremiumFragment
import com.valvinex.app.fragment.PrivacyFragment
import com.valvinex.app.fragment.RateFragment
import com.valvinex.app.fragment.ReferAndEarnFragment
import com.valvinex.app.fragment.SettingFragment
import com.valvinex.app.fragment.TermsFragment
import com.valvinex.app.fragment.WalletFragment
import com.valvinex.app.fragment.newdashboard.HomeTabFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import retrofit2.Call

/**
 * Hosts the screens in fragContainer behind a start-side drawer. It also routes deep-link paths to
 * screens and decides what back does for each fragment type.
 */
class DrawerActivity : BaseActivity(), View.OnClickListener, BootomSheet_ButtonClick,
    OnBackImageListner, PaymentResultListener {

    var imFor: String? = ""
        private set
    /**
     * When set, back from NewPremiumFragment returns to NewAskQuestionFragment instead of the
     * premium screen's own back handling. onBackPressed clears it once it has been used, and the
     * moveToPremium* methods reset it.
     */
    var moveFromAskQuestion = false
    private var TAG = Constant.drawerActivity

    /**
     * When true, the toolbar icon acts as back instead of toggling the drawer. moveToPremium and
     * moveToPremiumHistory set it, and onBackFromDashboard clears it.
     */
    var CheckImage = false
        private set

    lateinit var bundle: Bundle
    var premiumPlan = ""
        private set
    var premiumAmount = ""
        private set
    var codeCoupon = "NA"
        private set
    var positiveBtnActionFor = ""
        private set
    var dialogFor = ""
    var offerType = ""
        private set
    var offerAmount = ""
        private set
    /**
     * Passed as the tab argument to HomeTabFragment.newInstance wherever the dashboard is opened.
     */
    var HOME = 0
    val QUOTES = 0
    val VIDEOS = 0

    override fun onClick(view: View) {
        when (view.id) {
            R.id.toolbarImageBack -> {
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

    var mProgressDialog: CustomPaymentSuccessDialog = CustomPaymentSuccessDialog(this)
        private set
    var mProgressLoadDialog: CustomPaymentLoadDialog = CustomPaymentLoadDialog(this)
        private set
   /**
    * Paths are matched exactly and case-sensitively. A path that matches nothing opens the
    * dashboard. A logged-out user is sent to language selection with the task cleared, whatever
    * the path.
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
                // The dashboard is set before launching the profile activity, so returning from it
                // shows the dashboard rather than the previous screen.
                viewProfileScreen(BaseApplication.instance.cleverTapAPI, "Drawer")
                setFragment(HomeTabFragment().newInstance(false, HOME, ""), Constant.cards)
                launch(this@DrawerActivity, NewProfileActivity::class.java)
            } else if (action.equals("/match")) {
                setFragment(MatchFragment().newInstance(false), Constant.match)
            } else if (action.equals("/offer")) {
                setFragment(OfferFragment().newInstance(), Constant.offer_tag)
            } else if (action.equals("/premium")) {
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
                launchForResult(this@DrawerActivity, ProfileQuestionsActivity::class.java)
            }  else if (action.equals("/question_templates")) {

                setFragment(HomeTabFragment().newInstance(false, HOME, ""), Constant.cards)
                // This local bundle shadows the lateinit field, which stays unset by this branch.
                // Chat id 0 together with THREAD_NEW asks ChatRoomActivity for a new thread.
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
     * Without a connection, a dialog offers a retry that calls this method again. A 500 error also
     * offers a retry. Other failures are only logged, and the templates are then not stored.
     */
    fun getAskQuestionTemplate() {
        if (NetInfo.isInternetConnected(this)) {
            WebService.instance.askQuestionTemplates(object : RemoteCallback<List<AskQuestionTemplate>> {

                override fun onSuccess(response: List<AskQuestionTemplate>?) {
                    // The list must be non-null here; a null response throws before anything is
                    // stored.
                    insertTemplateQuestionInDB(response!!)
                }

                override fun onUnauthorized(message: String) {
                    // dialogFor is set before the sheet is shown, so the bottom-sheet callbacks
                    // can tell which dialog they came from (see negativeBtnClicked).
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

                override fun onFailure(call: Call<*>, t: Throwable) {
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
    fun moveToAreaofInterest(){
        findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
        viewInterest(BaseApplication.instance.fireBaseAnalyticalAPI)
        setFragment(AreaOfLifeFragment().newInstance(), Constant.area_of_Life)
    }
    /**
     * Starts this activity again with KEY_ASK_QUESTION rather than swapping fragments in the
     * current instance.
     */
    fun moveToAskQuestionFromwallet(){
        val i = Intent(this, DrawerActivity::class.java)
        i.putExtra(Constant.KEY_ASK_QUESTION,true)
        startActivity(i)
    }

    /**
     * Setting CheckImage makes the toolbar icon behave as back (see onClick) while the premium
     * screen is shown.
     */
    fun moveToPremium(){
        findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)
        moveFromAskQuestion = false
        CheckImage=true
        switchHumbergerToBack()
        setFragment(NewPremiumFragment(), Constant.premium)
    }
    /**
     * Same as moveToPremium, except the drawer is left as it is and the fragment is created with
     * newInstance(true).
     */
    fun moveToPremiumHistory(){
        moveFromAskQuestion = false
        CheckImage=true
        switchHumbergerToBack()
        setFragment(NewPremiumFragment().newInstance(true), Constant.premium)
    }
    fun moveToWalletFromProfile() {
        val navigationExpandableMenu = findViewById<ExpandableListView>(R.id.navigationExpandableMenu)
        // setItemChecked takes a flat list position, so the packed position of group 1 is
        // converted first. This highlights that menu group without expanding it.
        navigationExpandableMenu.setItemChecked(navigationExpandableMenu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), true)
        viewAskQuestionScreen(BaseApplication.instance.fireBaseAnalyticalAPI, FROM.MyStarPoint.from)
        viewAskQuestionScreen(BaseApplication.instance.cleverTapAPI, FROM.MyStarPoint.from)
        setFragment(NewAskQuestionFragment().newInstance(false), Constant.ask_Questions)
    }

    /**
     * Only the superclass handles results, including the one from ProfileQuestionsActivity
     * launched in deepLink.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun negativeBtnClicked() {
        if (dialogFor.equals(Constant.DELETE_ACCOUNT)) {
        }
    }

    override fun onBackFromDashboard() {
        CheckImage=false
        switchHumbergerToBack()
    }

    /**
     * Order matters. An open drawer is closed first and nothing else happens. Otherwise the
     * fragment in fragContainer decides. Fragments whose back depends on how they were opened are
     * told apart by their tag: "DrawerActivity" means opened from the menu, and "SettingFragment"
     * means opened from settings.
     */
    override fun onBackPressed() {
        val frag = supportFragmentManager.findFragmentById(R.id.fragContainer)
        if (findViewById<DrawerLayout>(R.id.drawerLayout)!!.isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START);
        } else {
            when (frag) {
                is MyAccountFragment -> (frag as MyAccountFragment).onBackPress()
                is LanguageFragment -> {
                    val langFrag = frag as LanguageFragment
                    // With any tag other than these two, back does nothing on this screen.
                    if (langFrag.tag.equals("DrawerActivity")) {
                        DrawerBackMenuBack()
                    } else if (langFrag.tag.equals("SettingFragment")) {
                        langFrag.onBackPress()
                    }
                }
                is ReferAndEarnFragment -> {
                    val settingFrag = frag as ReferAndEarnFragment
                    if (settingFrag.tag.equals("DrawerActivity")) {
                        DrawerBackMenuBack()
                    } else if (settingFrag.tag.equals("SettingFragment")) {
                        settingFrag.onBackPress()
                    }
                }
                is MatchFragment -> {
                    val matchFrag = frag as MatchFragment
                    if (matchFrag.onBackPress()) {
                            DrawerBackMenuBack()
                    }
                }
                is RateFragment -> DrawerBackMenuBack()
                is NewAskQuestionFragment -> {
                    val askQues = frag as NewAskQuestionFragment
                    val fragTag = askQues.tag
                    // When this returns false, back does nothing more here.
                    if (askQues.onBackPressBool()) {
                        if (fragTag.equals(Constant.ask_Questions)) {
                            DrawerBackMenuBack()
                        } else {
                            askQues.onBackPress()
                        }
                    }
                }
                is NewPremiumFragment -> {
                    val newPremiumFragment = frag as NewPremiumFragment
                    val fragTag = newPremiumFragment.tag
                    val premiumBool = newPremiumFragment.onBackPressBool()
                    // onBackPressBool has already run on the line above, so its side effects
                    // happen even when this flag redirects to the ask-question screen.
                    if (moveFromAskQuestion) {
                        moveFromAskQuestion = false
                        setFragment(NewAskQuestionFragment().newInstance(false), Constant.ask_Questions)
                    } else if (premiumBool) {
                        if (fragTag.equals(Constant.premium)) {
                            DrawerBackMenuBack()
                        } else {
                            newPremiumFragment.onBackPress()
                        }
                    }
                }
                is HelpFragment -> {
                    val helpFrag = frag as HelpFragment
                    helpFrag.onBackPress()
                }
                is AppInformationFragment -> {
                    val appFrag = frag as AppInformationFragment
                    appFrag.onBackPress()
                }
                is AreaOfLifeFragment -> {
                    val areaFrag = frag as AreaOfLifeFragment
                    areaFrag.onBackPress()
                }
                is TermsFragment -> {
                    val termsFrag = frag as TermsFragment
                    termsFrag.onBackPress()
                }
                is PrivacyFragment -> {
                    val privacy = frag as PrivacyFragment
                    privacy.onBackPress()
                }
                is HomeTabFragment -> {
                    val homeFrag = frag as HomeTabFragment
                    // On the dashboard, back offers to exit only once clearCards reports true.
                    if (homeFrag.clearCards()) {
                        exitAppDialog()
                    }
                }
                is FavouriteFragment -> {
                    val testFrag = frag as FavouriteFragment
                    if (testFrag.clearCards()) {
                        DrawerBackMenuBack()
                    }
                }
                is WalletFragment -> {
                    val walletFrag = frag as WalletFragment
                    // The deep-link path "/wallet" adds this fragment with wallet_tag, so that
                    // entry lets the fragment handle back. Other entries go back through the
                    // drawer menu.
                    if (walletFrag.tag.equals(Constant.wallet_tag)) {
                        walletFrag.onBackPress()
                    } else {
                        DrawerBackMenuBack()
                    }
                }
                else -> DrawerBackMenuBack()
            }
        }
    }

}
