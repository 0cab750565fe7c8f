/*
 * Version-check screen that is opened with an extra saying whether the current version is still
 * supported. The update button opens this app's store listing. The skip button is visible only
 * when that extra is true, and it routes the user onward through moveToNext using stored login and
 * birth-data preferences. Button clickability acts as a re-entry guard: each click disables its
 * own button, and onResume re-enables both. checkBlock asks the server whether this device is
 * blocked; on an unauthorized reply it sets dialogFor, so the shared bottom-sheet callback knows
 * to log out.
 */
package com.valvinex.app.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.viewVersionCheckScreen
import com.valvinex.app.config.ConfigBuildType
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.doLogout
import com.valvinex.app.config.launch
import com.valvinex.app.config.launchClear
import com.valvinex.app.config.launchClearDrawer
import com.valvinex.app.config.launchClearFade
import com.valvinex.app.config.launchWithDataClear
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.response.BlockResponse
import com.valvinex.app.firebase.analytics.viewVersionCheckScreen
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import kotlinx.android.synthetic.main.activity_version_check.*
import retrofit2.Call

class VersionCheckActivity : BaseActivity(), BootomSheet_ButtonClick {

    /**
     * Records which bottom sheet is open, so positiveBtnClicked can tell what its OK button means;
     * only Constant.SESSION_EXPIRED is ever assigned here.
     */
    var dialogFor = ""

    /**
     * Checks the block state for the device id from ConfigBuildType. With no connection it shows
     * the internet dialog instead, and that dialog's retry reruns the whole check.
     */
    fun checkBlock() {
        if (NetInfo.isInternetConnected(this)) {
            WebService.getInstance().checkBlock(ConfigBuildType.getInstance().getDevcieId(this)
                , object : RemoteCallback<BlockResponse>() {

                    override fun onSuccess(response: BlockResponse?) {
                        // Only a blocked response acts, and an unblocked one leaves this screen as
                        // it is. The remaining block time is forwarded under KEY_INTENT_DURATION
                        // to BlockActivity.
                        if (response!!.isBlocked!!) {
                            val bundle = Bundle()
                            bundle.putString(Constant.KEY_INTENT_DURATION, response!!.remainingTime!!)
                            launchWithDataClear(this@VersionCheckActivity, BlockActivity::class.java, bundle)
                        }
                    }

                    // Each failure path makes btnSkip clickable again, so skip can still be
                    // pressed after a failed check.
                    override fun onFailed(message: String, errorCode: Int) {
                        btnSkip.isClickable = true
                    }

                    override fun onFailure(call: Call<BlockResponse>, t: Throwable) {
                        btnSkip.isClickable = true
                    }

                    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                        btnSkip.isClickable = true
                    }

                    // SESSION_EXPIRED is stored before the sheet is shown, because
                    // positiveBtnClicked reads dialogFor to decide whether to log out.
                    override fun onUnauthorized(message: String) {
                        dialogFor = Constant.SESSION_EXPIRED
                        bottomSheetDialogSessionExpired()
                        btnSkip.isClickable = true
                    }

                    // A server error offers a retry that calls checkBlock again; btnSkip's
                    // clickability is not changed on this path.
                    override fun onFiveHundredServerError(errorCode: Int) {
                        showAPIFailError(this@VersionCheckActivity, object : OnRetryClicked {
                            override fun onRetryClicked() {
                                checkBlock()
                            }
                        })
                    }

                })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    checkBlock()
                }
            })
        }
    }

    /**
     * Returns true only when the stored user has a non-empty date of birth, time of birth,
     * latitude and longitude. Any exception while reading these is printed and yields false.
     */
    private fun isUserExist(): Boolean {
        try {
            if (PreferenceHelper.getInstance().user.dateOfBirth.length == 0
                    || PreferenceHelper.getInstance().user.timeOfBirth.length == 0
                    || PreferenceHelper.getInstance().user.latitude.length == 0
                    || PreferenceHelper.getInstance().user.longitude.length == 0) {

                return false
            } else {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * A logged-in user with complete birth details goes to HangonActivity the first time and to
     * DrawerActivity after that; one with incomplete details goes to SelectYourLanguageActivity.
     * Both logged-in branches behave this way whatever user.isExists says. A logged-out user goes
     * to SelectYourLanguageActivity, and resetPreferenceOnce is set, so a later login skips
     * HangonActivity.
     */
    private fun moveToNext() {
        if (PreferenceHelper.getInstance().isLogin && PreferenceHelper.getInstance().user.isExists) {
            if (isUserExist()) {
                if (!PreferenceHelper.getInstance().resetPreferenceOnce) {
                    // The flag is set before launching, so HangonActivity is shown at most once
                    // while the preference persists.
                    PreferenceHelper.getInstance().resetPreferenceOnce = true
                    launch(this, HangonActivity::class.java)
                } else {
                    launchClearDrawer(this, DrawerActivity::class.java)
                }
            } else {
                //not exixt user, so take input of users
                launchClear(this, SelectYourLanguageActivity::class.java)
            }
        } else if (PreferenceHelper.getInstance().isLogin && !PreferenceHelper.getInstance().user.isExists) {
            if (isUserExist()) {
                if (!PreferenceHelper.getInstance().resetPreferenceOnce) {
                    PreferenceHelper.getInstance().resetPreferenceOnce = true
                    launch(this, HangonActivity::class.java)
                } else {
                    launchClearDrawer(this, DrawerActivity::class.java)
                }
            } else {
                //not exixt user, so take input of users
                launchClear(this, SelectYourLanguageActivity::class.java)
            }
        } else {
            PreferenceHelper.getInstance().resetPreferenceOnce = true
            launchClearFade(this, SelectYourLanguageActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_version_check)
        viewVersionCheckScreen(BaseApplication.getInstance().fireBaseAnalyticalAPI)
        viewVersionCheckScreen(BaseApplication.getInstance().cleverTapAPI)
        // The extra defaults to false when absent, which hides skip and leaves update as the only
        // action.
        if (intent.getBooleanExtra(Constant.supported, false)) {
            btnSkip.visibility = View.VISIBLE
        } else {
            btnSkip.visibility = View.GONE
        }
        // Disabled on click to ignore repeated taps until onResume re-enables it on return from
        // the store.
        btnUpdateNow.setOnClickListener {
            btnUpdateNow.isClickable = false
            val appPackageName = packageName
            // Tries the store's web URL first; if no activity can handle it, the store's own URI
            // scheme is used instead.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            }
        }

        btnSkip.setOnClickListener {
            btnSkip.isClickable = false
            moveToNext()
        }

    }

    /**
     * Runs on every return to the foreground, undoing the click guards set by both buttons.
     */
    override fun onResume() {
        super.onResume()
        btnUpdateNow.isClickable = true
        btnSkip.isClickable = true
    }

    private fun bottomSheetDialogSessionExpired() {
        var mTitle = getString(R.string.title_session_header)
        var mDescription = getString(R.string.message_session_expired)
        val mPositiveButton = getString(R.string.ok)
        // The negative-button label is an empty string.
        val mNegativeButton = ""
        Utils.bottomSheetDialog(mTitle, mDescription, mPositiveButton, mNegativeButton, this, this)
    }

    override fun onScreenTouch() {}

    /**
     * Logs out only when the sheet was opened for an expired session; dialogFor is not reset
     * afterwards.
     */
    override fun positiveBtnClicked() {
        if (dialogFor == Constant.SESSION_EXPIRED) {
            doLogout(this)
        }
    }

    override fun negativeBtnClicked() {}

}
