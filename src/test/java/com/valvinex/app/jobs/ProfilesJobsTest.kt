/*
 * Drives the profile screens (ProfileSelectionActivity, AddNewProfileActivity,
 * SignUpNameInputActivity and HangonActivity, which leads on to DrawerActivity) by tapping their
 * views. After each flow it checks the backend's account state, the PreferenceHelper singleton and
 * the request log in backend.seen. Extra profiles are set up by calling WebService directly rather
 * than through the screens. Screens are followed by opening the intent each one started. Some
 * tests change backend settings such as the free and total profile limits partway through, so the
 * order of steps inside a test matters.
 */
package com.valvinex.app.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.valvinex.app.AppTestRunner
import com.valvinex.app.R
import com.valvinex.app.activity.AddNewProfileActivity
import com.valvinex.app.activity.HangonActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.activity.SignUpNameInputActivity
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.RelationRequest
import com.valvinex.app.dataManager.TokenResponse
import com.valvinex.app.dataManager.request.UpdateProfileRequest
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.webservice.WebService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J31–J34: switch, add and delete profiles, change the app language. */
@RunWith(AppTestRunner::class)
class ProfilesJobsTest : ProfileJobs() {
    /**
     * A getter that fetches the application on each access.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** A second profile added by the app's own calls (add-free-profile, its token, users/profile). */
    private fun addProfile(name: String): Int {
        // The add and token calls use the parent's token; the profile update uses the new
        // profile's own access token.
        val parent = PreferenceHelper.getInstance().parentToken
        val added = call<UserData> { WebService.getInstance().addNewProfile(RelationRequest("2"), parent, it) }
        val token = call<TokenResponse> { WebService.getInstance().getProfileToken("${added.profile_id}", "device", parent, it) }
        call<UserData> {
            // The name, gender 2, birth date and time, coordinates and place are the only details
            // filled in; the remaining fields are passed empty.
            WebService.getInstance().updateProfile(UpdateProfileRequest(name, "", 2, "1960-01-02", "06:00:00", "0", "Delhi, India", "", "28.61", "77.20",
                "Delhi, India", "", "", "", "", "", "", "", "", "", "", "", "1", ""), token.token!!.access, it)
        }
        // Tests compare this id with the active profile in PreferenceHelper.
        return added.profile_id!!
    }

    /**
     * The class comes from the intent's component, and T is only an unchecked cast, so a wrong T
     * fails with a ClassCastException where the result is used.
     */
    private fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** ProfileSelectionActivity once its list and the star points have loaded. */
    private fun selection(rows: Int): Pair<ProfileSelectionActivity, RecyclerView> {
        // A fresh activity on each call, so counts reflect the backend as it is now.
        val activity = Robolectric.buildActivity(ProfileSelectionActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvProfiles)
        // Waits for both the expected row count and the star-points response, since the add
        // button's behaviour depends on both.
        assertTrue(settle { list.adapter?.itemCount == rows && activity.getStarPointsResponse != null })
        return activity to list
    }

