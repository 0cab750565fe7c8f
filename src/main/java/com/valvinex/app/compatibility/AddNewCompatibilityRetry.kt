/*
 * Retry action that repeats the calculate-and-save call by passing the same SendNewMatchRequest
 * back to RelationshipFragment.addNewCompatibility.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.SendNewMatchRequest

class AddNewCompatibilityRetry(private val fragment: RelationshipFragment, private val request: SendNewMatchRequest) :
    OnRetryClicked {
    override fun onRetryClicked() {
        fragment.addNewCompatibility(request)
    }
}
