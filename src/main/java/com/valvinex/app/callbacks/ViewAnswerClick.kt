/*
 * One callback that passes a FAQsData item, not a position, to the implementer.
 */
package com.valvinex.app.callbacks

import com.valvinex.app.dataManager.response.FAQsData

interface ViewAnswerClick {
    fun onItemClick(pos:FAQsData)
}
