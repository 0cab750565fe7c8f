/*
 * Pairs a profile question id with integer answers, and the generated equals compares the array by
 * reference.
 */
package com.valvinex.app.dataManager.request

data class SetProfileQuestionRequest(var question: Int, var answer: IntArray) {

}
