package com.valvinex.app.activity.drawer

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.razorpay.PaymentResultListener
import com.valvinex.app.R
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.analytics.BranchIoEvent
import com.valvinex.app.analytics.FacebookEvents
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnBackImageListner
import com.valvinex.app.clevertap.offerPurchase
import com.valvinex.app.clevertap.premiumPaymenttDone
import com.valvinex.app.clevertap.premiumpackagePayment
import com.valvinex.app.clevertap.purchase_diamond_success
import com.valvinex.app.clevertap.purchase_ruby_success
import com.valvinex.app.clevertap.viewAskQuestionScreen
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomPaymentLoadDialog
import com.valvinex.app.config.CustomPaymentSuccessDialog
import com.valvinex.app.config.FROM
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.doLogout
import com.valvinex.app.firebase.analytics.PURCHASE
import com.valvinex.app.firebase.analytics.offerPurchase
import com.valvinex.app.firebase.analytics.premiumPaymenttDone
import com.valvinex.app.firebase.analytics.premiumpackagePayment
import com.valvinex.app.firebase.analytics.purchase_diamond_success
import com.valvinex.app.firebase.analytics.purchase_ruby_success
import com.valvinex.app.firebase.analytics.viewAskQuestionScreen
import com.valvinex.app.fragment.AreaOfLifeFragment
import com.valvinex.app.fragment.NewAskQuestionFragment
import com.valvinex.question.common.BootomSheet_ButtonClick

class DrawerActivity : BaseActivity(), View.OnClickListener,
    PaymentResultListener, BootomSheet_ButtonClick, OnBackImageListner {

    companion object {
        var ORDER_ID = ""
        var IS_OFFER_PURCHASE = false
        var fromProfile = false
        var shortBitlyUrl = ""
    }

    var CheckImage = false
    lateinit var bundle: Bundle
    var moveFromAskQuestion = false
    var premiumPlan = ""
    var premiumAmount = ""
    /**
     * "NA" is what the PURCHASE event reports as the coupon when none was set.
     */
    var codeCoupon = "NA"
    var positiveBtnActionFor = ""
    var dialogFor = ""
    var offerType = ""
    var offerAmount = ""
    var imFor: String? = ""
    lateinit var mProgressDialog: CustomPaymentSuccessDialog
    lateinit var mProgressLoadDialog: CustomPaymentLoadDialog

    override fun onPaymentSuccess(razorpayTransactionId: String?) {
        // razorpayTransactionId will be available here.

        if (IS_OFFER_PURCHASE) {
            showPaymentSuccessDialog()

            // The flag is cleared before the events and the server call, so the next success
            // callback takes the premium branch unless the flag is set again.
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

            // ORDER_ID lives in the companion object, so it holds whatever order was last stored
            // by any DrawerActivity instance. The `!!` throws if the SDK passes a null transaction
            // id.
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

            // Any plan other than exactly "Ruby", including an empty one, is reported as a diamond
            // purchase.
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

                // Only this Branch diamond event uppercases the currency code. The other calls
                // pass it as stored.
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

            payPremium(razorpayTransactionId!!, ORDER_ID)

            FacebookEvents.getInstance()
                .addPremiumPaymentDone(this, premiumPlan, premiumAmount)
        }
    }


    override fun onResume() {
        super.onResume()
        updateProfileMenu()

        if (intent.getBooleanExtra(Constant.KEY_ASK_QUESTION, false)) {
            // The extra is removed so later onResume calls do not open the ask-question screen
            // again.
            intent.removeExtra(Constant.KEY_ASK_QUESTION)
            findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(Gravity.START)
            setFragment(NewAskQuestionFragment().newInstance(false), Constant.Ask_Questions)
            val navigationExpandableMenu = findViewById<ExpandableListView>(R.id.navigationExpandableMenu)
            // The group index is converted to its flat list position, because setItemChecked works
            // on flat positions.
            val curr = navigationExpandableMenu.getFlatListPosition(
                ExpandableListView.getPackedPositionForGroup(2)
            )
            navigationExpandableMenu.setItemChecked(curr, true)
        }
    }


    /**
     * This runs on focus change because the width and right edge are only known once the view is
     * laid out.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val navigationExpandableMenu = findViewById<ExpandableListView>(R.id.navigationExpandableMenu)
        // Below API 18 only absolute bounds exist. From API 18 on, relative bounds follow layout
        // direction. The indicator spans from 150 px before the right edge to the width. For a
        // list at left 0 and 600 px wide, that is 450 to 600.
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

    override fun positiveBtnClicked() {
        if (dialogFor == Constant.DELETE_ACCOUNT) {
            // Deletion runs only when positiveBtnActionFor matches. Otherwise the positive button
            // does nothing for this dialog.
            if (positiveBtnActionFor == Constant.CALL_DELETE_ACCOUNT_WESERVIE)
                deleteAccount()

        } else if (dialogFor == Constant.ACCOUNT_DELETED) {
            doLogout(this)

        } else if (dialogFor == Constant.LOGOUT) {
            logout()
        } else if (dialogFor == Constant.EXIT_APP) {
            // CLEAR_TASK with NEW_TASK wipes the task and starts a fresh DrawerActivity as its
            // root. The task is then sent to the background instead of being closed.
            val restartIntent = Intent(this, DrawerActivity::class.java)
            restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(restartIntent)
            finish()
            moveTaskToBack(true)
        } else if (dialogFor == Constant.SESSION_EXPIRED) {
            doLogout(this)
        } else if (dialogFor == Constant.SHOW_MESSAGE) {
            // This opens this app's own details page in system settings.
            val intent = Intent()
            intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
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

    fun setFragment(selectedFragment: Fragment, tag: String) {
        // Any exception is printed and swallowed, so the current fragment stays on screen.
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
            // Each screen is pushed under its own tag, so Back returns to the previous fragment
            // rather than leaving the activity.
            ft.addToBackStack(tag)
            // This commit can run after onSaveInstanceState, for example from onResume or a
            // payment callback, without throwing IllegalStateException. The trade-off is that the
            // transaction may be lost if state is restored.
            ft.commitAllowingStateLoss()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun switchHumbergerToBack() {
        // CheckImage true shows the back arrow on the drawer button. False shows the hamburger
        // icon.
        if (CheckImage) {
            findViewById<FloatingActionButton>(R.id.fabDrawer).setImageResource(R.drawable.ic_action_back)
        } else {
            findViewById<FloatingActionButton>(R.id.fabDrawer).setImageResource(R.drawable.hamburger)

        }
    }

    //Ask NewQuestion Triggered from AllCardList
    fun takeAskQuestionCommandFromAllCardFragment() {
        val navigationExpandableMenu = findViewById<ExpandableListView>(R.id.navigationExpandableMenu)
        // Group index 1 is marked as checked here, while onResume marks group 2 before opening the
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
        prepareListData()
        // The header view at index 0 is looked up again each time, so the texts reload from the
        // current resources.
        findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0)
            .findViewById<AppCompatTextView>(R.id.tvMenuHeaderEditProfile).setText(getString(R.string.edit_profile))
        // The completeness value is joined directly to the string with no separator added.
        findViewById<NavigationView>(R.id.navigationViewDrawer)!!.getHeaderView(0).findViewById<TextView>(R.id.tvProgress)
            .setText(PreferenceHelper.getInstance().getUser().getProfile_completeness() + getString(R.string.profile_complete))
    }
}
