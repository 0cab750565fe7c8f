/*
 * Merges freshly fetched friend, partner and relation statuses into the contact loaded from the
 * database, then hands the contact to the fragment to update its row.
 */
package com.valvinex.app.fragment

import android.util.Log
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.RequestStatusResponse

class InviteFragmentMatchDataStatusCallback(
    private val statusResponse: RequestStatusResponse,
    private val fragment: InviteFragment
) : OnDataBaseOpration {
    override fun onSuccess() {
    }

    override fun onSuccessWithData(cardsList: List<Any>) {

        try {
            val contactResponse = cardsList[0] as ContactResponse
            // Each status is copied only when both the server value and the stored object exist;
            // otherwise the old value stays. Any exception, such as an empty list or a row of
            // another type, is printed and the update is skipped.
            if (statusResponse.friend != null && contactResponse.friendship != null)
                contactResponse.friendship!!.status = statusResponse.friend!!.status.toString()
            if (statusResponse.partner != null && contactResponse.partnership != null)
                contactResponse.partnership!!.status = statusResponse.partner!!.status.toString()
            if (statusResponse.relation != null && contactResponse.relationship != null)
                contactResponse.relationship!!.status = statusResponse.relation!!.status.toString()
            fragment.updateSingleContact(contactResponse)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFail() {
        Log.d("match", "fail")
    }
}
