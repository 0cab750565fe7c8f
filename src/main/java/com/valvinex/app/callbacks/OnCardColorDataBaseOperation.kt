/*
 * Result callbacks: success carrying an Int, plain success, or failure with no detail.
 */
package com.valvinex.app.callbacks

interface OnCardColorDataBaseOperation {
    fun onSuccessWithData(cardsList: Int)
    fun onSuccess()
    fun onFail()
}
