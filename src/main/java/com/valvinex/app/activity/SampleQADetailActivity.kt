/*
 * Shows one sample question with its answer, both read from the SAMPLE_QUESTION and SAMPLE_ANS
 * extras that SampleQAActivity sets, and its back button closes the screen.
 */
package com.valvinex.app.activity

import android.os.Bundle
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valvinex.app.R
import kotlinx.android.synthetic.main.activity_sample_q_a_detail.*

class SampleQADetailActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sample_q_a_detail)
        initView()
    }

    private fun initView() {
        findViewById<FloatingActionButton>(R.id.fabBack).setOnClickListener(this)
        // Without extras, both text views keep whatever text the layout gives them.
        if (intent.extras != null) {
            tvAnswer.text = intent.getStringExtra("SAMPLE_ANS")
            tvQuestion.text = intent.getStringExtra("SAMPLE_QUESTION")
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.fabBack -> super.onBackPressed()
        }
    }

}
