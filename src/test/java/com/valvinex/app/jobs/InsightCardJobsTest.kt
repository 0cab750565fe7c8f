package com.valvinex.app.jobs

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.AppTestRunner
import com.valvinex.app.R
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import retrofit2.Call
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.activity.EarnStarPointActivity
import com.valvinex.app.activity.HangonActivity
import com.valvinex.app.fragment.AreaOfLifeFragment
import com.valvinex.app.fragment.DashboardFragment
import com.valvinex.app.fragment.SettingFragment
import com.valvinex.app.fragment.FavouriteFragment
import com.valvinex.app.fragment.newdashboard.HomeTabFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import valvinex.backend.BackendStandIn
import java.time.Duration
import kotlin.concurrent.thread

/** J7–J11: insight cards on the dashboard, rated, favourited, shared; areas of life. */
@RunWith(AppTestRunner::class)
class InsightCardJobsTest {
    /** One stand-in for the class: the app's WebService keeps the first base URL it is given. */
    private val backend = BACKEND

    /** The calls this test's screens left in flight answer before the next test. */
    @After
    fun callsAnswered() = answered()

    @Test
    fun dailyCardsShowInTheStackAndAreReportedServed() {
        val drawer = signedInDrawer(backend, "9876500001")
        val dashboard = dashboard(drawer)
        dashboard.requireView().findViewById<View>(R.id.cardViewDaily).tap()
        val stack = dashboard.requireView().findViewById<RecyclerView>(R.id.recycleView)
        settle { stack.adapter != null }
        try { settle { backend.state.account("9876500001")!!.main.served.isNotEmpty() } } catch (e: IllegalStateException) { throw AssertionError(backend.seen.map { it.uri }.toString()) }
        assertEquals(View.VISIBLE, stack.visibility)
        assertEquals(2, stack.adapter!!.itemCount) // the daily card and the stack's invisible end card
        assertEquals(mapOf(201 to "0"), backend.state.account("9876500001")!!.main.served.toMap())

        // past the stack's last card a finger on a home tile opens it, and a stack opened after a finished one closes
        stack.row(1)
        finger(dashboard.requireView().findViewById(R.id.tvHowToEarn))
        assertEquals(EarnStarPointActivity::class.java.name, nextStarted(drawer)?.component?.className)
        for (close in listOf({ drawer.onBackPressed() }, { drawer.findViewById<View>(R.id.fabDrawer).tap() })) {
            stack(dashboard, R.id.cardViewWeekly)
            close()
            assertEquals(View.GONE, stack.visibility)
            stack(dashboard, R.id.cardViewDaily).row(1)
        }
    }

    @Test
    fun aFrequencyWithNoCardsShowsTheNoCardsSheet() {
        val cards = backend.state.seed.getAsJsonArray("cards")
        val monthly = cards.remove(cards.indexOfFirst { it.asJsonObject["frequency"].asString == "monthly" })
        val dashboard = dashboard(signedInDrawer(backend, "9876500002"))
        dashboard.requireView().findViewById<View>(R.id.cardViewMonthly).tap()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertEquals(dashboard.getString(R.string.empty_frequent_msg), sheet.findViewById<TextView>(R.id.dialogDescription).text.toString())
        assertEquals(View.GONE, dashboard.requireView().findViewById<View>(R.id.recycleView).visibility)
        cards.add(monthly)
    }

    @Test
    fun aLifeInsightIsRatedThroughItsActionAndADailyCardThroughFeedback() {
        val dashboard = dashboard(signedInDrawer(backend, "9876500003"))
        val account = backend.state.account("9876500003")!!
        rate(stack(dashboard, R.id.cardViewInsights), 4)
        settle { account.main.ratings[101] == 4 }
        rate(stack(dashboard, R.id.cardViewDaily), 2)
        settle { account.main.feedback[201] == 2.0 }
        // the star points for actions dialog shows and closes as its animation ends
        val earned = ShadowDialog.getShownDialogs().last { dashboard.getString(R.string.earned) in texts(it.window!!.decorView, shown = false) }
        settle { !earned.isShowing }
        assertEquals(2, account.starPoints) // credit_for_card_interaction for each card's first rating
    }

    @Test
    fun aCardIsFavouritedListedByDateAndUnfavourited() {
        val drawer = signedInDrawer(backend, "9876500004")
        val dashboard = dashboard(drawer)
        val profile = backend.state.account("9876500004")!!.main
        val card = stack(dashboard, R.id.cardViewInsights).row(0)
        card.findViewById<View>(R.id.ivImageFav).tap()
        settle { 101 in profile.favourites }
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // "saved"

        drawer.setFragment(FavouriteFragment().newInstance(), "favourite")
        settle { drawer.findViewById<RecyclerView>(R.id.rvFavourite)?.adapter?.itemCount ?: 0 > 0 }
        drawer.findViewById<RecyclerView>(R.id.rvFavourite).row(0)

        drawer.onBackPressed()
        stack(dashboard(drawer), R.id.cardViewInsights).row(0).findViewById<View>(R.id.ivImageFav).tap()
        settle { 101 !in profile.favourites }
    }

