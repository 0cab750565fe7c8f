/*
 * Holds one stored payment card's details, with every field kept as a mutable string.
 */
package com.valvinex.app.dataManager

data class PaymentCard(
    var paymentMethodId: String,
    var last4: String,
    var expiryMonth: String,
    var expiryYear: String,
    var brand: String,
    var amount : String,
    var funding: String,
    var country: String
)
