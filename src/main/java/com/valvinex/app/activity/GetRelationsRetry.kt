/*
 * Retry action that calls HangonActivity.getRelations again with the integer id it was built with.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

class GetRelationsRetry(private val activity: HangonActivity, private val id: Int) :
        OnRetryClicked {
    override fun onRetryClicked() {
        activity.getRelations(id)
    }

}
