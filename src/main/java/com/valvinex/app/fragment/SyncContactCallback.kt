/*
 * Handles the reply of a contact sync call and pushes the results into InviteFragment. When
 * contactsSynced is true, each returned contact whose phone equals a local contact's phone takes
 * that contact's name and id and updates the row found at the same index of positions. Otherwise
 * every returned contact is flagged as a valvinex contact and the whole list goes to
 * updateToValvinexContact. Server errors offer a retry, and unauthorized replies open a
 * session-expired dialog.
 */
package com.valvinex.app.fragment

import android.util.Log

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.SyncContactResponse
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.webservice.RemoteCallback

import retrofit2.Call

class SyncContactCallback(private val contactsSynced: Boolean, private val localContacts: ArrayList<ContactResponse>, private val fragment: InviteFragment, private val positions : ArrayList<Int>?) : RemoteCallback<ArrayList<ContactResponse>>() {

    /**
     * A 5xx error shows the API failure prompt; its retry resends the same local contacts with
     * null positions and the original flag.
     */
    override fun onFiveHundredServerError(errorCode: Int) {
        fragment.showAPIFailError(object : OnRetryClicked {
            override fun onRetryClicked() {
                // call the same api
                fragment.syncContactOnServer( localContacts, null, contactsSynced )
            }
        })
    }

    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
        Log.d("onUnExpectedError", message)
    }

    override fun onUnauthorized(message: String) {
        fragment.setDialogFor("SessionExpired")
    }

    override fun onFailure(call: Call<ArrayList<ContactResponse>>, t: Throwable) {}

    override fun onFailed(message: String, errorCode: Int) {}

    override fun onSuccess(response: ArrayList<ContactResponse>?) {
        // When true, matches update existing rows one by one; otherwise the whole response
        // replaces the valvinex contact list.
        if (contactsSynced) {
            // response is asserted non-null here, so a null body throws.
            if (response!!.size > 0) {
                for(i in 0 until response.size){
                    if (localContacts.size > 0) {
                        for (j in 0 until localContacts.size) {
                            // Every local contact with an equal phone updates a row, so duplicate
                            // numbers update several rows.
                            if (response[i].phone.equals(localContacts[j].phone)) {
                                response[i].valvinexContact = true
                                response[i].divider=false
                                response[i].name = localContacts[j].name
                                response[i].contact_id =
                                    localContacts[j].contact_id
                                // positions is read in step with localContacts, so positions[j] is
                                // the list row of localContacts[j].
                                val position = positions!![j]
                                fragment.updateSingleContact(position, response[i])
                            }
                        }
                    }
                }
            }
        } else {
            //only for valvinex contact
            val contactResponse = SyncContactResponse()
            if (response!!.size > 0) {
                for (i in 0 until response.size) {
                    response[i].valvinexContact = true
                }
            }
            contactResponse.results = response
            fragment.updateToValvinexContact(contactResponse)
        }

    }

}
