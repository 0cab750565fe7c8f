/*
 * Shows a received gift: its message with the user's name, its points, the question price and its
 * expiry date, plus a shortcut to asking a question. onCreate reads the Gifts object from the
 * launching intent before initView fills the views, so initView relies on giftData already being
 * set. Prices come only from PreferenceHelper.instance values, passed through
 * setFinalQuestionPrice. Tapping the ask-question row logs the screen view to two analytics APIs,
 * then opens DrawerActivity and closes this screen.
 */
package com.valvinex.app.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.viewAskQuestionScreen
import com.valvinex.app.config.Constant
import com.valvinex.app.config.FROM
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.getCurrencySymbol
import com.valvinex.app.dataManager.response.Gifts
import com.valvinex.app.firebase.analytics.viewAskQuestionScreen

class GiftCardActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set only when the intent carries extras, but initView reads it unconditionally, so callers
     * must put a Gifts object under Constant.KEY_GIFT.
     */
    lateinit var giftData: Gifts
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_card)
        if (intent.extras != null) {
            val bundle = intent.extras
            giftData = bundle!!.getSerializable(Constant.KEY_GIFT) as Gifts
        }
        initView()
    }

    private fun initView() {
        findViewById<View>(R.id.ivBack).setOnClickListener(this)
        findViewById<View>(R.id.llAskQuestion).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvActionTitle).text =
            giftData.message.toString() + " " + PreferenceHelper.instance.user.name
        findViewById<TextView>(R.id.tvTotalPoints).text = giftData.points.toString()
        // Equal values mean no reduction applies, so the plain price string is shown; any
        // difference shows the original price struck through beside the reduced one.
        if (setFinalQuestionPrice() != PreferenceHelper.instance.questionAmount.toDouble()) {
            val strPrice = getString(
                R.string.offer_price, Utils.makeAmonutDecimalLess(PreferenceHelper.instance.questionAmount.toDouble()),
                Utils.makeAmonutDecimalLess(setFinalQuestionPrice()), this.getCurrencySymbol(),
                this.getCurrencySymbol()
            )
            // Strike through the original question price
            val spannableString = SpannableStringBuilder(strPrice)
            // The struck range is found by searching the formatted string for the currency symbol
            // followed by the original amount; for example, with "$" and "100" starting at index
            // 6, the span covers 6 to 10.
            spannableString.setSpan(
                StrikethroughSpan(),
                strPrice.indexOf(
                    this.getCurrencySymbol() +
                            Utils.makeAmonutDecimalLess(PreferenceHelper.instance.questionAmount.toDouble()),
                    0,
                    false
                ),
                strPrice.indexOf(
                    this.getCurrencySymbol() +
                            Utils.makeAmonutDecimalLess(PreferenceHelper.instance.questionAmount.toDouble()),
                    0,
                    false
                ) + (this.getCurrencySymbol() +
                        Utils.makeAmonutDecimalLess(PreferenceHelper.instance.questionAmount.toDouble())).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            findViewById<AppCompatTextView>(R.id.tvOfferPrice).text = spannableString
        } else {
            val strPrice = getString(
                R.string.offer_price_n,
                Utils.makeAmonutDecimalLess(PreferenceHelper.instance.questionAmount.toDouble()),
                this.getCurrencySymbol()
            )
            findViewById<AppCompatTextView>(R.id.tvOfferPrice).text = strPrice.toString()
        }
        // expire_ts is force-unwrapped, so every Gifts passed in must carry an expiry timestamp.
        findViewById<AppCompatTextView>(R.id.tvExpiryDate).text = getString(
            R.string.offer_peroid,
            Utils.getDateForGiftExpiryDate(giftData.expire_ts!!)
        )
    }

    // Question price left to pay after the child wallet is applied
    private fun setFinalQuestionPrice(): Double {
        // The first branch treats the wallet as money and subtracts it directly (price 100, wallet
        // 30 gives 70; wallet 120 gives 0). The other branches convert points through
        // starPointValue. With price 100, maxQuestionAmount 20 and starPointValue 0.5, a wallet of
        // 25 is capped and gives 90, while a wallet of 10 gives 95.
        return when {
            PreferenceHelper.instance.maxQuestionAmount == 0 -> {
                if (PreferenceHelper.instance.childwallet >= PreferenceHelper.instance.questionAmount.toDouble()) {
                    0.0
                } else {
                    PreferenceHelper.instance.questionAmount.toDouble() - PreferenceHelper.instance.childwallet
                }

            }
            PreferenceHelper.instance.childwallet >= PreferenceHelper.instance.maxQuestionAmount -> {
                PreferenceHelper.instance.questionAmount.toDouble() - PreferenceHelper.instance.maxQuestionAmount *
                        PreferenceHelper.instance.starPointValue.toDouble()
            }
            PreferenceHelper.instance.childwallet >= PreferenceHelper.instance.maxQuestionAmount -> {
                PreferenceHelper.instance.questionAmount.toDouble()
            }
            else -> {
                PreferenceHelper.instance.questionAmount.toDouble() -
                        PreferenceHelper.instance.childwallet * PreferenceHelper.instance.starPointValue
                            .toDouble()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.llAskQuestion -> {
                // The same screen-view event, tagged with the Gift source, goes first to Firebase
                // analytics and then to CleverTap.
                viewAskQuestionScreen(
                    BaseApplication.instance.fireBaseAnalyticalAPI,
                    FROM.Gift.from
                )
                viewAskQuestionScreen(
                    BaseApplication.instance.cleverTapAPI,
                    FROM.Gift.from
                )
                val intent = Intent(this@GiftCardActivity, DrawerActivity::class.java)
                // DrawerActivity receives KEY_ASK_QUESTION set to true; finishing afterwards drops
                // this screen, so pressing back there does not return here.
                intent.putExtra(Constant.KEY_ASK_QUESTION, true)
                startActivity(intent)
                finish()
            }
            R.id.ivBack -> onBackPressed()
        }
    }
}
