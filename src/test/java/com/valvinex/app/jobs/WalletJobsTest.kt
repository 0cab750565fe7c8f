package com.valvinex.app.jobs

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.razorpay.Checkout
import com.valvinex.app.AppTestRunner
import com.valvinex.app.R
import com.valvinex.app.activity.GiftCardActivity
import com.valvinex.app.activity.OfferDetailActivity
import com.valvinex.app.adapter.OfferAdapter
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.fragment.EarnedFragment
import com.valvinex.app.fragment.OfferFragment
import com.valvinex.app.fragment.NewPremiumFragment
import com.valvinex.app.fragment.RedeemedFragment
import com.valvinex.app.fragment.WalletFragment
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import valvinex.backend.State

/**
 * J24 the star-point wallet, J25 buying a star-point package (billing answers unpaid until the
 * test's own call sets it paid); J26 refer and earn is in ShareJobsTest. Razorpay's checkout screen can't run here:
 * its result comes as the PaymentResultListener callback the drawer registers.
 */
@RunWith(AppTestRunner::class)
class WalletJobsTest : SignedInJobs() {

    /** The transactions list of the wallet's tab of this type. */
    private inline fun <reified F : Fragment> list(drawer: DrawerActivity): RecyclerView? = drawer.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<F>().firstOrNull()?.view?.findViewById(R.id.rvAllTransactionsWallet)

    @Test
    fun j24WalletBalanceHistoryAndRedeem() {
        val account = signIn()
        // A credit of 150 less a redemption of 30 leaves 120: three digits, so three wheels, and
        // one row each in the earned and redeemed tabs.
        state.credit(account, 150, "Welcome bonus")
        state.transaction(account, 30, State.REDEEMED, "Redeemed for a question")

        val drawer = home()
        drawer.findViewById<View>(R.id.tvTotalPoints).tap()
        // The balance turns up as one wheel per digit.
        assertTrue(settle { PreferenceHelper.getInstance().childwallet == 120 })
        assertTrue(settle { drawer.findViewById<LinearLayout>(R.id.linearPointsWallet).childCount == 3 })
        assertTrue(settle { list<EarnedFragment>(drawer)?.adapter?.itemCount == 1 })

        (drawer.findViewById<TabLayout>(R.id.tabLayoutWallet).getChildAt(0) as ViewGroup).getChildAt(1).tap()
        // Letting frames run lays out the redeemed tab's fragment before its list is looked up.
        drawer.window.decorView.frames()
        assertTrue(settle { list<RedeemedFragment>(drawer)?.adapter?.itemCount == 1 })

        // Redeem: the options sheet, then premium plans where the points can be spent.
        drawer.findViewById<View>(R.id.btnRedeemWallet).tap()
        // The redeem options open as a dialog, so the latest dialog is the sheet from the tap just
        // before.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPremium).tap()
        assertTrue(settle { drawer.supportFragmentManager.fragments.any { it is NewPremiumFragment } && drawer.shows("Ruby") })
        // the plans show over the wallet, and back shows the wallet
        assertTrue(drawer.supportFragmentManager.findFragmentById(R.id.container_frag) is NewPremiumFragment)
        drawer.onBackPressed()
        // settle allows the fragment back stack to pop after onBackPressed returns.
        assertTrue(settle { drawer.supportFragmentManager.findFragmentById(R.id.container_frag) is WalletFragment })
    }

    @Test
    fun j24GiftCardFromTheDashboard() {
        val account = signIn()
        // The gift is set before the drawer opens, so the dashboard's fetch finds it active. It is
        // valid from now until seven days from now, and the card shows its message followed by the
        // user's first name.
        account.gift = JsonObject().apply {
            addProperty("active", true); addProperty("points", 50); addProperty("message", "A gift for you,")
            addProperty("active_ts", State.now()); addProperty("expire_ts", State.now(7 * State.DAY))
        }
        val drawer = drawer()
        assertTrue(settle { drawer.findViewById<View>(R.id.ivGift)?.visibility == View.VISIBLE })
        drawer.findViewById<View>(R.id.ivGift).tap()
        val gift = open(GiftCardActivity::class.java, shadowOf(drawer).nextStartedActivity)
        assertTrue(gift.shows("A gift for you, Asha"))
        assertEquals("50", gift.findViewById<TextView>(R.id.tvTotalPoints).text.toString())

        gift.findViewById<View>(R.id.llAskQuestion).tap()
        // Asking a question from the card starts an activity flagged with KEY_ASK_QUESTION set to
        // true.
        assertTrue(shadowOf(gift).nextStartedActivity.getBooleanExtra(Constant.KEY_ASK_QUESTION, false))
    }

