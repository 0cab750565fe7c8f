/*
 * Shows a web page on how to earn rewards, using a Hindi or default URL based on the saved user's
 * language. The inner WebViewClient keeps every followed link inside the same WebView and shows
 * progressBar from page start until the page finishes or fails. Back, from the system or the
 * floating button, returns to DrawerActivity through launchClearDrawer when the screen was opened
 * from a notification; otherwise it simply closes.
 */
package com.valvinex.app.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.launchClearDrawer
import kotlinx.android.synthetic.main.activity_how_to_earn.*

class HowToEarnActivity : BaseActivity(), View.OnClickListener {

    private fun initView() {
        fabBackHowToEarn.setOnClickListener(this)
        webViewHowToEarnPoints.settings.javaScriptEnabled = true
        webViewHowToEarnPoints.settings.domStorageEnabled = true
        webViewHowToEarnPoints.webViewClient = MyWebView()
        // A null language makes the safe call yield null, and null == true is false, so users with
        // no language get the default URL.
        if (PreferenceHelper.getInstance().getUser().language
                ?.equals(Constant.LANGUAGE_ID_HINDI) == true
        ) {
            webViewHowToEarnPoints.loadUrl(Constant.HOW_EARN_REWARDS_HINDI)
        } else {
            webViewHowToEarnPoints.loadUrl(Constant.HOW_EARN_REWARDS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_how_to_earn)
        // initView must run after setContentView, because the synthetic view references resolve
        // against the inflated layout.
        initView()
    }

    override fun onBackPressed() {
        // When opened from a notification there may be nothing behind this screen, so back opens
        // the drawer screen instead of just finishing.
        if (intent.getBooleanExtra(Constant.FROM_NOTIFICATION, false)) {
            launchClearDrawer(this, DrawerActivity::class.java)
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        // v!! throws on a null view. The floating back button is the only view given this
        // listener.
        when (v!!.id) {
            R.id.fabBackHowToEarn -> {
                onBackPressed()
            }
        }
    }

    inner class MyWebView : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            progressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }

        /**
         * Loading the URL in the same view and returning true keeps navigation inside the WebView.
         * The spinner is shown at once, before onPageStarted fires.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            progressBar.visibility = View.VISIBLE
            view.loadUrl(url)
            return true
        }

        /**
         * The spinner is hidden on any load error so it does not keep spinning. Only this
         * overload, with a WebResourceRequest, is handled.
         */
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            super.onReceivedError(view, request, error)
            progressBar.visibility = View.GONE
        }
    }
}
