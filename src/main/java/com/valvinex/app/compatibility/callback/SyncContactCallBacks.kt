package com.valvinex.app.compatibility.callback

import com.valvinex.app.compatibility.pojo.ContactResponse

/**
 * Result of a contact sync with the server: the whole list, or a single looked-up contact.
 */
interface SyncContactCallBacks {
    fun syncAdapter(isSuccess: Boolean, dataList: MutableList<ContactResponse>?, message: String?)
    fun syncSingleAdapter(isSuccess: Boolean, dataList: MutableList<ContactResponse>?, message: String?)
}
