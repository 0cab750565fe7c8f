package com.valvinex.app.jobs

import android.Manifest.permission.READ_CONTACTS
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract
import android.provider.Settings
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.AppTestRunner
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.compatibility.AddUserManualActivity
import com.valvinex.app.compatibility.NewCompatibilityFragment
import com.valvinex.app.compatibility.ValvinexContactAdapter
import com.valvinex.app.compatibility.ViewScoreActivity
import com.valvinex.app.compatibility.customview.CustomViewPager
import com.valvinex.app.compatibility.pojo.RequestStatusResponse
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.fragment.InviteFragment
import com.valvinex.app.fragment.MatchFragment
import com.valvinex.app.webservice.WebService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import valvinex.backend.State
import valvinex.device.ContactsProvider

/**
 * J37 contact sync and J39 match requests on the Match screen's Invite and My matches tabs, with
 * several users on the backend stand-in and the phone book in the contacts provider stand-in.
 */
@RunWith(AppTestRunner::class)
class MatchRequestJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun phoneBook() {
        Robolectric.setupContentProvider(ContactsProvider::class.java, ContactsContract.AUTHORITY)
        backend.url // the stand-in started, the app pointed at it
    }

    /** The calls this test's screens left in flight answer before the next test. */
    @After
    fun callsAnswered() = answered()

    @Test
    fun j37SyncStoresTheContactsAndShowsTheAppUsers() {
        signUp("9876511002")
        signUp("9876511001")
        addContact("Ravi", "98765 11002")
        addContact("Meera", "+91 99887-76655")
        shadowOf(app).grantPermissions(READ_CONTACTS)
        val invite = tab<InviteFragment>(R.id.tvInvite)
        // the Match screen's pages change by their tabs only: a swipe keeps the Invite page
        val pager = invite.requireParentFragment().requireView().findViewById<CustomViewPager>(R.id.viewPager)
        swipe(pager, pager.width * 0.1f, pager.width * 0.9f)
        assertEquals(2, pager.currentItem)
        sync(invite)
        val list = invite.requireView().findViewById<RecyclerView>(R.id.rvValvinexContacts)
        assertTrue(settle { list.adapter?.itemCount == 2 })
        // the list comes from Room: the app user is offered a request, the other contact an invite
        assertTrue(texts(row(list, "Ravi")).contains(app.getString(R.string.request)))
        assertTrue(texts(row(list, "Meera")).contains(app.getString(R.string.invite)))

        // without the permission: its sheet, which leads to the app's settings
        shadowOf(app).denyPermissions(READ_CONTACTS)
        sync(invite)
        val asked = shadowOf(invite.requireActivity()).lastRequestedPermission
        invite.requireActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(settle { texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.to_invite_friends)) })
        confirm()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted(invite.requireActivity())!!.action)
    }

    @Test
    fun j39ReceivedRequestAcceptedShowsInMyMatches() {
        val asha = signUp("9876511011")
        signUp("9876511012")
        request(asha.id!!, 2)
        signUp("9876511011", again = true)
        val matches = tab<NewCompatibilityFragment>(R.id.tvMyMtaches).requireView()
        val received = matches.findViewById<RecyclerView>(R.id.cardStackViewRecieved)
        assertTrue(settle { received.adapter?.itemCount == 1 })
        assertTrue(settle { row(received).findViewById<View>(R.id.llAccept).height > 0 })
        row(received).findViewById<View>(R.id.llAccept).tap()
        val accepted = matches.findViewById<RecyclerView>(R.id.cardStackView)
        assertTrue(settle { accepted.adapter?.itemCount == 1 && received.adapter?.itemCount == 0 })
        assertEquals(State.ACCEPTED, backend.state.requests.last().status)
        val friendship = app.getString(R.string.req_accepted, app.getString(R.string.friendship))
        assertTrue(texts(row(accepted)).contains(friendship))
        row(accepted).findViewById<View>(R.id.ivAction).tap()
        val score = nextStarted(matches.context as android.app.Activity)!!
        assertEquals(ViewScoreActivity::class.java.name, score.component!!.className)
        Robolectric.buildActivity(ViewScoreActivity::class.java, score).setup() // opens on the match the accept made
    }

    @Test
    fun j39RejectRemindRevokeBlockAndUnblockFromTheInviteTab() {
        val asha = signUp("9876511021")
        signUp("9876511022")
        request(asha.id!!, 2)
        val received = backend.state.requests.last()
        val meera = signUp("9876511023")
        signUp("9876511021", again = true)
        request(meera.id!!, 3)
        val sent = backend.state.requests.last().apply { createdTs = State.now(-2 * 24 * 60 * 60 * 1000L) }
        addContact("Ravi", "9876511022")
        addContact("Meera", "9876511023")
        shadowOf(app).grantPermissions(READ_CONTACTS)
        val invite = tab<InviteFragment>(R.id.tvInvite)
        sync(invite)
        val list = invite.requireView().findViewById<RecyclerView>(R.id.rvValvinexContacts)
        assertTrue(settle { list.adapter?.itemCount == 2 })

        // Ravi's request ignored
        row(list, "Ravi").findViewById<View>(R.id.llIgnore).tap()
        assertTrue(settle { received.status == State.REJECTED })

        // the day-old request to Meera reminded, then revoked, from her details
        row(list, "Meera").findViewById<View>(R.id.itemContact).tap()
        val details = settleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.llRemindConnection) != null } }!!
        details.findViewById<View>(R.id.llRemindConnection).tap()
        assertTrue(settle { sent.createdTs > State.now(-60_000) })
        details.findViewById<View>(R.id.llRevokeConnection).tap()
        confirm()
        assertTrue(settle { sent.status == State.CANCELLED })

        // Meera blocked from her details, then unblocked from her row
        details.findViewById<View>(R.id.llBlockConnection).tap()
        confirm()
        val blocked = meera.id!!
        assertTrue(settle { blocked in backend.state.profile(asha.id)!!.blocked })
        assertTrue(settle { texts(row(list, "Meera")).contains(app.getString(R.string.blocked)) })
        row(list, "Meera").findViewById<View>(R.id.llAction).tap()
        confirm()
        assertTrue(settle { blocked !in backend.state.profile(asha.id)!!.blocked })

        // Meera's row (the first) taken out: Ravi's row moves up unbound, and the request sent from it shows on it
        assertTrue(settle { texts(row(list, "Meera")).contains(app.getString(R.string.request)) })
        (list.adapter as ValvinexContactAdapter).removeItem(0)
        row(list, "Ravi").findViewById<View>(R.id.llAction).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cardPartnership).tap()
        confirm()
        assertTrue(settle { texts(row(list, "Ravi")).contains(app.getString(R.string.requested)) })
    }

    @Test
    fun j39APendingRequestIsSentAgainFromTheAddManuallyDetails() {
        val ravi = signUp("9876511031")
        signUp("9876511032")
        request(ravi.id!!, 2)
        PreferenceHelper.getInstance().contactSync = true // the contacts synced before, as the Invite tab stores it
        val manual = open(AddUserManualActivity::class.java)
        manual.findViewById<TextView>(R.id.edtSearch).type("9876511031")
        manual.findViewById<View>(R.id.ivSearch).tap()
        assertTrue(settle { manual.findViewById<TextView>(R.id.tvSearchName).text.startsWith("Asha") })
        val sent = backend.state.requests.last().apply { createdTs = State.now(-2 * 24 * 60 * 60 * 1000L) }
        manual.findViewById<View>(R.id.btnYes).tap()
        assertTrue(settle { sent.createdTs > State.now(-60_000) })
    }

    // ---- the phone book, the Match screen's tabs and their lists ----


    /** The signed-in user's match request of this type to the user [to], sent by the app's call. */
    private fun request(to: Int, type: Int) = call<RequestStatusResponse> {
        WebService.getInstance().sendRequest(SendRequest().apply { sentTo = "$to"; requestType = arrayListOf(type) }, it)
    }

    /** The Match screen (as its push opens it) on the tab whose label is [label]. */
    private inline fun <reified F : Fragment> tab(label: Int): F {
        val match = drawer(Intent(app, DrawerActivity::class.java).putExtra(Constant.MOVE_TO_NEW_MATCH, true)).shown<MatchFragment>()
        match.requireView().findViewById<View>(label).tap()
        match.requireActivity().window.decorView.frames()
        return match.childFragmentManager.fragments.filterIsInstance<F>().single()
    }

    private fun sync(invite: InviteFragment) {
        invite.requireView().findViewById<View>(R.id.btnSyncContactInvite).tap()
        settle(500) { false }
    }

    /** A finger drawn across the view from [fromX] to [toX]. */
    private fun swipe(view: View, fromX: Float, toX: Float) {
        val start = SystemClock.uptimeMillis()
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, y, 0))
        for (step in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10L, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 120, MotionEvent.ACTION_UP, toX, y, 0))
    }

    /** The row of the list showing [name] (or its first row), scrolled to as a user scrolls to it. */
    private fun row(list: RecyclerView, name: String? = null): View = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
        list.row(position).takeIf { name == null || it.findViewById<TextView>(R.id.tvName).text.toString() == name }
    }
}

