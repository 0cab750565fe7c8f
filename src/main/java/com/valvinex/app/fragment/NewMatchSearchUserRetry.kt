/*
 * Retry callback that repeats the user search for the same text on the held fragment.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked

class NewMatchSearchUserRetry(private val fragment: NewMatchFragment,
                                     private val text: String) : OnRetryClicked {
    override fun onRetryClicked() {
        this.fragment.searchUser(text)
    }

}
