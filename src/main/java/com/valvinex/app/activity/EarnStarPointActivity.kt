package com.valvinex.app.activity

import android.os.Bundle
import com.valvinex.app.R
import com.valvinex.app.config.PreferenceHelper
import kotlinx.android.synthetic.main.activity_earn_star_point.*

/**
 * How to earn star points: the points the server grants for a complete profile, for rating an
 * insight and for a referral.
 */
class EarnStarPointActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_earn_star_point)
        ivBack.setOnClickListener { onBackPressed() }
        tvOnCompleteProfile.text = getString(R.string.earn_first, PreferenceHelper.instance.onProfileComplete)
        tvOnRateInsight.text = getString(R.string.earn_first, PreferenceHelper.instance.getFavActionPoints())
        tvOnRefer.text = getString(R.string.earn_first, PreferenceHelper.instance.onReferralCompleted)
    }
}
