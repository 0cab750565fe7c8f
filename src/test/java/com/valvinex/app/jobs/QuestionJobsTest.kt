/*
 * Drives question flows end to end through the app's own screens under Robolectric: asking, the
 * length and several-question rules, templates and sample answers, paying through Razorpay, coupon
 * or Stripe, replying, rating and the history list with delete. Each test first calls signIn,
 * which points VALVINEX_BASE_URL at this instance's backend, then reaches the ask screen through
 * the drawer menu. Outcomes are read both from views and from backend.state. Navigation is
 * followed through the intents a screen starts, which open turns into a ChatRoomActivity. Views
 * count only when visible, through the recursive shown and shownView walkers, and message sheets
 * are read from every dialog shown so far.
 */
package com.valvinex.app.jobs

import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.razorpay.Checkout
import com.stripe.android.view.CardMultilineWidget
import com.valvinex.app.AppTestRunner
import com.valvinex.app.R
import com.valvinex.app.activity.ChatRoomActivity
import com.valvinex.app.activity.SampleQAActivity
import com.valvinex.app.activity.SampleQADetailActivity
import com.valvinex.app.activity.StripeBillingAddressActivity
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.fragment.NewAskQuestionFragment
import com.valvinex.app.fragment.PremiumAskQuestionFragment
import com.valvinex.app.fragment.PremiumHistoryFragment
import com.valvinex.app.view.PhasedSeekBar
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Call
import valvinex.backend.BackendStandIn
import valvinex.backend.State

/**
 * J15–J19: asking a question, paying for it, the thread, rating the answer and the history, each
 * through the app's screens against the backend stand-in, signed in by the calls EnterMobileNumber-
 * and EnterOTPActivity make. The app's "toasts" are bottom sheets (Utils.toast / toastwithOk).
 */
@RunWith(AppTestRunner::class)
class QuestionJobsTest {
    // WebService keeps the base URL of its first call, so every test's stand-in takes the same port
    private val backend = BackendStandIn().start(port).also { port = it.url.substringAfterLast(':').trim('/').toInt() }
    /**
     * A getter, so each read fetches the current application from RuntimeEnvironment rather than
     * holding one.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, calling answered() while the backend is still running and only then
     * stopping it.
     */
    @After
    fun stop() {
        answered()
        backend.stop()
    }

    @Test
    fun askQuestionOpensTheNewThread() {
        signIn()
        // The text is padded with spaces and the stored title is compared unpadded, so the check
        // covers trimming before the send.
        val chat = ask(openAskQuestion(), "  Will I change my job this year?  ")!!
        assertEquals(ChatRoomActivity::class.java.name, chat.component!!.className)
        // single() also fails the test if more or fewer than one question reached the backend.
        val asked = backend.state.questions.single()
        assertEquals("Will I change my job this year?", asked.title)
        val thread = open(chat)
        // Searches the visible texts of every chat row, so the question must be on screen in the
        // thread.
        assertTrue(chatRows(thread).flatMap { shown(it) }.contains("Will I change my job this year?"))
    }

    @Test
    fun askQuestionRulesLengthAndMultipleQuestions() {
        signIn()
        val ask = openAskQuestion()
        // The inner text "too short" comes to 9 characters, one under the minimum; a null result
        // means no chat screen started.
        assertNull(ask(ask, " too short "))
        assertTrue(messages().contains(context.getString(R.string.error_10_chars_ask_question)))
        // 1025 characters, one above the 1024 limit.
        assertNull(ask(ask, "a".repeat(1025)))
        assertTrue(messages().contains(context.getString(R.string.error_1024_chars_ask_question)))
        // Neither rejected text reached the backend.
        assertTrue(backend.state.questions.isEmpty())

        // With several question marks the send stops at a warning sheet, so ask yields null and
        // nothing is stored until the positive button confirms.
        assertNull(ask(ask, "Will I move? When? Where to?"))
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(context.getString(R.string.warning_message_multiple_que), sheet.findViewById<TextView>(R.id.dialogDescription).text.toString())
        assertTrue(backend.state.questions.isEmpty())
        sheet.findViewById<View>(R.id.btnPositive).performClick()
        // The chat start is awaited on the ask fragment's activity, since confirming the sheet
        // sends the question.
        assertEquals(ChatRoomActivity::class.java.name, settleUntil { shadowOf(ask.requireActivity()).nextStartedActivity }!!.component!!.className)
        assertEquals("Will I move? When? Where to?", backend.state.questions.single().title)
    }

