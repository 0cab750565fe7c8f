package com.valvinex.app.compatibility.pojo

/**
 * Has no Gson annotations; its fields are filled by code rather than parsed from JSON.
 */
class CompatibilityCardToShow {
    var cardId: String? = null
    var percentage: String? = null
    var cardType: String? = null
    var userName: String? = null
    var cue: String? = null
    var content: String? = null
    var context: String? = null
    var isfavorite: Boolean? = null
    var currentRating: Int? = null
    var matchId: String? = null
}
