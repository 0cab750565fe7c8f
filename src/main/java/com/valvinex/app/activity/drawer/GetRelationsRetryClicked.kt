/*
 * Retry callback that requests relations again for the saved user's language; a null language
 * throws NullPointerException.
 */
package com.valvinex.app.activity.drawer

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.config.PreferenceHelper

class GetRelationsRetryClicked(private val activity: DrawerActivity) : OnRetryClicked{
    override fun onRetryClicked() {
        activity.getRelations(PreferenceHelper.instance.user.language!!)
    }
}
