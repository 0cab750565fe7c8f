package com.valvinex.app.callbacks

/**
 * Pay button of a question's payment row: with or without star points, or with an applied coupon.
 */
interface OnPaymentClick {
    fun onPaymentClick(isDiscountSelected: Boolean)
    fun onPaymentClickWithOffer(discount: String?, couponCode: String?)
}
