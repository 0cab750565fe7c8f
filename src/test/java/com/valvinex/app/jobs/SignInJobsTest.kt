/*
 * Drives the app's sign-in and sign-up screens end to end under Robolectric against a local
 * backend, checking both what the screens show and what the backend recorded. Each test starts as
 * a fresh install in setUp and opens a first activity. It then moves from screen to screen by
 * collecting the intents the app starts (awaitStarted) and opening them (follow), so screens must
 * be followed in the order the app launches them. Backend calls are counted only from the point
 * the test began, and birth details are entered through the same bottom sheets a user taps.
 */
package com.valvinex.app.jobs

import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hbb20.CountryCodePicker
import com.valvinex.app.AppTestRunner
import com.valvinex.app.R
import com.valvinex.app.activity.BlockActivity
import com.valvinex.app.activity.CoachMarksActivity
import com.valvinex.app.activity.CompleteSignUpActivity
import com.valvinex.app.activity.EnterMobileNumberActivity
import com.valvinex.app.activity.EnterOTPActivity
import com.valvinex.app.activity.HangonActivity
import com.valvinex.app.activity.IntroActivity
import com.valvinex.app.activity.SelectYourLanguageActivity
import com.valvinex.app.activity.SignUpNameInputActivity
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.request.SkipProfileRequest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import valvinex.backend.State
import java.util.Calendar

/**
 * J2–J5 (issue 12): language and intro, sign-in by OTP, sign-up with birth details and linking to a
 * matched profile, each driven through the app's own screens against the backend stand-in (J6: [InstallLinkJobs]).
 */
@RunWith(AppTestRunner::class)
class SignInJobsTest {
    /**
     * A getter rather than a stored value, since Robolectric gives each test a new application
     * object.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The backend's state lives on past each test, so every test signs in with its own number or
     * e-mail to keep its accounts apart from those of other tests.
     */
    private val state get() = backend.state
    /** Activities the screens started, oldest first, not yet opened by the test. */
    private val started = mutableListOf<Intent>()
    /** Calls the stand-in answered before this test. */
    private var seenBefore = 0

    /**
     * Runs before every test: it points VALVINEX_BASE_URL at the backend, drops the cached
     * preference helper, and records how many calls the backend had seen so far.
     */
    @Before
    fun setUp() {
        System.setProperty("VALVINEX_BASE_URL", backend.url)
        // Each test is a fresh install: the helper opens the new application's preferences.
        PreferenceHelper.INSTANCE = null
        // Taken under the same lock that calls() and existingAccount use; calls() later drops this
        // many entries, so earlier tests' requests never count toward this test's totals.
        seenBefore = synchronized(state) { backend.seen.size }
        // as on a device, the installed package carries its signing certificate (AppSignatureHelper reads it)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("30820122"))
    }

    /**
     * Drops intents this test left unopened, so a stale start cannot satisfy an awaitStarted in
     * the next test.
     */
    @After
    fun tearDown() {
        started.clear()
    }

    // J2

    @Test
    fun languageAndIntroThenSignInScreen() {
        // Tapping Hindi retitles the screen at once and stores both the language id and the locale
        // before anything moves on.
        val screen = open(SelectYourLanguageActivity::class.java)
        val title = screen.findViewById<TextView>(R.id.tvTitleSelectYourLanguage)
        assertEquals("Select your language", title.text.toString())
        screen.findViewById<View>(R.id.tvLanguageHindi).tap()
        assertEquals("अपनी भाषा चुनें", title.text.toString())
        assertEquals(Constant.LANGUAGE_ID_HINDI, PreferenceHelper.instance.language)
        assertEquals(Constant.LANGUAGE_LOCALE_HINDI, PreferenceHelper.instance.locale)
        screen.findViewById<View>(R.id.btnProceedSelectYourLanguage).tap()
        // The country picker was left untouched, so proceeding stores India;
        // outsideIndiaOnlyAnEmailSignsIn picks the US for comparison.
        assertEquals("IN", PreferenceHelper.instance.countryCodeName)
        assertEquals("+91", PreferenceHelper.instance.countryCode)

        // Drawables cannot be compared directly, so the shadow's createdFromResId shows which
        // resource the intro image came from.
        val intro = follow(IntroActivity::class.java)
        val image = intro.findViewById<ImageView>(R.id.ivIntroImage).drawable
        assertEquals(R.drawable.intro_hindi, shadowOf(image).createdFromResId)
        intro.findViewById<View>(R.id.tvNext).tap()
        // With India stored, the sign-in hint offers e-mail or mobile number.
        val signIn = follow(EnterMobileNumberActivity::class.java)
        assertEquals(signIn.getString(R.string.sign_up_with_email_or_mobile_number),
            signIn.findViewById<EditText>(R.id.etMobileEnterMobileNumber).hint.toString())
    }