    @Test
    fun askQuestionFromTemplateAndSampleAnswers() {
        signIn()
        val ask = openAskQuestion()
        val areas = ask.requireView().findViewById<RecyclerView>(R.id.rvAreaofLife)
        // Tapping the first area and then its first template question should fill the message box;
        // the length check shows the template meets the 10 character minimum.
        row(areas, 0).tap()
        val questions = ask.requireView().findViewById<RecyclerView>(R.id.rvQuestions)
        row(questions, 0).tap()
        val text = ask.requireView().findViewById<TextView>(R.id.edtMessage).text.toString()
        assertTrue(text.length >= 10)
        ask.requireView().findViewById<View>(R.id.btnSend).tap()
        assertEquals(ChatRoomActivity::class.java.name, settleUntil { shadowOf(ask.requireActivity()).nextStartedActivity }!!.component!!.className)
        assertEquals(text, backend.state.questions.single().title)

        // The sample answers link on the same ask screen starts SampleQAActivity, which is built
        // here from that intent.
        ask.requireView().findViewById<View>(R.id.tvViewSampleAns).tap()
        val samples = Robolectric.buildActivity(SampleQAActivity::class.java, shadowOf(ask.requireActivity()).nextStartedActivity).setup().get()
        val list = samples.findViewById<RecyclerView>(R.id.rvFAQs)
        row(list, 0).tap()
        val detail = shadowOf(samples).nextStartedActivity
        assertEquals(SampleQADetailActivity::class.java.name, detail.component!!.className)
        val answer = Robolectric.buildActivity(SampleQADetailActivity::class.java, detail).setup().get()
        // The expected answer comes from the backend's seed JSON, the first question of the first
        // sample_qa group, so the test follows whatever is seeded.
        val seeded = backend.state.seed.getAsJsonArray("sample_qa")[0].asJsonObject.getAsJsonArray("questions")[0].asJsonObject
        assertEquals(seeded["answer"].asString, answer.findViewById<TextView>(R.id.tvAnswer).text.toString())
    }

    @Test
    fun payForQuestionEndsUnpaidUntilBillingPays() {
        // a new user with star points (a refer bonus) asks in the first session: the price shows less the points
        signIn(again = false)
        // The account is found by the signed-up number and credited before the ask screen opens,
        // so the price on the button can reflect it.
        backend.state.credit(backend.state.account("9876501234")!!, 60, "Refer bonus")
        val ask = openAskQuestion()
        // The lambda yields the button text only once it holds 49, so the wait covers the price
        // arriving after the screen loads.
        assertEquals("Ask now for ₹99 ₹49", settleUntil { ask.requireView().findViewById<TextView>(R.id.btnAskquestion).text.toString().takeIf { "49" in it } })
        val thread = open(ask(ask, "Will I buy a house next year?")!!)
        val question = backend.state.questions.single()
        // Pay now sits inside a chat row; shownView finds it only if it and its ancestors within
        // the row are visible.
        settleUntil { chatRows(thread).firstNotNullOfOrNull { shownView(it, R.id.tvPaynow) } }!!.tap()
        // Star point payment ticked as the card starts, no coupon: an online order for the price less the points, then Razorpay's checkout
        val checkout = settleUntil { shadowOf(thread).nextStartedActivity }!!
        assertEquals("com.razorpay.CheckoutActivity", checkout.component!!.className)
        // values.single() also asserts that exactly one order was created for this checkout.
        assertEquals(49.0, backend.state.orders.values.single().amount, 0.0)
        // Billing answers unpaid: Razorpay reports the payment cancelled
        thread.onPaymentError(Checkout.PAYMENT_CANCELED, "Payment cancelled")
        assertTrue(settle { messages().contains(context.getString(R.string.payment_cancel)) })
        assertEquals(State.UNPAID, question.status)
        // A reported payment the billing hasn't received leaves the question unpaid
        thread.onPaymentSuccess("pay_unreceived")
        answered()
        assertEquals(State.UNPAID, question.status)

        // The paid branch, set by this test's own call
        backend.state.paid = true
        // Pay now is tapped again to start a fresh checkout before the successful callback.
        settleUntil { chatRows(thread).firstNotNullOfOrNull { shownView(it, R.id.tvPaynow) } }!!.tap()
        settleUntil { shadowOf(thread).nextStartedActivity }!!
        thread.onPaymentSuccess("pay_received")
        // Waits on the backend's own question object, whose status the screen's calls change.
        settleUntil { question.status.takeIf { it == State.OPEN } }
        assertEquals(State.OPEN, question.status)
        assertEquals(49.0, question.paidAmount, 0.0)
    }

