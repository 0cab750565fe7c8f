/*
 * Retry action that, when clicked, runs DashboardFragment.setDuration again with the card id,
 * subtitle, type and update flag it was built with.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked

class SetDurationRetry(
    private val fragment: DashboardFragment,
    private val cardId: Int,
    private val subtitle: String?,
    private val type: String?, private val isUpdate : Boolean
) : OnRetryClicked {

    override fun onRetryClicked() {
        fragment.setDuration(cardId, subtitle, type,isUpdate)
    }
}
