package com.valvinex.app.compatibility

import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnDataBaseOpration

/**
 * Database callback for a single-contact update: on success it sets the application's
 * contact-updated flag, and it ignores data and failure results.
 */
class UpdateSingleContactListener : OnDataBaseOpration {
    override fun onSuccess() {
        BaseApplication.instance.setisContactUpdated(true)
    }

    override fun onSuccessWithData(cardsList: List<Any>) {}
    override fun onFail() {}
}
