package com.valvinex.app.jobs

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import com.valvinex.app.AppTestRunner
import com.valvinex.app.R
import com.valvinex.app.activity.HowToReferActivity
import com.valvinex.app.activity.MaintanceActivity
import com.valvinex.app.activity.PremiumMainActivity
import com.valvinex.app.algolia.QuotesAndVideoActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.compatibility.AddUserManualActivity
import com.valvinex.app.compatibility.ContactActivity
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.config.Constant
import com.valvinex.app.helpSection.HelpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** The screens the manifest registers but no code starts: each opens from an explicit intent and shows its data. */
@RunWith(AppTestRunner::class)
class UnstartedScreensTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(context, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    @Test
    fun eachRegisteredScreenOpensFromAnExplicitIntentWithItsData() {
        signUp("9876500031")
        thread { BaseApplication.instance.appDatabase.contactDao().insertContact(ContactResponse().apply { name = "Ravi Kumar"; phone = "9000000002" }) }.join()

        val contacts = open(ContactActivity::class.java)
        assertTrue(settle { contacts.shows("Ravi Kumar") })

        val manual = open(AddUserManualActivity::class.java)
        assertTrue(settle { backend.seen.any { it.uri.startsWith("/compatibility/new-score-list/") } })
        assertTrue(manual.shows(manual.getString(R.string.add_new_match)))

        val refer = open(HowToReferActivity::class.java)
        assertTrue(refer.shows(refer.getString(R.string.tv_how_its_works)))
        assertEquals(Constant.HOW_USE_REFERRAL, shadowOf(refer.findViewById<WebView>(R.id.webViewHowToReferPoints)).lastLoadedUrl)

        val maintenance = open(MaintanceActivity::class.java, Intent(context, MaintanceActivity::class.java)
            .putExtra(Constant.KEY_USER_STATUS_MESSAGE, "Down for upgrades").putExtra(Constant.END_TIME, "2030-01-02T10:30:00"))
        assertTrue(maintenance.shows("Down for upgrades"))
        assertTrue(maintenance.shows("We will be back at"))

        val premium = open(PremiumMainActivity::class.java)
        assertTrue(premium.shows(premium.getString(R.string.premium_plans)))

        val quotes = open(QuotesAndVideoActivity::class.java)
        assertTrue(settle { quotes.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.productList).adapter!!.itemCount > 0 })

        val help = open(HelpActivity::class.java)
        assertTrue(help.findViewById<android.view.View>(R.id.tvSkip).isShown)
    }
}
