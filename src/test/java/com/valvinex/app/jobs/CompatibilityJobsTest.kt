package com.valvinex.app.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valvinex.app.AppTestRunner
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.request.UpdateProfileRequest
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.fragment.NewMatchFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import valvinex.backend.BackendStandIn
import java.time.Duration

/**
 * J35–J40: compatibility matches typed in, scores and cards, contact sync, match requests and
 * invites, driven through the Match screens against the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class CompatibilityJobsTest {
    /** One stand-in for the class: the app keeps its first base URL for the sandbox's life. */
    companion object {
        /**
         * Started when the companion first loads and stopped once after the last test of the
         * class.
         */
        private val backend = BackendStandIn().start()

        @JvmStatic
        @AfterClass
        fun stop() {
            backend.stop()
        }
    }

    @Before
    fun pointAtBackend() {
        System.setProperty("VALVINEX_BASE_URL", backend.url)
    }

    /**
     * The account lookup runs once per connection, so an unknown phone only fails when the server
     * holds any connection at all.
     */
    private fun connections(phone: String) = backend.state.connections.filter { it.owner == backend.state.account(phone)!!.main }

    /** The calls this test's screens left in flight answer before the next test. */
    @After
    fun callsAnswered() = answered()

    @Test
    fun j35NewMatchFromBirthDetailsIsScoredAndListed() {
        // Each sign-in replaces the app's current session, so the calls below act as the user
        // signed in last.
        signIn("9876500001", "Asha")
        val drawer = openMatch()
        val score = newMatch(drawer, "Ravi", R.id.cardFriendship)
        assertEquals("com.valvinex.app.compatibility.ViewScoreActivity", score.component!!.className)
        val saved = connections("9876500001").single()
        assertEquals("Ravi", saved.person!!["name"].asString)
        // The friendship card files its score under type 2 only.
        assertEquals(setOf(2), saved.scores.keys)
        val percentage = backend.state.percentage(saved.scores[2]!!).toInt()
        @Suppress("UNCHECKED_CAST")
        val shown = score.getBundleExtra(Constant.KEY_BUNDLE)!!.getSerializable(Constant.SCORE_PRECENTAGE) as ArrayList<com.valvinex.app.compatibility.pojo.NewCompatibilityResponse>
        // The score screen receives the percentages in its intent bundle, and it must show the
        // same whole number the server computes from the stored score.
        assertEquals("$percentage", shown.single().percentage)
        // the same birth details give the same score
        newMatch(drawer, "Ravi", R.id.cardFriendship)
        // The second match is a new connection at index 1, with a score equal to the first one's.
        assertEquals(saved.scores[2], connections("9876500001")[1].scores[2])
        drawer.findViewById<View>(R.id.tvMyMtaches).tap()
        drawer.window.decorView.frames()
        val list = fragment<com.valvinex.app.compatibility.NewCompatibilityFragment>(drawer).requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvValvinexContactsManual)
        // The My matches list reloads from the server, so the wait lasts until both matches are in
        // it.
        settle { list.adapter?.itemCount == 2 }
        assertTrue(texts(list.row(0)).any { it.contains("Ravi") })

        // edit: the row's menu fills the New match form; a new name alone is saved on the same match without the confirm sheet
        val latest = connections("9876500001").last()
        rowMenu(drawer, list, R.id.lledit)
        val form = fragment<NewMatchFragment>(drawer).requireView()
        assertEquals("Ravi", form.findViewById<TextView>(R.id.edNameSignUpInput).text.toString())
        form.findViewById<TextView>(R.id.edNameSignUpInput).text = "Ravi K"
        click(form, R.id.btnMatch)
        assertEquals("com.valvinex.app.compatibility.ViewScoreActivity", started(drawer).component!!.className)
        assertEquals("Ravi K", latest.person!!["name"].asString)
        assertEquals(2, connections("9876500001").size)
        // delete: the row's menu, confirmed, removes the match from the server and the list
        drawer.findViewById<View>(R.id.tvMyMtaches).tap()
        drawer.window.decorView.frames()
        // After the delete, the remaining connection is the first one saved, so the list's top row
        // held the newer match.
        rowMenu(drawer, list, R.id.lldelete)
        confirm()
        settle { list.adapter?.itemCount == 1 }
        assertEquals(listOf(saved), connections("9876500001"))
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun j35MissingFieldsAndNoMatchTypeStopTheMatch() {
        signIn("9876500002", "Asha")
        val drawer = openMatch()
        val view = fragment<NewMatchFragment>(drawer).requireView()
        click(view, R.id.btnMatch)
        val red = androidx.core.content.ContextCompat.getColor(drawer, R.color.tv_error_red)
        // An empty form marks each missing field's label in the error red, and no call is made.
        for (label in listOf(R.id.tvGender, R.id.tvBirthPlace, R.id.tvBirthDate, R.id.tvBirthTime)) {
            assertEquals(red, view.findViewById<TextView>(label).currentTextColor)
        }
        fillPerson(drawer, view, "Ravi")
        click(view, R.id.btnMatch)
        // With the person filled but no type card chosen, the match is refused with a dialog that
        // shows the validate_match_type text.
        assertTrue(settle { texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, false).contains(drawer.getString(R.string.validate_match_type)) })
        assertTrue(connections("9876500002").isEmpty())
        // a match the server refuses (the session has expired) shows the form again
        PreferenceHelper.getInstance().token = "expired"
        click(view, R.id.cardFriendship)
        click(view, R.id.btnMatch)
        answered()
        // After the refusal the form comes back and the loading frame is hidden.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.llData).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.frameLoading).visibility)
    }

    @Test
    fun j36ScoreShowsItsPercentageAndCards() {
        signIn("9876500003", "Asha")
        val drawer = openMatch()
        val intent = newMatch(drawer, "Ravi", R.id.cardFriendship)
        // The intent the New match tab started is built here as a real activity, since the test
        // only captured it.
        val score = Robolectric.buildActivity(com.valvinex.app.compatibility.ViewScoreActivity::class.java, intent).setup().get()
        val friendship = fragment<com.valvinex.app.compatibility.FriendshipFragment>(score).requireView()
        val connection = connections("9876500003").single()
        val percentage = backend.state.percentage(connection.scores[2]!!).toInt()
        // The percentage is shown as the number, a space and a percent sign, for example "73 %".
        settle { friendship.findViewById<TextView>(R.id.tvPercentage).text.toString() == "$percentage %" }
        assertEquals("$percentage %", friendship.findViewById<TextView>(R.id.tvPercentage).text.toString())
        click(friendship, R.id.ivInsights)
        val cards = friendship.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycleView)
        settle { (cards.adapter?.itemCount ?: 0) > 0 }
        val allocated = connection.cards.entries.filter { it.value["relation_type"].asInt == 2 }
        // The list shows one row per card allocated for type 2, plus one more row.
        assertEquals(allocated.size + 1, cards.adapter!!.itemCount)

        // the top card favourited and rated 4 stars, on the server
        val top = cards.row(0)
        val card = allocated.first().value
        click(top, R.id.ivImageFav)
        val bar = top.findViewById<View>(R.id.psb_star)
        // Scrolls the rating bar into view before touching it, and the wait lets the scroll
        // finish.
        bar.requestRectangleOnScreen(android.graphics.Rect(0, 0, bar.width, bar.height), true)
        settle(500) { false }
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            // The touch is at 70% of the bar's width; the ratings asserted below show this gives 4
            // stars and 30% gives 2.
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, bar.width * 0.7f, bar.height / 2f, 0))
        }
        settle { card["rating"].asInt == 4 && card["is_favorite"].asBoolean }
        assertTrue(card["is_favorite"].asBoolean)
        assertEquals(4, card["rating"].asInt)

        // unfavourited and rated 2 stars, the list cleared before the answers come: the app keeps running
        assertTrue(top.findViewById<View>(R.id.ivImageFav).tap())
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, bar.width * 0.3f, bar.height / 2f, 0))
        }
        (cards.adapter as com.valvinex.app.compatibility.CompatibilityCardAdapter).apply { clearAllData(); notifyDataSetChanged() }
        answered()
        // The server still records both last changes: not favourite, 2 stars.
        assertEquals(false to 2, card["is_favorite"].asBoolean to card["rating"].asInt)
    }

    @Test
    fun j36ScoreLeftBeforeItsCardsArriveKeepsTheAppRunning() {
        signIn("9876500010", "Asha")
        val intent = newMatch(openMatch(), "Ravi", R.id.cardFriendship)
        val score = Robolectric.buildActivity(com.valvinex.app.compatibility.ViewScoreActivity::class.java, intent).setup()
        val friendship = fragment<com.valvinex.app.compatibility.FriendshipFragment>(score.get()).requireView()
        // Waits until the percentage is shown, so the cards are only requested once the score has
        // loaded.
        settle { friendship.findViewById<TextView>(R.id.tvPercentage).text.endsWith(" %") }
        // insights tapped, then the screen left before the cards arrive
        assertTrue(friendship.findViewById<View>(R.id.ivInsights).tap())
        // The screen is destroyed while the cards call is in flight; the test passes if that call
        // was made and its answer did not stop the app.
        score.pause().stop().destroy()
        answered()
        assertTrue(backend.seen.any { "compatibility/cards/" in it.uri })
    }

    @Test
    fun j36AnAcceptedRequestsScoreOpenedFromItsPushIsMarkedViewed() {
        val ravi = signIn("9876500004", "Ravi")
        signIn("9876500005", "Asha")
        // The request is sent as the second user to the first, with type 2, through the app's own
        // web call.
        val ask = com.valvinex.app.compatibility.pojo.SendRequest().apply { sentTo = "${ravi.id}"; requestType = arrayListOf(2) }
        call<com.valvinex.app.compatibility.pojo.RequestStatusResponse?> { WebService.getInstance().sendRequest(ask, it) }
        val request = backend.state.requests.last()
        signIn("9876500004", "Ravi")
        // Signed in as the receiver to accept; "1" is the accept answer given here.
        call<com.valvinex.app.compatibility.pojo.AcceptRejectResponse?> { WebService.getInstance().acceptRejectRequest("${request.id}", "1", it) }
        signIn("9876500005", "Asha")
        // the push Asha gets when Ravi accepts: Ravi as her contact list has him, with the type answered
        val sync = com.valvinex.app.compatibility.pojo.SyncContactRequest().apply { numbers = arrayListOf("9876500004"); emails = arrayListOf() }
        // Syncing the receiver's number returns the contact the push carries, as the sender's
        // contact list would have it.
        val contact = call<ArrayList<com.valvinex.app.compatibility.pojo.ContactResponse>?> { WebService.getInstance().syncContact(sync, it) }!!.single()
        contact.request_type = Constant.FRIENDSHIP
        val push = androidx.core.os.bundleOf("from" to "sender", "type" to Constant.NOTIFICATION_ACCEPT_REJECT, "title" to "Ravi accepted",
            "message" to "See your friendship score", "contact_response" to com.google.gson.Gson().toJson(contact))
        // The push is delivered straight to the messaging service, which posts a notification.
        Robolectric.buildService(com.valvinex.app.firebase.fcm.MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(com.google.firebase.messaging.RemoteMessage(push))
        val manager = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)
        // The notification's tap target is read back from its content PendingIntent and opened as
        // the score screen.
        val tap = shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
        val score = Robolectric.buildActivity(com.valvinex.app.compatibility.ViewScoreActivity::class.java, tap).setup().get()
        // Opening the score from the push marks the request viewed on the server.
        settle { request.viewed }
        assertTrue(request.viewed)
        val friendship = fragment<com.valvinex.app.compatibility.FriendshipFragment>(score).requireView()
        // The score shown belongs to the connection the accept created, the last one recorded.
        val percentage = backend.state.percentage(backend.state.connections.last().scores[2]!!).toInt()
        settle { friendship.findViewById<TextView>(R.id.tvPercentage).text.toString() == "$percentage %" }
        assertEquals("$percentage %", friendship.findViewById<TextView>(R.id.tvPercentage).text.toString())
    }

    @Test
    fun j38AnAppUserFoundByPhoneIsSentAMatchRequest() {
        val ravi = signIn("9876500006", "Ravi")
        signIn("9876500007", "Asha")
        val view = fragment<NewMatchFragment>(openMatch()).requireView()
        search(view, "9876500006")
        // The search fills the found user's name, which starts with the name they signed in with.
        assertTrue(view.findViewById<TextView>(R.id.tvSearchName).text.startsWith("Ravi"))
        click(view, R.id.btnYes)
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        click(sheet.window!!.decorView, R.id.cardFriendship)
        click(sheet.window!!.decorView, R.id.btnPositive)
        // The request call runs in the background, so this waits for it before checking what was
        // sent.
        settle { backend.state.requests.any { it.to.id == ravi.id } }
        answered()
        val sent = backend.state.requests.single { it.to.id == ravi.id }
        assertEquals(2, sent.type)
        assertEquals(backend.state.account("9876500007")!!.main, sent.from)
        // After sending, the found user's details are hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.scrollDetials).visibility)
    }

    @Test
    fun j38EmptyQueryNoTypeAndNoResultSendNothing() {
        signIn("9876500008", "Ravi")
        signIn("9876500009", "Asha")
        val view = fragment<NewMatchFragment>(openMatch()).requireView()
        // an empty query searches nothing
        val calls = backend.seen.size
        click(view, R.id.ivSearch)
        assertTrue(backend.seen.drop(calls).none { "compatibility/search" in it.uri })
        // no match type chosen: the sheet stays open and nothing is sent
        search(view, "9876500008")
        click(view, R.id.btnYes)
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        click(sheet.window!!.decorView, R.id.btnPositive)
        // With no type chosen the sheet stays open.
        assertTrue(sheet.isShowing)
        assertTrue(backend.state.requests.none { it.to == backend.state.account("9876500008")!!.main })
        sheet.dismiss()
        // no app user behind the number: the no-result view with the invite offer
        click(view, R.id.btnNo)
        view.findViewById<TextView>(R.id.edtSearch).text = "9000000000"
        click(view, R.id.ivSearch)
        settle { view.findViewById<View>(R.id.llNoResult).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.llNoResult).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btnInvite).visibility)
        // The no-result view shows the invite button and hides the add form.
        assertEquals(View.GONE, view.findViewById<View>(R.id.scrollAdd).visibility)
    }

    /** Searches the New match tab for an app user and waits for the found user's details. */
    private fun search(view: View, query: String) {
        view.findViewById<TextView>(R.id.edtSearch).text = query
        click(view, R.id.ivSearch)
        // A found user fills the name field; a query that finds nobody never does, and only the
        // wait's span ends it.
        settle { view.findViewById<TextView>(R.id.tvSearchName).text.isNotEmpty() }
    }

    /** Opens the menu of the first My matches row and taps [item] (edit or delete) in it. */
    private fun rowMenu(drawer: DrawerActivity, list: androidx.recyclerview.widget.RecyclerView, item: Int) {
        click(list.row(0), R.id.iVmore)
        // The menu item is found from the activity's window, since the row's menu is searched for
        // there rather than in the row.
        click(drawer.window.decorView, item)
        drawer.window.decorView.frames()
    }

    // ---- helpers: the app's own sign-in calls, the Match screen, waiting on the main looper ----

    /** Fills the New match form (gender, birth date and time from the pickers, a city) as the user does. */
    private fun fillPerson(activity: Activity, view: View, name: String) {
        view.findViewById<TextView>(R.id.edNameSignUpInput).text = name
        // Each picker is opened and confirmed with its Done button, so the date and time are
        // whatever the pickers show by default.
        click(view, R.id.linearGender); click(view, R.id.llGenderMale); click(view, R.id.btnDoneGender)
        click(view, R.id.linearBirthDate); click(view, R.id.btnDoneBirthDateBottomSheet)
        click(view, R.id.linearBirthTime); click(view, R.id.btnDoneBirthTimeBottomSheet)
        pickPlace(activity, view, "Pune")
    }

    /** A new match of the given type card computed on the New match tab: the score screen it opens. */
    private fun newMatch(drawer: DrawerActivity, name: String, type: Int): Intent {
        val view = fragment<NewMatchFragment>(drawer).requireView()
        fillPerson(drawer, view, name)
        click(view, type)
        click(view, R.id.btnMatch)
        return started(drawer)
    }

    /** Signs in by OTP as EnterOTPActivity does and saves the birth details as the profile screen does. */
    private fun signIn(phone: String, name: String): UserData {
        val user = signUp(phone, again = true, stand = backend)
        val prefs = PreferenceHelper.getInstance()
        val update = UpdateProfileRequest(name, null, 2, "1994-03-12", "06:30:00", "0", "Mumbai", "Asia/Kolkata", "19.076", "72.8777",
            null, null, null, null, null, null, null, null, null, null, null, null, null, null)
        val saved = call<UserData?> { WebService.getInstance().updateProfile(update, prefs.token, it) }!!
        // Marked as the main user before it is stored, and the country from sign-in is kept
        // alongside.
        saved.is_main = true
        prefs.saveUser(saved)
        prefs.saveCountry(user.country!!)
        prefs.login = true
        return saved
    }

    private fun openMatch(): DrawerActivity = drawer(Intent().putExtra(Constant.MOVE_TO_NEW_MATCH, true))

    /**
     * Searches nested child fragments too and returns the first instance of T, failing with the
     * type's name if none is shown.
     */
    private inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T =
        all(activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull() ?: throw AssertionError("${T::class.simpleName} not shown")

    /**
     * Depth first: each fragment comes before its own children.
     */
    fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    private fun click(root: View, id: Int) {
        // Asserts the tap was accepted, then waits 200 ms so the click's work runs.
        assertTrue(root.findViewById<View>(id).tap())
        settle(200) { false }
    }

    /** Types into the place search and taps the first city the Places stand-in offers. */
    private fun pickPlace(activity: Activity, root: View, city: String) {
        click(root, R.id.linearBirthPlace)
        root.findViewById<TextView>(R.id.searchPlace).text = city
        val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvBirthPlaceBottomSheet)
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        val row = list.row(0)
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val now = android.os.SystemClock.uptimeMillis()
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        // A down and an up 50 ms apart at the first row's centre, in the list's coordinates, read
        // as a tap on that row.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        settle(500) { false }
    }


    /**
     * Fails the test when no screen has been started, instead of returning null.
     */
    private fun started(activity: Activity): Intent = nextStarted(activity) ?: throw AssertionError("no screen started")

}
