/*
 * Result callbacks: success with an untyped List<Any> that implementers must cast, plain success,
 * or failure.
 */
package com.valvinex.app.callbacks

interface OnDataBaseOpration {
    fun onSuccessWithData(cardsList: List<Any>)
    fun onSuccess()
    fun onFail()
}
