/*
 * Shows the screen that follows a premium consultation purchase and lets the user book the session
 * on a web page. onCreate fills the texts from Intent extras and static strings, and it also
 * refreshes the stored star point values in the background. Tapping tvSession opens
 * ShowWebActivity for a result. When that returns RESULT_OK, a dialog is shown and runnable polls
 * getScheduals through handler every 2 seconds until bookingTs appears, the poll count runs out or
 * a call fails. Each poll result switches between the booking prompt views and tvBookingDone, and
 * leaving by back replaces the task with DrawerActivity.
 */
package com.valvinex.app.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomScheduleSessionDialog
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.Utils
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.response.Booking
import com.valvinex.app.dataManager.response.GetStarPointsResponse
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import retrofit2.Call

/*#####################Premium consultarion book your session first screeen*****************************************/
class PremiumPaymentDoneActivity : BaseActivity() {

    var isLoadAgain = false;
    /**
     * Id sent on every poll, taken from the KEY_ID extra in onCreate before any poll can start.
     */
    var bookingId: String = ""
    /**
     * Page opened in ShowWebActivity when tvSession is tapped, taken from the KEY_BOOKING_URL
     * extra.
     */
    var bookingURL: String = ""

    /**
     * Created along with the activity on the main thread, so the posted runnable and the view
     * changes it triggers also run on the main thread.
     */
    var handler = Handler()
    /**
     * Blocking dialog shown while polling; each response path that stops the polling hides it.
     */
    var mProgressDialog = CustomScheduleSessionDialog()

    /**
     * A single shared poll step that both onActivityResult and the success handler post, so
     * onPause can cancel whichever call is pending with one removeCallbacks.
     */
    var runnable = Runnable {
        getScheduals(bookingId)
    }

    /**
     * Request code that links the ShowWebActivity result back to onActivityResult.
     */
    var REQUEST_SESSION_BOOKING = 112

    /**
     * Counts poll responses for the whole life of the activity and is never reset. After responses
     * 1, 2 and 3 the count is at most 3, so another poll is posted; on the 4th the count is 4 and
     * polling stops. That allows at most four responses without a booking, about 2 s apart.
     */
    var NO_TIME_API_CALLED = 0
    val NO_TIME_API_CALLED_ALLOWED = 3

