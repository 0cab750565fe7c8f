/*
 * Handles the reply to a single-contact lookup. From the returned list it keeps only the entries
 * whose id matches userId. It marks each one as an app contact without a divider, stamps it with
 * the current time in server date format, and inserts it through the fragment. Failure replies are
 * dropped silently, and a server error offers a retry with the same phone and id.
 */
package com.valvinex.app.fragment

import android.util.Log
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.webservice.RemoteCallback
import retrofit2.Call

class InviteFragmentFetchSingleContactCallback(
    private val userId: String, private val fragment: InviteFragment,
    private val phone: String
) : RemoteCallback<ArrayList<ContactResponse>>() {
    override fun onSuccess(output: ArrayList<ContactResponse>?) {
        if (output != null) {
            if (output.size > 0) {
                for (data in output) {
                    // Ids are compared as strings, so a numeric id 42 matches userId "42". Entries
                    // with a null id are skipped, and each duplicate match is inserted again.
                    if (data.id != null && data.id!!.toString() == userId) {
                        data.valvinexContact = true
                        data.divider = false
                        data.updatedTs = fragment.getServerDateFromTimestamp(System.currentTimeMillis())
                        fragment.InsertContactSingle(data)
                    }
                }
            }
        }
    }

    override fun onFailed(message: String, errorCode: Int) {
    }

    override fun onFailure(call: Call<ArrayList<ContactResponse>>, t: Throwable) {
    }

    override fun onFiveHundredServerError(serverConstantsCode: Int) {
        showAPIFailError(
            fragment,
            InviteFragmentFetchSingleContactRetryCallback(fragment, phone, userId)
        )
    }

    override fun onUnauthorized(message: String) {
        fragment.setDialogFor("SessionExpired")
    }

    override fun onUnExpectedError(statusCode: Int, message: String, blockTime: String) {
        Log.d("onUnExpectedError", message)
    }
}
