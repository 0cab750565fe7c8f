/*
 * Wraps one nullable string that Gson reads from the JSON key message.
 */
package com.valvinex.app.compatibility.pojo

class Message {

    var message: String?=null

}
