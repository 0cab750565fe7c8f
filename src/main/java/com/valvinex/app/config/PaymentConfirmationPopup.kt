/*
 * Builds and shows a modal payment confirmation dialog for one saved card, then passes the user's
 * choice back to the caller. showDialog fills in the masked card number, expiry, funding type,
 * brand logo and amount, converting the amount for Indian cards with the stored user currency
 * rate. It then wires the buttons: pay and change-payment dismiss the dialog and call
 * OnPaymentClick, while modify-address dismisses it and opens the billing address screen for a
 * result. The dialog field is shared state, so isShowing works only after showDialog has created
 * it.
 */
package com.valvinex.app.config

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.valvinex.app.R
import com.valvinex.app.activity.StripeBillingAddressActivity
import com.valvinex.app.dataManager.PaymentCard
import java.util.Locale

class PaymentConfirmationPopup() {
    /**
     * Holds the dialog from the latest showDialog call, and each call replaces it; the click
     * listeners read this field rather than a local copy.
     */
    var dialog: Dialog? = null
    /**
     * Request code for the billing address screen; the host activity's result handling must
     * compare against this same value.
     */
    var REQUEST_FOR_ADDRESS_CHANGE = 108
    fun showDialog(
        paymentCard: PaymentCard,
        activity: AppCompatActivity,
        onPaymentClick: OnPaymentClick
    ) {
        dialog = Dialog(activity, R.style.myDialogTheme)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back press and outside taps are both blocked, so the dialog closes only through the
        // close, pay, change-payment or modify-address handlers.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setContentView(R.layout.dialog_view_payment)
        dialog!!.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        dialog!!.findViewById<AppCompatTextView>(R.id.tvLast).text =
            "XXXX   XXXX   XXXX   " + paymentCard.last4

        // Only the exact values "IN" and "India" take the Indian path; any other value shows the
        // amount unconverted and hides both the address button and the regulation notice.
        if (paymentCard.country != "IN" && paymentCard.country != "India") {
            dialog!!.findViewById<TextView>(R.id.btnModifyAddress).visibility = View.GONE
            dialog!!.findViewById<AppCompatTextView>(R.id.tvIndianRegulations).visibility =
                View.GONE

            dialog!!.findViewById<AppCompatTextView>(R.id.tvYouPay).setText(
                activity.getString(
                    R.string.title_payment_popup,
                    getCurrencySymbol(activity) + paymentCard.amount
                )
            )
        } else {
            dialog!!.findViewById<TextView>(R.id.btnModifyAddress).visibility = View.VISIBLE
            dialog!!.findViewById<AppCompatTextView>(R.id.tvIndianRegulations).visibility =
                View.VISIBLE

            dialog!!.findViewById<AppCompatTextView>(R.id.tvIndianRegulations).text =
                (Utils.getStaticString(Utils.INDIA_BILLING_ADDRESS_MESSAGE))

            // Multiplies by the user's stored currency rate, rounds to two decimals, then
            // truncates toward zero; for example, amount "10" at rate 83.2567 gives 832.567, then
            // 832.57, then 832. A null anywhere in the country, currency or rate chain throws
            // here.
            var amount = (paymentCard.amount.toDouble() * PreferenceHelper.instance.user.country!!.currency!!.conversionRate!!)
            amount = String.format(Locale.US, "%.2f", amount).toDouble()
            val currencycode = getCurrencySymbolForIndia(activity) + amount.toInt()
            dialog!!.findViewById<AppCompatTextView>(R.id.tvYouPay).text =
                activity.getString(
                    R.string.title_payment_popup,
                    currencycode
                )
        }

        dialog!!.findViewById<TextView>(R.id.btnModifyAddress).setOnClickListener {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            val intent = Intent(activity, StripeBillingAddressActivity::class.java)
            intent.putExtra(Constant.ADDRESS_CHANGED, true)
            intent.putExtra(Constant.PAYMENT_METHOD_ID, paymentCard.paymentMethodId)
            // This is the unconverted base amount, not the converted figure shown for India.
            intent.putExtra(Constant.AMOUNT, paymentCard.amount.toDouble())
            activity.startActivityForResult(intent, REQUEST_FOR_ADDRESS_CHANGE)

        }

        if (paymentCard.country != "IN" && paymentCard.country != "India") {
            dialog!!.findViewById<TextView>(R.id.btnPay).text =
                (activity.getString(R.string.bill_section_pay) + " " + getCurrencySymbol(activity) + paymentCard.amount)
        } else {
            var amount = (paymentCard.amount.toDouble() * PreferenceHelper.instance.user.country!!.currency!!.conversionRate!!)
            amount = String.format(Locale.US, "%.2f", amount).toDouble()
            val currencycode = getCurrencySymbolForIndia(activity) + amount.toInt()
            dialog!!.findViewById<TextView>(R.id.btnPay).text =
                (activity.getString(R.string.bill_section_pay) + " " + currencycode)
        }
        var expiry = paymentCard.expiryMonth
        // Pads a one-digit month, so "3" becomes "03"; longer values pass through unchanged.
        if (expiry.length == 1) {
            expiry = "0$expiry"
        }
        dialog!!.findViewById<TextView>(R.id.tvExpiryData).text =
            (expiry + "/" + paymentCard.expiryYear)
        // Uppercases the first character of funding, so "credit" becomes "Credit Card"; funding
        // must be non-empty because index 0 is read.
        dialog!!.findViewById<TextView>(R.id.tvCardType).text =
            (paymentCard.funding[0].uppercaseChar() + paymentCard.funding.substring(1) + " Card")
        val cardPhoto = dialog!!.findViewById<ImageView>(R.id.ivBrand)
        // Overwrites the tvLast text set earlier, using a different mask layout only for the
        // exact, case-sensitive name "American Express".
        if (paymentCard.brand == "American Express") {
            dialog!!.findViewById<AppCompatTextView>(R.id.tvLast).text =
                " XXXX   XXXXXX   X" + paymentCard.last4
        } else {
            dialog!!.findViewById<AppCompatTextView>(R.id.tvLast).text =
                "XXXX   XXXX   XXXX   " + paymentCard.last4
        }
        // These brand tests ignore case, unlike the mask check above; a name matching none of them
        // falls back to the unknown logo.
        if (paymentCard.brand.lowercase() == "American Express".lowercase()) {

            Glide.with(activity).load(R.drawable.stripe_ic_amex).into(cardPhoto)

        } else if (paymentCard.brand.lowercase() == "Discover".lowercase()) {
            Glide.with(activity).load(R.drawable.stripe_ic_discover).into(cardPhoto)
        } else if (paymentCard.brand.lowercase() == "JCB".lowercase()) {
            Glide.with(activity).load(R.drawable.stripe_ic_jcb).into(cardPhoto)
        } else if (paymentCard.brand.lowercase() == "Diners Club".lowercase()) {
            Glide.with(activity).load(R.drawable.stripe_ic_diners).into(cardPhoto)
        } else if (paymentCard.brand.lowercase() == "Visa".lowercase()) {
            Glide.with(activity).load(R.drawable.stripe_ic_visa).into(cardPhoto)
        } else if (paymentCard.brand.lowercase() == "Mastercard".lowercase()) {
            Glide.with(activity).load(R.drawable.stripe_ic_mastercard).into(cardPhoto)
        } else if (paymentCard.brand.lowercase() == "UnionPay".lowercase()) {
            Glide.with(activity).load(R.drawable.stripe_ic_unionpay).into(cardPhoto)
        } else if (paymentCard.brand.lowercase() == "Unknown".lowercase()) {
            Glide.with(activity).load(R.drawable.stripe_ic_unknown).into(cardPhoto)
        } else {
            Glide.with(activity).load(R.drawable.stripe_ic_unknown).into(cardPhoto)
        }
        dialog!!.show()
        dialog!!.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
        // Dismisses first, so the callback runs with the dialog already closed.
        dialog!!.findViewById<AppCompatButton>(R.id.btnPay).setOnClickListener {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            onPaymentClick.onPaymentButtonClick()

        }
        dialog!!.findViewById<AppCompatTextView>(R.id.tvChangePayment).setOnClickListener {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            onPaymentClick.onPaymentMethodChange()
        }
    }

    /**
     * Throws if showDialog has never run, because dialog is still null then.
     */
    fun isShowing(): Boolean {
        return dialog!!.isShowing
    }

    /**
     * The host passes this to showDialog; each pay or change-payment tap fires one method, and
     * closing via the X icon or modify-address fires neither.
     */
    interface OnPaymentClick {
        fun onPaymentMethodChange();
        fun onPaymentButtonClick();
    }
}
