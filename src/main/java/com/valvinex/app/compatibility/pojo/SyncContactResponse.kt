/*
 * Paged response holder; SyncContactWorker fills only results, from the server's list.
 */
package com.valvinex.app.compatibility.pojo

class SyncContactResponse {
    var count: String? = null
    var next: String? = null
    var previous: String? = null
    var results: List<ContactResponse>? = null

}
