/*
 * Stores the list position, block value and contact of a failed block request, so a retry tap
 * calls blockUser again with exactly the same arguments.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.ContactResponse

class NewCompatibilityFragmentBlockUserRetry(private var fragment: NewCompatibilityFragment, private var position: Int, private var blockValue: String, private var contact: ContactResponse) :
    OnRetryClicked {
    override fun onRetryClicked() {
        fragment.blockUser(position, blockValue, contact)
    }
}
