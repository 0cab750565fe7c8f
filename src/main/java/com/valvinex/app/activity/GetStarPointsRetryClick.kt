/*
 * Retry handler that repeats the star points request by calling getStarPoints on the activity.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

class GetStarPointsRetryClick(private val activity : ProfileSelectionActivity) : OnRetryClicked {
    override fun onRetryClicked() {
        this.activity.getStarPoints()
    }
}
