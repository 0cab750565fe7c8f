/*
 * Database callback for a single-contact insert that ignores every outcome, since all three
 * handlers do nothing.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnDataBaseOpration

class InviteFragmentInsertContactSingleCallback : OnDataBaseOpration {
    override fun onSuccess() {
    }

    override fun onSuccessWithData(cardsList: List<Any>) {
    }

    override fun onFail() {

    }

}
