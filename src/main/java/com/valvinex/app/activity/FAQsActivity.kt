/*
 * Loads the FAQ list once in onCreate and hands it to FAQsAdapter. Without a connection, a dialog
 * offers a retry that calls getFAQs again. Server errors and call failures show the shared retry
 * sheet. A failed response instead shows the empty message, with no retry. Back from a
 * notification opens the drawer screen rather than just closing.
 */
package com.valvinex.app.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.adapter.FAQsAdapter
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.launchClearDrawer
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.showLoading
import com.valvinex.app.dataManager.FAQResponse
import com.valvinex.app.dataManager.response.FAQsData
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import kotlinx.android.synthetic.main.activity_f_a_qs.*
import retrofit2.Call

/**
 * The FAQ list from masters/faqs; each row opens to show its answer. noFAQs shows when the list is
 * empty.
 */
class FAQsActivity : BaseActivity() {

    /**
     * Set in onCreate before getFAQs runs, so the callbacks can always use it.
     */
    private lateinit var faqsAdapter: FAQsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_f_a_qs)
        fabBack.setOnClickListener { onBackPressed() }
        faqsAdapter = FAQsAdapter(this)
        rvFAQs.layoutManager = LinearLayoutManager(this)
        rvFAQs.adapter = faqsAdapter
        getFAQs()
    }

    private fun getFAQs() {
        // Offline, nothing is requested, and the dialog's retry starts the connection check over.
        if (!NetInfo.isInternetConnected(this)) {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    getFAQs()
                }
            })
            return
        }
        // Every callback below hides the loader first, so it does not stay on screen after any
        // outcome.
        showLoading()
        WebService.getInstance().getFAQ(object : RemoteCallback<List<FAQResponse>>() {
            override fun onSuccess(response: List<FAQResponse>?) {
                hideLoading()
                // A null list becomes empty, and null questions or answers become empty strings.
                val items = response.orEmpty().map { FAQsData(it.question.orEmpty(), it.answer.orEmpty(), false) }
                faqsAdapter.addAllItems(items)
                // The empty message follows each successful result, so a later non-empty load
                // hides it again.
                noFAQs.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onUnauthorized(message: String) {
                // An unauthorized answer only hides the loader; the list stays as it was.
                hideLoading()
            }

            override fun onFailed(message: String, errorCode: Int) {
                hideLoading()
                // A failed response shows the empty-list message and offers no retry.
                noFAQs.visibility = View.VISIBLE
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                hideLoading()
                // A 5xx answer offers the shared retry sheet, whose button calls getFAQs again.
                showAPIFailError(object : OnRetryClicked {
                    override fun onRetryClicked() {
                        getFAQs()
                    }
                })
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                hideLoading()
                // Unexpected errors are only logged, and the screen stays as it was.
                Log.d("onUnExpectedError", message)
            }

            override fun onFailure(call: Call<List<FAQResponse>>, t: Throwable) {
                hideLoading()
                // A call that never got an answer is handled like a 5xx, with the same retry.
                showAPIFailError(object : OnRetryClicked {
                    override fun onRetryClicked() {
                        getFAQs()
                    }
                })
            }
        })
    }

    override fun onBackPressed() {
        // Opened from a notification, back goes to the drawer instead of closing the app.
        if (intent.getBooleanExtra(Constant.FROM_NOTIFICATION, false)) {
            launchClearDrawer(DrawerActivity::class.java)
        } else {
            super.onBackPressed()
        }
    }
}
