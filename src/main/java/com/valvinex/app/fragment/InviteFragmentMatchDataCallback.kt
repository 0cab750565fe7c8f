/*
 * Receives a contact loaded from the database and stores it into the shared Ref holder. It then
 * opens a user-details dialog for that contact at the given list position, with the dialog's
 * buttons routed back to the fragment. A failed load only logs.
 */
package com.valvinex.app.fragment

import android.util.Log
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.compatibility.CustomUserDetails
import com.valvinex.app.compatibility.pojo.ContactResponse
import kotlin.jvm.internal.Ref

internal class InviteFragmentMatchDataCallback(
    private val cardResponse: Ref.ObjectRef<ContactResponse>,
    private val fragment: InviteFragment, private val position: Int
) : OnDataBaseOpration {
    override fun onSuccess() {
    }

    override fun onSuccessWithData(cardsList: List<Any>) {

        // Only the first row is used, and an empty list throws here.
        cardResponse.element = cardsList[0] as ContactResponse
        fragment.userDialog =
            CustomUserDetails(position, cardsList[0] as ContactResponse,
                InviteFragmentMatchDataUserDetailsCallbacks(fragment)
            )
        fragment.userDialog!!.showDialog(fragment.requireActivity())
    }

    override fun onFail() {
        Log.d("match", "fail")
    }

}
