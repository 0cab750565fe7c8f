/*
 * Handles the reply to a single-contact lookup. From the returned list it picks the entry whose id
 * matches userId, marks it as an app contact, stamps it with the current time and inserts it
 * through the fragment. Plain failures are ignored, while a server error offers a retry with the
 * same phone and user id.
 */
package com.valvinex.app.compatibility

import android.util.Log
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.webservice.RemoteCallback
import retrofit2.Call

class FetchSingleContactCallback(private val userId:String,private val fragment: CompatibilityFragment,private val phone:String) : RemoteCallback<ArrayList<ContactResponse>>() {
    override fun onFailed(message: String, errorCode: Int) {

    }

    override fun onFailure(call: Call<ArrayList<ContactResponse>>, t: Throwable) {

    }

    override fun onFiveHundredServerError(errorCode: Int) {
        showAPIFailError(fragment, FetchSingleContactRetry(fragment,phone,userId))
    }

    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
        Log.d("onUnExpectedError", message)
    }

    override fun onUnauthorized(message: String) {
       fragment.setDialogFor("SessionExpired")
    }

    override fun onSuccess(response: ArrayList<ContactResponse>?) {
        if(response!=null && response.size>0){
            for(result in response){
               // The id is compared as a string, so a numeric id of 42 matches userId "42".
               if(result.id!=null && result.id.toString()==userId){
                   result.valvinexContact=true
                   result.divider=false
                   // Stamping the current time gives this contact the newest updatedTs.
                   result.updatedTs=fragment.getServerDateFromTimestamp(System.currentTimeMillis())
                   fragment.InsertContactSingle(result)
               }
            }
        }
    }

}
