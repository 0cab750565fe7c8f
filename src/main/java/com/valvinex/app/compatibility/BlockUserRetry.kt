/*
 * Retry handler that repeats the fragment's block call for the contact at the captured list
 * position, with the same flag and contact.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.ContactResponse

class BlockUserRetry(private val fragment: CompatibilityFragment,private val position:Int,private val flag:String,private val contact:ContactResponse):OnRetryClicked {
    override fun onRetryClicked() {
        fragment.blockUser(position,flag,contact)
    }

}
