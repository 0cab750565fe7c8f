/*
 * Holds a star-points response as plain mutable fields with no logic, so any rule tying the
 * amounts, maximums and check flags together lives with whoever builds or reads it.
 */
package com.valvinex.app.dataManager.response

/**
 * No property is nullable or has a default, so every value must be supplied at construction.
 */
data class GetStarPointsResponse(
    var star_points: Int,
    var amount_question: Double,
    var amount_profile: Double,
    var rpoints_table: AllPoints,
    var max_star_points_question: Int,
    var max_star_points_profile: Int,
    var check_max_star_points_question: Boolean,
    var check_max_star_points_profile:Boolean ,
    var sell_star_point_packages: Boolean,
    var free_question_code: String,
    var sell_premium_packages: Boolean,
    var free_question_text: String,
    var star_point_value: String,
    var question_star_value: String,
    var profile_star_value: String,
    var money_back: Boolean,
    var premium_star_points: ArrayList<PremiumStarPoint>
)
