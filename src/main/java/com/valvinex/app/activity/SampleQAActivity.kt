/*
 * Shows the sample questions. getSampleQA shows a loading indicator, flattens each category's
 * questions into faqsList, tags every question with its category name, and only then builds the
 * list in initView. Every error path just hides the loading indicator, so the list stays without
 * an adapter or message. Tapping a question reaches onQandA through QandAClick, which logs the
 * question to both analytics trackers and opens SampleQADetailActivity with the answer and
 * question text as extras. A note card shows a static string and can be dismissed with the close
 * icon.
 */
package com.valvinex.app.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valvinex.app.R
import com.valvinex.app.adapter.SampleQAAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.QandAClick
import com.valvinex.app.clevertap.viewSample
import com.valvinex.app.config.Utils
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showLoading
import com.valvinex.app.dataManager.response.sampleqanda.Question
import com.valvinex.app.dataManager.response.sampleqanda.SampleQandA
import com.valvinex.app.firebase.analytics.viewSample
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import kotlinx.android.synthetic.main.activity_sample_q_a.*
import retrofit2.Call

/**
 * @description loads the sample questions and answers from the web service
 * and displays them, each question tagged with its category.
 */
class SampleQAActivity : BaseActivity(), View.OnClickListener, QandAClick {

    /**
     * Filled only by the success path of getSampleQA; initView copies it into the adapter.
     */
    private var faqsList: ArrayList<Question> = ArrayList()
    private var sampleQAAdapter: SampleQAAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sample_q_a)
        findViewById<FloatingActionButton>(R.id.fabBack).setOnClickListener(this)
        getSampleQA()
        tvNote.text = Utils.getStaticString(Utils.AAQ_SAMPLE_ANSWER_NOTE)
        ivClose.setOnClickListener {
            cardNote.visibility = View.GONE
        }
    }

    /**
     * hits the web service to gets the question lists
     */
    private fun getSampleQA() {
        // The loading indicator is hidden on every outcome, success and each error callback alike.
        showLoading(this)
        WebService.getInstance().getSampleQA(object : RemoteCallback<SampleQandA?>() {
            override fun onSuccess(response: SampleQandA?) {
                hideLoading(this@SampleQAActivity)
                // For example, a category "A" with two questions and a category "B" with one give
                // a faqsList of three, in that order, each carrying its category name.
                for (result in response!!.results) {
                    result.questions.forEach {
                        it.category = result.name
                        faqsList.add(it)
                    }
                }
                // The list is built only after the data arrives, so rvFAQs has no adapter until a
                // successful response.
                initView()
            }

            override fun onUnauthorized(message: String) {
                hideLoading(this@SampleQAActivity)
            }

            override fun onFailed(message: String, errorCode: Int) {
                hideLoading(this@SampleQAActivity)
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                hideLoading(this@SampleQAActivity)
                Log.d("onUnExpectedError", message)
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                hideLoading(this@SampleQAActivity)
            }

            override fun onFailure(call: Call<SampleQandA?>, t: Throwable) {
                hideLoading(this@SampleQAActivity)
            }
        })
    }

    /**
     * sets up the question list and displays the loaded questions.
     */
    private fun initView() {
        // This repeats the listener set in onCreate; setting it again just replaces the same
        // listener.
        findViewById<FloatingActionButton>(R.id.fabBack).setOnClickListener(this)
        sampleQAAdapter = SampleQAAdapter(this, this)
        rvFAQs.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvFAQs.adapter = sampleQAAdapter
        // The adapter was just created, so removeAll only guarantees that it holds exactly the
        // questions in faqsList.
        if (sampleQAAdapter != null) sampleQAAdapter!!.removeAll()
        if (sampleQAAdapter != null) sampleQAAdapter!!.addAllItems(faqsList)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.fabBack -> super.onBackPressed()
        }
    }

    /**
     * Despite its name, pos is the tapped Question, and its text, id, category and answer are all
     * sent to both trackers.
     */
    override fun onQandA(pos: Question) {
        BaseApplication.getInstance().fireBaseAnalyticalAPI.viewSample(pos.question, pos.id.toString(), pos.category, pos.answer)
        BaseApplication.getInstance().cleverTapAPI.viewSample(pos.question, pos.id.toString(), pos.category, pos.answer)
        // These extra keys must match the ones SampleQADetailActivity reads.
        startActivity(Intent(this, SampleQADetailActivity::class.java).putExtra("SAMPLE_ANS", pos.answer)
                .putExtra("SAMPLE_QUESTION", pos.question))
    }
}
