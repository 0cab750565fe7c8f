/*
 * Handles the reply to a contact fetch and adds the entry matching contactId to the fragment's
 * contact adapter. A 500 shows the shared error view with a retry that fetches again. An expired
 * session opens the SessionExpired dialog, and other failures are only logged or ignored.
 */
package com.valvinex.app.compatibility

import android.util.Log
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.webservice.RemoteCallback
import retrofit2.Call

class NewCompatibilityFragmentFetchSingleContactCallback(private var contactId: String, private var fragment: NewCompatibilityFragment, private var userId: String) :
    RemoteCallback<ArrayList<ContactResponse>>() {


    override fun onFiveHundredServerError(errorCode: Int) {
        fragment.showAPIFailError(NewCompatibilityFragmentFetchSingleContactRetry(fragment, userId, contactId))
    }

    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
        Log.d("onUnExpectedError", message)
    }

    override fun onUnauthorized(message: String) {
        fragment.setDialogFor("SessionExpired")
    }

    override fun onSuccess(response: ArrayList<ContactResponse>?) {
        // A null or empty list adds nothing.
        if (response != null && response.size > 0) {
            for (contact in response) {
                // The id is compared as text, so contactId must match contact.id's string form,
                // and every matching entry is added, so a repeated id would be added twice.
                if (contact.id != null && contact.id!!.toString() == contactId) {
                    contact.valvinexContact = true
                    contact.isDivider = false
                    // updatedTs is stamped with the current device time, converted by the fragment
                    // into its server date format.
                    contact.updatedTs = fragment.getServerDateFromTimestamp(System.currentTimeMillis())
                    // The adapter is force-unwrapped, so it must exist before this reply arrives.
                    fragment.taraakaContactAdapter!!.addItem(contact)
                }
            }
        }
    }

    override fun onFailed(message: String, errorCode: Int) {
        // do nothing
    }

    override fun onFailure(call: Call<ArrayList<ContactResponse>>, t: Throwable) {
        // do nothing
    }

}
