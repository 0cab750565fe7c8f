/*
 * Drives the app's Firebase messaging service with hand-built RemoteMessage bundles, then checks
 * three things: the notifications posted through Robolectric's shadow NotificationManager, what
 * the backend recorded, and where tapping a notification leads. The screen chain is followed by
 * starting each activity from the intent the previous one started. The tests share the signed-up
 * account in backend.state and the PreferenceHelper singleton. The @After hook waits for the
 * requests the screens left running.
 */
package com.valvinex.app.jobs

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.valvinex.app.AppTestRunner
import com.valvinex.app.activity.ChatRoomActivity
import com.valvinex.app.activity.FAQsActivity
import com.valvinex.app.activity.HangonActivity
import com.valvinex.app.activity.ReviewListActivity
import com.valvinex.app.activity.SplashActivity
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.firebase.fcm.MyFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J41: pushes as Firebase hands them to the app's service, and opening them. */
@RunWith(AppTestRunner::class)
class NotificationJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read returns the full list posted so far, not a snapshot taken at
     * construction.
     */
    private val notifications get() = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** A message as Firebase delivers it: data pairs, and the "gcm.n." keys of a notification part. */
    private fun push(vararg data: Pair<String, String>) = RemoteMessage(bundleOf("from" to "sender", *data))

    /**
     * Each call builds and creates a new service instance, so no state is kept between the calls
     * in a test.
     */
    private fun service() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    /** Starts the screens from the intent on, as Android would, until one starts no other or starts [until]; the last one. */
    private fun open(intent: Intent, until: Class<*>? = null): Pair<Activity, Intent?> {
        var next: Intent? = intent
        var activity: Activity? = null
        // The loop stops when a screen starts nothing, or when the next intent targets [until],
        // which is then returned unstarted; if the very first intent already targets [until],
        // activity stays null and the !! below throws.
        while (next != null && next.component!!.className != until?.name) {
            println("[J41] screen: ${next.component!!.className}")
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            // An intent without a component, such as an implicit one, ends the chain as if nothing
            // had started.
            next = nextStarted(activity)?.takeIf { it.component != null }
        }
        return activity!! to next
    }

    /** The calls this test's screens left in flight answer before the next test. */
    @After
    fun callsAnswered() = answered()

    @Test
    fun newTokenIsRegisteredAndACardsPushIsShownViewedAndOpensTheApp() {
        val user = signUp("9876500001")
        val account = backend.state.account("9876500001")!!
        service().onNewToken("fcm-new")
        // Registration goes to the backend asynchronously, so settle polls until a device on the
        // account holds the new token.
        assertTrue(settle { account.devices.values.any { it["registration_id"]?.asString == "fcm-new" } })

        // profile_id is sent as a JSON object inside a string, not as a bare number.
        service().onMessageReceived(push("type" to Constant.SILENT_NOTIFICATION_TYPE_GET_CARDS,
            "profile_id" to """{"profile_id": ${user.profile_id}}""", "title" to "New cards", "message" to "Your cards are ready"))
        // single() fails if the push posted no notification or more than one.
        val shown = notifications.single()
        assertEquals("New cards", shown.extras.getString("android.title"))
        // The app reports the notification as viewed on its own, without a tap.
        assertTrue(settle { account.main.notifications.any { it["action"].asString == "viewed" } })
        assertEquals("1", account.main.notifications.single()["notification_type"].asString)

        // the app has started once since its update (SplashActivity's first-run FCM token step is J1's)
        PreferenceHelper.getInstance().resetPreferenceOnce = true
        // The PendingIntent's saved intent is what Android would start when the user taps the
        // notification.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        val reached = open(tap).first
        assertTrue(reached is DrawerActivity)
        // Opening through the splash chain adds a "clicked" record with the same notification type
        // as the "viewed" one.
        assertTrue(account.main.notifications.any { it["action"].asString == "clicked" && it["notification_type"].asString == "1" })
    }

    @Test
    fun aPushWithALinkShowsItsTitleAndOpensTheLink() {
        signUp("9876500003")
        service().onMessageReceived(push(Constant.SILENT_REDIRECTION to "https://example.com/offer", "title" to "Offer", "message" to "Half price today"))
        val shown = notifications.single()
        assertEquals("Offer", shown.extras.getString("android.title"))
        // The link from the SILENT_REDIRECTION value becomes the tap intent's data.
        assertEquals("https://example.com/offer", shadowOf(shown.contentIntent).savedIntent.dataString)
    }

    @Test
    fun pushesRouteToTheirScreensAndNoneShowsWhenLoggedOut() {
        val user = signUp("9876500002")
        val account = backend.state.account("9876500002")!!
        // A second profile on the same account, so the answer push names a profile other than the
        // active one.
        val other = backend.state.newProfile(account, false, "Sister").apply {
            data.addProperty("name", "Mira"); data.addProperty("gender", "2")
        }

        // an answer for another profile opens through HangonActivity, which switches to that profile, then the thread
        service().onMessageReceived(push("type" to Constant.QUESTION_ADMIN_RESPONSE, Constant.KEY_QUESTION_ID to "77",
            "profile_id" to backend.state.userData(other).toString(), "title" to "Your answer", "message" to "The astrologer replied"))
        // An admin answer raises the ask badge by one.
        assertEquals(1, PreferenceHelper.getInstance().askBadgeCount)
        val answer = shadowOf(notifications.last().contentIntent).savedIntent
        assertEquals(HangonActivity::class.java.name, answer.component!!.className)
        // The chain stops before ChatRoomActivity starts; .second is the intent aimed at it, whose
        // extras are checked below.
        val chat = open(answer, ChatRoomActivity::class.java).second!!
        // The question id arrives as the string "77" and reaches the chat screen as an int extra.
        assertEquals(77, chat.getIntExtra(Constant.KEY_CHAT_ID, 0))
        // Passing through HangonActivity made the other profile the active one.
        assertEquals(other.id, PreferenceHelper.getInstance().user.profile_id)

        // a console push naming a screen opens it
        service().onMessageReceived(push("screen" to "faq", "gcm.n.e" to "1", "gcm.n.title" to "FAQs", "gcm.n.body" to "Answers"))
        val faq = shadowOf(notifications.last().contentIntent).savedIntent
        assertEquals(FAQsActivity::class.java.name, faq.component!!.className)
        service().onMessageReceived(push("screen" to "reviews", "gcm.n.e" to "1", "gcm.n.title" to "Reviews", "gcm.n.body" to "What users say"))
        // More than one notification is posted by now, so the one to open is picked by its title.
        assertTrue(open(shadowOf(notifications.single { it.extras.getString("android.title") == "Reviews" }.contentIntent).savedIntent).first is ReviewListActivity)

        // logged out: no notification
        val before = notifications.size
        // Clearing the preferences logs the user out; the push that follows must post nothing.
        PreferenceHelper.getInstance().clearPrefsValue()
        service().onMessageReceived(push("type" to Constant.SILENT_NOTIFICATION_TYPE_UPDATE_FVOURITE, "title" to "t", "message" to "m"))
        assertEquals(before, notifications.size)
        // Logging out locally leaves the server-side account's main profile unchanged.
        assertEquals(user.profile_id, account.main.id)
    }
}
