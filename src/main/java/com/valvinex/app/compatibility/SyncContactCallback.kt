/*
 * Handles the server result of syncing phone contacts. With matchLocally set, each returned
 * contact is paired with local contacts by phone. On a match it takes the local name and id, is
 * flagged as a Valvinex contact and is pushed to the fragment at the row index taken from
 * phoneIndexes. Otherwise the whole list is wrapped in a SyncContactResponse and passed on.
 * Network errors, failed calls and 500 errors offer a retry with the same contacts.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.SyncContactResponse
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.webservice.RemoteCallback
import retrofit2.Call

class SyncContactCallback(
    val matchLocally: Boolean,
    private val contacts: ArrayList<ContactResponse>,
    private val fragment: CompatibilityFragment,
    private val phoneIndexes: ArrayList<Int>?
) :
    RemoteCallback<ArrayList<ContactResponse>>() {

    override fun onSuccess(response: ArrayList<ContactResponse>?) {
        if (matchLocally) {
            var response = response
            // phoneIndexes runs parallel to contacts, so index j of both refers to the same row.
            // For example, if a reply phone matches contacts[1] and phoneIndexes is [4, 9], row 9
            // is updated.
            for (i in 0 until response!!.size) {
                for (j in 0 until contacts!!.size) {
                    // Phones compare exactly. A reply contact that matches several local entries
                    // updates each of their rows.
                    if (response.get(i).phone.equals(contacts?.get(j)?.phone,ignoreCase = false)) {
                        response.get(i).valvinexContact = true
                        response.get(i).divider = false
                        response.get(i).name = contacts!![j].name
                        response.get(i).contact_id = contacts!![j].contact_id
                        val index = phoneIndexes!![j]
                        fragment?.updateSingleContact(index, response.get(i))
                    }
                }
            }
        } else {
            val syncContactResponse = SyncContactResponse()
            syncContactResponse.results = response
            fragment?.updateToValvinexContact(syncContactResponse)
        }
    }

    override fun onFailure(call: Call<ArrayList<ContactResponse>>, t: Throwable) {
        showAPIFailError(fragment, SyncContactRetry(fragment,contacts,matchLocally = matchLocally))
    }

    override fun onFailed(message: String, errorCode: Int) {
        showAPIFailError(fragment, SyncContactRetry(fragment,contacts,matchLocally = matchLocally))
    }

    override fun onUnauthorized(message: String) {
        
        fragment?.setDialogFor("SessionExpired")
    }

    override fun onFiveHundredServerError(errorCode: Int) {
        showAPIFailError(fragment, SyncContactRetry(fragment,contacts,matchLocally = matchLocally))
    }

    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
        
    }
}
