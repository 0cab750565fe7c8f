/*
 * Lets the user pick one of three payment gateways (Razorpay, Stripe, PayPal) and saves the choice
 * in PreferenceHelper.paymemtGateway. When the view is created, it fills in a default gateway if
 * the stored value is "None". It then greys out the cards for gateways missing from the country's
 * paymentGateways list and highlights the stored choice. Tapping a different card moves the
 * highlight and selectedPaymentOption, then opens a confirm/cancel bottom sheet whose callback is
 * this fragment. Confirm saves the choice and navigates back, while cancel or a touch outside the
 * sheet repaints the stored gateway, so the preference changes only on confirm or when a default
 * is picked.
 */
package com.valvinex.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.question.common.BootomSheet_ButtonClick

class PaymentOptionFragment : BaseFragment(), View.OnClickListener ,BootomSheet_ButtonClick{
    /**
     * Pending choice shown in the UI, which can differ from the stored gateway while the
     * confirmation sheet is open; it is read here at construction and then reset by selectCard at
     * the end of onViewCreated.
     */
    private var selectedPaymentOption: String = PreferenceHelper.instance.paymemtGateway
    /**
     * These three flags start false and are set once from the country's gateway list, so any
     * gateway absent from that list ends up disabled.
     */
    private var isRazorpayAvailable = false
    private var isStripeAvailable = false
    private var isPaypalAvailable = false;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_payment_option, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A default is chosen only when nothing is stored. The loop stops at the first item whose
        // gateway matches one of the three constants (case-sensitively) and is preferred; every
        // other item writes razorpay and the loop continues. For example, [stripe not preferred,
        // paypal preferred] writes razorpay and then paypal, a list with no preferred item ends as
        // razorpay, and an empty list leaves "None".
        if(PreferenceHelper.instance.paymemtGateway.equals("None")) {
            // The !! here and on each item means the country must carry a non-null gateway list of
            // non-null items, otherwise this line throws.
            val list = PreferenceHelper.instance.country.paymentGateways!!
            for (item in list) {
                if ((item!!.gateway.equals(Constant.razorpay, false)) && item.isPreferred==true) {
                    PreferenceHelper.instance.paymemtGateway = Constant.razorpay
                    break
                }else if((item.gateway.equals(Constant.stripe, false)) && item.isPreferred==true) {
                    PreferenceHelper.instance.paymemtGateway = Constant.stripe
                    break
                }else if((item.gateway.equals(Constant.paypal, false)) && item.isPreferred==true) {
                    PreferenceHelper.instance.paymemtGateway = Constant.paypal
                    break
                }else{
                    PreferenceHelper.instance.paymemtGateway = Constant.razorpay

                }
            }
        }
        // Records which gateways the country supports, with the preferred flag playing no part;
        // gateway names that match none of the three constants are ignored.
        val list = PreferenceHelper.instance.country.paymentGateways!!
        for (item in list) {
            if (item!!.gateway.equals(Constant.razorpay, false)) {
                isRazorpayAvailable = true
            }else if(item.gateway.equals(Constant.stripe, false)) {
                isStripeAvailable = true
            }else if(item.gateway.equals(Constant.paypal, false)) {
                isPaypalAvailable = true
            }
        }
        // The card of an unsupported gateway is disabled, faded to 0.4 alpha, and its caption is
        // replaced with the not-available text.
        if (!isRazorpayAvailable) {
            requireView().findViewById<CardView>(R.id.cardRazorPay).isEnabled = false
            requireView().findViewById<CardView>(R.id.cardRazorPay).alpha = 0.4f
            requireView().findViewById<TextView>(R.id.tvPayUseingRazorpay).text =
                getString(R.string.not_available_for_your_country)
        }
        if (!isStripeAvailable) {
            requireView().findViewById<CardView>(R.id.cardStripe).isEnabled = false
            requireView().findViewById<CardView>(R.id.cardStripe).alpha = 0.4f
            requireView().findViewById<TextView>(R.id.tvPayUseingStripe).text =
                getString(R.string.not_available_for_your_country)
        }

