/*
 * Defines the card actions on an AcceptedMatchResponse: view score, request and block. Unlike the
 * other callbacks, none of them passes a list position.
 */
package com.valvinex.app.compatibility.callback

import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse

interface ViewScoreCallback {
    fun viewScoreFromCard(acceptedRequest: AcceptedMatchResponse)
    fun onRequest(acceptedRequest: AcceptedMatchResponse)
    fun onBlockFromCard(acceptedRequest: AcceptedMatchResponse)
}
