/*
 * Holds three nullable String values, one per category, each null until assigned.
 */
package com.valvinex.app.dataManager.response

class SentItems {

    var Business: String? = null
    var Friendship: String? = null
    var Romantic: String? = null

}
