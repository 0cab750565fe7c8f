/*
 * Holds one question and answer with an isOpen flag, and equality compares all three.
 */
package com.valvinex.app.dataManager.response

data class FAQsData(
    var question: String,
    var answer: String,
    var isOpen: Boolean
)
