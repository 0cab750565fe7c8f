package com.valvinex.app.dataManager.response

import java.io.Serializable

// child question set, holding nested child sets and answer choices

data class GetPQChildSet4(
    var id: Int = 0,
    var question: String,
    var question_hi: String = "",
    var child_set: ArrayList<GetPQChildSet4>,
    var ans_choices: ArrayList<GetPQAnsChoices4>,
    var type: String = "",
    var is_active: String = "",
    var ans_for_next: String = ""
): Serializable
