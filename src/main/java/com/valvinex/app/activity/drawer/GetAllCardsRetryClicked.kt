/*
 * Retry callback that asks the activity to fetch all cards again.
 */
package com.valvinex.app.activity.drawer

import com.valvinex.app.callbacks.OnRetryClicked

class GetAllCardsRetryClicked(private val activity: DrawerActivity) : OnRetryClicked{
    override fun onRetryClicked() {
        activity.getAllCards()
    }
}
