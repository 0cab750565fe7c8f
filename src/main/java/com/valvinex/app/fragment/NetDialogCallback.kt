package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked

/**
 * No-internet dialog callback whose retry only closes the dialog; override to repeat a call.
 */
open class NetDialogCallback : OnRetryClicked {
    override fun onRetryClicked() {}
}
