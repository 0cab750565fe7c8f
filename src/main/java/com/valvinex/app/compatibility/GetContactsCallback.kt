/*
 * Handles a contact database lookup by copying the first result's name into the held response,
 * then showing the detail area with that response.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.compatibility.pojo.ContactResponse

class GetContactsCallback(private val response: ContactResponse,
                          private val activity: AddUserManualActivity) : OnDataBaseOpration {
    override fun onFail() {

    }

    override fun onSuccess() {

    }

    override fun onSuccessWithData(cardsList: List<Any>) {
        val list1 = cardsList as ArrayList<ContactResponse>
        // On an empty list the response keeps its existing name, but the detail area is still
        // shown and filled.
        if (list1.size > 0)
            response.name = list1[0].name
        activity.showHideDetailAdd(true)
        activity.setDetails(response)
    }


}
