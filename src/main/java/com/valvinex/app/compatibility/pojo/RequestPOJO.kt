/*
 * RequestPOJO is a plain holder of a request id, a friend name and a status, all set through its
 * single constructor.
 */
package com.valvinex.app.compatibility.pojo

class RequestPOJO {
    var requestId: String
    var friendName: String
    var status: String

    /**
     * There is no no-argument constructor, so all three strings must be given.
     */
    constructor(requestId: String, friendName: String, status: String) {
        this.requestId = requestId
        this.friendName = friendName
        this.status = status
    }
}
