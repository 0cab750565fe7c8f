/*
 * Keeps the fragment and a VerifySecondaryRequest so each retry click repeats verifySecondary with
 * that same request object.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.dataManager.request.VerifySecondaryRequest

class VerifySecondaryRetry(
    private val fragment: NewProfilePersonalInfoFragment,
    private val request: VerifySecondaryRequest,
) :
    OnRetryClicked {
    override fun onRetryClicked() {
        fragment.verifySecondary(request)
    }
}