    /**
     * With the US chosen, the hint asks for an e-mail only. A 10-digit number is then rejected
     * with error_valid_email, and only the e-mail reaches the OTP screen.
     */
    @Test
    fun outsideIndiaOnlyAnEmailSignsIn() {
        val screen = open(SelectYourLanguageActivity::class.java)
        screen.findViewById<CountryCodePicker>(R.id.ccp).setCountryForNameCode("US")
        screen.findViewById<View>(R.id.btnProceedSelectYourLanguage).tap()
        assertEquals("US", PreferenceHelper.instance.countryCodeName)
        assertEquals("+1", PreferenceHelper.instance.countryCode)
        follow(IntroActivity::class.java).findViewById<View>(R.id.tvNext).tap()

        val signIn = follow(EnterMobileNumberActivity::class.java)
        assertEquals(signIn.getString(R.string.sign_up_with_email), signIn.findViewById<EditText>(R.id.etMobileEnterMobileNumber).hint.toString())
        submitSignIn(signIn, "9812345670")
        assertEquals(signIn.getString(R.string.error_valid_email), visibleText(signIn, R.id.tvErrorMessage))
        submitSignIn(signIn, "someone@example.com")
        follow(EnterOTPActivity::class.java)
        // single() finds the one OTP issued for this e-mail, and fails if there are none or
        // several; its country code is the +1 chosen on the first screen.
        assertEquals("+1", state.otps.values.single { it.authMedium == "someone@example.com" }.countryCode)
    }

    // J3

    @Test
    fun newUserSignsInAndIsAskedForBirthDetails() {
        // static content that carries no question status is stored all the same
        val staticContent = state.seed.getAsJsonObject("static_content")
        // Removed from the shared seed so that this sign-in receives static content without it; it
        // is put back at the end so later tests see the full seed.
        val questionStatus = staticContent.remove("question_status")
        val otpScreen = requestOtp("9811111111")
        assertTrue(visibleText(otpScreen, R.id.tvTitleEnterOtp).contains("9811111111"))
        enterOtp(otpScreen, state.lastOtp("9811111111")!!)
        follow(CompleteSignUpActivity::class.java)
        // Exactly one account exists for the number, so the OTP sign-in created it once.
        assertEquals(1, state.accounts.count { it.authMedium == "9811111111" })
        // the new account's session is stored, and the static content the screens read (the Ask screen's price line)
        assertTrue(PreferenceHelper.instance.login)
        // The token the app stored must resolve on the backend to the new account's main profile.
        assertEquals(state.account("9811111111")!!.main, state.session(PreferenceHelper.instance.token))
        // Waited for rather than checked at once, because the static content is stored only after
        // the screen has opened.
        assertTrue(settle { Utils.getStaticString(Utils.ASK_SECOND).isNotEmpty() })
        staticContent.add("question_status", questionStatus)
    }

    /**
     * An account that already has birth details skips the sign-up form. It goes to HangonActivity
     * and from there to the drawer, with all-details fetched exactly once over that whole path.
     */
    @Test
    fun existingUserWithBirthDataGoesOnToTheDrawer() {
        val profile = existingAccount("existing@example.com")
        val otpScreen = requestOtp("existing@example.com")
        enterOtp(otpScreen, state.lastOtp("existing@example.com")!!)
        val hangon = awaitStarted(HangonActivity::class.java)
        assertTrue(PreferenceHelper.instance.login)
        assertEquals(profile.id, PreferenceHelper.instance.user.id)
        assertEquals(profile, state.session(PreferenceHelper.instance.token))
        // Hangon is opened with the intent that was captured, so that its own start of the drawer
        // can be awaited.
        open(HangonActivity::class.java, hangon)
        awaitStarted(DrawerActivity::class.java)
        assertEquals(1, calls("/users/all-details"))
    }

