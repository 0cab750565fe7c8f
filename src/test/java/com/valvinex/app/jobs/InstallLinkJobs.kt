package com.valvinex.app.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.AppTestRunner
import com.valvinex.app.R
import com.valvinex.app.activity.CoachMarksActivity
import com.valvinex.app.activity.HangonActivity
import com.valvinex.app.activity.SplashActivity
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.fragment.InviteFragment
import com.valvinex.app.fragment.MatchFragment
import io.branch.referral.Branch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import valvinex.backend.State
import java.io.File

/**
 * J6 (issue 27): the referral / match request of an install link, on the sign-in screens' steps of [SignInJobsTest].
 * Each test is a class of its own, so that it runs in a fresh process as an install does: the link's Branch session
 * (the SDK's singleton) stays in the process after the test.
 */
@RunWith(AppTestRunner::class)
abstract class InstallLinkJobs {
    protected val app get() = RuntimeEnvironment.getApplication()
    protected val state get() = backend.state
    protected val screens = SignInJobsTest()

    @Before
    fun setUp() = screens.setUp()

    @After
    fun tearDown() = screens.tearDown()

    /** The link in the text a screen hands the share chooser. */
    protected fun sharedLink(screen: Activity): String {
        @Suppress("DEPRECATION")
        return nextStarted(screen)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.substringAfterLast("\n")
    }

    /**
     * Another phone, where the app is installed fresh and opened from [link] as Android opens it from a tapped link:
     * no stored data, and a new process's Branch (the application starts it), left until Branch hands the app the link.
     */
    protected fun installFrom(link: String) {
        File(app.dataDir, "shared_prefs").list()!!.forEach { app.getSharedPreferences(it.removeSuffix(".xml"), 0).edit().clear().commit() }
        PreferenceHelper.INSTANCE = null
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        linksAt(backend)
        Branch.getAutoInstance(app)
        open(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link), app, SplashActivity::class.java))
        settle { PreferenceHelper.instance.refType.isNotEmpty() }
    }

    companion object {
        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }
}

class InstallLinkReferralJobsTest : InstallLinkJobs() {
    @Test
    fun installLinkReferralCreditsTheReferrer() {
        // the referrer shares Refer and earn's link (J26)
        signUp("9855500001")
        val referrer = state.account("9855500001")!!
        val drawer = drawer()
        drawer.menu().tap(drawer.getString(R.string.refer_earn))
        settle { drawer.findViewById<View>(R.id.tvSharewithSocial)?.isShown == true }
        drawer.findViewById<View>(R.id.tvSharewithSocial).tap()
        installFrom(sharedLink(drawer))
        val form = screens.signInNew("friend@example.com")
        screens.fillBirthDetails(form, "Mira", female = true, year = 1992, month = 7, day = 9, place = "Mumbai")
        val before = referrer.starPoints
        form.findViewById<View>(R.id.btnProceedCompleteSignUp).tap()
        screens.follow(HangonActivity::class.java)
        screens.awaitStarted(CoachMarksActivity::class.java)
        settle { referrer.starPoints == before + 20 }
        assertEquals(before + 20, referrer.starPoints)
        assertEquals(referrer.main.id, state.account("friend@example.com")!!.referredBy)
    }
}

class InstallLinkMatchRequestJobsTest : InstallLinkJobs() {
    @Test
    fun installLinkMatchRequestIsSentAtSignUp() {
        // the sender invites a contact who is not on the app, for friendship (J40)
        signUp("9855500002")
        val sender = state.account("9855500002")!!.main
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(valvinex.device.ContactsProvider::class.java, ContactsContract.AUTHORITY)
        addContact("Kabir", "+91 98555 00003")
        val drawer = drawer(Intent(app, DrawerActivity::class.java).putExtra(Constant.MOVE_TO_NEW_MATCH, true))
        settle { drawer.findViewById<View>(R.id.tvInvite)?.isShown == true }
        drawer.findViewById<View>(R.id.tvInvite).tap()
        drawer.window.decorView.frames()
        val invite = drawer.shown<MatchFragment>().childFragmentManager.fragments.filterIsInstance<InviteFragment>().single().requireView()
        settle { invite.findViewById<View>(R.id.btnSyncContactInvite).height > 0 }
        invite.findViewById<View>(R.id.btnSyncContactInvite).tap()
        val contacts = invite.findViewById<RecyclerView>(R.id.rvValvinexContacts)
        settle { (contacts.adapter?.itemCount ?: 0) > 0 }
        contacts.row(0).findViewById<View>(R.id.llAction).tap()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.cardFriendship).tap()
        sheet.findViewById<View>(R.id.btnPositive).tap()
        installFrom(sharedLink(drawer))
        val form = screens.signInNew("9855500003")
        screens.fillBirthDetails(form, "Kabir", female = false, year = 1991, month = 1, day = 14, place = "Mumbai")
        form.findViewById<View>(R.id.btnProceedCompleteSignUp).tap()
        screens.follow(HangonActivity::class.java)
        screens.awaitStarted(CoachMarksActivity::class.java)
        val invitee = state.account("9855500003")!!.main
        assertEquals(listOf(Constant.FRIENDSHIP.toInt()), state.requests.filter { it.from == sender && it.to == invitee && it.status == State.PENDING }.map { it.type })
        assertEquals("", PreferenceHelper.instance.sentTo)
    }
}
