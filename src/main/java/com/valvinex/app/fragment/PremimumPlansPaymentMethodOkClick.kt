/*
 * OK handler that passes the fragment's payment_method_id, which must then be non-null, to
 * getBilingAddressChange.
 */
package com.valvinex.app.fragment

import com.valvinex.app.config.Utils

class PremimumPlansPaymentMethodOkClick(private val fragment: PremimumPlansFragment) : Utils.Companion.OnOkClick {
    override fun onokClick() {
        fragment.getBilingAddressChange(fragment.payment_method_id!!)
    }
}
