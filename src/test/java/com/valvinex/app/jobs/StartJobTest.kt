package com.valvinex.app.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.JsonNull
import com.valvinex.app.AppTestRunner
import com.valvinex.app.R
import com.valvinex.app.activity.SelectYourLanguageActivity
import com.valvinex.app.activity.VersionCheckActivity
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.webservice.RemoteCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Call
import valvinex.backend.BackendStandIn

/** J1: the app starts from its launcher (SplashActivity), checks its version and routes the user. */
@RunWith(AppTestRunner::class)
class StartJobTest {
    private val backend = BackendStandIn().start()

    @Before
    fun pointAtBackend() {
        // This must run before any activity is built so that the app's calls in this test reach
        // this instance's port.
        System.setProperty("VALVINEX_BASE_URL", backend.url)
    }

    @After
    fun stop() {
        // In-flight calls get their answers first; stopping the backend before that would leave
        // them failing after the test is over.
        answered()
        backend.stop()
    }

    @Test
    fun startChecksVersionAndRoutesNewInstallAndSignedInUser() {
        // A fresh install with no session and the default version settings goes to language
        // selection.
        assertEquals(SelectYourLanguageActivity::class.java.name, start().second!!.component!!.className)

        val settings = backend.state.appVersion
        // With a minimum supported version of 50, the start routes to the update screen instead.
        settings.addProperty("min_supported_version", "50")
        val forced = start().second!!
        assertEquals(VersionCheckActivity::class.java.name, forced.component!!.className)
        val update = Robolectric.buildActivity(VersionCheckActivity::class.java, forced).setup().get()
        // A forced update hides the skip button, so the user cannot go on without updating.
        assertEquals(View.GONE, update.findViewById<View>(R.id.btnSkip).visibility)
        // With a maintenance message set, the splash starts nothing and shows a dialog with the
        // app's own maintenance string, not the server's text; its positive button finishes the
        // splash.
        settings.addProperty("maintenance_message", "Back soon")
        val (splash, none) = start()
        assertNull(none)
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(splash.getString(R.string.maintance_msg), sheet.findViewById<TextView>(R.id.dialogDescription).text.toString())
        sheet.findViewById<View>(R.id.btnPositive).tap()
        assertTrue(splash.isFinishing)
        // A JSON null clears the message and 40 lowers the minimum, which lets the later starts
        // run normally.
        settings.add("maintenance_message", JsonNull.INSTANCE)
        settings.addProperty("min_supported_version", "40")

        // static content that carries no question status does not stop the start
        backend.state.seed.getAsJsonObject("static_content").remove("question_status")
        // Once signed up, the start reaches the drawer and reports to the backend: device info
        // with the app version, a first-used time, a non-empty acknowledged set and a
        // static-content request.
        signUp("9876543210", name = "Asha Rao", stand = backend)
        val drawer = start().second!!
        assertEquals(DrawerActivity::class.java.name, drawer.component!!.className)
        val profile = backend.state.account("9876543210")!!.main
        assertEquals(Constant.appVersion, profile.deviceInfo!!["app_version"].asString)
        assertNotNull(profile.firstUsedAt)
        assertFalse(profile.acknowledged.isEmpty())
        assertTrue(backend.seen.any { it.uri.startsWith("/masters/static-content") })

        // a session the backend no longer accepts: the start asks to sign in again instead of staying on the splash
        PreferenceHelper.getInstance().token = "expired"
        // A token the backend refuses makes the start stay put and show the session-expired
        // dialog.
        val (stale, stuck) = start()
        assertNull(stuck)
        val expired = ShadowDialog.getLatestDialog()
        assertEquals(stale.getString(R.string.message_session_expired), expired.findViewById<TextView>(R.id.dialogDescription).text.toString())
    }

    /** Launches the manifest's launcher activity; returns it and the activity it starts (null if none within 15 s). */
    private fun start(): Pair<Activity, Intent?> {
        val context = RuntimeEnvironment.getApplication()
        // The launcher class comes from the manifest, so the test follows whichever activity the
        // manifest names.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // nextStartedActivity takes the intent off this splash's queue, so each start sees only
        // what its own splash launched.
        return splash to settleUntil(15_000) { shadowOf(splash).nextStartedActivity }
    }

}
