package com.valvinex.app.activity

import android.os.Bundle
import com.valvinex.app.R
import kotlinx.android.synthetic.main.activity_premium_details.*

/**
 * Information page of the premium packages; the back button closes it.
 */
class PremiumDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_details)
        fabBackHowToRefer.setOnClickListener { onBackPressed() }
    }
}
