/*
 * Database callback that fills the add-details view from the held contact response; failure and
 * plain success do nothing.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.compatibility.pojo.ContactResponse

class NewMatchContactsCallback(private val response: ContactResponse, private val fragment: NewMatchFragment) : OnDataBaseOpration {
    override fun onFail() {
    }

    override fun onSuccessWithData(cardsList: List<Any>) {
        // An empty list leaves the response's name unchanged; the list must be an ArrayList.
        if ((cardsList as ArrayList<*>).size > 0)
            response.setName((cardsList[0] as ContactResponse).getName())
        fragment.showHideDetailAdd(true)
        fragment.setDetails(response)
    }

    override fun onSuccess() {
    }

}
