package com.valvinex.app.jobs

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ExpandableListView
import com.valvinex.app.AppTestRunner
import com.valvinex.app.R
import com.valvinex.app.activity.EnterMobileNumberActivity
import com.valvinex.app.activity.EnterOTPActivity
import com.valvinex.app.activity.SelectYourLanguageActivity
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.fragment.MyAccountFragment
import com.valvinex.app.fragment.SettingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import kotlin.concurrent.thread

/** A finger's tap on this row of a list, as the screen lays it out: refused as [tap] refuses a view off screen or under a finger's size. */
internal fun android.view.View.touch() {
    // Fails before any event is sent if the row is off screen or too small to tap, so a test
    // cannot press a row the user could not reach.
    reached()
    val now = android.os.SystemClock.uptimeMillis()
    // Both events go to the parent at the row's centre in the parent's coordinates (left + width /
    // 2, top + height / 2), because a list hands row touches to its children from its own touch
    // handling.
    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
        (parent as android.view.ViewGroup).dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, left + width / 2f, top + height / 2f, 0))
    // The condition never holds, so this waits out the full second and lets the click's posted
    // work and any screen it starts run.
    settle(1_000) { false }
}

/** Taps the entry labelled [label] of a menu as a user does: the drawer opened if the menu is in it, the list scrolled to the entry. */
internal fun ExpandableListView.touch(label: String) {
    // Opens the drawer only when the list sits inside a NavigationView; a menu on a screen such as
    // My account is tapped in place. The parent of the NavigationView is taken to be the
    // DrawerLayout, opened without animation.
    generateSequence(parent) { it.parent }.firstOrNull { it is com.google.android.material.navigation.NavigationView }?.let {
        (it.parent as androidx.drawerlayout.widget.DrawerLayout).openDrawer(androidx.core.view.GravityCompat.START, false)
    }
    // Matches the entry by its label text; first() throws if no group carries that label, which
    // fails the test at the tap.
    val group = (0 until expandableListAdapter.groupCount).first { (expandableListAdapter.getGroup(it) as com.valvinex.app.dataManager.ExpandedMenuModel).iconName == label }
    // Turns the group index into its row in the flattened list, which also counts any expanded
    // children above it.
    val position = getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group))
    setSelection(position)
    // A list only has child views for visible rows, so the child index is the flat position minus
    // the first visible one; for example row 7 with row 4 shown first is child 3.
    settle(2_000) { getChildAt(position - firstVisiblePosition) != null }
    getChildAt(position - firstVisiblePosition).touch()
}

/** J42 log out, J43 delete the account (and get it back by signing in again). */
@RunWith(AppTestRunner::class)
class AccountJobsTest {

    /**
     * Reads on a worker thread and joins it, so the count written there is seen here before it is
     * returned; a null count reads as 0.
     */
    private fun contacts(): Int {
        var count = 0
        thread { count = BaseApplication.instance.appDatabase.contactDao().getCount("9000000001") ?: 0 }.join()
        return count
    }

    /** The calls this test's screens left in flight answer before the next test. */
    @After
    fun callsAnswered() = answered()

    /** The drawer opened on Settings, with My account tapped. */
    private fun myAccount() = drawer(android.content.Intent().putExtra(Constant.CHANGE_SETTINGS, true)).also {
        // Settings must be the shown fragment before its menu is searched for the My account
        // entry.
        it.shown<SettingFragment>().menu().touch(it.getString(R.string.my_account))
    }

    @Test
    fun logOutFromTheDrawerEndsTheSessionClearsPrefsAndContacts() {
        // The token is read before logging out, because logging out clears the stored preferences
        // that hold it.
        signUp("9876500011")
        val token = PreferenceHelper.getInstance().token
        // Inserted on a worker thread and joined, so the contact exists before the logout starts.
        thread { BaseApplication.instance.appDatabase.contactDao().insertContact(ContactResponse().apply { name = "Ravi"; phone = "9000000001" }) }.join()
        val drawer = drawer()
        drawer.menu().touch(drawer.getString(R.string.logout))
        confirm()

        assertEquals(SelectYourLanguageActivity::class.java.name, nextStarted(drawer)!!.component!!.className)
        assertFalse(PreferenceHelper.getInstance().isLogin)
        // Polled, because the contacts are cleared asynchronously after the next screen is
        // started.
        assertTrue(settle { contacts() == 0 })
        assertNull(backend.state.session(token))
        assertTrue(backend.state.account("9876500011")!!.devices.isEmpty())
    }

