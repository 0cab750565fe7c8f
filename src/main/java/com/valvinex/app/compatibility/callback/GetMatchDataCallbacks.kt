package com.valvinex.app.compatibility.callback

import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.compatibility.pojo.ContactResponse

/**
 * Receives the stored contact that a database lookup (ContactData.matchSingleContact) found, or
 * null when none matched.
 */
interface GetMatchDataCallbacks : OnDataBaseOpration {
    fun dataMatchContact(matchData: ContactResponse?)

    override fun onSuccessWithData(cardsList: List<Any>) {
        dataMatchContact(cardsList.firstOrNull() as ContactResponse?)
    }

    override fun onSuccess() {}

    override fun onFail() {}
}
