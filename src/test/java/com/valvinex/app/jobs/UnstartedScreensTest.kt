package com.valvinex.app.jobs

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
import com.valvinex.app.compatibility.pojo.NewCompatibilityResponse
import com.valvinex.app.compatibility.pojo.SendNewMatchRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.helpSection.HelpActivity
import com.valvinex.app.webservice.WebService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** The screens the manifest registers but no code starts: each opens from an explicit intent and shows its data. */
@RunWith(AppTestRunner::class)
class UnstartedScreensTest {
    /**
     * This application context is used only to build the maintenance screen's intent, which
     * carries extras.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** The calls this test's screens left in flight answer before the next test. */
    @After
    fun callsAnswered() = answered()

    @Test
    fun contactsListTheStoredContactsToInvite() {
        signUp("9876500031")
        // The insert runs on its own thread and is joined, so the contact is stored before the
        // screen reads its list.
        thread { BaseApplication.instance.appDatabase.contactDao().insertContact(ContactResponse().apply { name = "Ravi Kumar"; phone = "9000000002" }) }.join()
        val contacts = open(ContactActivity::class.java)
        assertTrue(settle { contacts.shows("Ravi Kumar") })
    }

    @Test
    fun addUserManualListsTheSavedMatches() {
        signUp("9876500032")
        // call waits for the save to be answered, so the backend already holds the match when the
        // screen fetches its list.
        call<ArrayList<NewCompatibilityResponse>?> { WebService.getInstance().addNewCompatibility(SendNewMatchRequest().apply {
            requestType = arrayListOf(2); name = "Meera"; gender = "2"; dob = "1992-08-09"; tob = "10:30:00"; pob = "Mumbai"
            latitude = "19.0760"; longitude = "72.8777"; birthTimeDiffrence = ""; save_score = "1"
        }).enqueue(it) }
        val manual = open(AddUserManualActivity::class.java)
        val matches = manual.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvValvinexContacts)
        // The adapter fills only after the fetch answers; the count stays 0 while no adapter is
        // set.
        assertTrue(settle { (matches.adapter?.itemCount ?: 0) > 0 })
        assertTrue(texts(matches.row(0)).contains("Meera"))
    }

    @Test
    fun premiumMainShowsThePlans() {
        signUp("9876500033")
        val premium = open(PremiumMainActivity::class.java)
        // Both plan names must appear, so a screen that draws only part of the plans fails.
        assertTrue(settle { premium.shows("Ruby") && premium.shows("Diamond") })
    }

    @Test
    fun quotesAndVideoListsTheQuotesOfTheFirstCategory() {
        signUp("9876500034")
        val quotes = open(QuotesAndVideoActivity::class.java)
        assertTrue(settle { quotes.shows("A journey of a thousand miles begins with a single step.") })
    }

    @Test
    fun howToReferMaintenanceAndHelpShowTheirPages() {
        signUp("9876500035")
        val refer = open(HowToReferActivity::class.java)
        // This label comes from resources, not from a call, so it is checked at once without
        // settle.
        assertTrue(refer.shows(refer.getString(R.string.tv_how_its_works)))
        assertEquals(Constant.HOW_USE_REFERRAL, shadowOf(refer.findViewById<WebView>(R.id.webViewHowToReferPoints)).lastLoadedUrl)

        // The maintenance screen reads its message and end time from these extras, and with an end
        // time it adds the "We will be back at" line.
        val maintenance = open(MaintanceActivity::class.java, Intent(context, MaintanceActivity::class.java)
            .putExtra(Constant.KEY_USER_STATUS_MESSAGE, "Down for upgrades").putExtra(Constant.END_TIME, "2030-01-02T10:30:00"))
        assertTrue(maintenance.shows("Down for upgrades"))
        assertTrue(maintenance.shows("We will be back at"))

        val help = open(HelpActivity::class.java)
        // isShown needs the view and all its ancestors visible, so the skip control must really be
        // on screen, not just in the layout.
        assertTrue(help.findViewById<android.view.View>(R.id.tvSkip).isShown)
    }
}
