/*
 * One callback that passes a question String together with its Int position.
 */
package com.valvinex.app.callbacks

interface OnQuestionClick {
    fun onQuestionClick(question: String,pos:Int)
}
