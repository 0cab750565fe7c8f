/*
 * Carries a message and whether the profile may be edited; neither can be null.
 */
package com.valvinex.app.dataManager.response

data class FirstUsage(
    var message: String,
    var is_profile_editable: Boolean
) {}
