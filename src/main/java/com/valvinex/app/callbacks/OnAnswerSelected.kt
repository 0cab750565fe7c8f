/*
 * One callback that delivers a position together with a GetPQAnsChoices1 item.
 */
package com.valvinex.app.callbacks

import com.valvinex.app.dataManager.response.GetPQAnsChoices1

interface OnAnswerSelected {
    fun onItemClick(pos:Int,getPQAnsChoices:GetPQAnsChoices1)
}
