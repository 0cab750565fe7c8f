package com.valvinex.app.compatibility

// The names that AddUserManualActivity and CompatibilityFragment call these retry and callback
// classes by.
typealias fiveHundredServerErrorHandler = EditCompatibilityRetryCallback
typealias compatibilityUsersServerErrorHandler = GetCompatibilityUsersRetryCallback
typealias getContactsCallback = GetContactsCallback
typealias blockUserCallback = BlockUserCallback
typealias blockUserIdCallback = BlockUserIdCallback
typealias fiveHundredServerErrorRetry = AcceptedMatchRequestRetry
