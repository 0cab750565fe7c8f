package com.valvinex.app.fragment

/**
 * One daily task of an ItemResponse with its answer options.
 */
class DailyTask {
    var questionsOptionList: List<QuestionsOption>? = null
}
