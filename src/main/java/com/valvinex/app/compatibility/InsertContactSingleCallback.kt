/*
 * Database callback that ignores every result, so single-contact inserts report nothing back.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnDataBaseOpration

class InsertContactSingleCallback : OnDataBaseOpration {
    override fun onSuccess() {
    }

    override fun onFail() {
    }

    override fun onSuccessWithData(cardsList: List<Any>) {

    }

}
