package com.valvinex.app.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.AppTestRunner
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.fragment.newdashboard.HomeTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * J10 sharing an insight card, J26 refer and earn, J40 inviting a contact who isn't on the app: each
 * share goes with a Branch short link, made by the backend stand-in (Links.kt), to the system's share
 * chooser.
 */
@RunWith(AppTestRunner::class)
class ShareJobsTest : SignedInJobs() {

    /** The share the chooser offers, checked to be a share chooser. */
    private fun shared(activity: Activity): Intent {
        val chooser = nextStarted(activity) ?: throw AssertionError("no chooser; links made: ${state.links} ${backend.seen.map { it.uri }}")
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }


    /** The data the stand-in keeps for this short link of its own. */
    private fun linkData(url: String): String {
        assertTrue(url, url.startsWith(backend.tlsUrl + "l/"))
        return state.links[url.substringAfterLast('/').toInt() - 1].toString()
    }

    @Test
    fun j10ACardIsSharedAsAStoredScreenshotWithTheTextAndLink() {
        // a fresh process, as on a device: this sandbox keeps the drawer's link and FileProvider's roots
        // (the data dir) of an earlier test
        DrawerActivity.shortBitlyUrl = ""
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        signIn()
        // the drawer makes its link as it opens, once Branch has a session (the first drawer starts one)
        home()
        val drawer = home()
        assertTrue(settle { drawer.supportFragmentManager.findFragmentById(R.id.container_frag) is HomeTabFragment })
        val home = drawer.supportFragmentManager.findFragmentById(R.id.container_frag) as HomeTabFragment
        assertTrue(settle { home.dashboardFragmentTab?.isResumed == true && DrawerActivity.shortBitlyUrl.isNotEmpty() })
        val dashboard = home.dashboardFragmentTab!!.requireView()
        dashboard.findViewById<View>(R.id.cardViewDaily).tap()
        val stack = dashboard.findViewById<RecyclerView>(R.id.recycleView)
        assertTrue(settle { stack.findViewHolderForAdapterPosition(0) != null })
        stack.row(0).findViewById<View>(R.id.ivShare).tap()

        val share = shared(drawer)
        val link = DrawerActivity.shortBitlyUrl
        assertEquals(drawer.getString(R.string.share_invite_message) + "\n" + link, share.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(linkData(link).contains(PreferenceHelper.getInstance().userKey))
        // the card's screenshot stored as a file, shared through the app's FileProvider
        val file = File(drawer.cacheDir, "ScreenShots/Stellar_Share.jpg")
        assertTrue(file.length() > 0)
        @Suppress("DEPRECATION")
        assertEquals(FileProvider.getUriForFile(drawer, "com.valvinex.app.provider", file), share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun j26ReferAndEarnSharesTheReferralLink() {
        signIn()
        val drawer = home()
        drawer.menu().tap(drawer.getString(R.string.refer_earn))
        assertTrue(settle { drawer.findViewById<TextView>(R.id.tvReferMessage).text.contains("20") })
        drawer.findViewById<View>(R.id.tvSharewithSocial).tap()

        val text = shared(drawer).getStringExtra(Intent.EXTRA_TEXT)!!
        val link = text.substringAfter(drawer.getString(R.string.share_invite_message) + "\n")
        assertTrue(linkData(link).contains(PreferenceHelper.getInstance().userKey))
    }

    @Test
    fun j40AContactNotOnTheAppIsInvitedWithALinkOfTheChosenMatchType() {
        signIn()
        // the device's address book: one contact, who has no account
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(valvinex.device.ContactsProvider::class.java, ContactsContract.AUTHORITY)
        addContact("Ravi Kumar", "+91 91234 56780")
        val drawer = drawer(Intent().putExtra(Constant.MOVE_TO_NEW_MATCH, true))
        assertTrue(settle { drawer.findViewById<View>(R.id.tvInvite) != null })
        drawer.findViewById<View>(R.id.tvInvite).tap()
        drawer.window.decorView.frames()
        val invite = drawer.shown<com.valvinex.app.fragment.MatchFragment>().childFragmentManager.fragments
            .filterIsInstance<com.valvinex.app.fragment.InviteFragment>().single().requireView()
        invite.findViewById<View>(R.id.btnSyncContactInvite).tap()
        val contacts = invite.findViewById<RecyclerView>(R.id.rvValvinexContacts)
        assertTrue("${backend.seen.map { it.uri }}", settle { (contacts.adapter?.itemCount ?: 0) > 0 })
        contacts.row(0).findViewById<View>(R.id.llAction).tap()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.cardFriendship).tap()
        sheet.findViewById<View>(R.id.btnPositive).tap()

        val text = shared(drawer).getStringExtra(Intent.EXTRA_TEXT)!!
        val invitation = drawer.getString(R.string.match_invite, "Ravi Kumar", drawer.getString(R.string.friendship)) + "\n"
        assertTrue(text, text.startsWith(invitation))
        val link = linkData(text.removePrefix(invitation))
        assertTrue(link, link.contains(Constant.KEY_COMPATIBILITY_REQUEST) && link.contains("[${Constant.FRIENDSHIP}]"))
    }
}

