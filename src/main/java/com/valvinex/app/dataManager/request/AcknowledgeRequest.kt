/*
 * Request body holding the card_ids value as one string, not a list.
 */
package com.valvinex.app.dataManager.request

data class AcknowledgeRequest(var card_ids: String)
