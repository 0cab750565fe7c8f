/*
 * Shows the referral how-to page in a WebView, setting the title and URL for Hindi or default
 * users. The chosen URL is kept in referUrl so the page can be restored after the pause-time
 * blanking. blankedOnPause links onPause and onResume so that only a resume after a pause reloads.
 * The WebViewClient keeps links in the view and toggles progressBar. UseReferralCodeActivity is
 * another name for this same class.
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
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import kotlinx.android.synthetic.main.activity_how_to_refer.*

class HowToReferActivity : BaseActivity(), View.OnClickListener {

    // Set once in initView to whichever referral URL was first loaded; it is null only before
    // initView runs.
    private var referUrl: String? = null
    // True only between an onPause and the next onResume.
    private var blankedOnPause = false

    private fun initView() {
        fabBackHowToRefer.setOnClickListener(this)
        webViewHowToReferPoints.settings.javaScriptEnabled = true
        webViewHowToReferPoints.settings.domStorageEnabled = true
        webViewHowToReferPoints.webViewClient = MyWebView()

        if (PreferenceHelper.getInstance().getUser().language
                ?.equals(Constant.LANGUAGE_ID_HINDI) == true
        ) {
            // The title and the URL are chosen together, so a Hindi user gets both the Hindi title
            // and the Hindi page.
            tvTitleHowToReferPoints.text = getString(R.string.tv_how_its_works_hi)
            referUrl = Constant.HOW_USE_REFERRAL_HINDI
            webViewHowToReferPoints.loadUrl(Constant.HOW_USE_REFERRAL_HINDI)
        } else {
            tvTitleHowToReferPoints.text = getString(R.string.tv_how_its_works)
            referUrl = Constant.HOW_USE_REFERRAL
            webViewHowToReferPoints.loadUrl(Constant.HOW_USE_REFERRAL)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_how_to_refer)
        initView()
    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.fabBackHowToRefer -> {
                // The button finishes the screen directly, without any extra back handling.
                finish()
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

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            progressBar.visibility = View.VISIBLE
            view.loadUrl(url)
            return true
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            super.onReceivedError(view, request, error)
            progressBar.visibility = View.GONE
        }
    }

    // The page is replaced with about:blank whenever the screen pauses. The referral URL is loaded
    // again when the screen resumes.
    override fun onPause() {
        super.onPause()
        webViewHowToReferPoints.loadUrl("about:blank")
        blankedOnPause = true
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate. The flag is still false then, so the first load
        // from initView is not repeated.
        if (blankedOnPause) {
            blankedOnPause = false
            // The flag is cleared before reloading, so each pause leads to exactly one reload.
            referUrl?.let { webViewHowToReferPoints.loadUrl(it) }
        }
    }
}

/**
 * Both names refer to the same class, so code using either name launches this screen.
 */
typealias UseReferralCodeActivity = HowToReferActivity
