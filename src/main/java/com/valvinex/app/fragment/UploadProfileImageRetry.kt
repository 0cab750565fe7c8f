/*
 * Keeps the fragment, a multipart part and a text value so each retry click repeats
 * uploadProfileImage with those same values.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked
import okhttp3.MultipartBody

class UploadProfileImageRetry(
    private val fragment: NewProfilePersonalInfoFragment,
    private val part: MultipartBody.Part,
    private val text: String,
) :
    OnRetryClicked {
    override fun onRetryClicked() {
        fragment.uploadProfileImage(part, text)
    }
}
