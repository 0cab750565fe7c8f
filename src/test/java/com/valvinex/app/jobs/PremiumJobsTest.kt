package com.valvinex.app.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.razorpay.Checkout
import com.valvinex.app.AppTestRunner
import com.valvinex.app.R
import com.valvinex.app.activity.PremiumPaymentDoneActivity
import com.valvinex.app.activity.PremiumTypeDetailActivity
import com.valvinex.app.activity.ReviewListActivity
import com.valvinex.app.activity.ShowWebActivity
import com.valvinex.app.activity.StripeBillingAddressActivity
import com.valvinex.app.adapter.PremiumAdapter
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.fragment.NewPremiumFragment
import com.valvinex.app.fragment.PremiumFragment
import com.valvinex.app.fragment.PremiumHistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import valvinex.backend.State

/**
 * J20 premium plans and reviews, J21 buying a plan (billing answers unpaid until the test's own
 * call sets it paid), J22 scheduling the session and the premium history, J23 the preferred
 * payment gateway. Razorpay's checkout screen can't run here: its result comes as the
 * PaymentResultListener callback the app registers.
 */
@RunWith(AppTestRunner::class)
class PremiumJobsTest : SignedInJobs() {

    /** The drawer's premium plans, then a plan's details (tapping its card), loaded from the stand-in. */
    private fun planDetails(card: Int): PremiumTypeDetailActivity {
        val drawer = home()
        drawer.menu().tap(drawer.getString(R.string.action_premium))
        assertTrue(settle { drawer.shows("Ruby") && drawer.shows("Diamond") && drawer.shows("Clear and practical advice.") })
        drawer.findViewById<View>(card).tap()
        val intent = shadowOf(drawer).nextStartedActivity
        assertEquals(PremiumTypeDetailActivity::class.java.name, intent.component!!.className)
        return open(PremiumTypeDetailActivity::class.java, intent)
    }

    /** Taps the plan's buy button and pays now: the app orders at payments/init-payment and opens Razorpay's checkout. */
    private fun buy(detail: PremiumTypeDetailActivity, price: Int): Intent {
        val before = state.orders.size
        detail.findViewById<View>(price).tap()
        detail.window.decorView.frames()
        detail.findViewById<View>(R.id.tvPaynow).tap()
        assertTrue(settle { state.orders.size > before })
        // the order is on the server before the app's main thread has its answer and opens the checkout
        return nextStarted(detail)!!
    }

