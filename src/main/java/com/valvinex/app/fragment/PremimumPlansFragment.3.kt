package com.valvinex.app.fragment

import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.stripe.android.Stripe
import com.stripe.android.view.PaymentMethodsActivityStarter
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnContactFetchClick
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.getCurrencySymbol
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.showLoadingWithOutCheck
import com.valvinex.app.dataManager.response.PointPurchaseResponse
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import java.util.Locale
import java.util.Timer
import retrofit2.Call

class PremimumPlansFragment : Fragment(), View.OnClickListener,ViewPager.OnPageChangeListener,
    OnContactFetchClick,PaymentOptionDialogFragment.DialogListener {

    private var timer: Timer? = null
    private var handler: Handler? = null

    private var newselectPaymentBottomSheetBehavior : BottomSheetBehavior<*>? = null
    private var rubyId : String = ""
    private var diamondId : String = ""
    private var rubyPrice : String = ""
    private var diamondPrice : String = ""
    private var rubyPriceCurrent : String = ""
    private var diamondPriceCurrent : String = ""
    private var currancyLogo : String = ""
    private var starPointoDeduct: Int = 0
    private var finalPayment: Double = 0.0


    private fun initView() {
        currancyLogo= com.valvinex.app.config.getCurrencySymbol(this);
        stripe = Stripe(requireContext(), BaseApplication.getInstance().getStripePublishableKey(BaseApplication.getInstance().isStagingBuild))
        //handling bottomsheer
        val llBottomSheetAccountPayment = requireView().findViewById<View>(R.id.framePayment)
        val mBottomSheetBehaviorAccountPayment = BottomSheetBehavior.from(llBottomSheetAccountPayment)
        newselectPaymentBottomSheetBehavior = mBottomSheetBehaviorAccountPayment
        mBottomSheetBehaviorAccountPayment.isDraggable = false
        bottomSheetCallBack(mBottomSheetBehaviorAccountPayment)

        requireView().findViewById<TextView>(R.id.tvHaveDiscount).setOnClickListener(View.OnClickListener {
            requireView().findViewById<View>(R.id.tvHaveDiscount).visibility=View.GONE
            requireView().findViewById<View>(R.id.llDiscountlayout).visibility=View.VISIBLE

        })

        requireView().findViewById<AppCompatTextView>(R.id.tvDiamond).text = PreferenceHelper.instance.daimondName
        requireView().findViewById<AppCompatTextView>(R.id.tvRuby).text =PreferenceHelper.instance.rubyName

        //time setup
        requireView().findViewById<AppCompatTextView>(R.id.tvDiamondTime).text =  coloredString(getString(R.string.minutes, PreferenceHelper.instance.daimondMin), getString(R.string.consultation))

        diamondId  = PreferenceHelper.instance.daimondId

        requireView().findViewById<AppCompatTextView>(R.id.tvRubyTime).text =  coloredString(getString(R.string.minutes, PreferenceHelper.instance.rubyMin), getString(R.string.consultation))
        rubyId = PreferenceHelper.instance.rubyId;



        diamondPrice   = PreferenceHelper.instance.daimondPrice
        diamondPriceCurrent   = PreferenceHelper.instance.daimondPriceCurrent



        rubyPrice = PreferenceHelper.instance.rubyPrice
        rubyPriceCurrent    = PreferenceHelper.instance.rubyPriceCurrent




        setPrice(Constant.DIAMOND)
        setPrice(Constant.RUBY)
        requireView().findViewById<LinearLayout>(R.id.llDiamondDetails).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llRubyDetails).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.layoutDiamond).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.layoutRuby).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cardRuby).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cardDiamond).setOnClickListener(this)
        requireView().findViewById<FloatingActionButton>(R.id.ivBottomSheetBack).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvPaynow).setOnClickListener(this)






        handler= Handler()
        timer= Timer()
    }

    private fun launchPaymentMethodsActivity() {
        val args = PaymentMethodsActivityStarter.Args.Builder()
            .setShouldShowGooglePay(false)
            .build()
        val paymentMethodsActivityStarter = PaymentMethodsActivityStarter(this)
        paymentMethodsActivityStarter.startForResult(args)
    }


    private fun purchasePremium(pacakgeId: String) {
        showLoadingWithOutCheck(this)
        WebService.getInstance().purchasePremium(pacakgeId, object : RemoteCallback<PointPurchaseResponse?>() {
            override fun onSuccess(response: PointPurchaseResponse?) {
                hideLoading(this@PremimumPlansFragment)

                DrawerActivity.ORDER_ID = response!!.order_id!!
                startPayment(response.order_id!!)


            }

            override fun onUnauthorized(message: String) {
                hideLoading(this@PremimumPlansFragment)
            }

            override fun onFailed(message: String, errorCode: Int) {
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                hideLoading(this@PremimumPlansFragment)
                Log.d("onUnExpectedError", message )
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                hideLoading(this@PremimumPlansFragment)
                showAPIFailError(this@PremimumPlansFragment, ServerErrorAction())
            }

            override fun onFailure(call: Call<PointPurchaseResponse?>, t: Throwable) {
                hideLoading(this@PremimumPlansFragment)

            }
        })
    }

    private fun setPaymentDetails( type :  String)
    {
        var price:String = "0.0";
        var maxRedeem:Int=0;
        var discount: Int = 0;
        requireView().findViewById<AppCompatCheckBox>(R.id.tvDiscount).isChecked=true
        requireView().findViewById<TextView>(R.id.tvStarPointVal).text= Utils.getStarPointTextImageSpan(requireContext(),
            PreferenceHelper.instance.childwallet.toString());
          requireView().findViewById<AppCompatEditText>(R.id.etOffercode).setText("");

        requireView().findViewById<AppCompatTextView>(R.id.tvUserStar).setText(Utils.getStarPointTextImageSpanSimple(requireContext()

        ))
        requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text= getString(R.string.pay_for_premium)
        if (type == Constant.DIAMOND) {

            requireView().findViewById<AppCompatTextView>(R.id.tvPaymentName).text =PreferenceHelper.instance.daimondName+" "+ getString(R.string.premium_session)
            maxRedeem = PreferenceHelper.instance.daimondMaxRedeem
            if (diamondPrice==diamondPriceCurrent)
            {
                requireView().findViewById<AppCompatTextView>(R.id.tvQuestionCost).text = currancyLogo+diamondPrice
                price = diamondPrice
            }
            else {
                // strike through the old price, shown before the discounted one
                val originalDiamondPrice = getString(R.string.discounted, currancyLogo, diamondPrice, currancyLogo,diamondPriceCurrent)
                val startIndex = originalDiamondPrice.indexOf(currancyLogo)
                val endIndex = originalDiamondPrice.indexOf(diamondPrice) + diamondPrice.length

                val spannableString = SpannableString(originalDiamondPrice)
                spannableString.setSpan(StrikethroughSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                requireView().findViewById<AppCompatTextView>(R.id.tvQuestionCost).text = spannableString
                price = diamondPriceCurrent



            }

        } else {
            maxRedeem = PreferenceHelper.instance.rubyMaxRedeem
            requireView().findViewById<AppCompatTextView>(R.id.tvPaymentName).text =PreferenceHelper.instance.rubyName+" "+ getString(R.string.premium_session)

            if (rubyPrice==rubyPriceCurrent)
            {
                requireView().findViewById<AppCompatTextView>(R.id.tvQuestionCost).text = currancyLogo+rubyPrice
                price = rubyPrice
            }
            else {
                val originalRubyPrice = getString(R.string.discounted, currancyLogo, rubyPrice, currancyLogo,rubyPriceCurrent)
                val startIndex = originalRubyPrice.indexOf(currancyLogo)
                val endIndex = originalRubyPrice.indexOf(rubyPrice) + rubyPrice.length

                val spannableString = SpannableString(originalRubyPrice)
                spannableString.setSpan(StrikethroughSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                requireView().findViewById<AppCompatTextView>(R.id.tvQuestionCost).text = spannableString
                price = rubyPriceCurrent


            }
        }

        discount =  if (PreferenceHelper.instance.childwallet >=   maxRedeem) maxRedeem else PreferenceHelper.instance.childwallet;
        starPointoDeduct = discount
        if (PreferenceHelper.instance.childwallet > maxRedeem) {
            requireView().findViewById<AppCompatTextView>(R.id.tvPaynow).text =     getString(R.string.bill_section_pay)  +" "+getCurrencySymbol(this) + (Utils.makeAmonutDecimalLess(price.toDouble() - maxRedeem * PreferenceHelper.instance.starPointValue.toDouble()))
            requireView().findViewById<AppCompatTextView>(R.id.tvTopay).text= currancyLogo +  (Utils.makeAmonutDecimalLess(price.toDouble() - maxRedeem * PreferenceHelper.instance.starPointValue.toDouble()));
            finalPayment=price.toDouble() - maxRedeem * PreferenceHelper.instance.starPointValue.toDouble();
            finalPayment=   String.format(Locale.US, "%.2f", finalPayment).toDouble();

        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvPaynow).text =  getString(R.string.bill_section_pay)  +" "+ getCurrencySymbol(this) + (Utils.makeAmonutDecimalLess(price.toDouble() - PreferenceHelper.instance.childwallet.toDouble() * PreferenceHelper.instance.starPointValue.toDouble()))
            requireView().findViewById<AppCompatTextView>(R.id.tvTopay).text= currancyLogo +  (Utils.makeAmonutDecimalLess(price.toDouble() - PreferenceHelper.instance.childwallet.toDouble() * PreferenceHelper.instance.starPointValue.toDouble()));
            finalPayment=price.toDouble() - PreferenceHelper.instance.childwallet.toDouble() * PreferenceHelper.instance.starPointValue.toDouble();
            finalPayment=   String.format(Locale.US, "%.2f", finalPayment).toDouble();

        }

        requireView().findViewById<AppCompatCheckBox>(R.id.tvDiscount).setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                if (PreferenceHelper.instance.childwallet > maxRedeem) {
                    requireView().findViewById<AppCompatTextView>(R.id.tvPaynow).text =     getString(R.string.bill_section_pay)  +" "+getCurrencySymbol(this) + Utils.makeAmonutDecimalLess(price.toDouble() - (maxRedeem * PreferenceHelper.instance.starPointValue.toDouble()))
                            requireView().findViewById<AppCompatTextView>(R.id.tvTopay).text= currancyLogo + Utils.makeAmonutDecimalLess(price.toDouble() - (maxRedeem * PreferenceHelper.instance.starPointValue.toDouble()))
                    finalPayment=price.toDouble() - maxRedeem * PreferenceHelper.instance.starPointValue.toDouble();
                    finalPayment =    String.format(Locale.US, "%.2f", finalPayment).toDouble();
                    starPointoDeduct = maxRedeem
                } else {
                    starPointoDeduct = PreferenceHelper.instance.childwallet
                    requireView().findViewById<AppCompatTextView>(R.id.tvPaynow).text =  getString(R.string.bill_section_pay)  +" "+ getCurrencySymbol(this) + Utils.makeAmonutDecimalLess(price.toDouble() - (PreferenceHelper.instance.childwallet * PreferenceHelper.instance.starPointValue.toDouble()))
                            requireView().findViewById<AppCompatTextView>(R.id.tvTopay).text= currancyLogo + Utils.makeAmonutDecimalLess(price.toDouble() - (PreferenceHelper.instance.childwallet * PreferenceHelper.instance.starPointValue.toDouble()))
                    finalPayment=price.toDouble() - PreferenceHelper.instance.childwallet * PreferenceHelper.instance.starPointValue.toDouble();
                    finalPayment=   String.format(Locale.US, "%.2f", finalPayment).toDouble();
                }
            } else {
                starPointoDeduct = 0
                requireView().findViewById<AppCompatTextView>(R.id.tvPaynow).text =     getString(R.string.bill_section_pay)  +" "+getCurrencySymbol(this) + ( price.toDouble())
                        requireView().findViewById<AppCompatTextView>(R.id.tvTopay).text= currancyLogo + (price.toDouble())
                finalPayment=price.toDouble();

            }
        }

        val msg=  if (type == Constant.DIAMOND) getString(R.string.messsage_premium, maxRedeem.toString(), PreferenceHelper.instance.daimondName)
        else getString(R.string.messsage_premium, maxRedeem.toString(), PreferenceHelper.instance.rubyName)
        val spannable = SpannableString(msg)
        // the "@" placeholder in the message is replaced by the coin icon
        val searchWord = "@"
        val startIndex = msg.indexOf(searchWord)
        val endIndex = startIndex + 1


        val imageSpan = ImageSpan(requireActivity(), R.drawable.ic_small_coin)
        spannable.setSpan(imageSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        requireView().findViewById<AppCompatTextView>(R.id.tvChatDetailMessage).setText(spannable, TextView.BufferType.SPANNABLE)

        requireView().findViewById<AppCompatTextView>(R.id.tvDiscountPrice).setText( discount.toString()+""  )

        requireView().findViewById<LinearLayout>(R.id.btnOffferApply).setOnClickListener(View.OnClickListener {
            if (requireView().findViewById<AppCompatEditText>(R.id.etOffercode).text.toString().trim().isEmpty())
            {
                Toast.makeText(requireContext(), getString(R.string.validation_pls_enter_offercode), Toast.LENGTH_SHORT).show()

            }
            else
            {
                requireView().findViewById<AppCompatTextView>(R.id.tvDiscountPrice).setText( "0" )
                if (requireView().findViewById<AppCompatEditText>(R.id.etOffercode).text.toString() == "7941") {

                    if (type == Constant.DIAMOND) {
                        diamondPrice = "250"
                        diamondPriceCurrent = "0"
                    } else {
                        rubyPrice = "250"
                        rubyPriceCurrent = "0"

                    }

                    setPaymentDetails(type);
                    requireView().findViewById<LinearLayout>(R.id.llDiscountlayout).visibility=View.GONE
                    requireView().findViewById<View>(R.id.tvHaveDiscount).visibility=View.VISIBLE
                }
                else
                {
                    Toast.makeText(requireContext(), requireContext().getString(R.string.validation_invalid_code), Toast.LENGTH_SHORT).show()
                }


            }

        })

    }

    private lateinit var stripe: Stripe

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) = PremimumPlansFragment()

    }


    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }


}
