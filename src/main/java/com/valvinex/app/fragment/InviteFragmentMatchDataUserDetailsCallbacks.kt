/*
 * Routes the user-details dialog buttons to the fragment. Ignore sends a reject and accept sends
 * an accept, both using the contact's phone and id. Block only redraws the list row at the given
 * position.
 */
package com.valvinex.app.fragment

import com.valvinex.app.compatibility.callback.UserDetailsCallbacks
import com.valvinex.app.compatibility.pojo.ContactResponse

internal class InviteFragmentMatchDataUserDetailsCallbacks
    (private val fragment: InviteFragment) : UserDetailsCallbacks {
    override fun onIgnoreDetails(
        position: Int,
        contactResponse: ContactResponse,
        type: String,
        requestId: String
    ) {
        fragment.acceptRejectRequest(contactResponse.phone!!,
            contactResponse.id!!.toString(), requestId, type, fragment.REJECT)
    }

    override fun onBlock(position: Int, contactResponse: ContactResponse) {
        fragment.taraakaContactAdapter!!.updateItem(position, contactResponse)
    }

    override fun onAcceptDetails(
        position: Int,
        contactResponse: ContactResponse,
        type: String,
        requestId: String
    ) {
        // The progress dialog opens before the accept request so it covers the network call; the
        // reject path shows none.
        fragment.mCalculateProgressDialog.showDialog(fragment.requireActivity())
        fragment.acceptRejectRequest(contactResponse.phone!!,
            contactResponse.id!!.toString(), requestId, type, fragment.ACCEPT)
    }

}