    @Test
    fun signInInputIsChecked() {
        // Every invalid entry gets the same combined message. These are an empty field, 9 digits
        // ("981234567") and an e-mail without a dotted domain ("someone@example").
        val screen = open(EnterMobileNumberActivity::class.java)
        val error = R.id.tvErrorMessage
        val both = screen.getString(R.string.validate_both_email_password)
        screen.findViewById<CheckBox>(R.id.cbTOC).isChecked = true
        for (entry in listOf("", "981234567", "someone@example")) {
            submitSignIn(screen, entry, ticked = true)
            assertEquals("entry '$entry'", both, visibleText(screen, error))
        }
        // a number is cut to 10 digits while typing
        val field = screen.findViewById<EditText>(R.id.etMobileEnterMobileNumber).apply { type("") }
        "98123456701".forEach { field.text.append(it) }
        // The characters are appended one at a time so the field's length rule applies as it does
        // while typing: the 11 characters "98123456701" end up as the 10 digits "9812345670".
        assertEquals("9812345670", field.text.toString())
        val terms = screen.findViewById<CheckBox>(R.id.cbTOC)
        submitSignIn(screen, "9812345670", ticked = false)
        // With the terms box unticked, its text turns the error colour and the login request is
        // never sent (zero alternate-login calls).
        assertEquals(ContextCompat.getColor(screen, R.color.tv_error_mobile), terms.currentTextColor)
        assertEquals(0, calls("/auth/alternate-login"))
        submitSignIn(screen, "9812345670", ticked = true)
        follow(EnterOTPActivity::class.java)
    }

    /**
     * Checks the OTP screen's rules in turn: a short code is rejected before any network call, and
     * two wrong codes each show "Invalid OTP". The third wrong code leads to BlockActivity.
     */
    @Test
    fun otpIsCheckedAndTooManyWrongOnesBlock() {
        val otpScreen = requestOtp("9822222222")
        val right = state.lastOtp("9822222222")!!
        // Picks a code that is sure to differ from the real one: "1111" when the real code is
        // "0000", otherwise "0000".
        val wrong = if (right == "0000") "1111" else "0000"
        // Only two of the four boxes are filled, so the screen reports an empty OTP and no verify
        // call goes out.
        enterOtp(otpScreen, "12")
        assertEquals(otpScreen.getString(R.string.error_empty_otp), visibleText(otpScreen, R.id.tvErrorMessage))
        assertEquals(0, calls("/auth/alternate-verify"))
        enterOtp(otpScreen, wrong)
        settle { otpScreen.findViewById<View>(R.id.tvErrorMessage).isShown }
        assertEquals("Invalid OTP", visibleText(otpScreen, R.id.tvErrorMessage))
        enterOtp(otpScreen, wrong)
        // Waits until the second verify call has been answered, so the third wrong code is sent
        // only after it.
        settle { calls("/auth/alternate-verify") == 2 && otpScreen.findViewById<View>(R.id.tvErrorMessage).isShown }
        enterOtp(otpScreen, wrong)
        // the third wrong code blocks the number: 429 with the time left
        val block = follow(BlockActivity::class.java)
        assertTrue(PreferenceHelper.instance.block)
        // The backend's 429 answer carried 60 seconds, and that value is stored as the block time.
        assertEquals(60L, PreferenceHelper.instance.blockTime)
        settle { visibleText(block, R.id.tv_timer).isNotEmpty() }
        // The countdown shows as mm:ss under two minutes, for example "00:59" or "01:00"; anything
        // else fails with the shown text as its message.
        assertTrue(visibleText(block, R.id.tv_timer), visibleText(block, R.id.tv_timer).matches(Regex("0[01]:[0-5][0-9]")))
        assertTrue(state.blockedFor("9822222222") > 0)
    }

    @Test
    fun archivedAccountIsRestoredOnSignIn() {
        // The account is marked archived before sign-in, and the test expects exactly one
        // revert-delete call that clears the mark again.
        val profile = existingAccount("9833333333")
        profile.account.archived = true
        val otpScreen = requestOtp("9833333333")
        enterOtp(otpScreen, state.lastOtp("9833333333")!!)
        awaitStarted(HangonActivity::class.java)
        assertFalse(profile.account.archived)
        assertEquals(1, calls("/users/revert-delete-user-account/"))
        assertEquals(profile, state.session(PreferenceHelper.instance.token))
    }

