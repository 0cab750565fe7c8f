package com.valvinex.app.dataManager.response

/**
 * Answer of users/delete-user-account/.
 */
class DeleteAccountResponse {
    var message: String? = null
}
