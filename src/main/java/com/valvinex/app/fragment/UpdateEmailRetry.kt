/*
 * Keeps the fragment and an UpdateSecondary so each retry click calls updateEmail again with the
 * same captured object.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.dataManager.request.UpdateSecondary

class UpdateEmailRetry(
    private val fragment: NewProfilePersonalInfoFragment,
    private val secondary: UpdateSecondary,
) :
    OnRetryClicked {
    override fun onRetryClicked() {
        fragment.updateEmail(secondary)
    }
}
