package com.valvinex.app.jobs

import android.app.Activity
import android.content.Intent
import androidx.core.content.contentValuesOf
import android.content.ContentValues
import android.content.ContentUris
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.os.Build
import android.os.Looper
import android.provider.Settings
import com.valvinex.app.activity.StaticDataCallback
import com.valvinex.app.config.ConfigBuildType
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.request.DeviceInfo
import com.valvinex.app.dataManager.request.LoginRequest
import com.valvinex.app.dataManager.request.SkipProfileRequest
import com.valvinex.app.dataManager.request.VerifyRequest
import com.valvinex.app.dataManager.response.CountryReponse
import com.valvinex.app.dataManager.response.LoginResponse
import com.valvinex.app.dataManager.response.StaticResponse
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import valvinex.backend.BackendStandIn
import java.time.Duration

/** One backend stand-in for the job tests of a JVM: the app's WebService keeps the base URL of its first call. */
internal val backend: BackendStandIn by lazy { BackendStandIn().start().also { System.setProperty("VALVINEX_BASE_URL", it.url) } }

/**
 * The share links made with the Branch SDK go to this stand-in (Branch's API takes https addresses only), and
 * the manifest's INTERNET permission is granted as a device grants it at install (Branch checks it before it
 * makes a link; Robolectric grants nothing by itself).
 */
internal fun linksAt(stand: BackendStandIn) {
    io.branch.referral.Branch.setAPIUrl(stand.tlsUrl)
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
}

/**
 * A signed-up, signed-in user got the way the app gets one: the sign-in calls of EnterMobileNumber/EnterOTP
 * (J3) and HangonActivity's skip-matching sign-up (J4), stored as HangonActivity stores it on success;
 * with [again], that user (or an account the stand-in holds) signed in once more by OTP; [countryCode] is the
 * number's country code; [birthEditable] false stands for an account whose birth details the backend has locked;
 * [stand] is the stand-in of a test class that starts its own.
 */
internal fun signUp(phone: String, again: Boolean = false, countryCode: String = "91", name: String = "Asha", birthEditable: Boolean = true,
                    stand: BackendStandIn = backend): UserData {
    val otps = stand.state
    // each test is a fresh install: the helper opens the new application's preferences
    PreferenceHelper.INSTANCE = null
    val context = RuntimeEnvironment.getApplication()
    linksAt(stand)
    Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-$phone")
    val deviceId = ConfigBuildType.getInstance().getDevcieId(context)
    val info = DeviceInfo("", "", "", Build.MODEL, Build.MANUFACTURER, "45", Build.VERSION.RELEASE, deviceId)
    storeCountry(countryCode)
    val login = call<LoginResponse> { WebService.getInstance().login(LoginRequest(countryCode, phone, deviceId, info), it) }
    val id = login.verificationId!!
    val verified = call<UserData> { WebService.getInstance().verify(VerifyRequest(otps.lastOtp(phone)!!, id, 1, "fcm-1", Constant.DEVICE_TYPE, deviceId), it) }
    // as EnterOTPActivity does when the account exists: its session, then the static content the screens read
    if (verified.isExists) {
        PreferenceHelper.getInstance().token = verified.token!!.access
        StaticDataCallback().onSuccess(call<StaticResponse> { WebService.getInstance().getStaticData().enqueue(it) })
    }
    if (!again) otps.account(phone)!!.main.birthEditable = birthEditable
    // a returning user (again) is stored from the verify answer, as EnterOTPActivity stores one
    val user = if (again) verified else call<UserData> {
        WebService.getInstance().SkipAccountProfile(SkipProfileRequest(name, 2, "1990-05-04", "10:30", "0", "Pune",
            "18.5204", "73.8567", Constant.DEVICE_TYPE, id, deviceId, "1", "", "fcm-1", info, "91"), it)
    }
    storeSession(user)
    return user
}

/** The country EnterMobileNumberActivity stores before it signs in (India by default). */
internal fun storeCountry(countryCode: String = "91") {
    val india = call<List<CountryReponse>> { WebService.getInstance().getCountries(it) }.first { it.code == countryCode }
    PreferenceHelper.getInstance().saveCountry(india.apply { currency!!.symbol = currency!!.symbol!!.replace("U+", "\\u") })
}

/** Stores a signed-in user (the account's main profile) and its tokens as the sign-in screens store them on success. */
internal fun storeSession(user: UserData) {
    val prefs = PreferenceHelper.getInstance()
    prefs.parentId = "${user.profile_id}"
    user.is_main = true
    prefs.saveUser(user)
    prefs.login = true
    prefs.token = user.token!!.access
    prefs.parentToken = user.token!!.access
    prefs.parentRefreshToken = user.token!!.refresh
    prefs.childRefreshToken = user.token!!.refresh
    prefs.verifyReferID = user.id!!
    prefs.userKey = user.username
    prefs.profileEditable = user.is_profile_editable!!
}

/** The answer of one app call, waited for on the main looper. */
internal fun <T> call(send: (RemoteCallback<T>) -> Unit): T {
    var result: T? = null
    var failure: String? = null
    send(object : RemoteCallback<T>() {
        override fun onSuccess(response: T?) { result = response }
        override fun onUnauthorized(message: String) { failure = "401 $message" }
        override fun onFailed(message: String, errorCode: Int) { failure = "$errorCode $message" }
        override fun onFiveHundredServerError(errorCode: Int) { failure = "500" }
        override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) { failure = "$errorCode $message" }
        override fun onFailure(call: Call<T>, t: Throwable) { failure = t.toString() }
    })
    settle { result != null || failure != null }
    return result ?: throw AssertionError(failure ?: "no answer")
}

