/*
 * Opens the terms page in a WebView with JavaScript and DOM storage on. ProgressWebViewClient
 * shows the progress bar while pages load. The stored user's language selects the Hindi link or
 * the default one.
 */
package com.valvinex.app.activity

import android.os.Bundle
import com.valvinex.app.R
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import kotlinx.android.synthetic.main.activity_terms_and_condition.*

/**
 * Shows the terms page, in Hindi when that is the user's language.
 */
class TermsAndConditionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_and_condition)
        tvBottomTitle.text = getString(R.string.title_terms)
        ivClose.setOnClickListener { onBackPressed() }
        webViewTermsAndCondition.settings.javaScriptEnabled = true
        webViewTermsAndCondition.settings.domStorageEnabled = true
        webViewTermsAndCondition.webViewClient = ProgressWebViewClient(progressBar)
        // Every language id other than the Hindi one falls back to the default link.
        if (PreferenceHelper.instance.getUser().language == Constant.LANGUAGE_ID_HINDI) {
            webViewTermsAndCondition.loadUrl(Constant.TERMS_LINK_HINDI)
        } else {
            webViewTermsAndCondition.loadUrl(Constant.TERMS_LINK)
        }
    }
}
