/*
 * Sets the application-wide contact-updated flag once a single-contact database update succeeds;
 * failure and data results leave it unchanged.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnDataBaseOpration

class UpdateSingleContactCallback : OnDataBaseOpration {
    override fun onSuccessWithData(cardsList: List<Any>) {

    }

    override fun onFail() {

    }

    override fun onSuccess() {
        BaseApplication.getInstance().setisContactUpdated(true)
    }
}