    // J4

    @Test
    fun nameScreenSignsUpWithTheGenderTapped() {
        // Opens the name screen directly, with a bundle saying this is not an extra profile. It
        // waits until the proceed button is enabled before tapping.
        storeCountry()
        val bundle = android.os.Bundle().apply { putBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE, false) }
        val name = open(SignUpNameInputActivity::class.java, Intent(app, SignUpNameInputActivity::class.java).putExtra(Constant.KEY_BUNDLE, bundle))
        settle { name.findViewById<View>(R.id.btnProceedSignUpNameInput).isEnabled }
        name.findViewById<View>(R.id.tvGenderFemaleSignUpNameInput).tap()
        name.findViewById<EditText>(R.id.edNameSignUpInput).type("Asha Rao")
        name.findViewById<View>(R.id.btnProceedSignUpNameInput).tap()
        // The gender sent on to Hangon travels inside the SkipProfileRequest stored in the bundle,
        // so that request is read back and checked.
        val skip = awaitStarted(HangonActivity::class.java).getBundleExtra(Constant.KEY_BUNDLE)!!.getSerializable(Constant.skip) as SkipProfileRequest
        assertEquals(Constant.GENDER_FEMALE, skip.gender)
    }

    @Test
    fun newUserCompletesSignUpAndReachesTheApp() {
        // Signs up a new number through the full form and checks the stored profile. Gender female
        // is stored as "2", and the month index 4 becomes May, giving "1990-05-20".
        val signUp = signInNew("9844444444")
        fillBirthDetails(signUp, "Asha Rao", female = true, year = 1990, month = 4, day = 20, place = "Pune")
        signUp.findViewById<View>(R.id.btnProceedCompleteSignUp).tap()
        val hangon = follow(HangonActivity::class.java)
        awaitStarted(CoachMarksActivity::class.java)
        val profile = state.account("9844444444")!!.main
        assertEquals("Asha Rao", profile.text("name"))
        assertEquals("2", profile.text("gender"))
        assertEquals("1990-05-20", profile.text("date_of_birth"))
        // The form's fixed 10:30 birth time is stored with seconds as "10:30:00".
        assertEquals("10:30:00", profile.text("time_of_birth"))
        // Searching "Pune" and tapping the first result stores that result's full place name and
        // latitude.
        assertEquals("Pune, Maharashtra, India", profile.text("place_of_birth"))
        assertEquals("18.5204", profile.text("latitude"))
        assertTrue(PreferenceHelper.instance.login)
        assertEquals(profile, state.session(PreferenceHelper.instance.token))
        // Each of these paths must have been called at least once since the test began; calls()
        // matches by prefix, so ids after a trailing slash still count.
        for (path in listOf("/auth/check-profile-existance/", "/auth/skip-matching/", "/users/dashboard", "/users/all-details",
                "/cards/acknowledge/", "/users/get-star-points", "/questions/templates/")) {
            assertTrue(path, calls(path) > 0)
        }
        // Hangon finishes itself once it has started the coach marks.
        assertTrue(hangon.isFinishing)
    }

    @Test
    fun eachEmptyBirthDetailIsMarked() {
        val signUp = signInNew("9855555555")
        val red = ContextCompat.getColor(signUp, R.color.tv_error_red)
        // A name of only spaces counts as empty, so all five labels turn red, the gender label
        // included.
        signUp.findViewById<EditText>(R.id.edYourName).type("   ")
        signUp.findViewById<View>(R.id.btnProceedCompleteSignUp).tap()
        for (label in listOf(R.id.tvUsername, R.id.tvBirthDate, R.id.tvBirthTime, R.id.tvBirthPlace, R.id.tvGender)) {
            assertEquals(signUp.resources.getResourceEntryName(label), red, signUp.findViewById<TextView>(label).currentTextColor)
        }
        // filled fields lose the mark; the missing place keeps it
        fillBirthDetails(signUp, "Ravi", female = false, year = 1988, month = 0, day = 2, place = null)
        signUp.findViewById<View>(R.id.btnProceedCompleteSignUp).tap()
        answered()
        assertNotEquals(red, signUp.findViewById<TextView>(R.id.tvUsername).currentTextColor)
        assertEquals(red, signUp.findViewById<TextView>(R.id.tvBirthPlace).currentTextColor)
        // With a field still missing, the profile-existence check is never requested.
        assertEquals(0, calls("/auth/check-profile-existance"))
    }

    @Test
    fun underAgeSignUpIsReportedAndLogsOut() {
        val signUp = signInNew("9866666666")
        // A birth year ten years before the current one makes the user under age.
        val year = Calendar.getInstance().get(Calendar.YEAR) - 10
        pickDate(signUp, year, 2, 3)
        assertTrue(settle { latestDialogText().contains(signUp.getString(R.string.message_age_restriction)) })
        clickDialogButton(signUp.getString(R.string.ok))
        awaitStarted(EnterMobileNumberActivity::class.java)
        // Month index 2 is March, so the backend records one under-age attempt dated
        // "<year>-03-03" with the year padded to four digits.
        assertEquals(listOf(String.format("%04d-03-03", year)), state.account("9866666666")!!.belowAgeAttempts)
        // After OK the app returns to the sign-in screen and the stored login flag is cleared.
        assertFalse(PreferenceHelper.instance.login)
    }

    // J5

    @Test
    fun signUpLinksToTheMatchedProfileAfterItsOtp() {
        // The existing account is born 1985-11-02 in Nagpur. The newcomer enters the same details
        // (month index 10 is November), so the backend offers exactly one profile to link.
        val existing = existingAccount("9877777777", born = "1985-11-02", place = "Nagpur, Maharashtra, India")
        val signUp = signInNew("newcomer@example.com")
        fillBirthDetails(signUp, "Asha Rao", female = true, year = 1985, month = 10, day = 2, place = "Nagpur")
        signUp.findViewById<View>(R.id.btnProceedCompleteSignUp).tap()
        val list = signUp.findViewById<RecyclerView>(R.id.rvLinkedprofile)
        settle { list.adapter!!.itemCount == 1 }
        awaitSheet(signUp, R.id.frameBottomSheetLinkedProfile)
        list.row(0).tap()
        // The linked number 9877777777 is shown masked, with only its first two and last two
        // digits visible.
        assertEquals("98******77", visibleText(signUp, R.id.tvUserName))
        val button = signUp.findViewById<View>(R.id.layoutBtnLinkedProfile)
        // an empty number is not sent: the details mismatch header shows
        button.tap()
        assertEquals(signUp.getString(R.string.detail_mismatch), visibleText(signUp, R.id.tvMessageError))
        assertEquals(signUp.getString(R.string.error_valid_phone), visibleText(signUp, R.id.tvError))
        signUp.findViewById<EditText>(R.id.edUserName).type("9877777777")
        button.tap()
        // Waits until the button's tag reads "3" before the OTP is typed.
        settle { button.tag == "3" }
        val code = state.lastOtp("9877777777")!!
        // The wrong code is chosen the same way as in otpIsCheckedAndTooManyWrongOnesBlock, so it
        // always differs from the issued one.
        typeOtp(signUp, if (code == "0000") "1111" else "0000")
        button.tap()
        settle { visibleText(signUp, R.id.tvMessageError) == signUp.getString(R.string.otp_mismatch) }
        typeOtp(signUp, code)
        // Lets 300 ms pass before the final tap.
        settle(300) { false }
        button.tap()
        val hangon = follow(HangonActivity::class.java)
        // the link loader loops until the chain starts at its second repeat; Robolectric plays an endless animation twice only,
        // and one that already played them keeps its old count until it is played again
        hangon.findViewById<LottieAnimationView>(R.id.lottieAnim).run { repeatCount = 10; playAnimation() }
        awaitStarted(CoachMarksActivity::class.java, 30_000)
        // Linking stores the newcomer's e-mail as the existing account's secondary medium. The
        // session then belongs to the existing profile, not a new one.
        assertEquals("newcomer@example.com", existing.account.secondary)
        assertEquals(existing, state.session(PreferenceHelper.instance.token))
        assertTrue(hangon.isFinishing)
    }

    // The screens' steps

    /** An account that signed up before, with birth details as auth/skip-matching stores them. */
    private fun existingAccount(medium: String, born: String = "1970-01-01", place: String = "Pune, Maharashtra, India"): State.Profile = synchronized(state) {
        // Runs under the state lock, since the backend reads and changes the same state while
        // answering calls. The account is created with country code "91" and the main profile's
        // first use is set to now.
        state.newAccount(medium, "91").main.apply {
            for ((field, value) in listOf("name" to "Asha Rao", "gender" to "2", "date_of_birth" to born, "time_of_birth" to "10:30:00",
                    "place_of_birth" to place, "latitude" to "18.5204", "longitude" to "73.8567")) {
                data.addProperty(field, value)
            }
            firstUsedAt = System.currentTimeMillis()
        }
    }

    /**
     * Types the entry, sets the terms box and taps next. It then waits 300 ms with a condition
     * that never holds, so the screen has its whole span to react.
     */
    private fun submitSignIn(screen: Activity, entry: String, ticked: Boolean = true) {
        screen.findViewById<EditText>(R.id.etMobileEnterMobileNumber).type(entry)
        screen.findViewById<CheckBox>(R.id.cbTOC).isChecked = ticked
        screen.findViewById<View>(R.id.btnNextSubmitEnterMobileNumber).tap()
        settle(300) { false }
    }

    /** EnterMobileNumberActivity → EnterOTPActivity for this number or e-mail (country from the stored choice, India by default). */
    private fun requestOtp(medium: String): EnterOTPActivity {
        // Always starts from a freshly opened sign-in screen; the country comes from whatever the
        // preferences already hold.
        submitSignIn(open(EnterMobileNumberActivity::class.java), medium)
        // Waits out Constant.BTN_CLICK_DELAY plus 100 ms before returning the screen, so the first
        // OTP submit comes after that delay.
        return follow(EnterOTPActivity::class.java).also { settle(Constant.BTN_CLICK_DELAY + 100) { false } }
    }

    private fun enterOtp(screen: EnterOTPActivity, code: String) {
        val boxes = listOf(R.id.editOneEnterOtp, R.id.editTwoEnterOtp, R.id.editThreeEnterOtp, R.id.editFourEnterOtp)
        // getOrNull fills the boxes from a code shorter than four and clears the rest; "12" sets
        // the first two boxes and empties the last two.
        boxes.forEachIndexed { i, id -> screen.findViewById<EditText>(id).type(code.getOrNull(i)?.toString() ?: "") }
        screen.findViewById<View>(R.id.layOutBtnNextSubmitEnterOtp).tap()
        settle(300) { false }
    }

    /** Signs a new number or e-mail in through J3 and returns the sign-up screen it reaches. */
    internal fun signInNew(medium: String): CompleteSignUpActivity {
        // Uses whatever code the backend last issued for this medium, so the sign-in always
        // succeeds and reaches the sign-up form.
        val otpScreen = requestOtp(medium)
        enterOtp(otpScreen, state.lastOtp(medium)!!)
        return follow(CompleteSignUpActivity::class.java)
    }

    private fun pickDate(screen: Activity, year: Int, month: Int, day: Int) {
        screen.findViewById<View>(R.id.linearBirthDate).tap()
        awaitSheet(screen, R.id.frameBottomSheetDate)
        // The month is zero-based, as DatePicker.updateDate takes it: 0 is January and 11 is
        // December.
        screen.findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).updateDate(year, month, day)
        screen.findViewById<View>(R.id.btnDoneBirthDateBottomSheet).tap()
        settle(300) { false }
    }

    /** Fills the sign-up form the way a user does, through its sheets; birth time 10:30. */
    internal fun fillBirthDetails(screen: Activity, name: String, female: Boolean, year: Int, month: Int, day: Int, place: String?) {
        screen.findViewById<EditText>(R.id.edYourName).type(name)
        screen.findViewById<View>(R.id.linearGender).tap()
        awaitSheet(screen, R.id.frameBottomSheetGender)
        screen.findViewById<View>(if (female) R.id.llGenderFemale else R.id.llGenderMale).tap()
        screen.findViewById<View>(R.id.btnDoneGender).tap()
        pickDate(screen, year, month, day)
        screen.findViewById<View>(R.id.linearBirthTime).tap()
        awaitSheet(screen, R.id.frameBottomSheetTime)
        screen.findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet).apply { hour = 10; minute = 30 }
        screen.findViewById<View>(R.id.btnDoneBirthTimeBottomSheet).tap()
        settle(300) { false }
        // A null place stops here, leaving the birth place empty, which
        // eachEmptyBirthDetailIsMarked relies on.
        if (place == null) return
        screen.findViewById<View>(R.id.linearBirthPlace).tap()
        awaitSheet(screen, R.id.frameBottomSheetPlace)
        screen.findViewById<EditText>(R.id.searchPlace).type(place)
        val places = screen.findViewById<RecyclerView>(R.id.rvBirthPlaceBottomSheet)
        settle { places.adapter!!.itemCount > 0 }
        // The place rows are tapped with real touch events through the list's own tap helper, so
        // the place chosen is always the first search result.
        tap(places, places.row(0))
        // Waits until the chosen place appears in the form, then gives it another 300 ms before
        // the next step.
        settle { screen.findViewById<TextView>(R.id.edBirthPlaceCompleteSignUp).text.isNotEmpty() }
        settle(300) { false }
    }

    /** Waits until the bottom sheet [frame] that a tap opened has slid up. */
    private fun awaitSheet(screen: Activity, frame: Int) =
        settle { BottomSheetBehavior.from(screen.findViewById<View>(frame)).state == BottomSheetBehavior.STATE_EXPANDED }

    private fun typeOtp(screen: Activity, code: String) {
        // Unlike enterOtp, this reads code[i] directly, so the code needs at least four
        // characters. It also does not submit; the linked-profile button is tapped separately.
        listOf(R.id.editOneEnterOtp, R.id.editTwoEnterOtp, R.id.editThreeEnterOtp, R.id.editFourEnterOtp)
            .forEachIndexed { i, id -> screen.findViewById<EditText>(id).type(code[i].toString()) }
    }

    // Driving Robolectric

    /** Waits until a screen starts [type], then opens it with the intent it was given. */
    internal fun <T : Activity> follow(type: Class<T>): T = open(type, awaitStarted(type))

    /**
     * On each poll, drains every intent Robolectric has recorded into started, since
     * generateSequence stops at the first null. It then looks for the requested class. The first
     * match is removed and returned, and the others stay queued for later calls. On timeout it
     * throws an error listing what was started instead.
     */
    internal fun awaitStarted(type: Class<out Activity>, timeout: Long = 20_000): Intent {
        settle(timeout) { started += generateSequence { shadowOf(app).nextStartedActivity }; started.any { it.component?.className == type.name } }
        return started.firstOrNull { it.component?.className == type.name }?.also { started.remove(it) }
            ?: throw AssertionError("timed out; started: ${started.map { it.component?.shortClassName }}")
    }

    /** A finger tap on a child of a list (the lists read taps through RecyclerItemClickListener). */
    private fun tap(list: RecyclerView, child: View) {
        // The event coordinates are the child's centre in the list's coordinates, since left and
        // top are measured from the parent.
        child.reached()
        val x = child.left + child.width / 2f
        val y = child.top + child.height / 2f
        val time = SystemClock.uptimeMillis()
        // Down and up go to the same point with an event time 50 ms after the down time.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, action, x, y, 0))
        }
    }

    /**
     * Skips the calls made before this test and counts requests whose uri starts with the path.
     * "/users/revert-delete-user-account/" therefore matches any account id after it.
     */
    private fun calls(path: String) = synchronized(state) { backend.seen.drop(seenBefore).count { it.uri.startsWith(path) } }

    /**
     * Returns "" for a view that is not shown, so an error message that is hidden compares as
     * empty.
     */
    private fun visibleText(screen: Activity, id: Int): String =
        screen.findViewById<TextView>(id).takeIf { it.isShown }?.text?.toString().orEmpty()

    /**
     * Joins every text in the newest dialog's window with newlines; gives "" when no dialog has
     * been shown.
     */
    private fun latestDialogText(): String =
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).joinToString("\n") }.orEmpty()

    /**
     * Searches the newest dialog depth-first for the first shown TextView whose text equals the
     * label exactly, and clicks it; it fails if there is none.
     */
    private fun clickDialogButton(label: String) {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
        fun find(view: View): View? = when {
            view is TextView && view.isShown && view.text.toString() == label -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(dialog.window!!.decorView)!!.performClick()
    }

    companion object {
        /**
         * Runs once, after every test in this class has finished, to stop the backend.
         */
        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }
}
