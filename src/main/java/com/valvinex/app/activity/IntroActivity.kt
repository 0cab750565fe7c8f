/*
 * Shows the intro image in Hindi or English based on the saved locale and counts seconds spent on
 * the screen. Tapping Next or swiping up cancels the timer and logs the count with the action
 * label to Firebase and CleverTap. It then opens EnterMobileNumberActivity with an empty bundle.
 * Back cancels the timer and finishes the screen without logging.
 */
package com.valvinex.app.activity

import android.os.Bundle
import android.os.CountDownTimer
import com.valvinex.app.callbacks.OnSwipeTouchListener
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.viewProcutIntroScreen as viewProcutIntroScreenCleverTap
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.finishActivity
import com.valvinex.app.config.launchNewSign
import com.valvinex.app.firebase.analytics.viewProcutIntroScreen
import kotlinx.android.synthetic.main.activity_intro.*

class IntroActivity : BaseActivity() {
    var countDownTimer : CountDownTimer? = null
    // Increased once per timer tick, about once a second, and sent as a string with the exit
    // event.
    var counter = 0
    // Empty Bundle forwarded unchanged to the next screen.
    internal var bundle = Bundle()
    private fun initView() {

        // Any locale other than the Hindi constant falls back to the English image.
        if (PreferenceHelper.getInstance().locale == Constant.LANGUAGE_LOCALE_HINDI
        )
        {

            ivIntroImage.setImageDrawable(getDrawable(R.drawable.intro_hindi));

        }
        else
        {

            ivIntroImage.setImageDrawable(getDrawable(R.drawable.intro_english));

        }

        tvNext.setOnClickListener {
            // The timer is assigned in onCreate before initView attaches this listener, so the !!
            // holds.
            countDownTimer!!.cancel()
            viewProcutIntroScreen(BaseApplication.instance.fireBaseAnalyticalAPI, counter.toString(), "Click On Next")
            viewProcutIntroScreenCleverTap(BaseApplication.instance.cleverTapAPI, counter.toString(), "Click On Next")
            launchNewSign(this, EnterMobileNumberActivity::class.java, bundle, false)
        }
        llMain.setOnTouchListener(object : OnSwipeTouchListener(this) {

            override fun onSwipeUp() {
                super.onSwipeUp()
                countDownTimer!!.cancel()
                viewProcutIntroScreen(BaseApplication.instance.fireBaseAnalyticalAPI, counter.toString(), "Swipe Up")
                viewProcutIntroScreenCleverTap(BaseApplication.instance.cleverTapAPI, counter.toString(), "Swipe Up")
                launchNewSign(this@IntroActivity, EnterMobileNumberActivity::class.java, bundle, false)
            }
        })
    }

    override fun onBackPressed() {
        // Cancelling stops the ticks after the screen is left; a null timer is skipped.
        countDownTimer?.cancel()
        finishActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        // counts the seconds spent on this screen for analytics
        countDownTimer = object : CountDownTimer(5000000000000, 1000) {
            override fun onTick(p0: Long) {
                counter++
            }

            override fun onFinish() {
            }
        }.start()
        // initView comes after the timer starts, so both exit handlers always see a non-null
        // countDownTimer.
        initView()
    }
}
