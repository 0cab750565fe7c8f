/*
 * Defines the nine actions a contact row can raise, from invite and request through block. Each
 * one passes the row's list position and its ContactResponse, so the implementer can act on the
 * data and refresh that exact row.
 */
package com.valvinex.app.compatibility.callback

import com.valvinex.app.compatibility.pojo.ContactResponse

interface ContactCallBacks {
    fun onInvite(position: Int, contactResponse: ContactResponse)
    fun onRequest(position: Int, contactResponse: ContactResponse)
    fun onRemind(position: Int, contactResponse: ContactResponse)
    fun onIgnore(position: Int, contactResponse: ContactResponse)
    fun onAccept(position: Int, contactResponse: ContactResponse)
    fun onDetials(position: Int, contactResponse: ContactResponse)
    fun onRevoke(position: Int, contactResponse: ContactResponse)
    fun onViewScore(position: Int, contactResponse: ContactResponse)
    fun onBlock(position: Int, contactResponse: ContactResponse)
}
