/*
 * Keeps the fragment and a text value so each retry click repeats acknowledge with that same text.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked

class NewProfilePersonalInfoFragmentAcknowledgeRetry(
    private val fragment: NewProfilePersonalInfoFragment,
    private val text: String,
) :
    OnRetryClicked {
    override fun onRetryClicked() {
        fragment.acknowledge(text)
    }
}
