/*
 * Opens the privacy page in a WebView with JavaScript and DOM storage on. ProgressWebViewClient
 * shows the progress bar while pages load. The stored user's language picks the Hindi link or the
 * default one.
 */
package com.valvinex.app.activity

import android.os.Bundle
import com.valvinex.app.R
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import kotlinx.android.synthetic.main.activity_privacy.*

/**
 * Shows the privacy page, in Hindi when that is the user's language.
 */
class PrivacyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        tvBottomTitle.text = getString(R.string.title_privacy)
        ivClose.setOnClickListener { onBackPressed() }
        webViewPrivacy.settings.javaScriptEnabled = true
        webViewPrivacy.settings.domStorageEnabled = true
        webViewPrivacy.webViewClient = ProgressWebViewClient(progressBar)
        // Every other language id falls back to the default link.
        if (PreferenceHelper.instance.getUser().language == Constant.LANGUAGE_ID_HINDI) {
            webViewPrivacy.loadUrl(Constant.PRIVACY_LINK_HINDI)
        } else {
            webViewPrivacy.loadUrl(Constant.PRIVACY_LINK)
        }
    }
}
