/*
 * Models one profile question that can nest further questions of the same type in child_set and
 * sorts by its order field. Serializable lets instances, including nested children, travel as one
 * object.
 */
package com.valvinex.app.dataManager.response

import java.io.Serializable
import java.util.ArrayList

/**
 * Properties without defaults (show_parent, the three lists, order, is_completed) must be passed
 * at construction.
 */
data class GetProfileQuestionsNew(
        var id: Int = 0,
        var is_active: String = "",
        var question: String = "",
        var question_hi: String = "",
        var show_parent: Boolean,
        var ans_for_this: ArrayList<Int>,
        var child_set: ArrayList<GetProfileQuestionsNew>,
        var ans_choices: ArrayList<GetPQAnsChoices1>,
        var ans_for_next: String = "",
        var type: String = "",
        var order: Int,
        var title: String = "",
        var image: String = "",
        var is_completed: Boolean
) : Serializable, Comparable<GetProfileQuestionsNew> {
    /**
     * The renamed JVM names avoid clashing with the generated property getters of identical
     * signature.
     */
    @JvmName("getAns_for_thisOf") fun getAns_for_this() = ans_for_this
    @JvmName("getAns_choicesOf") fun getAns_choices() = ans_choices
    @JvmName("getChild_setOf") fun getChild_set() = child_set
    @JvmName("getIdOf") fun getId() = id
    @JvmName("getQuestionOf") fun getQuestion() = question
    @JvmName("getShow_parentOf") fun getShow_parent() = show_parent
    @JvmName("getTitleOf") fun getTitle() = title
    @JvmName("getTypeOf") fun getType() = type
    // Ascending by display order
    override fun compareTo(other: GetProfileQuestionsNew): Int {
        // Orders 2 and 5 give -3, so order 2 sorts first.
        return this.order - other.order
    }
}
