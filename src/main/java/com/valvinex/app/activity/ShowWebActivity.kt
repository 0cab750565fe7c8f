package com.valvinex.app.activity

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import com.valvinex.app.R
import com.valvinex.app.config.Constant
import kotlinx.android.synthetic.main.activity_show_web.*

/**
 * Shows the session-booking page given in KEY_BOOKING_URL. Once a page has loaded, the screen
 * returns RESULT_OK, so the caller checks for the new booking when the user comes back.
 */
class ShowWebActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_web)
        ivToolbar.setOnClickListener { onBackPressed() }
        webview.settings.javaScriptEnabled = true
        webview.settings.domStorageEnabled = true
        webview.webViewClient = object : ProgressWebViewClient(progressBarWebView) {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                setResult(Activity.RESULT_OK)
            }
        }
        intent.getStringExtra(Constant.KEY_BOOKING_URL)?.let { webview.loadUrl(it) }
    }
}
