/*
 * Copies request statuses from a RequestStatusResponse onto the first contact of a database result
 * and hands that contact to the fragment to redraw. The status response is captured at
 * construction. Only onSuccessWithData does any work. It overwrites friendship, partnership and
 * relationship status only where the matching part of the status response is non-null.
 */
package com.valvinex.app.compatibility

import android.util.Log
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.RelationType
import com.valvinex.app.compatibility.pojo.RequestStatusResponse

class CompatibilityFragmentMatchDataStatusCallback(
    private val statusResponse: RequestStatusResponse,
    private val fragment: CompatibilityFragment
) : OnDataBaseOpration {

    override fun onSuccess() {

    }

    override fun onFail() {
        Log.d("match", "fail")

    }

    override fun onSuccessWithData(cardsList: List<Any>) {

        // If the list is empty or its first element is not a ContactResponse, this throws. The
        // exception is only printed, so the fragment stays unchanged.
        try {
            val response = (cardsList[0] as ContactResponse)
            if (statusResponse?.friend != null) {
                response?.friendship?.status = statusResponse?.friend?.status.toString()
            }
            if (statusResponse?.partner != null) {
                response?.partnership?.status = statusResponse?.partner?.status.toString()
            }
            if (statusResponse?.relation != null) {
                response?.relationship?.status = statusResponse?.relation?.status.toString()
            }
            fragment?.updateSingleContact(response)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