    @Test
    fun logOutFromSettingsWithAnEndedSessionStillLogsOutButANetworkFailureKeepsTheUser() {
        signUp("9876500012")
        val drawer = myAccount()
        val account = drawer.shown<MyAccountFragment>()
        // The session is ended on the server first, so the logout call is refused there; the app
        // still ends the local session and leaves.
        backend.state.endSession(PreferenceHelper.getInstance().token)
        account.requireView().findViewById<View>(R.id.btnLogout).tap()
        confirm()
        assertEquals(SelectYourLanguageActivity::class.java.name, nextStarted(drawer)!!.component!!.className)
        assertFalse(PreferenceHelper.getInstance().isLogin)

        signUp("9876500013")
        val again = drawer()
        val port = java.net.URI(backend.url).port
        backend.stop()
        again.menu().touch(again.getString(R.string.logout))
        confirm()
        // Any started screen would mean the app logged out without reaching the server.
        val stayed = settle(3_000) { org.robolectric.Shadows.shadowOf(again).peekNextStartedActivity() != null }
        backend.start(port)
        assertFalse(stayed)
        assertTrue(PreferenceHelper.getInstance().isLogin)
    }

    @Test
    fun backFromMyAccountShowsSettingsThenHome() {
        signUp("9876500015")
        val drawer = myAccount()
        val account = drawer.shown<MyAccountFragment>()
        drawer.onBackPressed()
        // The first back press leaves My account for Settings and the second leaves Settings for
        // the home tab; the account fragment is no longer added at the end.
        assertTrue(settle { drawer.currentFragment() is SettingFragment })
        drawer.onBackPressed()
        assertTrue(settle { drawer.currentFragment() is com.valvinex.app.fragment.newdashboard.HomeTabFragment })
        assertFalse(account.isAdded)
    }

    @Test
    fun deleteTheAccountFromMyAccountThenSigningInAgainRestoresIt() {
        signUp("9876500014")
        val account = backend.state.account("9876500014")!!
        val drawer = myAccount()
        drawer.shown<MyAccountFragment>().menu().touch(drawer.getString(R.string.delete_acount))
        confirm()
        // The account is archived on the server, not removed, which is what lets the later sign-in
        // restore it.
        assertTrue(settle { account.archived })
        assertTrue(settle { ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.dialogTitle).text == drawer.getString(R.string.delete_acount_successful_title) })
        // Closes the success dialog, which is what moves the app to the language screen.
        confirm()
        val language = nextStarted(drawer)!!
        assertEquals(SelectYourLanguageActivity::class.java.name, language.component!!.className)
        assertFalse(PreferenceHelper.getInstance().isLogin)

        // signing in again (J3) reverts the deletion; as on a device, the package carries its signing certificate
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The package info gets a signature, which the OTP sign-in reads from the package manager.
        org.robolectric.Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(android.content.pm.Signature("30820122"))
        val mobile = Robolectric.buildActivity(EnterMobileNumberActivity::class.java).setup().get()
        mobile.findViewById<EditText>(R.id.etMobileEnterMobileNumber).type("9876500014")
        mobile.findViewById<CheckBox>(R.id.cbTOC).isChecked = true
        mobile.findViewById<View>(R.id.btnNextSubmitEnterMobileNumber).tap()
        val otp = Robolectric.buildActivity(EnterOTPActivity::class.java, nextStarted(mobile)!!).setup().get()
        // Waits just past Constant.BTN_CLICK_DELAY with no condition, before the code is typed and
        // submitted.
        settle(Constant.BTN_CLICK_DELAY + 100) { false }
        val code = backend.state.lastOtp("9876500014")!!
        listOf(R.id.editOneEnterOtp, R.id.editTwoEnterOtp, R.id.editThreeEnterOtp, R.id.editFourEnterOtp)
            .forEachIndexed { i, id -> otp.findViewById<EditText>(id).type(code[i].toString()) }
        otp.findViewById<View>(R.id.layOutBtnNextSubmitEnterOtp).tap()
        assertEquals(com.valvinex.app.activity.HangonActivity::class.java.name, nextStarted(otp)!!.component!!.className)
        assertFalse(account.archived)
        assertTrue(PreferenceHelper.getInstance().isLogin)
        // The new session resolves to the account's main user, so signing in restored the same
        // account rather than creating another.
        assertEquals(account.main, backend.state.session(PreferenceHelper.getInstance().token))
    }
}
