package com.valvinex.app.jobs

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.config.ConfigBuildType
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.ExpandedMenuModel
import com.valvinex.app.dataManager.request.DeviceInfo
import com.valvinex.app.dataManager.request.LoginRequest
import com.valvinex.app.dataManager.request.VerifyRequest
import com.valvinex.app.dataManager.response.LoginResponse
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import org.junit.After
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Call
import valvinex.backend.BackendStandIn
import valvinex.backend.State
import java.time.Duration

/**
 * What the premium and wallet jobs (J20–J26) start from: the backend stand-in, an account whose
 * birth details are on record, and that user signed in the way EnterOTPActivity does it (the
 * app's login and verify calls, then the same stored values), then the drawer opened as a push
 * or link opens it.
 */
abstract class SignedInJobs {
    /** One stand-in for all tests of the sandbox: the app's WebService keeps the base URL it first read. */
    val backend get() = shared
    val state: State get() = backend.state

    /** Billing answers unpaid again for the next test. */
    @After
    fun unpaid() {
        state.paid = false
    }

    /** A new account with birth details (a returning user), signed in through the app's calls. */
    fun signIn(countryCode: String = "91"): State.Account {
        System.setProperty("VALVINEX_BASE_URL", backend.url)
        linksAt(backend)
        PreferenceHelper.INSTANCE = null // this test's app has fresh preferences; the helper would keep the last test's
        val phone = "98765${state.nextId().toString().padStart(5, '0')}"
        val account = state.newAccount(phone, countryCode)
        account.main.data.apply {
            addProperty("name", "Asha"); addProperty("gender", "2"); addProperty("date_of_birth", "1990-04-12")
            addProperty("time_of_birth", "08:30"); addProperty("place_of_birth", "Pune, India")
            addProperty("latitude", "18.52"); addProperty("longitude", "73.85"); addProperty("timezone", "Asia/Kolkata")
        }
        val prefs = PreferenceHelper.getInstance()
        val deviceId = ConfigBuildType.getInstance().getDevcieId(RuntimeEnvironment.getApplication())
        val login = call<LoginResponse?> {
            WebService.getInstance().login(LoginRequest(countryCode, phone, deviceId,
                DeviceInfo("", "", "", Build.MODEL, Build.MANUFACTURER, Constant.appVersion, Build.VERSION.SDK_INT.toString(), deviceId)), it)
        }!!
        val user = call<UserData?> {
            WebService.getInstance().verify(VerifyRequest(state.lastOtp(phone)!!, login.verificationId.toString(), prefs.language,
                prefs.fcmToken, Constant.DEVICE_TYPE, deviceId), it)
        }!!
        storeSession(user)
        prefs.saveCountry(user.country!!)
        prefs.parentId = user.profile_id.toString()
        prefs.verifyReferID = user.id!!
        prefs.userKey = user.username
        prefs.profileEditable = user.is_profile_editable!!
        return account
    }

    /** Where a signed-in user lands: the drawer's home, settled once its dashboard has the star-point values. */
    fun home(): DrawerActivity = drawer().also {
        assertTrue(settle { PreferenceHelper.getInstance().starPointValue.isNotEmpty() })
    }

    /** Taps this entry of the drawer menu. */
    fun openMenu(drawer: DrawerActivity, name: String) {
        val list = drawer.findViewById<ExpandableListView>(R.id.navigationExpandableMenu)
        val flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(menu(drawer).indexOf(name)))
        assertTrue(list.performItemClick(list.adapter.getView(flat, null, list), flat, list.adapter.getItemId(flat)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The drawer as a push or link starts it, with this extra set. */
    fun drawer(extra: String? = null): DrawerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DrawerActivity::class.java)
        extra?.let { intent.putExtra(it, true) }
        return Robolectric.buildActivity(DrawerActivity::class.java, intent).setup().get()
    }

    fun <A : Activity> open(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get()

    /** Runs the main looper while server calls and timers work, until [done] holds (10 s at most). */
    fun settle(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The drawer menu's entries. */
    fun menu(drawer: DrawerActivity): List<String> {
        val menu = drawer.findViewById<ExpandableListView>(R.id.navigationExpandableMenu).expandableListAdapter
        return (0 until menu.groupCount).map { (menu.getGroup(it) as ExpandedMenuModel).iconName }
    }

    fun shows(activity: Activity, text: String) = texts(activity.window.decorView).any { text in it }

    /** Waits until the screen shows all these texts; fails with what it shows instead. */
    fun assertShows(activity: Activity, vararg text: String) {
        if (!settle { text.all { shows(activity, it) } }) throw AssertionError("${text.toList()} not in ${texts(activity.window.decorView)}")
    }

    /** The messages shown so far in the app's toast sheet (Utils.toast), oldest first. */
    fun toasts(): List<String> = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(R.id.tvToastMessage)?.text?.toString() }

    /** The orders this account made, oldest first. */
    fun orders(account: State.Account) = state.orders.values.filter { it.profile.account == account }

    companion object {
        private val shared by lazy { BackendStandIn().start() }
    }
}
