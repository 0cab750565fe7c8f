/*
 * Defines the actions from a user-details view. Accepting and ignoring also carry a type string
 * and a request id, while blocking needs only the position and the contact.
 */
package com.valvinex.app.compatibility.callback

import com.valvinex.app.compatibility.pojo.ContactResponse

interface UserDetailsCallbacks {
    fun onIgnoreDetails(position: Int, contactResponse: ContactResponse,type:String,requestId:String)
    fun onAcceptDetails(position: Int, contactResponse: ContactResponse,type:String,requestId:String)
    fun onBlock(position: Int, contactResponse: ContactResponse)
}
