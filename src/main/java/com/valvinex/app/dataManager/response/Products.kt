/*
 * Wraps one QuestionProduct, left null until set or parsed.
 */
package com.valvinex.app.dataManager.response

class Products {
    var question: QuestionProduct? = null

}
