/*
 * Handles the server reply to a block or unblock call for one contact in the list. On success it
 * sets the block flag, clears the three request statuses, shows the server message and pushes the
 * changed contact back to the fragment at the same position. A server error instead hides the
 * contact loader and offers a retry built from the same arguments.
 */
package com.valvinex.app.compatibility

import android.util.Log
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.Message
import com.valvinex.app.config.Utils
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.webservice.RemoteCallback
import retrofit2.Call

class BlockUserCallback(private val flag:String, private val contact:ContactResponse, private val fragment: CompatibilityFragment,private val position:Int):
    RemoteCallback<Message>() {
    override fun onFailed(message: String, errorCode: Int) {
        Utils.toast(fragment.requireActivity(), message)
    }

    override fun onFailure(call: Call<Message>, t: Throwable) {
        Utils.toast(fragment.requireActivity(), t.message ?: t.toString())
    }

    override fun onFiveHundredServerError(errorCode: Int) {
        fragment.showContactLoader(false)
        showAPIFailError(fragment, BlockUserRetry(fragment,position,flag,contact))
    }

    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
        Log.d("onUnExpectedError", message)
    }

    override fun onUnauthorized(message: String) {
        fragment.setDialogFor("SessionExpired")
    }

    override fun onSuccess(response: Message?) {
       // Only "1" marks the contact as blocked; any other flag value, including an empty one,
       // unblocks it.
       if(flag=="1"){
           contact.blockedByYou=true
       }else{
           contact.blockedByYou=false
       }
        contact.friendship!!.status=""
        contact.relationship!!.status=""
        contact.partnership!!.status=""
        Utils.toast(fragment.requireActivity(),response!!.message!!)
        fragment.updateSingleContact(position,contact)

    }

}
