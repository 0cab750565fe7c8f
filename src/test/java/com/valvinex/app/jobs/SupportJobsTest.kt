/*
 * Follows a signed-up user from the drawer to the support screens: contact support and FAQs, then
 * the terms and privacy pages reached through settings and app information, and finally the rate
 * screen. Menus are driven by their visible label strings. Each step checks one of two things: the
 * intent a tap starts, as Robolectric records it, or the URL a WebView was asked to load. The
 * After hook lets the screens' pending calls answer so they do not land in the next test.
 */
package com.valvinex.app.jobs

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.valvinex.app.AppTestRunner
import com.valvinex.app.R
import com.valvinex.app.activity.FAQsActivity
import com.valvinex.app.config.Constant
import com.valvinex.app.fragment.AppInformationFragment
import com.valvinex.app.fragment.CustomerSupportFragment
import com.valvinex.app.fragment.PrivacyFragment
import com.valvinex.app.fragment.RateFragment
import com.valvinex.app.fragment.SettingFragment
import com.valvinex.app.fragment.TermsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J44: contact support, FAQs, the terms and privacy pages, rate the app. */
@RunWith(AppTestRunner::class)
class SupportJobsTest {

    /** The calls this test's screens left in flight answer before the next test. */
    @After
    fun callsAnswered() = answered()

    @Test
    fun supportWritesAMailAndFaqsShowTheServersAnswers() {
        // Each test signs up with its own number.
        signUp("9876500021")
        val drawer = drawer()
        // The entry is found by its label resource, so the test follows the menu even if the
        // wording changes.
        drawer.menu().touch(drawer.getString(R.string.action_contact_support_faqs))
        val support = drawer.shown<CustomerSupportFragment>()
        support.requireView().findViewById<View>(R.id.tvSupport).tap()
        // Robolectric records the support tap's intent rather than opening a mail app, so its
        // action and mailto data can be read directly.
        val mail = shadowOf(drawer).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@company.example", mail.dataString)

        support.requireView().findViewById<View>(R.id.tvFAQS).tap()
        val faqs = shadowOf(drawer).nextStartedActivity
        assertEquals(FAQsActivity::class.java.name, faqs.component!!.className)
        val screen = Robolectric.buildActivity(FAQsActivity::class.java, faqs).setup().get()
        // The FAQ text comes from the backend's answer, so the check polls until the list shows
        // it.
        assertTrue(settle { screen.shows("What are star points?") })
    }

    @Test
    fun termsAndPrivacyPagesLoadAndRatingOpensTheStore() {
        signUp("9876500022")
        val drawer = drawer()
        drawer.menu().touch(drawer.getString(R.string.action_change_settings))
        drawer.shown<SettingFragment>().menu().touch(drawer.getString(R.string.app_information))
        drawer.shown<AppInformationFragment>().requireView().findViewById<View>(R.id.layoutTnC).tap()
        val terms = drawer.shown<TermsFragment>().requireView().findViewById<WebView>(R.id.webViewTerms)
        // Robolectric's WebView shadow only records the URL it was given and fetches nothing, so
        // only the link constant is checked.
        assertEquals(Constant.TERMS_LINK, shadowOf(terms).lastLoadedUrl)

        drawer.window.decorView.frames() // the drawer closes as the screen draws, then back leaves the terms page
        drawer.onBackPressed()
        // The second tap on app information works only because back returned to
        // AppInformationFragment.
        drawer.shown<AppInformationFragment>().requireView().findViewById<View>(R.id.layoutPp).tap()
        val privacy = drawer.shown<PrivacyFragment>().requireView().findViewById<WebView>(R.id.webViewPrivacy)
        assertEquals(Constant.PRIVACY_LINK, shadowOf(privacy).lastLoadedUrl)

        // the drawer's own menu (the settings screen's menu is the first of that id on screen)
        drawer.findViewById<View>(R.id.navigationViewDrawer).findViewById<android.widget.ExpandableListView>(R.id.navigationExpandableMenu).touch(drawer.getString(R.string.rate))
        // Rate starts a store intent built from the app's own package name, so the expected URI
        // holds for any application id.
        drawer.shown<RateFragment>().requireView().findViewById<View>(R.id.btnRate).tap()
        val store = shadowOf(drawer).nextStartedActivity
        assertEquals("market://details?id=${drawer.packageName}", store.dataString)
    }
}
