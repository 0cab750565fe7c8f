package com.valvinex.app.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import com.valvinex.app.AppTestRunner
import com.valvinex.app.R
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.ProfileQuestionsActivity
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.fragment.AnswerBottomSheetDialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import java.io.File
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** J27–J30: edit the profile and birth details, the photo, a secondary e-mail or phone, the extra questions. */
@RunWith(AppTestRunner::class)
class EditProfileJobsTest : ProfileJobs() {
    /**
     * A getter, so the application is looked up on each read; its strings are the texts the sheets
     * are matched by.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** NewProfileActivity on its personal-info page, once the completeness call has answered. */
    private fun personalInfo(): Pair<NewProfileActivity, View> {
        val activity = Robolectric.buildActivity(NewProfileActivity::class.java).setup().get()
        // The !! fails the test at once if setup left the activity without its personal-info
        // fragment.
        val page = activity.newProfilePersonalInfoFragment!!.requireView()
        answered()
        return activity to page
    }

    /**
     * tap returns a Boolean, and asserting it makes a view that did not take the tap fail here
     * rather than at a later, less clear check.
     */
    private fun click(page: View, id: Int) = assertTrue(page.findViewById<View>(id).tap())

    /**
     * Finds the sheet showing that text and presses its positive button; the !! fails the test
     * when no such sheet is showing.
     */
    private fun confirm(text: String) = sheet(text)!!.findViewById<View>(R.id.btnPositive).tap()

    @Test
    fun editNameAndBirthDateAfterConfirmation() {
        val user = signUp("9800000027")
        val (_, page) = personalInfo()
        assertEquals("Asha Rao", page.findViewById<EditText>(R.id.edNameSignUpInput).text.toString().trim())
        assertEquals("1990-05-04", page.findViewById<TextView>(R.id.edBirthDateCompleteSignUp).text.toString())

        page.findViewById<EditText>(R.id.edNameSignUpInput).type("Asha Devi")
        click(page, R.id.linearBirthDate)
        // DatePicker months count from 0, so (1991, 5, 6) is 6 June 1991 and is stored as
        // "1991-06-06".
        page.findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).updateDate(1991, 5, 6)
        click(page, R.id.btnDoneBirthDateBottomSheet)
        click(page, R.id.btnProceedCompleteSignUp)
        confirm(context.getString(R.string.birth_details_change))
        // Between the two confirmations no profile PUT has gone out, so the update waits for the
        // second sheet.
        assertTrue(backend.seen.none { it.method == "PUT" && it.uri == "/users/profile/" })
        confirm(context.getString(R.string.birth_details_change_confirmed))