    @Test
    fun j25BuyStarPointPackageUnpaidUntilBillingPays() {
        val account = signIn()
        val drawer = home()
        drawer.menu().tap(drawer.getString(R.string.action_deals_and_offers))
        val offers = drawer.findViewById<RecyclerView>(R.id.rvOffers)
        assertShows(drawer, "Starter")
        // The backend's seed holds two packages, and the first row is the one the later steps buy.
        assertEquals(2, offers.adapter!!.itemCount)

        offers.row(0).findViewById<View>(R.id.ivInfo).tap()
        val info = open(OfferDetailActivity::class.java, shadowOf(drawer).nextStartedActivity)
        assertTrue(info.shows("100 star points"))

        // Buy now creates an order on the backend, then launches Razorpay's checkout activity,
        // which Robolectric only records.
        offers.row(0).findViewById<View>(R.id.tvbyuNow).tap()
        assertTrue(settle { orders(account).isNotEmpty() })
        assertEquals("com.razorpay.CheckoutActivity", nextStarted(drawer)!!.component!!.className)
        val order = orders(account).single()
        // The drawer keeps the created order's id in ORDER_ID, and that is what the later payment
        // callbacks refer to.
        assertEquals(DrawerActivity.ORDER_ID, order.id)

        // Cancelled in Razorpay's sheet.
        drawer.onPaymentError(Checkout.PAYMENT_CANCELED, "Payment cancelled by user")
        // A cancellation only shows the payment_cancel toast; nothing reaches the backend's
        // records.
        assertEquals(drawer.getString(R.string.payment_cancel), toasts().last())

        // A success while billing answers unpaid: users/pay-package refuses, no points, no history.
        DrawerActivity.IS_OFFER_PURCHASE = true
        // The test sets IS_OFFER_PURCHASE before each success call rather than relying on the
        // earlier setting.
        drawer.onPaymentSuccess("pay_1")
        // Waiting for the pay-package request first makes the zero-points check meaningful: the
        // backend saw the request and refused it while unpaid.
        assertTrue(settle { backend.seen.any { it.uri == "/users/pay-package/" } })
        assertEquals(0, account.starPoints)
        assertTrue(account.packages.isEmpty())

        // Billing paid (the test's own call): the points come in and the package is on record.
        state.paid = true
        DrawerActivity.IS_OFFER_PURCHASE = true
        drawer.onPaymentSuccess("pay_2")
        // The first package is worth 100 points, so one paid success gives 100 points and one
        // package.
        assertTrue(settle { account.starPoints == 100 && account.packages.size == 1 })
        // and the offers screen fetches its history again: the package shows there
        assertTrue(settle { drawer.findViewById<RecyclerView>(R.id.rvHistory).adapter?.itemCount == 1 })
        assertEquals(listOf("100 star points"), texts(drawer.findViewById(R.id.rvHistory)).filter { "star points" in it })
        val today = State.today().split("-").reversed().joinToString("/")
        assertTrue(drawer.getString(R.string._purchase_date, today) in texts(drawer.findViewById(R.id.rvHistory)))
    }

    @Test
    fun j25OffersOnlyWhenPackagesAreSold() {
        signIn()
        val offer = drawer().getString(R.string.action_deals_and_offers)
        assertTrue(offer in menu(drawer()))

        // Turning off package sales in the seed makes the next drawer clear isOfferEnable and drop
        // the offers menu entry.
        state.seed.getAsJsonObject("star_points").addProperty("sell_star_point_packages", false)
        drawer()
        assertTrue(settle { !PreferenceHelper.getInstance().isOfferEnable })
        assertFalse(offer in menu(drawer()))
    }

    @Test
    fun j25OfferExpiryKeepsTheServersDayWestOfUtc() {
        // The adapter is built with an empty list only so that dateformat can be called. West of
        // UTC, reading the server's day as UTC midnight would fall on the day before, which for a
        // first of January is also the year before; the expected day and year rule that out.
        val offers = OfferAdapter(RuntimeEnvironment.getApplication(), ArrayList(), OfferFragment(), "")
        assertEquals(listOf("01", "2026"), westOfUtc { listOf("DAY", "YEAR").map { offers.dateformat("2026-01-01", it) } })
    }
}
