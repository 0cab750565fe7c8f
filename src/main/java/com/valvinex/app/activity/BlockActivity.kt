package com.valvinex.app.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import com.valvinex.app.R
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.launchClear
import kotlinx.android.synthetic.main.activity_block.*
import java.util.Locale

/**
 * Shown while the user or device is blocked: counts down the block time (seconds, in the bundle's
 * KEY_INTENT_DURATION, else the stored block time), then lifts the block and starts the app again.
 */
class BlockActivity : BaseActivity() {

    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_block)
        txtSupportLink.setOnClickListener {
            try { startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@company.example"))) } catch (e: ActivityNotFoundException) { }
        }
        // The duration may come as "300" or "300 seconds".
        val seconds = intent.getBundleExtra(Constant.KEY_BUNDLE)?.getString(Constant.KEY_INTENT_DURATION)
            ?.replace("seconds", "")?.trim()?.toLongOrNull() ?: PreferenceHelper.instance.getBlockTime()
        countDownTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val left = millisUntilFinished / 1000
                tv_timer.text = String.format(Locale.US, "%02d:%02d", left / 60, left % 60)
            }

            override fun onFinish() {
                PreferenceHelper.instance.setBlock(false)
                PreferenceHelper.instance.setBlockTime(0)
                launchClear(SplashActivity::class.java)
            }
        }.start()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
