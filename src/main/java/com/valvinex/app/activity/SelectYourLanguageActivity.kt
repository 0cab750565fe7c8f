/*
 * Lets the user pick English or Hindi and a country code before moving on to IntroActivity. On
 * create, the stored language ID decides which option is highlighted. Each pick, whether from
 * storage or a tap, restyles both options, saves the language ID and locale, applies the locale
 * and reloads the screen's texts. On proceed, the chosen name and country are saved or reported to
 * the Firebase and CleverTap helpers.
 */
package com.valvinex.app.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.setInitialLanguage
import com.valvinex.app.config.Constant
import com.valvinex.app.config.LocaleHelper
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.launchNewSign
import com.valvinex.app.firebase.analytics.setInitialLanguage
import kotlinx.android.synthetic.main.activity_select_your_language.*
import java.util.Locale

class SelectYourLanguageActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds Constant.english or Constant.hindi in step with the highlighted option. It is read
     * only when the choice is sent to analytics.
     */
    var language: String = ""

    /**
     * Reapplies the locale from the new configuration to the base context each time the
     * configuration changes.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleHelper.setLocale(baseContext, newConfig.locale)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_your_language)
        initView()
        selectDefaultLanguage()
    }

    /**
     * Proceed is disabled once it is tapped. Turning it back on here lets the user proceed again
     * after returning to this screen.
     */
    override fun onResume() {
        super.onResume()
        btnProceedSelectYourLanguage.isClickable = true
    }

    private fun initView() {
        ccp.showCloseIcon(true)
        tvLanguageHindi.setOnClickListener(this)
        tvLanguageEnglish.setOnClickListener(this)
        btnProceedSelectYourLanguage.setOnClickListener(this)
    }

    /**
     * Only the Hindi ID selects Hindi. The English ID, an unset value or any other ID falls back
     * to English, which also rewrites the stored ID. If anything throws, the trace is printed and
     * language keeps its earlier value.
     */
    private fun selectDefaultLanguage() {
        try {
            language = if (PreferenceHelper.getInstance().language.equals(Constant.LANGUAGE_ID_ENGLISH)) {
                selectEnglish()
                Constant.english
            } else if (PreferenceHelper.getInstance().language.equals(Constant.LANGUAGE_ID_HINDI)) {
                selectHindi()
                Constant.hindi
            } else {
                selectEnglish()
                Constant.english
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun selectEnglish() {
        tvLanguageEnglish.background = ContextCompat.getDrawable(this, R.drawable.selected_female_back)
        tvLanguageEnglish.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_right_small_white, 0, 0, 0)
        tvLanguageEnglish.setTextColor(ContextCompat.getColor(this, R.color.white))

        tvLanguageHindi.background = ContextCompat.getDrawable(this, R.drawable.normal_male_back)
        tvLanguageHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        tvLanguageHindi.setTextColor(ContextCompat.getColor(this, R.color.black))

        // The ID and locale are saved before updateStrings runs because updateStrings reads the
        // locale back from PreferenceHelper.
        try {
            PreferenceHelper.getInstance().language = Constant.LANGUAGE_ID_ENGLISH
            PreferenceHelper.getInstance().locale = Constant.LANGUAGE_LOCALE_ENGLISH
            PreferenceHelper.getInstance().setLanguageLocal(this)
            updateStrings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun selectHindi() {
        tvLanguageHindi.background = ContextCompat.getDrawable(this, R.drawable.selected_male_back)
        tvLanguageHindi.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_right_small_white, 0, 0, 0)
        tvLanguageHindi.setTextColor(ContextCompat.getColor(this, R.color.white))

        tvLanguageEnglish.background = ContextCompat.getDrawable(this, R.drawable.normal_female_back)
        tvLanguageEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        tvLanguageEnglish.setTextColor(ContextCompat.getColor(this, R.color.black))

        try {
            PreferenceHelper.getInstance().language = Constant.LANGUAGE_ID_HINDI
            PreferenceHelper.getInstance().locale = Constant.LANGUAGE_LOCALE_HINDI
            PreferenceHelper.getInstance().setLanguageLocal(this)
            updateStrings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds resources for the saved locale through LocaleHelper and reloads the title, footer and
     * proceed texts, so they change at once. Other views keep the strings they already had.
     */
    private fun updateStrings() {
        val resources = LocaleHelper.setLocale(this, Locale(PreferenceHelper.getInstance().locale)).resources
        tvTitleSelectYourLanguage.text = resources.getString(R.string.title_select_your_language)
        tvDetailsSelectYourLanguage.text = resources.getString(R.string.footer_select_language)
        btnProceedSelectYourLanguage.text = resources.getString(R.string.title_submit_proceed_language)
    }

    /**
     * A null view throws at the !!. Taps on views other than these three do nothing.
     */
    override fun onClick(selection: View?) {
        when (selection!!.id) {
            R.id.tvLanguageHindi -> {
                selectHindi()
                language = Constant.hindi
            }
            R.id.tvLanguageEnglish -> {
                selectEnglish()
                language = Constant.english
            }
            R.id.btnProceedSelectYourLanguage -> {
                // The picker's current code, with its plus sign, and its name code are stored
                // whether or not the user changed them.
                PreferenceHelper.getInstance().countryCode = ccp.selectedCountryCodeWithPlus
                PreferenceHelper.getInstance().countryCodeName = ccp.selectedCountryNameCode
                val data = Bundle()
                // Disabled before launching so a second tap cannot open IntroActivity twice.
                // onResume enables it again.
                btnProceedSelectYourLanguage.isClickable = false
                setInitialLanguage(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), language)
                setInitialLanguage(BaseApplication.getInstance().getCleverTapAPI(), language)
                launchNewSign(this@SelectYourLanguageActivity, IntroActivity::class.java, data, false)
            }
        }
    }

}
