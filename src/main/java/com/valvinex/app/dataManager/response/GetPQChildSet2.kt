/*
 * Serializable question node that nests GetPQChildSet4 children and GetPQAnsChoices4 choices,
 * sitting inside GetPQChildSet1.child_set.
 */
package com.valvinex.app.dataManager.response

import java.io.Serializable
import java.util.ArrayList

/**
 * Construction requires question, child_set and ans_choices; the other fields default.
 */
data class GetPQChildSet2(
    var id: Int=0,
    var question: String,
    var question_hi: String = "",
    var child_set: ArrayList<GetPQChildSet4>,
    var ans_choices: ArrayList<GetPQAnsChoices4>,
    var type: String = "",
    var is_active: String = "",
    var ans_for_next: String = ""
): Serializable