        if (!isPaypalAvailable) {
            requireView().findViewById<CardView>(R.id.cardPaypal).isEnabled = false
            requireView().findViewById<CardView>(R.id.cardPaypal).alpha = 0.4f
            requireView().findViewById<TextView>(R.id.tvPayUseingPaypal).text =
                getString(R.string.not_available_for_your_country)
        }
        // All three cards send their taps to onClick in this fragment.
        requireView().findViewById<CardView>(R.id.cardStripe)
            .setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cardPaypal)
            .setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cardRazorPay)
            .setOnClickListener(this)

        // Paints the stored gateway and syncs selectedPaymentOption to it. If the stored value
        // matches none of the three constants, such as "None" left by an empty list, nothing is
        // highlighted and selectedPaymentOption keeps its construction value.
        selectCard(PreferenceHelper.instance.paymemtGateway)
    }

    /**
     * Tapping the card that is already selected does nothing, so the dialog opens only for a real
     * change. Each branch updates the pending choice, repaints the cards, then asks for
     * confirmation; the preference itself is written only in positiveBtnClicked. The v!! assumes a
     * non-null view.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.cardStripe ->{
                 if(selectedPaymentOption!=Constant.stripe){
                     selectedPaymentOption=Constant.stripe
                     selectCard(Constant.stripe)
                     showConfirmationDialog()
                 }
            }
            R.id.cardPaypal ->{
                if(selectedPaymentOption!=Constant.paypal){
                    selectedPaymentOption=Constant.paypal
                    selectCard(Constant.paypal)
                    showConfirmationDialog()

                }
            }
            R.id.cardRazorPay ->{
                if(selectedPaymentOption!=Constant.razorpay){
                    selectedPaymentOption=Constant.razorpay
                    selectCard(Constant.razorpay)
                    showConfirmationDialog()
                }
            }
        }
    }
    /**
     * Shows the confirm/cancel sheet with the pending gateway capitalized in its message. It
     * passes this fragment as the BootomSheet_ButtonClick receiver, so the sheet calls back into
     * positiveBtnClicked, negativeBtnClicked or onScreenTouch.
     */
    fun showConfirmationDialog(){
        Utils.bottomSheetDialog(
            getString(R.string.payment_options),
            getString(R.string.confrim_payment_method,selectedPaymentOption.capitalize()),
            getString(R.string.confirm),
            getString(R.string.cancel),
            requireActivity(),
            this
        );
    }
    /**
     * Makes the given gateway's card look selected, with a dark card background, a filled radio
     * icon and a white caption, while the other two get the plain background, an empty radio and a
     * black caption. It also sets selectedPaymentOption, which is how the cancel paths revert the
     * pending choice. Any other string leaves both the views and the field untouched.
     */
    private fun selectCard(paymentType:String){
        if (paymentType == Constant.stripe) {
            selectedPaymentOption=Constant.stripe
            requireView().findViewById<CardView>(R.id.cardStripe).setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.card_sel_black)
            )
            requireView().findViewById<CardView>(R.id.cardPaypal).setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.paymentcard)
            )
            requireView().findViewById<CardView>(R.id.cardRazorPay).setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.paymentcard)
            )

            requireView().findViewById<AppCompatImageView>(R.id.ivStripeSel)
                .setImageResource(R.drawable.ic_radio_sel)
            requireView().findViewById<AppCompatImageView>(R.id.ivPaypalSel)
                .setImageResource(R.drawable.ic_radio_unsel)
            requireView().findViewById<AppCompatImageView>(R.id.ivRazorpaySel)
                .setImageResource(R.drawable.ic_radio_unsel)

            requireView().findViewById<TextView>(R.id.tvPayUseingStripe).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            requireView().findViewById<TextView>(R.id.tvPayUseingPaypal).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            requireView().findViewById<TextView>(R.id.tvPayUseingRazorpay).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
        }else if(paymentType==Constant.paypal){
            selectedPaymentOption=Constant.paypal
            requireView().findViewById<CardView>(R.id.cardStripe).setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.paymentcard)
            )
            requireView().findViewById<CardView>(R.id.cardPaypal).setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.card_sel_black)
            )
            requireView().findViewById<CardView>(R.id.cardRazorPay).setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.paymentcard)
            )

            requireView().findViewById<AppCompatImageView>(R.id.ivStripeSel)
                .setImageResource(R.drawable.ic_radio_unsel)
            requireView().findViewById<AppCompatImageView>(R.id.ivPaypalSel)
                .setImageResource(R.drawable.ic_radio_sel)
            requireView().findViewById<AppCompatImageView>(R.id.ivRazorpaySel)
                .setImageResource(R.drawable.ic_radio_unsel)

            requireView().findViewById<TextView>(R.id.tvPayUseingStripe).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            requireView().findViewById<TextView>(R.id.tvPayUseingPaypal).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            requireView().findViewById<TextView>(R.id.tvPayUseingRazorpay).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
        }else if(paymentType==Constant.razorpay){
            selectedPaymentOption=Constant.razorpay
            requireView().findViewById<CardView>(R.id.cardStripe).setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.paymentcard)
            )
            requireView().findViewById<CardView>(R.id.cardPaypal).setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.paymentcard)
            )
            requireView().findViewById<CardView>(R.id.cardRazorPay).setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.card_sel_black)
            )

            requireView().findViewById<AppCompatImageView>(R.id.ivStripeSel)
                .setImageResource(R.drawable.ic_radio_unsel)
            requireView().findViewById<AppCompatImageView>(R.id.ivPaypalSel)
                .setImageResource(R.drawable.ic_radio_unsel)
            requireView().findViewById<AppCompatImageView>(R.id.ivRazorpaySel)
                .setImageResource(R.drawable.ic_radio_sel)

            requireView().findViewById<TextView>(R.id.tvPayUseingStripe).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            requireView().findViewById<TextView>(R.id.tvPayUseingPaypal).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            requireView().findViewById<TextView>(R.id.tvPayUseingRazorpay).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        }
    }

    /**
     * A touch outside the sheet is handled like cancel: the stored gateway is repainted and the
     * pending choice is discarded.
     */
    override fun onScreenTouch() {
        selectCard(PreferenceHelper.instance.paymemtGateway)
    }

    /**
     * On confirm, announces the new method using the raw constant (not the capitalized form),
     * saves it, then asks the host to go back. The host must be a DrawerActivity, or the cast
     * throws.
     */
    override fun positiveBtnClicked() {
        Utils.toast(requireActivity(),getString(R.string.pay_method_change,selectedPaymentOption))
        PreferenceHelper.instance.paymemtGateway=selectedPaymentOption
        (requireActivity() as DrawerActivity).DrawerBackMenuBack()
    }

    /**
     * Cancel restores both the highlight and selectedPaymentOption from the stored preference.
     */
    override fun negativeBtnClicked() {
        selectCard(PreferenceHelper.instance.paymemtGateway)
    }

}