    @Test
    fun payForQuestionCouponChecks() {
        signIn()
        val thread = open(ask(openAskQuestion(), "Will my business grow this year?")!!)
        // A local finder rerun over the current chat rows each time, so rows rebuilt after an
        // action are searched afresh.
        fun find(id: Int) = chatRows(thread).firstNotNullOfOrNull { shownView(it, id) }
        settleUntil { find(R.id.tvHaveOffer) }!!.tap()
        // Looked up once after the offer link is tapped; the same input is reused for each code
        // typed below.
        val code = find(R.id.edtOfferCode) as TextView
        find(R.id.ivApply)!!.tap()
        assertTrue(messages().contains(context.getString(R.string.validate_offer_code)))
        code.text = "NOSUCHCODE"
        find(R.id.ivApply)!!.tap()
        // Unlike the empty-code check, this message is awaited and matched by its literal text
        // rather than a string resource.
        settleUntil { messages().takeIf { it.contains("Invalid coupon") } }
        assertTrue(messages().contains("Invalid coupon"))
        code.text = "ASK20"
        find(R.id.ivApply)!!.tap()
        answered()
        find(R.id.tvPaynow)!!.tap()
        assertEquals("com.razorpay.CheckoutActivity", settleUntil { shadowOf(thread).nextStartedActivity }!!.component!!.className)
        // The single order's amount shows ASK20 was applied before Pay now.
        assertEquals(79.0, backend.state.orders.values.single().amount, 0.0)
        // Paid (this test's own call): the card says the bill is paid, with the amount paid
        backend.state.paid = true
        thread.onPaymentSuccess("pay_coupon")
        // Both the bill_paid text and the paid amount must appear among the visible texts of the
        // chat rows.
        assertTrue(settle { chatRows(thread).flatMap { shown(it) }.containsAll(listOf(context.getString(R.string.bill_paid), "₹79")) })
    }

