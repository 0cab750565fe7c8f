/*
 * Serializable question node whose child_set nests GetPQChildSet2 questions one level down, beside
 * its GetPQAnsChoices2 answers.
 */
package com.valvinex.app.dataManager.response

import java.io.Serializable
import java.util.ArrayList

/**
 * question, child_set and ans_choices have no defaults, so callers must pass them.
 */
data class GetPQChildSet1(
    var id: Int=0,
    var question: String,
    var question_hi: String = "",
    var child_set: ArrayList<GetPQChildSet2>,
    var ans_choices: ArrayList<GetPQAnsChoices2>,
    var type: String = "",
    var is_active: String = "",
    var ans_for_next: String = ""
): Serializable
