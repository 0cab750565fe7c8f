/*
 * Routes actions from the user details dialog back to the fragment. A block updates that row in
 * the adapter, while accept or ignore sends the request decision with the contact's phone and id.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.compatibility.callback.UserDetailsCallbacks
import com.valvinex.app.compatibility.pojo.ContactResponse

class MatchDataDetailsCallbacks(private val fragment : CompatibilityFragment):UserDetailsCallbacks {
    override fun onBlock(position: Int, contactResponse: ContactResponse) {
        fragment.taraakaContactAdapter!!.updateItem(position, contactResponse)

    }

    override fun onAcceptDetails(position: Int, contactResponse: ContactResponse, type: String, requestId:String) {
        // Only accepting shows the progress dialog before the call; ignoring sends the reject
        // without it.
        fragment.mCalculateProgressDialog.showDialog(fragment.requireActivity())
        fragment.acceptRejectRequest(contactResponse.phone!!,contactResponse.id!!.toString(),requestId,type,fragment.ACCEPT)

    }

    override fun onIgnoreDetails(position: Int, contactResponse: ContactResponse, type: String, requestId:String) {
        fragment.acceptRejectRequest(contactResponse.phone!!,contactResponse.id!!.toString(),requestId,type,fragment.REJECT)
    }
}