    @Test
    fun payByStripeChecksCardAndBillingFields() {
        // With country code 1 and this number, Pay now starts StripeBillingAddressActivity rather
        // than the Razorpay checkout the other tests reach.
        signIn("1", "2025550143")
        val thread = open(ask(openAskQuestion(), "Should I study abroad next year?")!!)
        settleUntil { chatRows(thread).firstNotNullOfOrNull { shownView(it, R.id.tvPaynow) } }!!.tap()
        val billing = settleUntil { shadowOf(thread).nextStartedActivity }!!
        assertEquals(StripeBillingAddressActivity::class.java.name, billing.component!!.className)
        val form = Robolectric.buildActivity(StripeBillingAddressActivity::class.java, billing).setup().get()
        val card = form.findViewById<CardMultilineWidget>(R.id.card_multiline_widget)
        // Counts the sheets before the tap, so a message whose text repeats an earlier one still
        // counts as new; returns the newest.
        fun submit(): String {
            val shown = messages().size
            form.findViewById<View>(R.id.btnContinue).tap()
            settle { messages().size > shown }
            return messages().last()
        }
        // Each submit leaves one field missing, in the form's order: card number, other card
        // details, billing name, first address line, city, postal code.
        assertEquals(context.getString(R.string.validate_card_number), submit())
        card.setCardNumber("4242424242424242")
        assertEquals(context.getString(R.string.validate_card_Details), submit())
        card.setExpiryDate(12, 2031)
        card.setCvcCode("123")
        // The card widget's own postal code field is filled through Stripe's view id, separately
        // from the form's edPostalCode.
        card.findViewById<TextView>(com.stripe.android.R.id.et_postal_code).text = "94107"
        assertEquals(context.getString(R.string.validate_billing_name), submit())
        form.findViewById<TextView>(R.id.edBillingName).text = "Ann Lee"
        assertEquals(context.getString(R.string.validate_address_one), submit())
        form.findViewById<TextView>(R.id.edAddress1).text = "1 Main St"
        assertEquals(context.getString(R.string.validate_city), submit())
        form.findViewById<TextView>(R.id.edCity).text = "San Francisco"
        // Cleared so that the postal code check is reached whatever the field held.
        form.findViewById<TextView>(R.id.edPostalCode).text = ""
        assertEquals(context.getString(R.string.validate_postal_code), submit())
        form.findViewById<TextView>(R.id.edPostalCode).text = "94107"
        form.findViewById<View>(R.id.btnContinue).tap()
        // The lambda yields only true, so the wait ends once the form is finishing.
        settleUntil { form.isFinishing.takeIf { it } }
        // The result carries the last four digits of the card number typed above.
        assertEquals("4242", shadowOf(form).resultIntent.getStringExtra(com.valvinex.app.config.Constant.PAYMENT_CARD_LAST_4))
        // The account is picked by its number and must have a Stripe customer stored after the
        // continue.
        assertTrue(backend.state.accounts.single { it.authMedium == "2025550143" }.stripeCustomer != null)
    }

    @Test
    fun replyInThreadFromHistory() {
        signIn()
        ask(openAskQuestion(), "Will I get the promotion soon?")!!
        val question = backend.state.questions.single()
        // The backend answers directly, so the reply is already there when the thread opens.
        backend.state.answer(question.id, "Yes, in the spring.")
        // Opens the thread from the llMain view of history row 0 rather than from the ask intent.
        val thread = open(historyRow(0, R.id.llMain))
        assertTrue(chatRows(thread).flatMap { shown(it) }.contains("Yes, in the spring."))
        assertEquals(View.VISIBLE, thread.findViewById<View>(R.id.linearSend).visibility)
        val input = thread.findViewById<TextView>(R.id.edtMessage)
        input.text = "Thanks!"
        thread.findViewById<View>(R.id.btnSend).tap()
        // "Thanks!" is 7 characters, under the 10 minimum.
        assertTrue(messages().contains(context.getString(R.string.error_10_chars_ask_question)))
        input.text = "b".repeat(1025)
        thread.findViewById<View>(R.id.btnSend).tap()
        assertTrue(messages().contains(context.getString(R.string.error_1024_chars_ask_question)))
        // The rejected replies add no messages; two remain, the question and the answer.
        assertEquals(2, question.messages.size)
        input.text = "  Which month exactly?  "
        thread.findViewById<View>(R.id.btnSend).tap()
        // Waits until the trimmed reply shows in a visible chat row.
        settleUntil { chatRows(thread).flatMap { shown(it) }.takeIf { it.contains("Which month exactly?") } }
        assertEquals("Which month exactly?", question.messages.last()["value"].asString)
        // After a reply the question waits on the admin, and the send bar is hidden.
        assertEquals(State.PENDING_ADMIN, question.status)
        assertEquals(View.GONE, thread.findViewById<View>(R.id.linearSend).visibility)
    }

