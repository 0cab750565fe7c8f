package com.valvinex.app.dataManager.response

import java.io.Serializable

// page questions parent page class.

data class GetProfileQuestions(
    var id : Int = 0,

    var is_active : String = "",

    var question : String = "",

    var question_hi : String = "",

    var child_set : ArrayList<GetPQChildSet1>,

    var ans_choices : ArrayList<GetPQAnsChoices1>,

    var ans_for_next : String = "",

    var type : String = ""): Serializable
