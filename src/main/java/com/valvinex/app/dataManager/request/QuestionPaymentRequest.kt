/*
 * Carries the order, payment and question ids, payment mode, device type, points flag and coupon
 * for one question payment.
 */
package com.valvinex.app.dataManager.request

data class QuestionPaymentRequest(var order_id: String?, var payment_id: String?, var question_id: String?, var payment_mode: String?, var device_type: Int, var check_max_points: Boolean, var coupon:String?) {
}
