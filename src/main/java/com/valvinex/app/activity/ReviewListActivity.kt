/*
 * Shows the customer reviews list. onCreate logs a view event to two analytics trackers, choosing
 * the Diamond or Ruby detail page from the PREMIUM_TYPE extra, then initView wires the back button
 * and a vertical list and calls getReviews. The pending request is kept in callback so that
 * onPause can cancel it. On success the adapter is cleared and refilled, or the empty-state text
 * is shown; every error path shows the empty-state text instead, and a server 500 also offers a
 * retry. Back returns to the drawer screen when the activity was opened from a notification.
 */
package com.valvinex.app.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.adapter.ReviewListAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.viewReviews
import com.valvinex.app.config.Constant
import com.valvinex.app.config.FROM
import com.valvinex.app.config.launchClearDrawer
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.response.ReviewResponse
import com.valvinex.app.firebase.analytics.viewReviews
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import kotlinx.android.synthetic.main.activity_review_list.*
import retrofit2.Call

/**
 * @description loads the customer reviews from the web service and displays them.
 */
class ReviewListActivity : BaseActivity(), View.OnClickListener {

    /**
     * Created in initView and null before that, which is why the response callbacks check it
     * before use.
     */
    private var reviewListAdapter: ReviewListAdapter? = null

    /**
     * Holds the latest request so onPause can cancel it; each getReviews call replaces it.
     */
    var callback: Call<ReviewResponse>? = null

    /**
     * Stays empty when the extra is missing, and any value other than DIAMOND, empty included, is
     * tracked as the Ruby page.
     */
    var premiumType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_list)
        // A "reviews" notification opens the list without PREMIUM_TYPE; the type only picks the
        // page the view is tracked as.
        premiumType = intent.getStringExtra(Constant.PREMIUM_TYPE) ?: premiumType
        // For example, an extra of DIAMOND logs DiamondDetailPage to both trackers, while a
        // missing extra logs RubyDetailPage.
        if (premiumType == Constant.DIAMOND) {
            BaseApplication.getInstance().fireBaseAnalyticalAPI.viewReviews(FROM.DiamondDetailPage.from)
            BaseApplication.getInstance().cleverTapAPI.viewReviews(FROM.DiamondDetailPage.from)
        } else {
            BaseApplication.getInstance().fireBaseAnalyticalAPI.viewReviews(FROM.RubyDetailPage.from)
            BaseApplication.getInstance().cleverTapAPI.viewReviews(FROM.RubyDetailPage.from)

        }
        initView()
    }

    /**
     * sets up the back button and the review list
     */
    private fun initView() {
        findViewById<FloatingActionButton>(R.id.fabBack).setOnClickListener(this)
        reviewListAdapter = ReviewListAdapter(this)
        rvCustomerReviews.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvCustomerReviews.adapter = reviewListAdapter
        getReviews()
    }

    /**
     * hits the webservice to get the available reviews
     */
    fun getReviews() {
        // The request always asks for Constant.PREMIUM, so the loaded reviews do not depend on
        // premiumType.
        callback = WebService.getInstance().getReviews(Constant.PREMIUM)
        callback!!.enqueue(object : RemoteCallback<ReviewResponse>() {
            override fun onSuccess(response: ReviewResponse?) {
                Log.d("ReviewList", "Success")
                // Clearing first keeps a retried load from appending a second copy of the same
                // reviews.
                if (reviewListAdapter != null) reviewListAdapter!!.removeAll()
                // An empty results list hides the list and shows the no-reviews text; otherwise
                // the text is hidden and the list is filled.
                if (!response!!.results.isEmpty()) {
                    tvNoCustomerReviews.visibility = View.GONE
                    rvCustomerReviews.visibility = View.VISIBLE
                    if (reviewListAdapter != null) reviewListAdapter!!.addAllItems(response.results)
                } else {
                    tvNoCustomerReviews.visibility = View.VISIBLE
                    rvCustomerReviews.visibility = View.GONE
                }
            }

            // Unauthorized responses get no message of their own here; only the empty-state text
            // appears.
            override fun onUnauthorized(message: String) {
                tvNoCustomerReviews.visibility = View.VISIBLE
                rvCustomerReviews.visibility = View.GONE
            }

            override fun onFailed(message: String, errorCode: Int) {
                tvNoCustomerReviews.visibility = View.VISIBLE
                rvCustomerReviews.visibility = View.GONE
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
                tvNoCustomerReviews.visibility = View.VISIBLE
                rvCustomerReviews.visibility = View.GONE
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                tvNoCustomerReviews.visibility = View.VISIBLE
                rvCustomerReviews.visibility = View.GONE
                // Retry runs getReviews again, which starts a new call and replaces callback.
                showAPIFailError(this@ReviewListActivity, object : OnRetryClicked {
                    override fun onRetryClicked() {
                        getReviews()
                    }
                })
            }

            // Retrofit reports a cancelled call through onFailure, so pausing during a load also
            // ends here and shows the empty-state text.
            override fun onFailure(call: Call<ReviewResponse>, t: Throwable) {
                tvNoCustomerReviews.visibility = View.VISIBLE
                rvCustomerReviews.visibility = View.GONE
            }
        })
    }

    override fun onBackPressed() {
        // The flag defaults to false; when it is set, launchClearDrawer opens DrawerActivity
        // instead of the usual back navigation.
        if (intent.getBooleanExtra(Constant.FROM_NOTIFICATION, false)) {
            launchClearDrawer(this, DrawerActivity::class.java)
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.fabBack -> onBackPressed()
        }
    }

    /**
     * Cancelling here stops the response callbacks from updating the views after the screen is
     * left.
     */
    override fun onPause() {
        super.onPause()
        if (callback != null)
            callback!!.cancel()
    }
}