    @Test
    fun rateAnsweredQuestion() {
        signIn()
        val chat = ask(openAskQuestion(), "Is this a good time to invest?")!!
        val question = backend.state.questions.single()
        // The answer is closed on the backend before the thread opens, and the rating panel is
        // expected to show after that.
        backend.state.answer(question.id, "Wait until the autumn.", close = true)
        val thread = open(chat)
        assertEquals(View.VISIBLE, settleUntil { thread.findViewById<View>(R.id.linearQuestionFeedback).takeIf { it.isShown } }?.visibility)
        thread.findViewById<View>(R.id.btnSubmitRateQuestionFeedback).tap()
        assertTrue(messages().contains(context.getString(R.string.message_empty_star_feedback)))
        // Submitting with no stars leaves the backend's feedback at zero.
        assertEquals(0f, question.feedback)
        val stars = thread.findViewById<View>(R.id.psbStar)
        // A down and up touch at 70% of the bar's width and half its height; a bar 500 wide gets x
        // = 350.
        tap(stars, stars.width * 0.7f, stars.height / 2f)
        thread.findViewById<View>(R.id.btnSubmitRateQuestionFeedback).tap()
        settleUntil { messages().takeIf { it.contains(context.getString(R.string.message_feedback_submitted)) } }
        // The stored feedback is the bar's zero-based currentItem plus one, so the test holds for
        // whichever star the touch landed on.
        assertEquals(thread.findViewById<PhasedSeekBar>(R.id.psbStar).currentItem + 1f, question.feedback)
        assertTrue(question.feedback > 0f)
    }

    @Test
    fun historyListsAndDeletesQuestion() {
        signIn()
        ask(openAskQuestion(), "First question about my career?")!!
        ask(openAskQuestion(), "Second question about my health?")!!
        // Both questions exist before the History tab opens.
        val history = history()
        val rows = history.requireView().findViewById<RecyclerView>(R.id.rvQuestionHistory)
        // Waits for both rows, since the list fills after the fragment shows.
        settleUntil { rows.adapter?.itemCount?.takeIf { it == 2 } }
        val first = row(rows, 0)
        // Row 0 holds the later question, so the list runs newest first.
        assertEquals("Second question about my health?", first.findViewById<TextView>(R.id.tvCardSubTitle).text.toString())
        // Both questions are also in the app's local table.
        assertEquals(2, roomQuestions().size)
        first.findViewById<View>(R.id.flDelete).tap()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(context.getString(R.string.new_delete_msg_qus), sheet.findViewById<TextView>(R.id.dialogDescription).text.toString())
        sheet.findViewById<View>(R.id.btnPositive).performClick()
        // Waits until the list and the local table are both down to one.
        settleUntil { rows.adapter?.itemCount?.takeIf { it == 1 && roomQuestions().size == 1 } }
        assertEquals(listOf("First question about my career?"), backend.state.questions.map { it.title })
        // The remaining local row has the id of the question left on the backend.
        assertEquals(listOf(backend.state.questions.single().id), roomQuestions())
    }

    companion object {
        private var port = 0
    }

    /** Signs in as EnterMobileNumberActivity and EnterOTPActivity do for a returning number (or signs a new one up), and stores what they store. */
    private fun signIn(countryCode: String = "91", phone: String = "9876501234", again: Boolean = true) {
        // Set before the sign-up call so the app addresses this instance's backend.
        System.setProperty("VALVINEX_BASE_URL", backend.url)
        // The country returned by signUp is saved in preferences; !! fails the test if none came
        // back.
        PreferenceHelper.getInstance().saveCountry(signUp(phone, again = again, countryCode = countryCode, stand = backend).country!!)
    }

    /** The drawer menu's "Ask questions" entry. */
    private fun openAskQuestion(): PremiumAskQuestionFragment = askScreen(drawer()).let { screen ->
        settleUntil { screen.childFragmentManager.fragments.filterIsInstance<PremiumAskQuestionFragment>().firstOrNull()?.takeIf { it.view != null } }!!
    }