    @Test
    fun j20SeePlansDetailsAndReviews() {
        signIn()
        val detail = planDetails(R.id.cardRuby)
        assertTrue(detail.shows("One 30 minute call"))
        assertTrue(detail.shows("Keep your birth details ready"))

        detail.findViewById<View>(R.id.tvPreparingCall).tap()
        val reviews = open(ReviewListActivity::class.java, shadowOf(detail).nextStartedActivity)
        assertShows(reviews, "The call helped me decide on a job change.")
        assertEquals(2, reviews.findViewById<RecyclerView>(R.id.rvCustomerReviews).adapter!!.itemCount)

        // the plan's back button closes the details
        detail.findViewById<View>(R.id.fabBackRuby).tap()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun j21BuyRubyPlanUnpaidUntilBillingPays() {
        val account = signIn()
        val detail = planDetails(R.id.cardRuby)
        val checkout = buy(detail, R.id.tvRubyPrice)
        assertEquals("com.razorpay.CheckoutActivity", checkout.component!!.className)
        val order = orders(account).single()
        assertEquals("premium", order.source)
        assertEquals(999.0, order.amount, 0.0)

        // The user cancels in Razorpay's sheet: nothing is bought.
        detail.onPaymentError(Checkout.PAYMENT_CANCELED, "Payment cancelled by user")
        assertEquals(detail.getString(R.string.payment_cancel), toasts().last())

        // A success reported while billing answers unpaid: the backend refuses, the user sees it.
        detail.onPaymentSuccess("pay_1")
        assertTrue(settle { toasts().last() == "Payment not received" })
        assertNull(shadowOf(detail).nextStartedActivity)
        assertTrue(account.premium.isEmpty())

        // Billing paid (the test's own call): the booking screen opens with the booking.
        state.paid = true
        detail.onPaymentSuccess("pay_2")
        assertTrue(settle { shadowOf(detail).peekNextStartedActivity() != null })
        val done = shadowOf(detail).nextStartedActivity
        assertEquals(PremiumPaymentDoneActivity::class.java.name, done.component!!.className)
        val booking = account.premium.single().getAsJsonObject("booking")
        assertEquals(booking["id"].asString, done.getStringExtra(Constant.KEY_ID))
        assertEquals(booking["booking_url"].asString, done.getStringExtra(Constant.KEY_BOOKING_URL))
        assertEquals(detail.getString(R.string.ruby), done.getStringExtra(Constant.KEY_TYPE))
    }

    @Test
    fun j21BuyFromThePlansListAndOpenItsDetails() {
        val account = signIn()
        val drawer = home()
        drawer.menu().tap(drawer.getString(R.string.action_premium))
        assertTrue(settle { drawer.shows("Pay ₹999") })
        drawer.findViewById<View>(R.id.llRubyDetails).tap()
        assertEquals(PremiumTypeDetailActivity::class.java.name, shadowOf(drawer).nextStartedActivity.component!!.className)

        // the plan's price opens its payment sheet, whose Pay orders it and opens Razorpay's checkout
        drawer.findViewById<View>(R.id.layoutRuby).tap()
        drawer.window.decorView.frames()
        drawer.findViewById<View>(R.id.tvPaynow).tap()
        assertTrue(settle { orders(account).isNotEmpty() })
        assertEquals(999.0, orders(account).single().amount, 0.0)
        assertEquals("com.razorpay.CheckoutActivity", nextStarted(drawer)!!.component!!.className)
    }

    @Test
    fun j21DiamondChargesItsCurrentPrice() {
        val account = signIn()
        val detail = planDetails(R.id.cardDiamond)
        buy(detail, R.id.tvDiamondPrice)
        val order = orders(account).single()
        assertEquals(1, order.objectId)
        assertEquals(2499.0, order.amount, 0.0)
        assertEquals(0, order.starPoints)
    }

    @Test
    fun j22ScheduleTheSessionAndSeeHistory() {
        val account = signIn()
        val detail = planDetails(R.id.cardRuby)
        buy(detail, R.id.tvRubyPrice)
        state.paid = true
        detail.onPaymentSuccess("pay_1")
        assertTrue(settle { shadowOf(detail).peekNextStartedActivity() != null })
        val done = open(PremiumPaymentDoneActivity::class.java, shadowOf(detail).nextStartedActivity)
        val bookingId = account.premium.single().getAsJsonObject("booking")["id"].asString

        done.findViewById<View>(R.id.tvSession).tap()
        val web = shadowOf(done).nextStartedActivity
        assertEquals(ShowWebActivity::class.java.name, web.component!!.className)
        assertEquals("${backend.url}premium/bookings/$bookingId/", web.getStringExtra(Constant.KEY_BOOKING_URL))

        // The user books on the page and comes back; the screen polls the booking until it has a time.
        state.scheduleBooking(bookingId, "2026-12-20T10:00:00Z")
        shadowOf(done).receiveResult(web, Activity.RESULT_OK, null)
        assertTrue(settle { done.findViewById<TextView>(R.id.tvSession).visibility == View.GONE })
        assertEquals(View.VISIBLE, done.findViewById<TextView>(R.id.tvBookingDone).visibility)

        val drawer = home()
        drawer.menu().tap(drawer.getString(R.string.action_premium))
        drawer.supportFragmentManager.fragments.filterIsInstance<NewPremiumFragment>().single().requireView()
            .findViewById<View>(R.id.tvPremiumHistory).tap()
        drawer.window.decorView.frames()
        val history = drawer.findViewById<RecyclerView>(R.id.rvPremiumHistory)
        assertTrue(settle { history.adapter?.itemCount == 1 })
        assertTrue(texts(history).any { it.startsWith(drawer.getString(R.string.paymentdate)) && State.today().take(4) in it })
    }

    @Test
    fun j23PreferredGatewayIsStoredForTheNextPayment() {
        signIn("1")
        val drawer = home()
        drawer.menu().tap(drawer.getString(R.string.view_payment_option))
        assertEquals(Constant.stripe, PreferenceHelper.getInstance().paymemtGateway)
        assertEquals(drawer.getString(R.string.not_available_for_your_country),
            drawer.findViewById<TextView>(R.id.tvPayUseingPaypal).text.toString())

        drawer.findViewById<View>(R.id.cardRazorPay).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        assertEquals(drawer.getString(R.string.pay_method_change, Constant.razorpay), toasts().last())
        assertEquals(Constant.razorpay, PreferenceHelper.getInstance().paymemtGateway)

        // The next payment goes through the stored gateway: a Razorpay order, not Stripe's billing form.
        val checkout = buy(planDetails(R.id.cardRuby), R.id.tvRubyPrice)
        assertEquals("com.razorpay.CheckoutActivity", checkout.component!!.className)
    }

    @Test
    fun j22HistoryShowsWhenItsRequestsFail() {
        signIn()
        val drawer = home()
        drawer.menu().tap(drawer.getString(R.string.action_premium))
        assertTrue(settle { drawer.shows("Ruby") })
        val premium = drawer.supportFragmentManager.fragments.filterIsInstance<NewPremiumFragment>().single()
        // the session has ended on the server: both history requests answer 401
        state.endSession(PreferenceHelper.getInstance().token)
        premium.requireView().findViewById<View>(R.id.tvPremiumHistory).tap()
        val history = premium.childFragmentManager.fragments.filterIsInstance<PremiumHistoryFragment>().single().requireView()
        assertTrue(settle { history.findViewById<View>(R.id.fabLoader).visibility == View.GONE })
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.linearData).visibility)
    }

    @Test
    fun j23PaymentOptionsStillChooseAfterTheScreenIsRecreated() {
        signIn("1")
        PreferenceHelper.getInstance().paymemtGateway = Constant.razorpay
        val billing = Robolectric.buildActivity(StripeBillingAddressActivity::class.java).setup()
        billing.get().findViewById<View>(R.id.tvPaymentOption).tap()
        // the phone turns while the options show: the system makes the screen and the dialog anew
        billing.recreate()
        val options = billing.get().supportFragmentManager.findFragmentByTag("fragment_payment_option")!!.requireView()
        options.frames()
        options.findViewById<View>(R.id.cardStripe).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        assertEquals(Constant.stripe, PreferenceHelper.getInstance().paymemtGateway)
        assertTrue(settle { billing.get().supportFragmentManager.findFragmentByTag("fragment_payment_option") == null })
    }

    @Test
    fun j20PlanDatesKeepTheServersDayWestOfUtc() {
        val plans = PremiumAdapter(RuntimeEnvironment.getApplication(), ArrayList(), PremiumFragment(), "")
        assertEquals(listOf("01", "2026"), westOfUtc { listOf("DAY", "YEAR").map { plans.dateformat("2026-01-01", it) } })
    }
}
