package com.valvinex.app.activity.drawer

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ExpandableListView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.razorpay.PaymentResultListener
import com.valvinex.app.R
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.activity.PremiumPaymentDoneActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnBackImageListner
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.setViewStarPointScreen
import com.valvinex.app.clevertap.viewAskQuestionScreen
import com.valvinex.app.config.ConfigBuildType
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomPaymentLoadDialog
import com.valvinex.app.config.FROM
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.doLogout
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.setFirstAttempt
import com.valvinex.app.dataManager.request.ConfirmPaymentRequest
import com.valvinex.app.dataManager.response.AskQuestionTemplate
import com.valvinex.app.dataManager.response.PaymentSuccessResponse
import com.valvinex.app.firebase.analytics.setViewStarPointScreen
import com.valvinex.app.firebase.analytics.viewAskQuestionScreen
import com.valvinex.app.fragment.FavouriteFragment
import com.valvinex.app.fragment.LanguageFragment
import com.valvinex.app.fragment.NewAskQuestionFragment
import com.valvinex.app.fragment.OfferFragment
import com.valvinex.app.fragment.PremiumFragment
import com.valvinex.app.fragment.WalletFragment
import com.valvinex.app.fragment.newdashboard.HomeTabFragment
import com.valvinex.app.roomdb.viewModel.QuestionTemplateViewModel
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Drawer host screen; as the Razorpay PaymentResultListener it receives checkout results, and it
 * handles the shared bottom-sheet button clicks for its dialogs.
 */
class DrawerActivity : BaseActivity(),
    View.OnClickListener,
    BootomSheet_ButtonClick,
    OnBackImageListner,
    PaymentResultListener {

    companion object

    private var TAG = Constant.drawerActivity
    private var HOME = 0
    var dialogFor = ""
    private var notIsServed = false


    lateinit var mProgressLoadDialog: CustomPaymentLoadDialog


    private fun logoutDialog() {
        // dialogFor tells the shared bottom-sheet click handler which action this confirmation
        // belongs to. The activity is passed both as context and as the button listener.
        dialogFor = Constant.LOGOUT
        Utils.bottomSheetDialog(
            getString(R.string.logout),
            getString(R.string.logout_confirmation),
            getString(R.string.logout),
            getString(R.string.cancel),
            this, this
        )
    }

    private fun navigateFromSilentNotification() {
        // Routes to the screen named by the launch intent's extras, only on the first call for
        // this activity instance. Later calls always open the home tab. Extras are checked in a
        // fixed order (favourites, ask question, wallet, area of interest, language, CleverTap
        // deep link), so the first true flag wins if several are set. Any exception is printed and
        // swallowed, which can leave no fragment shown.
        try {
            setFirstAttempt(this)
            if (!notIsServed) {
                // The flag is set before any routing, so if routing throws, the next call still
                // falls through to the home screen rather than replaying the notification.
                notIsServed = !notIsServed
                if (intent.getBooleanExtra(Constant.KEY_NAVIGATE_TO_FAV, false)) {
                    findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawer(GravityCompat.START)

                    setFragment(FavouriteFragment().newInstance(), Constant.favourite)
                    // Marks drawer group 1 as selected so the menu matches the favourites screen
                    // that was just set.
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
                                ExpandableListView.getPackedPositionForGroup(2)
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

                    // Language is a child entry (group 5, child 1), so it needs a child packed
                    // position rather than a group one.
                    findViewById<ExpandableListView>(R.id.navigationExpandableMenu)
                        .setItemChecked(
                            findViewById<ExpandableListView>(R.id.navigationExpandableMenu).getFlatListPosition(
                                ExpandableListView.getPackedPositionForChild(5, 1)
                            ), true
                        )

                } else {
                    // A CleverTap extra is only considered when none of the boolean flags matched.
                    // The prefix is stripped case-sensitively so deepLink receives just the
                    // remainder. A value without that prefix is passed through unchanged.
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
     * Only a successful call or an unauthorized response clears the local session. Other failures
     * only log and leave the user signed in. Offline, a retry dialog re-runs the whole method,
     * including the connectivity check.
     */
    private fun logout() {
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
                                        // Retrying calls logout again from the top, so
                                        // connectivity is re-checked before the request is resent.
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
     * Every failure path hides the payment-success dialog. On success, offer history is refreshed
     * only when OfferFragment is the visible fragment.
     */
    private fun payPackage(transactionId: String, order_id: String) {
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
     * The progress dialog is shown before the request. mProgressLoadDialog must be initialised
     * before this runs, or Kotlin throws UninitializedPropertyAccessException.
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
                        // Set before the sheet is shown so its button click is handled as a
                        // session-expired action.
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
                        // The comparison is exact and case-sensitive: only "Ruby" maps to ruby,
                        // and every other value, including null, is labelled diamond.
                        if (premiumPlan.equals("Ruby", ignoreCase = false))
                            intent.putExtra(Constant.KEY_TYPE, getString(R.string.ruby))
                        else {
                            intent.putExtra(Constant.KEY_TYPE, getString(R.string.diamond))
                        }

                        // Both the response and its booking are force-unwrapped, so a success body
                        // without a booking throws a NullPointerException here.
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
                                    // The retry resends the same payment and order ids as the
                                    // failed attempt.
                                    this@DrawerActivity.payPremium(transactionId, order_id)
                                }
                            }
                        )
                    }


                })
    }


    /**
     * The insert task runs with an empty completion callback, so nothing here reacts when it
     * finishes or fails.
     */
    private fun insertTemplateQuestionInDB(templateQuestions: List<AskQuestionTemplate>) {
        QuestionTemplateViewModel.InsertTemplateQuestions(
            templateQuestions,
            { }
        )
            .execute()
    }

}