    @Test
    fun areasOfLifeAreChosenFromSettingsAndKeptInRoom() {
        // HangonActivity, as the sign-in opens it, stores the life areas of users/all-details in Room
        signIn(backend, "9876500005")
        val hangon = Robolectric.buildActivity(HangonActivity::class.java).setup().get()
        val drawer = Robolectric.buildActivity(DrawerActivity::class.java, nextStarted(hangon)).setup().get()
        drawer.menu().tap(drawer.getString(R.string.action_change_settings))
        drawer.shown<SettingFragment>().menu().tap(drawer.getString(R.string.action_interest_area_of_insight))
        val view = drawer.shown<AreaOfLifeFragment>().requireView()
        val tiles = view.findViewById<RecyclerView>(R.id.rvAreaofLife)
        settle { tiles.findViewHolderForAdapterPosition(1) != null }
        assertEquals(29, tiles.adapter!!.itemCount)
        for (position in 0..1) tiles.row(position).findViewById<View>(R.id.frameArea).tap()
        view.findViewById<View>(R.id.btnSave).tap()

        val profile = backend.state.account("9876500005")!!.main
        settle { profile.areas.isNotEmpty() }
        assertEquals(setOf(1, 2), profile.areas.toSet())
        var stored = emptyList<Int>()
        settle { thread { stored = BaseApplication.getInstance().appDatabase.areaofInterestDao().getAllSelectedAreas(true).map { it.id } }.join(); stored.isNotEmpty() }
        assertEquals(listOf(1, 2), stored)
        assertEquals("Your interests are saved", ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(R.id.tvToastMessage) }.last().text.toString())
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), (0..2).map { tiles.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.ivCheck).visibility })
    }

    /** Opens a frequency tile's card stack. */
    private fun stack(dashboard: DashboardFragment, tile: Int): RecyclerView {
        dashboard.requireView().findViewById<View>(tile).tap()
        val stack = dashboard.requireView().findViewById<RecyclerView>(R.id.recycleView)
        settle { stack.findViewHolderForAdapterPosition(0) != null }
        return stack
    }

    /** A finger on [view] where the screen shows it: the touch goes to what the window shows on top there. */
    private fun finger(view: View) {
        val at = IntArray(2).also { view.reached().getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Drags the top card's star bar to [stars] and lets go. */
    private fun rate(stack: RecyclerView, stars: Int) {
        val bar = stack.row(0).findViewById<View>(R.id.psb_star)
        val x = bar.width * (2 * stars - 1) / 10f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.height / 2f, 0))
        }
    }

    private fun dashboard(drawer: DrawerActivity): DashboardFragment {
        settle { drawer.supportFragmentManager.findFragmentById(R.id.container_frag) is HomeTabFragment }
        val home = drawer.supportFragmentManager.findFragmentById(R.id.container_frag) as HomeTabFragment
        settle { home.dashboardFragmentTab?.isResumed == true }
        settle { BaseApplication.getInstance().cardsInsights!!.isNotEmpty() } // getProfile → cards/all
        return home.dashboardFragmentTab!!
    }
}

private val BACKEND = BackendStandIn().start()

/**
 * An existing account with birth data signs in by the calls of the sign-in screens (auth/alternate-login/,
 * auth/alternate-verify/ with the stand-in's OTP), the session stored as EnterOTPActivity stores it, and
 * DrawerActivity opens as HangonActivity opens it.
 */
private fun signedInDrawer(backend: BackendStandIn, phone: String): DrawerActivity {
    signIn(backend, phone)
    return Robolectric.buildActivity(DrawerActivity::class.java).setup().get()
}

/** Signs in as [signedInDrawer] does, leaving the next screen to the test. */
private fun signIn(backend: BackendStandIn, phone: String) {
    System.setProperty("VALVINEX_BASE_URL", backend.url)
    val profile = backend.state.newAccount(phone, "91").main
    for ((field, value) in listOf("name" to "Asha Rao", "gender" to "2", "date_of_birth" to "1990-05-14", "time_of_birth" to "06:30",
            "place_of_birth" to "Pune, Maharashtra, India", "latitude" to "18.52", "longitude" to "73.85")) {
        profile.data.addProperty(field, value)
    }
    PreferenceHelper.getInstance().saveCountry(signUp(phone, again = true, stand = backend).country!!)
}
