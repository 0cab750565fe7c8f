/*
 * Uses the dataManager.response Question type, not the sampleqanda Question that QandAClick takes.
 */
package com.valvinex.app.callbacks

import com.valvinex.app.dataManager.response.Question

interface OnSelectedQuestions {
    fun onSelectQuestions(question: Question)
}