    /** The row showing [name], scrolled to as a user scrolls the list. */
    private fun row(list: RecyclerView, name: String): View = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
        list.row(position).takeIf { texts(it).any { shown -> shown.trim() == name } }
    }

    /**
     * Fails with a NullPointerException if no showing dialog contains [text] before settling gives
     * up.
     */
    private fun confirm(text: String) = sheet(text)!!.findViewById<View>(R.id.btnPositive).tap()

    /** AddNewProfileActivity as the add button of ProfileSelectionActivity opens it within the free allowance. */
    private fun addScreen(): AddNewProfileActivity {
        // Only the main profile exists, so the add button opens the add screen instead of a limit
        // sheet.
        val (activity, _) = selection(1)
        activity.findViewById<View>(R.id.btnAddNewProfile).tap()
        return open(nextStarted(activity)!!)
    }

    /** The add screen's birth time as its picker shows it and the first birth place found for [place]. */
    private fun birthTimeAndPlace(add: AddNewProfileActivity, place: String) {
        add.findViewById<View>(R.id.linearBirthTime).tap()
        // Confirms the picker's default time without changing it.
        add.findViewById<View>(R.id.btnDoneBirthTimeBottomSheet).tap()
        add.findViewById<View>(R.id.linearBirthPlace).tap()
        add.findViewById<EditText>(R.id.searchPlace).type(place)
        val places = add.findViewById<RecyclerView>(R.id.rvBirthPlaceBottomSheet)
        // The place search answers asynchronously; the first result is picked only once one is
        // listed.
        assertTrue(settle { (places.adapter?.itemCount ?: 0) > 0 })
        places.row(0).touch()
    }

    @Test
    fun switchToAnotherProfile() {
        signUp("9800000031")
        val child = addProfile("Ravi")
        val (activity, list) = selection(2)
        row(list, "Ravi").tap()
        // Tapping a row other than the active profile starts HangonActivity, which does the
        // switch.
        val hangon = nextStarted(activity)!!
        assertEquals(HangonActivity::class.java.name, hangon.component!!.className)

        val drawer = nextStarted(open<HangonActivity>(hangon))!!
        assertEquals(DrawerActivity::class.java.name, drawer.component!!.className)
        val prefs = PreferenceHelper.getInstance()
        assertEquals(child, prefs.user.profile_id)
        assertEquals("Ravi", prefs.user.name)
        // After the switch the active token is the child profile's, no longer the parent's.
        assertFalse(prefs.token == prefs.parentToken)
        assertTrue(backend.seen.any { it.uri.startsWith("/get-profile-token/$child") })
        // Details are reloaded with the new profile's token.
        assertTrue(backend.seen.any { it.uri.startsWith("/users/all-details") && it.headers["Authorization"] == prefs.token })
    }

    @Test
    fun addAFreeProfile() {
        signUp("9800000032")
        val add = addScreen()
        add.findViewById<View>(R.id.linearRelation).tap()
        val relations = add.findViewById<RecyclerView>(R.id.rvRelation)
        // Picks the first relation whose gender is neither male nor female, so the gender has to
        // be chosen on the sheet.
        val spouse = state.seed.getAsJsonArray("relations").map { it.asJsonObject }.first { it["gender"].asInt !in listOf(Constant.GENDER_MALE, Constant.GENDER_FEMALE) }
        row(relations, spouse["value"].asString).touch()
        // a relation that leaves the gender open: it is picked from the gender sheet's rows, which show their words
        add.findViewById<View>(R.id.linearGender).tap()
        val female = add.findViewById<View>(R.id.llGenderFemale)
        assertEquals(listOf(context.getString(R.string.title_female)), texts(female))
        female.tap()
        add.findViewById<View>(R.id.btnDoneGender).tap()
        add.findViewById<View>(R.id.linearBirthDate).tap()
        // DatePicker months start at zero: month 2 is March, giving the stored date 1995-03-05.
        add.findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).updateDate(1995, 2, 5)
        add.findViewById<View>(R.id.btnDoneBirthDateBottomSheet).tap()
        birthTimeAndPlace(add, "Mumbai")
        assertTrue(settle { add.findViewById<TextView>(R.id.edBirthPlaceCompleteSignUp).text.contains("Mumbai") })
        add.findViewById<View>(R.id.btnProceedCompleteSignUp).tap()

        val name = open<SignUpNameInputActivity>(nextStarted(add)!!)
        // The result is not asserted; the name is typed once the button is enabled or settling
        // gives up.
        settle { name.findViewById<View>(R.id.btnProceedSignUpNameInput).isEnabled }
        name.findViewById<EditText>(R.id.edNameSignUpInput).type("Kiran")
        name.findViewById<View>(R.id.btnProceedSignUpNameInput).tap()
        // Name screen, then HangonActivity, then the drawer.
        val drawer = nextStarted(open<HangonActivity>(nextStarted(name)!!))!!
        assertEquals(DrawerActivity::class.java.name, drawer.component!!.className)

        val profiles = state.account("9800000032")!!.profiles
        // Two profiles: the main one plus the new one.
        assertEquals(2, profiles.size)
        assertEquals("Kiran", profiles[1].text("name"))
        assertEquals("1995-03-05", profiles[1].text("date_of_birth"))
        assertEquals(spouse["id"].asString, profiles[1].text("relation"))
        // Picking the female row stores gender "2".
        assertEquals("2", profiles[1].text("gender"))
        // Within the free allowance the new profile is not marked paid.
        assertFalse(profiles[1].isPaid)
    }

    @Test
    fun addProfileNeedsEveryDetailAndANameWithALetter() {
        signUp("9800000132")
        val add = addScreen()
        add.findViewById<View>(R.id.linearGender).tap()
        add.findViewById<View>(R.id.llGenderMale).tap()
        // Choosing a gender before any relation shows the empty-relation error sheet.
        assertNotNull(sheet(context.getString(R.string.error_empty_relation)))
        add.findViewById<View>(R.id.btnProceedCompleteSignUp).tap()
        // Runs the main-thread work posted by the tap before checking that no screen was started.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(add).nextStartedActivity)
        // each missing detail turns its row red
        val red = context.getColor(R.color.tv_error_red)
        // With only the gender chosen, every required row's title turns red, including the
        // gender's.
        for (title in listOf(R.id.tvBirthDate, R.id.tvBirthTime, R.id.tvBirthPlace, R.id.tvGender, R.id.tvRelation)) {
            assertEquals(red, add.findViewById<TextView>(title).currentTextColor)
        }

        // Opens the name screen directly, with the add-profile flag and a gender, as the add
        // screen's proceed would.
        val bundle = android.os.Bundle().apply { putBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE, true); putString(Constant.KEY_GENDER, "1") }
        val name = open<SignUpNameInputActivity>(Intent(context, SignUpNameInputActivity::class.java).putExtra(Constant.KEY_BUNDLE, bundle))
        settle { name.findViewById<View>(R.id.btnProceedSignUpNameInput).isEnabled }
        // An empty name and a digits-only name each show their own error and start no next screen.
        for ((typed, error) in listOf("" to R.string.error_empty_name, "1234" to R.string.error_valid_name)) {
            name.findViewById<EditText>(R.id.edNameSignUpInput).type(typed)
            name.findViewById<View>(R.id.btnProceedSignUpNameInput).tap()
            assertNull(shadowOf(name).nextStartedActivity)
            assertTrue(texts(name.window.decorView).contains(context.getString(error)))
        }
        // a verification SMS the retriever delivers while the screen is open fills its code boxes
        SignUpNameInputActivity.MySMSBroadcastReceiver().onReceive(context, Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Use this verification code, it is 4821 FA+9qCX9VSu"))
        shadowOf(Looper.getMainLooper()).idle()
        // The code 4821 in the message fills the boxes one digit each: the first gets 4 and the
        // fourth gets 1.
        assertEquals("4", name.findViewById<EditText>(R.id.editOneEnterOtp).text.toString())
        assertEquals("1", name.findViewById<EditText>(R.id.editFourEnterOtp).text.toString())
        // The rejected names added no profile.
        assertEquals(1, state.account("9800000132")!!.profiles.size)
    }

    @Test
    fun beyondTheFreeAllowanceAProfileMustBePaidFor() {
        signUp("9800000232")
        addProfile("Ravi")
        val (activity, _) = selection(2)
        // With two profiles the free allowance is used, so the add button shows the limit sheet.
        activity.findViewById<View>(R.id.btnAddNewProfile).tap()
        confirm(context.getString(R.string.limit_reached_msg))
        activity.findViewById<View>(R.id.tvPaynow).tap()
        confirm(context.getString(R.string.payment_confirmation))
        val billing = nextStarted(activity)!!
        // The default gateway leads to the Stripe billing form.
        assertEquals("com.valvinex.app.activity.StripeBillingAddressActivity", billing.component!!.className)
        // the billing screen asks for the price the sheet showed
        assertEquals(199.0, billing.getDoubleExtra(Constant.AMOUNT, 0.0), 0.0)
        assertEquals(2, state.account("9800000232")!!.profiles.size)
        assertEquals(0, state.account("9800000232")!!.starPoints)
        // Nothing was bought: no third profile, no star points, and billing still unpaid.
        assertFalse(state.paid)

        // with Razorpay as the user's gateway, Pay orders the profile and opens its checkout: a failed payment adds
        // no profile; a paid one adds one that takes the details the user then gives
        PreferenceHelper.getInstance().paymemtGateway = Constant.razorpay
        activity.findViewById<View>(R.id.btnAddNewProfile).tap()
        confirm(context.getString(R.string.limit_reached_msg))
        activity.findViewById<View>(R.id.tvPaynow).tap()
        confirm(context.getString(R.string.payment_confirmation))
        assertEquals("com.razorpay.CheckoutActivity", nextStarted(activity)!!.component!!.className)
        // A failed payment only shows the cancel sheet; the profile count stays at two.
        activity.onPaymentError(0, "cancelled")
        assertNotNull(sheet(context.getString(R.string.payment_cancel)))
        assertEquals(2, state.account("9800000232")!!.profiles.size)
        // Billing now answers paid, so the success callback below is accepted.
        state.paid = true
        activity.onPaymentSuccess("pay_test")
        val add = open<AddNewProfileActivity>(nextStarted(activity)!!)
        // The paid profile exists on the server before the user gives its details.
        assertTrue(settle { state.account("9800000232")!!.profiles.size == 3 })
        add.findViewById<View>(R.id.linearRelation).tap()
        row(add.findViewById(R.id.rvRelation), "Father").touch()
        add.findViewById<View>(R.id.linearBirthDate).tap()
        add.findViewById<View>(R.id.btnDoneBirthDateBottomSheet).tap()
        birthTimeAndPlace(add, "Delhi")
        add.findViewById<View>(R.id.btnProceedCompleteSignUp).tap()
        val name = open<SignUpNameInputActivity>(nextStarted(add)!!)
        settle { name.findViewById<View>(R.id.btnProceedSignUpNameInput).isEnabled }
        name.findViewById<EditText>(R.id.edNameSignUpInput).type("Mohan")
        name.findViewById<View>(R.id.btnProceedSignUpNameInput).tap()
        // Opens HangonActivity and takes its next intent, so the drawer it starts is not left
        // pending.
        open<HangonActivity>(nextStarted(name)!!).also { nextStarted(it) }
        val paid = state.account("9800000232")!!.profiles[2]
        assertTrue(paid.isPaid)
        assertEquals("Mohan", paid.text("name"))
        // The relation is stored by its id, here "1" for the Father row chosen above.
        assertEquals("1", paid.text("relation"))

        // with the total limit used up the sheet says so and offers no purchase
        state.settings.addProperty("allowed_profile_limit", 1)
        // The finally block restores the total limit of 4 even when an assertion inside fails.
        try {
            val (full, _) = selection(3)
            full.findViewById<View>(R.id.btnAddNewProfile).tap()
            val sheet = sheet(context.getString(R.string.total_profile_limit))!!
            // With no purchase possible, the sheet hides its negative button.
            assertEquals(View.GONE, sheet.findViewById<View>(R.id.btnNegative).visibility)
        } finally {
            state.settings.addProperty("allowed_profile_limit", 4)
        }
    }

    @Test
    fun deleteSubProfiles() {
        val main = signUp("9800000033")
        // The free allowance is raised to 3 so both extra profiles are added free, then set back
        // to 2 before the list opens.
        state.settings.addProperty("allowed_free_profiles", 3)
        addProfile("Ravi")
        val active = addProfile("Mira")
        state.settings.addProperty("allowed_free_profiles", 2)
        val (activity, list) = selection(3)
        row(list, "Ravi").findViewById<View>(R.id.ivDelete).tap()
        confirm(context.getString(R.string.remove_profile))
        assertNotNull(sheet("Profile deleted"))
        // Deleting Ravi keeps the remaining profiles in their order.
        assertEquals(listOf("Asha Rao", "Mira"), state.account("9800000033")!!.profiles.map { it.text("name") })

        // deleting the active profile switches back to the main one
        // the list shows its two rows once the deleted row's animation has ended (a row found before may be replaced)
        assertTrue(settle { list.adapter?.itemCount == 2 && list.childCount == 2 && !list.isAnimating })
        // Mira is made active first so that her deletion below removes the active profile.
        row(list, "Mira").tap()
        open<HangonActivity>(nextStarted(activity)!!).also { nextStarted(it) }
        assertEquals(active, PreferenceHelper.getInstance().user.profile_id)
        val (again, rows) = selection(2)
        row(rows, "Mira").findViewById<View>(R.id.ivDelete).tap()
        confirm(context.getString(R.string.remove_profile))
        // Deleting the active profile makes the main profile active again and restores the parent
        // token as the token in use.
        assertTrue(settle { PreferenceHelper.getInstance().user.profile_id == main.profile_id })
        assertEquals(PreferenceHelper.getInstance().parentToken, PreferenceHelper.getInstance().token)
        assertEquals(1, state.account("9800000033")!!.profiles.size)
        // The deletion reached the server as a DELETE request for that profile.
        assertTrue(backend.seen.any { it.method == "DELETE" && it.uri.startsWith("/delete-profile/$active") })
        again.findViewById<View>(R.id.ivBackProfile).tap()
        // The back button returns to the drawer.
        assertEquals(DrawerActivity::class.java.name, nextStarted(again)!!.component!!.className)
    }

    @Test
    fun changeTheAppLanguage() {
        val user = signUp("9800000034")
        // The FROM_LANGUAGE extra makes the drawer open on its language list.
        val drawer = Robolectric.buildActivity(DrawerActivity::class.java,
            Intent(context, DrawerActivity::class.java).putExtra(Constant.FROM_LANGUAGE, true)).setup().get()
        val languages = drawer.findViewById<RecyclerView>(R.id.rvLanguage)
        assertTrue(settle { (languages.adapter?.itemCount ?: 0) > 1 })
        row(languages, context.getString(R.string.title_hindi)).touch()
        val hangon = nextStarted(drawer)!!
        assertEquals(HangonActivity::class.java.name, hangon.component!!.className)
        val screen = open<HangonActivity>(hangon)
        // HangonActivity finishes itself once the language change and reloads are done.
        assertTrue(settle { screen.isFinishing })
        assertEquals(2, state.profile(user.profile_id)!!.data["language"].asInt)
        // The language is stored both on the server profile and in the preferences.
        assertEquals(2, PreferenceHelper.getInstance().language)
        // then the reload chain in the new language
        val after = backend.seen.drop(backend.seen.indexOfLast { it.uri.startsWith("/users/language") })
        for (reload in listOf("/get/relations", "/masters/static-content", "/users/all-details", "/cards/acknowledge", "/users/get-star-points")) {
            // The path doubles as the failure message, so a missing reload is named.
            assertTrue(reload, after.any { it.uri.startsWith(reload) })
        }
        // The static content is fetched with the new language in its LANGUAGE header.
        assertTrue(after.any { it.uri.startsWith("/masters/static-content") && it.headers["LANGUAGE"] == "2" })
    }
}