/**
 * Lets the calls the screens sent answer, their answers handled: within a test before what they change is checked,
 * and at its end: the app's WebService outlives a test, and an answer arriving later would reach the next test's
 * main looper and the screens it no longer has.
 */
internal fun answered() {
    val client = WebService::class.java.getDeclaredField("client").apply { isAccessible = true }.get(WebService.getInstance()) as okhttp3.OkHttpClient
    settle { client.dispatcher.runningCallsCount() == 0 }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper (server calls, timers) until the condition holds or [millis] pass; true if it held. */
internal fun settle(millis: Long = 20_000, done: () -> Boolean = { false }): Boolean {
    val deadline = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/** What [find] finds once it finds something (null if it finds nothing within [millis]). */
internal fun <T> settleUntil(millis: Long = 20_000, find: () -> T?): T? {
    var found: T? = null
    settle(millis) { find()?.also { found = it } != null }
    return found
}

/** The next activity the screen starts, waited for. */
internal fun nextStarted(activity: Activity): Intent? = settleUntil { shadowOf(activity).nextStartedActivity }

/** The texts the screen shows, its lists' rows among them. */
internal fun texts(view: android.view.View, shown: Boolean = true): List<String> = when {
    shown && !view.isShown -> emptyList()
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), shown) }
    view is android.widget.TextView && view.text.isNotBlank() -> listOf(view.text.toString())
    else -> emptyList()
}

internal fun Activity.shows(text: String) = texts(window.decorView).any { text in it }

/** Opens a screen of [type] with [intent], as Android starts it. */
internal fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T =
    org.robolectric.Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get()

/** DrawerActivity started as the app starts it, left to make its first calls. */
internal fun drawer(intent: Intent? = null): com.valvinex.app.activity.drawer.DrawerActivity =
    org.robolectric.Robolectric.buildActivity(com.valvinex.app.activity.drawer.DrawerActivity::class.java, intent)
        .setup().get().also { settle(2_000) { false } }

/** Taps the group labelled [label] of a menu (the menus are ExpandableListViews of ExpandedMenuModel), the screen it opens shown. */
internal fun android.widget.ExpandableListView.tap(label: String) {
    val group = (0 until expandableListAdapter.groupCount)
        .first { (expandableListAdapter.getGroup(it) as com.valvinex.app.dataManager.ExpandedMenuModel).iconName == label }
    val position = getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForGroup(group))
    performItemClick(expandableListAdapter.getGroupView(group, false, null, this), position, 0)
    shadowOf(Looper.getMainLooper()).idle()
}

internal fun androidx.fragment.app.Fragment.menu(): android.widget.ExpandableListView =
    requireView().findViewById(com.valvinex.app.R.id.navigationExpandableMenu)

internal fun Activity.menu(): android.widget.ExpandableListView = findViewById(com.valvinex.app.R.id.navigationExpandableMenu)

/** The fragment of this type the drawer shows, waited for. */
internal inline fun <reified F : androidx.fragment.app.Fragment> androidx.fragment.app.FragmentActivity.shown(): F {
    settle { supportFragmentManager.fragments.any { it is F } }
    return supportFragmentManager.fragments.filterIsInstance<F>().last()
}

/** Taps the positive button of the last bottom sheet, once it shows. */
internal fun confirm() = settleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    ?.findViewById<android.view.View>(com.valvinex.app.R.id.btnPositive) }!!.tap()

/** A contact as a device holds it: a raw contact with its name and phone rows. */
internal fun addContact(name: String, phone: String) {
    val resolver = RuntimeEnvironment.getApplication().contentResolver
    val raw = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, ContentValues())!!)
    resolver.insert(Data.CONTENT_URI, contentValuesOf(Data.RAW_CONTACT_ID to raw, Data.MIMETYPE to StructuredName.CONTENT_ITEM_TYPE, StructuredName.DISPLAY_NAME to name))
    resolver.insert(Data.CONTENT_URI, contentValuesOf(Data.RAW_CONTACT_ID to raw, Data.MIMETYPE to Phone.CONTENT_ITEM_TYPE, Phone.NUMBER to phone))
}

/**
 * Taps a view as a user does: scrolled into view as a user scrolls to it (by the screen's own scroll view), then
 * tapped only if the screen, as the host lays it out, shows some of it at least 24 dp each way (a finger's size).
 */
internal fun android.view.View.tap(): Boolean = reached().performClick()

/** Types [text] into a field as a user does: only once the field is on screen, as [tap] finds it. */
internal fun android.widget.TextView.type(text: String) = (reached() as android.widget.TextView).setText(text)

internal fun android.view.View.reached(): android.view.View {
    requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true)
    shadowOf(Looper.getMainLooper()).idle()
    val finger = 24 * resources.displayMetrics.density
    val onScreen = android.graphics.Rect()
    if (!isShown || !getGlobalVisibleRect(onScreen) || onScreen.isEmpty || width < finger || height < finger)
        throw AssertionError("${runCatching { resources.getResourceEntryName(id) }.getOrDefault(javaClass.simpleName)} is not on screen (${width}x$height)")
    return this
}

/** The row a user scrolls this list to, as the screen lays it out. */
internal fun androidx.recyclerview.widget.RecyclerView.row(position: Int): android.view.View {
    scrollToPosition(position)
    settle(5_000) { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)?.itemView
        ?: throw AssertionError("row $position of ${adapter?.itemCount} not laid out (list ${width}x$height)")
}

/** The screen drawn frame by frame for [millis], as a device draws it: animations such as a pager's page change advance. */
internal fun android.view.View.frames(millis: Long = 1_000) = repeat((millis / 16).toInt()) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    rootView.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(rootView.width, rootView.height, android.graphics.Bitmap.Config.ARGB_8888)))
}
