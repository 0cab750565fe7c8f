package com.valvinex.app.activity.drawer

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ExpandableListView
import androidx.core.view.GravityCompat
import com.razorpay.PaymentResultListener
import com.valvinex.app.R
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnBackImageListner
import com.valvinex.app.clevertap.offerPurchase
import com.valvinex.app.clevertap.premiumpackagePayment
import com.valvinex.app.clevertap.viewComaptibiliy
import com.valvinex.app.clevertap.viewPremiumPlans
import com.valvinex.app.config.Constant
import com.valvinex.app.config.FROM
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.firebase.analytics.offerPurchase
import com.valvinex.app.firebase.analytics.premiumpackagePayment
import com.valvinex.app.firebase.analytics.viewComaptibiliy
import com.valvinex.app.firebase.analytics.viewPremiumPlans
import com.valvinex.app.fragment.CustomerSupportFragment
import com.valvinex.app.fragment.MatchFragment
import com.valvinex.app.fragment.NewAskQuestionFragment
import com.valvinex.app.fragment.NewPremiumFragment
import com.valvinex.app.fragment.OfferFragment
import com.valvinex.app.fragment.PaymentOptionFragment
import com.valvinex.app.fragment.ReferAndEarnFragment
import com.valvinex.app.fragment.SettingFragment
import com.valvinex.app.fragment.newdashboard.HomeTabFragment
import com.valvinex.question.common.BootomSheet_ButtonClick
import kotlinx.android.synthetic.main.activity_drawer.*

class DrawerActivity : BaseActivity(), View.OnClickListener,
        BootomSheet_ButtonClick, OnBackImageListner, PaymentResultListener {

    private val QUOTES: Int = 0
    private val VIDEOS: Int = 0
    private var HOME = 0
    // Reported as the plan and amount when a non-offer payment fails.
    private var premiumAmount: String = ""
    private var premiumPlan: String = ""
    private var TAG = Constant.drawerActivity

    companion object {
        /**
         * Kept in the companion object, so the value is shared by all instances and outlives a
         * recreated activity within the process.
         */
        private var IS_OFFER_PURCHASE = false
    }

    //Payment
    private var offerType: String = ""
    private var offerAmount: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drawer)
        // Gateway is resolved only while the stored value is "None". The loop does not stop at a
        // match, so the entry that comes last in the list decides. A last entry that is not
        // preferred leaves razorpay. An empty list leaves "None" in place, so this runs again on
        // the next create.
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
        // Locale is applied before any fragment is created below, so the first screen is built in
        // the user's language.
        PreferenceHelper.instance.setLanguageLocal(this)
        getStarPoints()
        getParentStarPoints()
        getProfile()
        getRelations(PreferenceHelper.instance.user.language!!)
        initView()
        val user = PreferenceHelper.instance.user
        // A stored displayScreen takes priority over every intent extra. It is one-shot: it is
        // cleared and saved before the screen is shown, so the next launch does not open it again.
        if (PreferenceHelper.instance.user.displayScreen.equals(Constant.ask)) {
            user.displayScreen = ""
            PreferenceHelper.instance.saveUser(user)
            val fragment = NewAskQuestionFragment().newInstance(false)
            setFragment(fragment, Constant.ask_Questions)
            // Group indices follow the drawer menu order: 0 home cards, 1 ask, 2 premium, 4 match
            // or support, 5 refer, 6 offer, 7 payment option, 8 settings. The packed group
            // position is converted to a flat index because setItemChecked works on flat list
            // rows.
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
            setFragment(HomeTabFragment().newInstance(true, HOME, ""), Constant.cards)

        } else if (PreferenceHelper.instance.user.displayScreen
                        .equals(Constant.quotes)) {
            user.displayScreen = ""
            PreferenceHelper.instance.saveUser(user)
            val position = navigationExpandableMenu.getFlatListPosition(ExpandableListView
                    .getPackedPositionForGroup(0))
            navigationExpandableMenu.setItemChecked(position, true)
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
            // Each notification-driven screen view is reported to both Firebase Analytics and
            // CleverTap with the same source.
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
            val fragment = HomeTabFragment().newInstance(false, QUOTES, intent.getStringExtra(Constant.QUOTE_ID)!!)
            setFragment(fragment, Constant.cards)
            val position = navigationExpandableMenu.getFlatListPosition(ExpandableListView
                    .getPackedPositionForGroup(0))
            navigationExpandableMenu.setItemChecked(position, true)

        } else {
            // Reached when no stored screen or known flag matched, so this decides the default
            // screen.
            navigateFromSilentNotification()
        }

        // Runs after every branch, whichever screen was chosen.
        getAskQuestionTemplate()
        generateDynamicLink()
    }


    override fun onNewIntent(intent: Intent?) {
        // A data URI is preferred over extras. Only its path is handed to deepLink.
        if (intent != null && intent.data != null) {
            val path = intent.data!!.path
            Log.d("test", path!!)
            deepLink(path)
        } else if (intent != null && intent.extras != null && intent.extras!!.getString(Constant.CLEVERTAP) != null) {
            // The scheme and host prefix is stripped so that deepLink receives the same path form
            // as a data URI.
            deepLink(intent.extras!!.getString(Constant.CLEVERTAP)!!
                    .replace("app://example-app.example", ""))
        } else if (intent != null && intent.extras != null && intent.extras!!.getBoolean(Constant.KEY_NAVIGATE_TO_WALLET)) {
            // The wallet flag is routed through the same path handling as a link.
            deepLink("/wallet");
        }
        // The parent is called only after the deep link has been dispatched.
        super.onNewIntent(intent)
    }


    override fun onPaymentError(code: Int, message: String?) {
        Log.d(TAG, "Payment Fail : " + message)
        // The flag is reset before reporting so that the next failure counts as a premium payment
        // unless the flag is set again.
        if (IS_OFFER_PURCHASE) {
            IS_OFFER_PURCHASE = false
            // An offer failure is sent to both analytics sinks with the offer type and amount held
            // at the time of the error.
            offerPurchase(BaseApplication.instance!!.fireBaseAnalyticalAPI, offerType, offerAmount,
                    "Failed")
            offerPurchase(BaseApplication.instance!!.cleverTapAPI, offerType, offerAmount, "Failed")
        } else {
            // A premium failure is reported with the user id as a string to Firebase and CleverTap
            // alike.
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
        // The same cancel message is shown for every error code and for both offer and premium
        // payments.
        Utils.toast(this, getString(R.string.payment_cancel))
    }

}
