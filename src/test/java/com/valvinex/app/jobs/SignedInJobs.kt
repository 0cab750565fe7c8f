package com.valvinex.app.jobs

import android.app.Activity
import android.widget.TextView
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.ExpandedMenuModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import valvinex.backend.State
import java.util.TimeZone

/**
 * What the premium and wallet jobs (J20–J26) start from: the backend stand-in, an account whose
 * birth details are on record, and that user signed in the way EnterOTPActivity does it (the
 * app's login and verify calls, then the same stored values), then the drawer opened as a push
 * or link opens it.
 */
abstract class SignedInJobs {
    val state: State get() = backend.state

    /** Billing answers unpaid again, and the calls left in flight answer, before the next test. */
    @After
    fun unpaid() {
        state.paid = false
        answered()
    }

    /** A new account with birth details (a returning user), signed in through the app's calls. */
    fun signIn(countryCode: String = "91"): State.Account {
        val phone = "98765${state.nextId().toString().padStart(5, '0')}"
        val account = state.newAccount(phone, countryCode)
        account.main.data.apply {
            addProperty("name", "Asha"); addProperty("gender", "2"); addProperty("date_of_birth", "1990-04-12")
            addProperty("time_of_birth", "08:30"); addProperty("place_of_birth", "Pune, India")
            addProperty("latitude", "18.52"); addProperty("longitude", "73.85"); addProperty("timezone", "Asia/Kolkata")
        }
        PreferenceHelper.getInstance().saveCountry(signUp(phone, again = true, countryCode).country!!)
        return account
    }

    /** Where a signed-in user lands: the drawer's home, settled once its dashboard has the star-point values. */
    fun home(): DrawerActivity = drawer().also {
        assertTrue(settle { PreferenceHelper.getInstance().starPointValue.isNotEmpty() })
    }

    /** Runs block with the device in New York, west of UTC, and puts the device's zone back. */
    fun <T> westOfUtc(block: () -> T): T {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            return block()
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** The drawer menu's entries. */
    fun menu(drawer: DrawerActivity): List<String> {
        val menu = drawer.menu().expandableListAdapter
        return (0 until menu.groupCount).map { (menu.getGroup(it) as ExpandedMenuModel).iconName }
    }

    /** Waits until the screen shows all these texts; fails with what it shows instead. */
    fun assertShows(activity: Activity, vararg text: String) {
        if (!settle { text.all { activity.shows(it) } }) throw AssertionError("${text.toList()} not in ${texts(activity.window.decorView)}")
    }

    /** The messages shown so far in the app's toast sheet (Utils.toast), oldest first. */
    fun toasts(): List<String> = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(R.id.tvToastMessage)?.text?.toString() }

    /** The orders this account made, oldest first. */
    fun orders(account: State.Account) = state.orders.values.filter { it.profile.account == account }
}
