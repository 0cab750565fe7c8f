package valvinex.backend

import valvinex.backend.BackendStandIn.Companion.message
import valvinex.backend.BackendStandIn.Companion.need
import valvinex.backend.BackendStandIn.Companion.page
import valvinex.backend.BackendStandIn.Reply

/** The backend stand-in's card and content routes: cards shown, rated, favourited; areas of life; quote and video actions. */
internal fun BackendStandIn.contentRoutes() {
    /** The seed card of the path's {card_id}; "1" in a {type} means a life insight, "2" any other card. */
    fun card(request: BackendStandIn.Request, insight: Boolean? = null): Int {
        val card = state.card(request.vars["card_id"]?.toIntOrNull()) ?: BackendStandIn.fail(404, "Card not found")
        val isInsight = card["frequency"].asString == "insight"
        if (insight != null && insight != isInsight || request.vars["type"].let { it != null && it != if (isInsight) "1" else "2" }) {
            BackendStandIn.fail(400, "Wrong card type")
        }
        return card["card_id"].asInt
    }

    fun rating(value: String) = value.toDoubleOrNull()?.takeIf { it in 1.0..5.0 } ?: BackendStandIn.fail(400, "Rating must be 1 to 5")

    /** A card's first rating earns credit_for_card_interaction. */
    fun rated(profile: State.Profile, id: Int) {
        if (id !in profile.ratings && id !in profile.feedback) state.credit(profile.account, state.rpoint("credit_for_card_interaction"), "Card rated")
    }

    // A card shown on the dashboard
    authed("POST", "cards/{card_id}/display/{type}") { request, profile ->
        profile.served[card(request)] = request.form().need("duration")
        message(200, "Card served")
    }
    // Rating, life insights through their action, the others through feedback
    authed("POST", "cards/{card_id}/action/") { request, profile ->
        val id = card(request, insight = true)
        val option = rating(request.form().need("card_option")).toInt()
        rated(profile, id)
        profile.ratings[id] = option
        message(200, "Rating saved")
    }
    authed("POST", "insights/card-feedback/{card_id}") { request, profile ->
        val id = card(request, insight = false)
        val feedback = rating(request.form().need("feedback"))
        rated(profile, id)
        profile.feedback[id] = feedback
        message(200, "Feedback saved")
    }
    // Favourites, listed per card type (Constant.DAILY "1" … LIFEINSIGHTS "4") newest first
    authed("POST", "cards/{card_id}/favorite/{type}") { request, profile ->
        val id = card(request)
        if (request.form().need("is_favorite").toBoolean()) profile.favourites[id] = State.now() else profile.favourites.remove(id)
        message(200, "Saved")
    }
    authed("GET", "insights/favorite/{cardType}") { request, profile ->
        val frequency = FREQUENCIES[request.vars["cardType"]] ?: return@authed message(400, "Unknown card type")
        val cards = profile.favourites.entries.sortedByDescending { it.value }.mapNotNull { state.card(it.key) }
            .filter { it["frequency"].asString == frequency }.map { state.cardFor(profile, it) }
        Reply(200, page(request, cards))
    }

    // Areas of life (SaveInterestRequest's is_selected list, or one AreaofLifeResponse)
    authed("POST", "users/area-of-life/") { request, profile ->
        val body = request.json()
        val known = state.seed.getAsJsonArray("life_areas").map { it.asJsonObject["id"].asInt }.toSet()
        val selected = body["is_selected"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asInt }
        if (selected != null) {
            if (selected.any { it !in known }) return@authed message(400, "Unknown area of life")
            profile.areas.clear()
            profile.areas += selected
        } else {
            val id = body.need("id").toIntOrNull()?.takeIf { it in known } ?: return@authed message(400, "Unknown area of life")
            if (body["is_selected"]?.asBoolean == true) profile.areas += id else profile.areas -= id
        }
        message(200, if (request.language == 2) "आपकी रुचियाँ सहेज ली गईं" else "Your interests are saved")
    }

    // Quote (content_type "2") and video ("1") actions; a quote is liked once
    authed("POST", "contents/action/") { request, profile ->
        val body = request.json()
        val type = body.need("content_type")
        val ids = state.seed.getAsJsonObject("contents").getAsJsonArray(if (type == "1") "videos" else "quotes").map { it.asString }
        val id = body.need("content_id")
        val action = body.need("action")
        if (type !in listOf("1", "2") || id !in ids) return@authed message(404, "Content not found")
        if (action !in listOf("like", "view", "share")) return@authed message(400, "Unknown action")
        if (action == "like" && !profile.contentActions.add("$type:$id:like")) return@authed message(400, "Already liked")
        if (action != "like") profile.contentActions += "$type:$id:$action"
        message(200, "Recorded")
    }
}

private val FREQUENCIES = mapOf("1" to "daily", "2" to "weekly", "3" to "monthly", "4" to "insight")