    /**
     * Fetches the booking for this id and updates the views from it. Only a success without
     * bookingTs schedules another call, so an error, an exceeded count or a missing connection
     * ends the chain.
     */
    private fun getScheduals(id: String) {
        if (NetInfo.isInternetConnected(applicationContext)) {
            WebService.getInstance()
                .getScheduals(id)
                .enqueue(object : RemoteCallback<Booking>() {
                    override fun onSuccess(response: Booking?) {
                        hideLoading(this@PremiumPaymentDoneActivity)
                        NO_TIME_API_CALLED++
                        if (response!!.bookingTs != null) {
                            findViewById<TextView>(R.id.tvSession).visibility = View.GONE
                            findViewById<TextView>(R.id.tvNext).visibility = View.GONE
                            findViewById<TextView>(R.id.tvBookingDone).visibility = View.VISIBLE
                            mProgressDialog.hideDialog()
                        } else {
                            // No booking yet, so the prompt views stay visible and the user can
                            // open the booking page again.
                            findViewById<TextView>(R.id.tvSession).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvNext).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvBookingDone).visibility = View.GONE
                            // Poll again until the booking shows up or the retry limit is reached
                            if (NO_TIME_API_CALLED <= NO_TIME_API_CALLED_ALLOWED) {
                                handler.postDelayed(runnable,2000)
                            } else {
                                mProgressDialog.hideDialog()
                            }

                        }
                    }
                    override fun onUnauthorized(message: String) {
                        mProgressDialog.hideDialog()
                    }

                    override fun onFailed(message: String, errorCode: Int) {
                        mProgressDialog.hideDialog()
                        Utils.toast(applicationContext, message)
                    }
                    override fun onFailure(call: Call<Booking?>, t: Throwable) {
                        mProgressDialog.hideDialog()
                    }
                    override fun onFiveHundredServerError(errorCode: Int) {
                        mProgressDialog.hideDialog()
                        showAPIFailError(this@PremiumPaymentDoneActivity, object : OnRetryClicked{
                            override fun onRetryClicked() {
                            }
                        })
                    }
                    override fun onUnExpectedError(
                        errorCode: Int,
                        message: String,
                        blockTime: String
                    ) {
                        mProgressDialog.hideDialog()
                        Utils.toast(applicationContext, message)
                    }
                })
        } else {
            // Offline: no request is sent and the poll chain ends here.
            mProgressDialog.hideDialog()
            NetInfo.showInterNetDialog(applicationContext, object : OnRetryClicked {
                override fun onRetryClicked() {
                }
            })
        }
    }

    /**
     * Saves point and price values from the server into PreferenceHelper. It runs only when
     * connected, and every failure callback is empty, so after a failure the values stored earlier
     * stay in place.
     */
    private fun getStarPoints() {
        try {
            if (NetInfo.isInternetConnected(this)) {
                WebService.getInstance()
                    .getStarPoints(object : RemoteCallback<GetStarPointsResponse>() {
                        override fun onSuccess(response: GetStarPointsResponse?) {
                            // The setters run in order, so an exception part way through (for
                            // example a null response or rpoints_table) keeps the values already
                            // written and skips the rest.
                            try {
                                PreferenceHelper.getInstance().setOnReferralCompleted(response!!.rpoints_table.on_referral_completed)
                                // The credit_for_card_interaction value and, below,
                                // amount_question are stored as strings by concatenation.
                                PreferenceHelper.getInstance().setFavActionPoints("" + response!!.rpoints_table.credit_for_card_interaction)
                                PreferenceHelper.getInstance().setOnProfileComplete(response!!.rpoints_table.on_profile_complete)
                                PreferenceHelper.getInstance().setChildwallet(response!!.star_points)
                                PreferenceHelper.getInstance().setQuestionAmount("" + response!!.amount_question)
                                PreferenceHelper.getInstance().setStarPointValue(response!!.star_point_value)
                            } catch (e: Exception) {
                                e.printStackTrace();
                            }
                        }

                        override fun onUnauthorized(message: String) {
                        }

                        override fun onFailed(message: String, errorCode: Int) {
                        }

                        override fun onFailure(call: Call<GetStarPointsResponse?>, t: Throwable) {
                        }

                        override fun onFiveHundredServerError(errorCode: Int) {
                        }

                        override fun onUnExpectedError(
                            errorCode: Int,
                            message: String,
                            blockTime: String
                        ) {
                        }
                    })
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_payment_done)
        // Called before the extras are read, so the request is already queued even if reading them
        // throws below.
        getStarPoints()
        // Both extras are required: !! throws a NullPointerException if the starting Intent lacks
        // either one.
        bookingURL = intent.getStringExtra(Constant.KEY_BOOKING_URL)!!
        bookingId = intent.getStringExtra(Constant.KEY_ID)!!

        findViewById<TextView>(R.id.tvMessage).text =
            getString(R.string.you_have_successfully_purchased_the_n_diamond_consultation_session,
                intent.getStringExtra(Constant.KEY_TYPE)
            )
        findViewById<AppCompatTextView>(R.id.tvOne).text =
            Utils.getStaticString(Utils.POST_PREMIUM_ONE)
        findViewById<AppCompatTextView>(R.id.tvTwo).text =
            Utils.getStaticString(Utils.POST_PREMIUM_TWO)
        // The two-argument fromHtml exists only from API 24 (N); older releases fall back to the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<AppCompatTextView>(R.id.tvThree).text =
                Html.fromHtml(
                    Utils.getStaticString(Utils.POST_PREMIUM_THREE),
                    Html.FROM_HTML_MODE_COMPACT
                );
        } else {
            findViewById<AppCompatTextView>(R.id.tvThree).text =
                Html.fromHtml(Utils.getStaticString(Utils.POST_PREMIUM_THREE));
        }
        // The on-screen back button goes through onBackPressed, so it also leads to
        // DrawerActivity.
        findViewById<FloatingActionButton>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tvSession).setOnClickListener {
            val intent = Intent(this, ShowWebActivity::class.java)
            intent.putExtra(Constant.KEY_BOOKING_URL, bookingURL)
            // The outcome arrives in onActivityResult under REQUEST_SESSION_BOOKING.
            startActivityForResult(intent, REQUEST_SESSION_BOOKING)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the booking page starts polling. The first poll waits 2 s,
        // the same delay used between later polls.
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_SESSION_BOOKING)
        {
            mProgressDialog.showDialog(this)
            handler.postDelayed(runnable,2000)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // After this screen finishes, DrawerActivity starts in a new, cleared task with
        // MOVE_TO_PREMIUM_HISTORY set to true.
        val intent = Intent(this, DrawerActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra(Constant.MOVE_TO_PREMIUM_HISTORY,true)
        startActivity(intent)
    }

    override fun onPause() {
        super.onPause()
        // Drops any pending poll so no request starts while paused; nothing restarts the polling
        // on resume.
        handler.removeCallbacks(runnable)
    }
}
