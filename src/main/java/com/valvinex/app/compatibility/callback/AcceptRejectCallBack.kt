/*
 * Defines the actions a received-request card can raise. Four of them pass the list position
 * together with the ReceiveRequest, while onRequestToRecieve passes only the request.
 */
package com.valvinex.app.compatibility.callback

import com.valvinex.app.compatibility.pojo.ReceiveRequest

interface AcceptRejectCallBack {
    fun onAccept(position: Int, receiveRequest: ReceiveRequest)
    fun onIgnore(position: Int, receiveRequest: ReceiveRequest)
    fun onBlockFromCard(position: Int, receiveRequest: ReceiveRequest)
    fun onRequestFromCard(position: Int, receiveRequest: ReceiveRequest)
    fun onRequestToRecieve(acceptedRequest: ReceiveRequest)
}
