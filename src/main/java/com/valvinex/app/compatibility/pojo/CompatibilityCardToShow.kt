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

    /** The setter forms FriendshipFragment calls. */
    @JvmName("matchIdSet") fun setMatchId(value: String?) { matchId = value }
    @JvmName("cardTypeSet") fun setCardType(value: String?) { cardType = value }
    @JvmName("isfavoriteSet") fun setIsfavorite(value: Boolean?) { isfavorite = value }
    @JvmName("currentRatingSet") fun setCurrentRating(value: Int?) { currentRating = value }
    @JvmName("contentSet") fun setContent(value: String?) { content = value }
    @JvmName("contextSet") fun setContext(value: String?) { context = value }
    @JvmName("cueSet") fun setCue(value: String?) { cue = value }
    @JvmName("percentageSet") fun setPercentage(value: String?) { percentage = value }
    @JvmName("userNameSet") fun setUserName(value: String?) { userName = value }
}
