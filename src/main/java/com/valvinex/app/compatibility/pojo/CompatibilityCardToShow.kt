/*
 * Plain holder with no Gson annotations, filled in code. It gathers card text, percentage, user
 * name, favourite flag, rating and match id in one object.
 */
package com.valvinex.app.compatibility.pojo

class CompatibilityCardToShow {
    /**
     * Kotlin code sets cardId only by assignment, because it has no extra setter function.
     */
    var cardId: String? = null
    var percentage: String? = null
    /**
     * Each setXxx function does the same as assigning the property; JvmName renames it to setXxxOf
     * on the JVM so it does not clash with the property's own setter.
     */
    @JvmName("setPercentageOf") fun setPercentage(value: String?) { percentage = value }
    var cardType: String? = null
    @JvmName("setCardTypeOf") fun setCardType(value: String?) { cardType = value }
    var userName: String? = null
    @JvmName("setUserNameOf") fun setUserName(value: String?) { userName = value }
    var cue: String? = null
    @JvmName("setCueOf") fun setCue(value: String?) { cue = value }
    var content: String? = null
    @JvmName("setContentOf") fun setContent(value: String?) { content = value }
    var context: String? = null
    @JvmName("setContextOf") fun setContext(value: String?) { context = value }
    var isfavorite: Boolean? = null
    @JvmName("setIsfavoriteOf") fun setIsfavorite(value: Boolean?) { isfavorite = value }
    var currentRating: Int? = null
    @JvmName("setCurrentRatingOf") fun setCurrentRating(value: Int?) { currentRating = value }
    var matchId: String? = null
    @JvmName("setMatchIdOf") fun setMatchId(value: String?) { matchId = value }
}
