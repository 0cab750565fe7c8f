/*
 * Request data pairing a customer id with an API version string.
 */
package com.valvinex.app.dataManager.request

data class EmperalKeyRequest(var customer_id: String, var api_version: String)