        assertNotNull(sheet(context.getString(R.string.message_profile_update_success)))
        val profile = state.profile(user.profile_id)!!
        assertEquals("Asha Devi", profile.text("name"))
        assertEquals("1991-06-06", profile.text("date_of_birth"))
        // The card acknowledge call can come after the success sheet, so it is waited for;
        // cards/all is then checked as already seen.
        assertTrue(settle { backend.seen.any { it.uri.startsWith("/cards/acknowledge") } })
        assertTrue(backend.seen.any { it.uri.startsWith("/cards/all") })
    }

    @Test
    fun nameAndBirthRulesStopTheUpdate() {
        signUp("9800000127")
        val (_, page) = personalInfo()
        val name = page.findViewById<EditText>(R.id.edNameSignUpInput)

        name.type("")
        click(page, R.id.btnProceedCompleteSignUp)
        // Neither an empty name nor a digits-only one may reach the server; afterwards the field
        // reads empty and no profile PUT has been seen.
        name.type("1234")
        click(page, R.id.btnProceedCompleteSignUp)
        answered()
        assertEquals("", name.text.toString())
        assertTrue(backend.seen.none { it.method == "PUT" && it.uri == "/users/profile/" })

        // a birth change discarded at the confirmation is not sent
        name.type("Asha")
        click(page, R.id.linearBirthDate)
        // Month 0 is January, so this picks 1 January 1992.
        page.findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).updateDate(1992, 0, 1)
        click(page, R.id.btnDoneBirthDateBottomSheet)
        click(page, R.id.btnProceedCompleteSignUp)
        // The negative button on the first confirmation discards the birth change, so no PUT
        // follows.
        sheet(context.getString(R.string.birth_details_change))!!.findViewById<View>(R.id.btnNegative).tap()
        answered()
        assertTrue(backend.seen.none { it.method == "PUT" && it.uri == "/users/profile/" })
    }

    @Test
    fun birthDetailsLockedWhenNotEditable() {
        // editable = false signs up a user whose birth details are locked.
        signUp("9800000227", editable = false)
        val (_, page) = personalInfo()
        for (row in listOf(R.id.linearBirthDate, R.id.linearBirthTime, R.id.linearBirthPlace, R.id.linearGender)) {
            click(page, row)
            val locked = sheet(context.getString(R.string.birth_details_cannot_change))!!
            locked.findViewById<View>(R.id.btnPositive).tap()
            // Waits until the sheet has closed, so the next pass finds the sheet its own tap
            // opened rather than this one.
            settle { !locked.isShowing }
        }
    }

    /** Picks a photo from the gallery through the ImagePicker stand-in and hands its result to the screen. */
    private fun pickPhoto(activity: NewProfileActivity, page: View, color: Int) {
        click(page, R.id.imgSelectPhoto)
        sheet(context.getString(R.string.choose_from_gallery))!!.findViewById<View>(R.id.btnTwo).tap()
        // The intent the screen started for a result; it is used both to build the picker and
        // later to route the picker's answer back.
        val request = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, request.intent).setup().get()
        // The picker's own request to the gallery, which receives the fake gallery reply below.
        val gallery = shadowOf(picker).nextStartedActivityForResult
        val photo = File(context.cacheDir, "photo-$color.png")
        // Writes a 40×30 PNG filled with the given colour, so each colour yields a different file
        // and a different upload.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The picker's result code and intent are passed on unchanged, as the system would deliver
        // them to the screen.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun addChangeAndRemoveTheProfilePhoto() {
        val user = signUp("9800000028")
        val profile = state.profile(user.profile_id)!!
        val (activity, page) = personalInfo()
        pickPhoto(activity, page, Color.RED)
        assertNotNull(sheet(context.getString(R.string.message_profile_image_upload_success)))
        val added = PreferenceHelper.getInstance().user.image
        assertTrue(added.startsWith(backend.url + "media/profile/"))
        assertTrue(profile.image!!.second.isNotEmpty())

        pickPhoto(activity, page, Color.BLUE)
        assertTrue(settle { PreferenceHelper.getInstance().user.image != added })
        assertEquals(profile.text("image"), PreferenceHelper.getInstance().user.image)

        // A fresh screen, loaded after the upload, offers the remove option in the photo sheet.
        val (_, again) = personalInfo()
        click(again, R.id.imgSelectPhoto)
        sheet(context.getString(R.string.remove_profile_image))!!.findViewById<View>(R.id.btnThree).tap()
        assertNotNull(sheet(context.getString(R.string.message_profile_image_delete_success)))
        assertNull(profile.image)
        assertEquals("", PreferenceHelper.getInstance().user.image)
    }

    /** Types the secondary e-mail or phone; the "verify" link shows only for a new, well-formed one. */
    private fun type(page: View, medium: String): View {
        page.findViewById<EditText>(R.id.edEmailSignUpInput).type(medium)
        // Lets any call started by the typing answer before the verify link's visibility is read.
        answered()
        return page.findViewById(R.id.tvEmailVerifyLink)
    }

    private fun askOtp(page: View, medium: String) {
        val verify = type(page, medium)
        assertEquals(View.VISIBLE, verify.visibility)
        assertTrue(verify.tap())
        assertTrue(settle { page.findViewById<View>(R.id.llProfileLinkedOtp).isShown })
        answered()
    }

    private fun enterOtp(page: View, otp: String) {
        listOf(R.id.editOneEnterOtp, R.id.editTwoEnterOtp, R.id.editThreeEnterOtp, R.id.editFourEnterOtp)
            .forEachIndexed { i, box -> page.findViewById<EditText>(box).type(otp.substring(i, i + 1)) }
        click(page, R.id.btnVerify)
    }

    @Test
    fun verifyASecondaryEmailByOtp() {
        signUp("9800000029")
        val (_, page) = personalInfo()
        askOtp(page, "asha@example.com")
        enterOtp(page, state.lastOtp("asha@example.com")!!)
        val account = state.account("9800000029")!!
        assertTrue(settle { account.secondaryVerified })
        assertEquals("asha@example.com", account.secondary)
        assertTrue(settle { PreferenceHelper.getInstance().user.isSecondaryVerified })
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.imgSecondaryVerified).visibility)
    }

    @Test
    fun secondaryMediumRules() {
        signUp("9800000129")
        val (_, page) = personalInfo()
        assertEquals(View.GONE, type(page, "asha@example").visibility)
        askOtp(page, "rao@example.com")
        val wrong = if (state.lastOtp("rao@example.com") == "0000") "1111" else "0000"
        enterOtp(page, wrong)
        val error = page.findViewById<TextView>(R.id.tvMessageError)
        assertTrue(settle { error.text.toString() == context.getString(R.string.otp_mismatch) })
        assertFalse(state.account("9800000129")!!.secondaryVerified)
        enterOtp(page, state.lastOtp("rao@example.com")!!)
        assertTrue(settle { state.account("9800000129")!!.secondaryVerified })
        settle { PreferenceHelper.getInstance().user.email == "rao@example.com" }
        // Typing the medium that is already verified keeps the verify link hidden, since it is no
        // longer new.
        assertEquals(View.GONE, type(page, "rao@example.com").visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.imgSecondaryVerified).visibility)

        // an e-mail account verifies a phone number of exactly 10 digits
        signUp("asha.rao@example.com")
        val (_, email) = personalInfo()
        // Five digits are too few for a phone number, so the verify link stays hidden.
        assertEquals(View.GONE, type(email, "98765").visibility)
        askOtp(email, "9812345678")
        enterOtp(email, state.lastOtp("9812345678")!!)
        assertTrue(settle { state.account("asha.rao@example.com")!!.secondaryVerified })
    }

    @Test
    fun answerTheExtraProfileQuestions() {
        val user = signUp("9800000030")
        val (activity, _) = personalInfo()
        activity.findViewById<View>(R.id.tvAdditionalInfo).tap()
        val more = activity.newProfileMoreDetailsFragment!!.requireView()
        // the screen draws frames while the pager scrolls to the page
        val frame = android.graphics.Canvas(Bitmap.createBitmap(activity.window.decorView.width, activity.window.decorView.height, Bitmap.Config.ARGB_8888))
        // Each pass draws the window into an off-screen bitmap, which moves the pager forward
        // until the page has a visible rectangle.
        settle { activity.window.decorView.draw(frame); more.getGlobalVisibleRect(android.graphics.Rect()) }
        val list = more.findViewById<RecyclerView>(R.id.rvProfileMoreQuestion)
        assertTrue(settle { list.adapter?.itemCount == 2 })
        more.findViewById<View>(R.id.btnAddMoreProfileQtn).tap()
        val questions = Robolectric.buildActivity(ProfileQuestionsActivity::class.java, nextStarted(activity)).setup().get()
        val cards = questions.findViewById<RecyclerView>(R.id.recycleView)

        // "Do you exercise?" is answered with a tap on "Yes"; its follow-up is a drop-down
        settleUntil { cards.findViewsWith { it.id == R.id.cardAnswer && "Yes" in texts(it) }.firstOrNull() }!!.tap()
        assertTrue(settle { state.profile(user.profile_id)!!.answers[1] == listOf(11) })
        // Matches come in pre-order, a parent before its children, so lastOrNull skips enclosing
        // groups and takes the group nested deepest or last that holds both the label and a
        // drop-down.
        val followUp = settleUntil { cards.findViewsWith { it is ViewGroup && "How often?" in texts(it) && it.findViewsWith(::dropDown).isNotEmpty() }.lastOrNull() }!!
        // single fails the test if that group holds more than one drop-down.
        val choice = followUp.findViewsWith(::dropDown).single() as TextView
        // a pick the server refuses (the session has expired) shows the earlier answer again
        val token = PreferenceHelper.getInstance().token
        PreferenceHelper.getInstance().token = "expired"
        pickFirst(questions, choice)
        answered()
        assertEquals("", choice.text.toString())
        // The real token is put back before the same pick is made again.
        PreferenceHelper.getInstance().token = token
        pickFirst(questions, choice)
        val first = state.seed.getAsJsonArray("profile_questions")[0].asJsonObject.getAsJsonArray("child_set")[0].asJsonObject
        assertTrue(settle { state.profile(user.profile_id)!!.answers[first["id"].asInt]?.size == 1 })
    }

    /** Opens the drop-down's answer sheet, ticks its first answer and adds it. */
    private fun pickFirst(questions: ProfileQuestionsActivity, dropDown: View) {
        dropDown.tap()
        // The sheet may hang on the activity or on a fragment's child manager, so both are
        // searched; takeIf waits until its view exists.
        val answers = settleUntil { questions.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<AnswerBottomSheetDialogFragment>().singleOrNull()?.takeIf { it.view != null } }!!
        answers.requireView().findViewById<RecyclerView>(R.id.rvAnswers).row(0).findViewById<View>(R.id.frameAnswer).tap()
        answers.requireView().findViewById<View>(R.id.btnAdd).tap()
    }

    /**
     * Requiring click listeners keeps a plain label with the same id from counting as a drop-down.
     */
    private fun dropDown(view: View) = view.id == R.id.tvAnswerChoice && view.hasOnClickListeners()
    /**
     * Walks the view tree recursively in pre-order, returning every view, itself included, that
     * matches.
     */
    private fun View.findViewsWith(match: (View) -> Boolean): List<View> =
        (if (match(this)) listOf(this) else emptyList()) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).findViewsWith(match) } } ?: emptyList())
}
