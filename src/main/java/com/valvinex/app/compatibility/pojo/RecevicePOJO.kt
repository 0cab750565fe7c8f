/*
 * RecevicePOJO is a plain holder built only through its constructor, with three non-null strings
 * and no JSON key mapping.
 */
package com.valvinex.app.compatibility.pojo

class RecevicePOJO {
    var requestId: String
    var friendName: String
    var status: String

    /**
     * Each value must be supplied here because there is no no-argument constructor.
     */
    constructor(requestId: String, friendName: String, status: String) {
        this.requestId = requestId
        this.friendName = friendName
        this.status = status
    }
}
