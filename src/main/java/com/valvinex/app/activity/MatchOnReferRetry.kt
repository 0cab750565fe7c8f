/*
 * Retry action that resends the stored SendRequestInstall through HangonActivity.matchOnRefer when
 * the user chooses to retry.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.SendRequestInstall

class MatchOnReferRetry(
        private val activity: HangonActivity,
        private val install: SendRequestInstall) : OnRetryClicked {
    override fun onRetryClicked() {
        activity.matchOnRefer(install)
    }
}
