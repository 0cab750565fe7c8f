package com.valvinex.app.fragment

/**
 * A user shown on the "match with" sheet: the name, the location, and the daily tasks whose
 * chosen and favourite options are listed as what the two have in common.
 */
class ItemResponse {
    var fullName: String? = null
    var location: String? = null
    var dailyTaskList: List<DailyTask>? = null
}