    private fun askScreen(drawer: DrawerActivity): NewAskQuestionFragment {
        val menu = drawer.findViewById<ExpandableListView>(R.id.navigationExpandableMenu)
        // getPackedPositionForGroup(1) packs group 1, and getFlatListPosition maps it to its row
        // in the flattened list, used as both position and child index.
        val group = menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1))
        // getChildAt takes the flat position as a child index, so it relies on that row being laid
        // out counting from the list's top.
        menu.performItemClick(menu.getChildAt(group), group, menu.adapter.getItemId(group))
        // The lambda yields the fragment only once its view exists, so callers can use
        // requireView.
        return settleUntil { drawer.supportFragmentManager.fragments.filterIsInstance<NewAskQuestionFragment>().firstOrNull()?.takeIf { it.view != null } }!!
    }

    /** The ask screen's History tab. */
    private fun history(): PremiumHistoryFragment {
        val screen = askScreen(drawer())
        // The History tab is on the ask screen; its fragment is then looked up among the screen's
        // child fragments.
        screen.requireView().findViewById<View>(R.id.tvHistory).tap()
        screen.requireView().frames()
        return settleUntil { screen.childFragmentManager.fragments.filterIsInstance<PremiumHistoryFragment>().firstOrNull()?.takeIf { it.view != null } }!!
    }

    /** Taps a view of a history row; the chat screen it starts. */
    private fun historyRow(position: Int, id: Int): Intent {
        val history = history()
        val rows = history.requireView().findViewById<RecyclerView>(R.id.rvQuestionHistory)
        row(rows, position).findViewById<View>(id).tap()
        // The chat intent is read from the activity hosting the history fragment.
        return settleUntil { shadowOf(history.requireActivity()).nextStartedActivity }!!
    }

    /** Types the question and sends it; the chat screen it starts, or null when it starts none. */
    private fun ask(screen: PremiumAskQuestionFragment, text: String): Intent? {
        screen.requireView().findViewById<TextView>(R.id.edtMessage).text = text
        screen.requireView().findViewById<View>(R.id.btnSend).tap()
        // answered() runs after the tap, before the started activity is read.
        answered()
        // This call passes 3_000, and a null result is what the rejection cases expect.
        return settleUntil(3_000) { shadowOf(screen.requireActivity()).nextStartedActivity }
    }

    /** A list's row once the list has it, scrolled to as the screen lays it out. */
    private fun row(list: RecyclerView, position: Int): View {
        // The elvis throws with the row count when the row never arrives, a clearer failure than a
        // null view.
        settleUntil { list.adapter?.itemCount?.takeIf { it > position } } ?: throw AssertionError("list has ${list.adapter?.itemCount} rows")
        return list.row(position)
    }

    /**
     * Builds and sets up the chat activity from the intent, then waits until its chat list has
     * rows before settle(300).
     */
    private fun open(chat: Intent): ChatRoomActivity = Robolectric.buildActivity(ChatRoomActivity::class.java, chat).setup().get().also { thread ->
        settleUntil { thread.findViewById<RecyclerView>(R.id.rvChat).adapter?.takeIf { it.itemCount > 0 } }
        settle(300)
    }

    /**
     * Reads ids straight from the QuestionModelList table of the app's Room database through its
     * SQLite helper, sorted by id.
     */
    private fun roomQuestions(): List<Int> = BaseApplication.instance.getAppDatabase().openHelper.readableDatabase
        .query("SELECT id FROM QuestionModelList ORDER BY id").use { rows -> generateSequence { if (rows.moveToNext()) rows.getInt(0) else null }.toList() }

    /** The texts of the message sheets shown so far. */
    private fun messages(): List<String> = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(R.id.tvToastMessage)?.text?.toString() }

    /** The thread's rows, as the screen lays them out. */
    private fun chatRows(thread: ChatRoomActivity): List<View> {
        val list = thread.findViewById<RecyclerView>(R.id.rvChat)
        // One row per adapter position, or none when the list has no adapter yet.
        return (0 until (list.adapter?.itemCount ?: 0)).map { list.row(it) }
    }

    /**
     * A hidden view hides its whole subtree; texts are collected depth first in child order.
     */
    private fun shown(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        // EditText is a TextView, so typed text in a visible input is included too.
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Returns the first visible view with the id, depth first; a matching view that is hidden, or
     * under a hidden parent, gives null.
     */
    private fun shownView(view: View, id: Int): View? = when {
        view.visibility != View.VISIBLE -> null
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownView(view.getChildAt(it), id) }
        else -> null
    }

    /**
     * Sends a down and an up at the same point 50 ms apart, with coordinates relative to the view.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }
}
