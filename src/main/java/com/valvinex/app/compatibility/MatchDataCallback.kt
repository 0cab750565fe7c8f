/*
 * Receives a database lookup result for a contact. It stores the first row in the shared reference
 * and opens a user details dialog for that contact at the given position.
 */
package com.valvinex.app.compatibility

import android.util.Log
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.compatibility.pojo.ContactResponse
import kotlin.jvm.internal.Ref

class MatchDataCallback(private val selected: Ref.ObjectRef<ContactResponse>,private val fragment: CompatibilityFragment,private val position: Int):
    OnDataBaseOpration {
    override fun onSuccess() {
    }

    override fun onFail() {
        Log.d("match","fail")
    }

    override fun onSuccessWithData(cardsList: List<Any>) {
        // Only the first row is used, and an empty list throws; writing the reference lets whoever
        // holds it see the loaded contact.
        selected.element = cardsList[0] as ContactResponse
        fragment.userDialog = CustomUserDetails(
            position,
            cardsList[0] as ContactResponse,
            MatchDataDetailsCallbacks(fragment)
        )
        fragment.userDialog!!.showDialog(fragment.requireActivity())
    }

}
