/*
 * OK-click handler that passes the activity's payment_method_id to getBilingAddressChange; it
 * throws if that id is null at click time.
 */
package com.valvinex.app.activity

import com.valvinex.app.config.Utils

class PremiumTypeDetailActivityPaymentIntentErrorOkClick(
    private val activity: PremiumTypeDetailActivity
) : Utils.Companion.OnOkClick {

    override fun onokClick() {
        activity.getBilingAddressChange(activity.payment_method_id!!)
    }
}
