package com.valvinex.app.fragment

/**
 * One answer option of a DailyTask: its text, and whether the user chose it or marked it as a
 * favourite.
 */
class QuestionsOption {
    var option_value: String = ""
    var isSelected: Boolean = false
    var is_favorite: Boolean = false
}
