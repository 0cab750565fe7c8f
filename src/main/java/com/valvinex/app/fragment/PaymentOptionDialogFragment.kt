/*
 * Lets the user choose among three payment gateways, Razorpay, Stripe and PayPal, and stores the
 * confirmed choice in PreferenceHelper. When the view is created, it sets a default gateway if
 * none is stored. It marks a gateway as available only when the current country lists it, and dims
 * and disables the rest. A card tap updates selectedPaymentOption, repaints the cards through
 * selectCard and opens a confirmation bottom sheet whose callbacks return to this fragment.
 * Confirming writes selectedPaymentOption to preferences, notifies the listener and dismisses;
 * cancelling or touching the screen repaints from the stored gateway, which also discards the
 * tentative choice.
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
import androidx.fragment.app.DialogFragment

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valvinex.app.R
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.question.common.BootomSheet_ButtonClick

/**
 * selectedPaymentOption is read from preferences when the fragment is constructed, before
 * onViewCreated may replace a stored "None" with a default, so it only matches the stored gateway
 * once selectCard has run with a known gateway. The listener passed in may be null.
 */
class PaymentOptionDialogFragment(private var dialogListener: DialogListener? = null) : DialogFragment(),
    View.OnClickListener,
    BootomSheet_ButtonClick {
    /**
     * Called after the user confirms a gateway. It takes no arguments, so receivers read the new
     * choice from PreferenceHelper.paymemtGateway, which is written before the call.
     */
    interface DialogListener {
        fun onPaymentOptionSelection()
    }

    /* ********************************************************************************************/
    /* ********************************* VARIABLES - START ****************************************/
    private var selectedPaymentOption: String = PreferenceHelper.getInstance().paymemtGateway
    /**
     * These flags start false and are set only in onViewCreated when the country's list names the
     * gateway; a flag left false disables that card.
     */
    private var isPaypalAvailable = false
    private var isRazorpayAvailable = false
    private var isStripeAvailable = false
    /* ********************************* VARIABLES - END *****************************************/
    /*******************************************************************************************/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_fragment_paymentoption, container, false)
    }

    /**
     * Supplies the style applied to this dialog's window.
     */
    override fun getTheme(): Int {
        return R.style.DialogFragmentTheme
    }

    /**
     * Order matters here: the default gateway must be stored before selectCard at the end reads
     * it. Cards are disabled before listeners are attached, and attaching a listener does not
     * re-enable them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No gateway chosen yet: take the country's preferred one, falling back to Razorpay
        if (PreferenceHelper.getInstance().paymemtGateway == "None") {
            // Walks the country's gateways in order. A preferred Razorpay, Stripe or PayPal entry
            // is stored and ends the loop, while any other entry stores Razorpay and the loop
            // continues. So [Stripe not preferred, PayPal preferred] stores Razorpay, then PayPal,
            // and a list with no preferred entry ends on Razorpay. An empty list leaves "None"
            // stored. The list and its entries must be non-null or the !! throws.
            for (paymentGateway in PreferenceHelper.getInstance().country.paymentGateways!!) {
                when {
                    paymentGateway!!.gateway.equals(Constant.razorpay)
                            && paymentGateway.isPreferred == true -> {
                        PreferenceHelper.getInstance().paymemtGateway = Constant.razorpay
                        break
                    }
                    paymentGateway.gateway.equals(Constant.stripe)
                            && paymentGateway.isPreferred == true -> {
                        PreferenceHelper.getInstance().paymemtGateway = Constant.stripe
                        break
                    }
                    paymentGateway.gateway.equals(Constant.paypal)
                            && paymentGateway.isPreferred == true -> {
                        PreferenceHelper.getInstance().paymemtGateway = Constant.paypal
                        break
                    }
                    else -> {
                        PreferenceHelper.getInstance().paymemtGateway = Constant.razorpay
                    }
                }
            }
        }

        // A gateway counts as available if any entry has its name, preferred or not; entries with
        // other names are ignored.
        for (paymentGateway in PreferenceHelper.getInstance().country.paymentGateways!!) {
            when {
                paymentGateway!!.gateway.equals(Constant.razorpay) -> {
                    isRazorpayAvailable = true
                }
                paymentGateway.gateway.equals(Constant.stripe) -> {
                    isStripeAvailable = true
                }
                paymentGateway.gateway.equals(Constant.paypal) -> {
                    isPaypalAvailable = true
                }
            }
        }

        // An unavailable card is disabled so its taps don't reach onClick, dimmed to 40% opacity,
        // and its label replaced with a not-available message.
        if (!isRazorpayAvailable) {
            view.findViewById<CardView>(R.id.cardRazorPay).isEnabled = false
            view.findViewById<CardView>(R.id.cardRazorPay).alpha = 0.4f
            view.findViewById<TextView>(R.id.tvPayUseingRazorpay).text =
                getString(R.string.not_available_for_your_country)
        }
        if (!isStripeAvailable) {
            view.findViewById<CardView>(R.id.cardStripe).isEnabled = false
            view.findViewById<CardView>(R.id.cardStripe).alpha = 0.4f
            view.findViewById<TextView>(R.id.tvPayUseingStripe).text =
                getString(R.string.not_available_for_your_country)
        }
        if (!isPaypalAvailable) {
            view.findViewById<CardView>(R.id.cardPaypal).isEnabled = false
            view.findViewById<CardView>(R.id.cardPaypal).alpha = 0.4f
            view.findViewById<TextView>(R.id.tvPayUseingPaypal).text =
                getString(R.string.not_available_for_your_country)
        }

        view.findViewById<CardView>(R.id.cardStripe).setOnClickListener(this)
        view.findViewById<CardView>(R.id.cardPaypal).setOnClickListener(this)
        view.findViewById<CardView>(R.id.cardRazorPay).setOnClickListener(this)
        // Paints the stored gateway as selected; if the stored value is still "None", no branch
        // matches and no card is highlighted.
        selectCard(PreferenceHelper.getInstance().paymemtGateway)

        // Closing with the back button saves nothing and does not call the listener.
        view.findViewById<FloatingActionButton>(R.id.ivBack).setOnClickListener {
            this.dismiss()
        }

    }

    /**
     * Repaints all three cards so that one shows the selected look (card_sel_black background,
     * white label, ic_radio_sel icon) and the other two show paymentcard, black labels and
     * ic_radio_unsel. It also sets selectedPaymentOption, so calling it with the stored gateway
     * discards a tentative choice. A value matching no gateway changes nothing. The view!! calls
     * require the fragment's view to exist.
     */
    private fun selectCard(paymentType: String) {
        when(paymentType){
            Constant.stripe->{
                selectedPaymentOption = Constant.stripe
                view!!.findViewById<CardView>(R.id.cardStripe).setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.card_sel_black
                    )
                )
                view!!.findViewById<CardView>(R.id.cardPaypal).setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.paymentcard
                    )
                )
                view!!.findViewById<CardView>(R.id.cardRazorPay).setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.paymentcard
                    )
                )
                view!!.findViewById<AppCompatImageView>(R.id.ivStripeSel).setImageResource(R.drawable.ic_radio_sel)
                view!!.findViewById<AppCompatImageView>(R.id.ivPaypalSel).setImageResource(R.drawable.ic_radio_unsel)
                view!!.findViewById<AppCompatImageView>(R.id.ivRazorpaySel).setImageResource(R.drawable.ic_radio_unsel)
                view!!.findViewById<TextView>(R.id.tvPayUseingStripe).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.white)
                )
                view!!.findViewById<TextView>(R.id.tvPayUseingPaypal).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.black)
                )
                view!!.findViewById<TextView>(R.id.tvPayUseingRazorpay).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.black)
                )
            }
            Constant.paypal->{
                selectedPaymentOption = Constant.paypal
                view!!.findViewById<CardView>(R.id.cardStripe).setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.paymentcard
                    )
                )
                view!!.findViewById<CardView>(R.id.cardPaypal).setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.card_sel_black
                    )
                )
                view!!.findViewById<CardView>(R.id.cardRazorPay).setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.paymentcard
                    )
                )
                view!!.findViewById<AppCompatImageView>(R.id.ivStripeSel).setImageResource(R.drawable.ic_radio_unsel)
                view!!.findViewById<AppCompatImageView>(R.id.ivPaypalSel).setImageResource(R.drawable.ic_radio_sel)
                view!!.findViewById<AppCompatImageView>(R.id.ivRazorpaySel).setImageResource(R.drawable.ic_radio_unsel)
                view!!.findViewById<TextView>(R.id.tvPayUseingStripe).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.black)
                )
                view!!.findViewById<TextView>(R.id.tvPayUseingPaypal).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.white)
                )
                view!!.findViewById<TextView>(R.id.tvPayUseingRazorpay).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.black)
                )
            }
            Constant.razorpay->{
                selectedPaymentOption = Constant.razorpay
                view!!.findViewById<CardView>(R.id.cardStripe).setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.paymentcard
                    )
                )
                view!!.findViewById<CardView>(R.id.cardPaypal).setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.paymentcard
                    )
                )
                view!!.findViewById<CardView>(R.id.cardRazorPay).setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.card_sel_black
                    )
                )
                view!!.findViewById<AppCompatImageView>(R.id.ivStripeSel).setImageResource(R.drawable.ic_radio_unsel)
                view!!.findViewById<AppCompatImageView>(R.id.ivPaypalSel).setImageResource(R.drawable.ic_radio_unsel)
                view!!.findViewById<AppCompatImageView>(R.id.ivRazorpaySel).setImageResource(R.drawable.ic_radio_sel)
                view!!.findViewById<TextView>(R.id.tvPayUseingStripe).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.black)
                )
                view!!.findViewById<TextView>(R.id.tvPayUseingPaypal).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.black)
                )
                view!!.findViewById<TextView>(R.id.tvPayUseingRazorpay).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.white)
                )
            }
        }


    }

    /**
     * Only the three card IDs are handled here; the back button has its own listener.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.cardRazorPay -> {
                // Tapping the card that is already selected does nothing, so no confirmation sheet
                // opens for an unchanged choice.
                if (selectedPaymentOption != Constant.razorpay) {
                    selectedPaymentOption = Constant.razorpay
                    selectCard(Constant.razorpay)
                    showConfirmationDialog()

                }
            }
            R.id.cardPaypal -> {
                if (selectedPaymentOption != Constant.paypal) {
                    selectedPaymentOption = Constant.paypal
                    selectCard(Constant.paypal)
                    showConfirmationDialog()
                }
            }
            R.id.cardStripe -> {
                if (selectedPaymentOption != Constant.stripe) {
                    selectedPaymentOption = Constant.stripe
                    selectCard(Constant.stripe)
                    showConfirmationDialog()
                }
            }
        }
    }

    /**
     * Builds the sheet text with capitalize() upper-casing the first letter of
     * selectedPaymentOption. It passes this fragment as the BootomSheet_ButtonClick receiver, so
     * the sheet's outcomes come back to the overrides below.
     */
    fun showConfirmationDialog() {
        var title: String = getString(R.string.payment_options)
        var content: String =
            getString(R.string.confrim_payment_method, selectedPaymentOption.capitalize())
        var positiveButton: String = getString(R.string.confirm)
        var negativeButton: String = getString(R.string.cancel)
        Utils.bottomSheetDialog(
            title,
            content,
            positiveButton,
            negativeButton,
            requireActivity(),
            this
        )
    }

    /**
     * Touching the screen is treated like cancel: the highlight and selectedPaymentOption go back
     * to the stored gateway.
     */
    override fun onScreenTouch() {
        selectCard(PreferenceHelper.getInstance().paymemtGateway)
    }

    /**
     * The preference is saved before the listener runs, so it stays saved even if the listener
     * throws. In that case the exception is only printed and dismiss is skipped, leaving the
     * dialog open. A dialog the system recreated has no listener passed in, so it reports to the
     * fragment or activity that shows it.
     */
    override fun positiveBtnClicked() {
        PreferenceHelper.getInstance().paymemtGateway = selectedPaymentOption
        try {
            (dialogListener ?: parentFragment as? DialogListener ?: activity as? DialogListener)?.onPaymentOptionSelection()
            this.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Cancelling leaves the stored gateway unchanged and repaints from it. Because this also
     * resets selectedPaymentOption, tapping the same card again reopens the confirmation sheet.
     */
    override fun negativeBtnClicked() {
        selectCard(PreferenceHelper.getInstance().paymemtGateway)
    }


}
