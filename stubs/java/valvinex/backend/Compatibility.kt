package valvinex.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import valvinex.backend.BackendStandIn.Companion.fail
import valvinex.backend.BackendStandIn.Companion.localized
import valvinex.backend.BackendStandIn.Companion.message
import valvinex.backend.BackendStandIn.Companion.need
import valvinex.backend.BackendStandIn.Companion.page
import valvinex.backend.BackendStandIn.Reply
import valvinex.backend.State.Companion.text

/**
 * The backend stand-in's compatibility routes: matches typed in, scores and cards,
 * contact sync, search and requests, answering, cancelling and blocking, the request
 * of an install link. A user here is a profile (UserData.id); relation types are
 * Constant.RELATIONSHIP "1", FRIENDSHIP "2", PARTNERSHIP "3"; statuses as Constant.REQUEST_*.
 */
internal fun BackendStandIn.compatibilityRoutes() {
    fun types(body: JsonObject): List<Int> = body.getAsJsonArray("request_types")?.map { it.asInt }?.takeIf { it.isNotEmpty() && it.all { type -> type in 1..3 } }
        ?: fail(400, "Choose at least one match type")

    fun user(id: String?, caller: State.Profile) = state.profile(id?.toIntOrNull())?.takeIf { it != caller } ?: fail(404, "User not found")

    fun pair(a: State.Profile, b: State.Profile) = state.connections.firstOrNull { it.other != null && setOf(it.owner, it.other) == setOf(a, b) }

    fun latest(a: State.Profile, b: State.Profile, type: Int) = state.requests.lastOrNull {
        it.type == type && it.status != State.CANCELLED && setOf(it.from, it.to) == setOf(a, b)
    }

    /** RelationType: the last request of this type between the viewer and the user, as the viewer sees it. */
    fun relation(viewer: State.Profile, user: State.Profile, type: Int) = JsonObject().apply {
        val request = latest(viewer, user, type)
        val accepted = request?.status == State.ACCEPTED
        val connection = pair(viewer, user)?.takeIf { accepted }
        val status = when {
            request == null -> ""
            request.status == State.PENDING && request.to == viewer -> RECEIVED
            request.status == State.PENDING && request.createdTs < State.now(-REMIND_AFTER) -> REMIND
            else -> request.status.toString()
        }
        addProperty("request_id", request?.id?.toString().orEmpty()); addProperty("type", "$type"); addProperty("status", status)
        addProperty("score_id", connection?.id?.toString().orEmpty())
        addProperty("score", connection?.scores?.get(type)?.let { state.percentage(it).toInt().toString() }.orEmpty())
        addProperty("action_ts", request?.actionTs.orEmpty())
    }

    fun score(viewer: State.Profile, user: State.Profile) = JsonObject().apply {
        add("Relationship", relation(viewer, user, 1)); add("Friendship", relation(viewer, user, 2)); add("Partnership", relation(viewer, user, 3))
    }

    fun person(viewer: State.Profile, user: State.Profile) = JsonObject().apply {
        addProperty("id", user.id); addProperty("name", user.text("name")); addProperty("username", user.text("username"))
        addProperty("image", user.text("image")); addProperty("phone", state.phone(user)); addProperty("email", state.email(user))
        addProperty("gender", user.text("gender")); addProperty("age", state.age(user.text("date_of_birth")))
    }

    /** ContactResponse of an app user as the viewer sees it. */
    fun contact(viewer: State.Profile, user: State.Profile) = person(viewer, user).apply {
        add("relationship", relation(viewer, user, 1)); add("friendship", relation(viewer, user, 2)); add("partnership", relation(viewer, user, 3))
        addProperty("connection_id", pair(viewer, user)?.id?.toString())
        addProperty("is_blocked", user.id in viewer.blocked); addProperty("has_blocked", viewer.id in user.blocked)
        addProperty("updated_ts", state.requests.filter { setOf(it.from, it.to) == setOf(viewer, user) }.maxOfOrNull { it.createdTs } ?: user.createdTs)
        addProperty("skip", false)
    }

    fun digits(phone: String) = phone.filter { it.isDigit() }.takeLast(10)

    /** The main profiles of other accounts reached by these phone numbers or e-mails. */
    fun appUsers(caller: State.Profile, numbers: List<String>, emails: List<String>): List<State.Profile> {
        val phones = numbers.map(::digits).filter { it.isNotEmpty() }.toSet()
        val mails = emails.map { it.trim().lowercase() }.toSet()
        return state.accounts.filter { !it.archived && it != caller.account }.map { it.main }
            .filter { digits(state.phone(it)).let { phone -> phone.isNotEmpty() && phone in phones } || state.email(it).lowercase() in mails }
    }

    fun scoresJson(scores: Map<String, Int>) = JsonObject().apply { scores.forEach { (name, value) -> addProperty(name, value) } }

    /** NewCompatibilityResponse for each relation type computed on the connection. */
    fun results(connection: State.Connection, types: List<Int>) = JsonArray().also { list ->
        for (type in types) list.add(JsonObject().apply {
            addProperty("percentage", state.percentage(connection.scores[type]!!).toInt()); addProperty("request_type", "$type")
            add("scores", scoresJson(connection.scores[type]!!))
            add("connection", JsonObject().apply {
                addProperty("id", connection.id.toString()); addProperty("is_app_user", connection.other != null)
                val owner = connection.owner
                add("primary_user", JsonObject().apply {
                    addProperty("user", owner.account.id.toString()); addProperty("id", owner.id); addProperty("name", owner.text("name"))
                    addProperty("email", state.email(owner)); addProperty("phone", state.phone(owner)); addProperty("gender", owner.text("gender").toIntOrNull())
                })
                val person = connection.person ?: state.birthOf(connection.other!!).apply { addProperty("name", connection.other.text("name")) }
                add("secondary_user", JsonObject().apply { addProperty("name", person.text("name")); add("birth_detail", person) })
            })
        })
    }

    /** The birth details of a match typed in (SendNewMatchRequest), checked. */
    fun typedPerson(body: JsonObject) = JsonObject().apply {
        addProperty("name", body.need("name").also { if (it.none(Char::isLetter)) fail(400, "Enter a valid name") })
        for ((field, key) in listOf("gender" to "gender", "date_of_birth" to "dob", "time_of_birth" to "tob", "place_of_birth" to "pob",
                "latitude" to "latitude", "longitude" to "longitude")) addProperty(field, body.need(key))
        addProperty("difference_of_birth_time", body.text("birthTimeDiffrence"))
    }

    fun mine(profile: State.Profile, id: String?) = state.connections.firstOrNull { it.id.toString() == id && (it.owner == profile || it.other == profile) }

    fun matchCard(profile: State.Profile, matchId: String?) = state.connections.filter { it.owner == profile || it.other == profile }
        .firstNotNullOfOrNull { it.cards[matchId?.toIntOrNull()] } ?: fail(404, "Card not found")

    fun language(profile: State.Profile) = profile.data["language"]?.asInt ?: 1

    // Matches typed in, computed from the two birth details (saved with save_score "1")
    authed("POST", "compatibility/new-score/") { request, profile ->
        val body = request.json()
        val person = typedPerson(body)
        val types = types(body)
        if (!state.hasBirthData(profile)) return@authed message(400, "Add your birth details first")
        val connection = State.Connection(state.nextId(), profile, person, null)
        types.forEach { state.score(connection, it) }
        if (body.text("save_score") == "1") return@authed Reply(200, results(connection.also { state.connections += it }, types))
        Reply(200, JsonArray().also { list -> types.forEach { type ->
            list.add(JsonObject().apply {
                addProperty("percentage", state.percentage(connection.scores[type]!!).toInt()); addProperty("request_type", type)
                add("scores", scoresJson(connection.scores[type]!!)); addProperty("name", person.text("name"))
            })
        } })
    }
    authed("PUT", "compatibility/new-score/{match_id}") { request, profile ->
        val connection = mine(profile, request.vars["match_id"])?.takeIf { it.person != null && it.owner == profile } ?: return@authed message(404, "Match not found")
        val body = request.json()
        connection.person = typedPerson(body)
        val types = types(body)
        connection.scores.clear()
        connection.cards.clear()
        types.forEach { state.score(connection, it) }
        Reply(200, results(connection, types))
    }
    authed("GET", "compatibility/new-score-list/") { request, profile ->
        val matches = state.connections.filter { it.owner == profile && it.person != null }.reversed().map { connection ->
            JsonObject().apply {
                addProperty("id", connection.id); addProperty("is_app_user", false)
                add("connection", JsonObject().apply {
                    addProperty("name", connection.person!!.text("name")); addProperty("age", state.age(connection.person!!.text("date_of_birth")))
                    add("birth_detail", connection.person)
                })
                add("relation_type", JsonObject().apply {
                    for ((name, type) in listOf("Relation" to 1, "Friend" to 2, "Partner" to 3)) add(name, JsonObject().apply {
                        addProperty("score", connection.scores[type]?.let { state.percentage(it).toInt().toString() }.orEmpty())
                        addProperty("score_id", if (type in connection.scores) connection.id.toString() else "")
                    })
                })
            }
        }
        Reply(200, page(request, matches))
    }
    authed("DELETE", "compatibility/{connection_id}") { request, profile ->
        val connection = mine(profile, request.vars["connection_id"])?.takeIf { it.owner == profile && it.person != null } ?: return@authed message(404, "Match not found")
        state.connections -= connection
        message(200, "Match deleted")
    }

    // The cards of a score, rated and favourited; cards of a score not saved
    authed("GET", "compatibility/cards/") { request, profile ->
        val connection = mine(profile, request.query.need("connection_id")) ?: return@authed message(404, "Match not found")
        val cards = state.seed.getAsJsonArray("compatibility_cards").associateBy { it.asJsonObject["card_id"].asInt }
        Reply(200, JsonArray().also { list -> connection.cards.forEach { (id, allocated) ->
            list.add(JsonObject().apply {
                addProperty("id", id); add("duration", allocated["duration"]); add("rating", allocated["rating"]); add("is_favorite", allocated["is_favorite"])
                addProperty("is_allocated", true); addProperty("is_acknowledged", allocated["duration"].asInt > 0)
                add("card", localized(cards[allocated["card_id"].asInt]!!.asJsonObject, language(profile)))
            })
        } })
    }
    authed("GET", "compatibility/cards/no-save/") { request, profile ->
        Reply(200, JsonArray().also { list ->
            for ((key, type) in listOf("relation" to 1, "friend" to 2, "partner" to 3)) {
                val percentage = request.query[key]?.toDoubleOrNull() ?: continue
                state.compatibilityCards(type, percentage).forEach { list.add(localized(it, language(profile))) }
            }
        })
    }
    authed("POST", "compatibility/cards/{match_id}/favorite/{action}") { request, profile ->
        val card = matchCard(profile, request.vars["match_id"])
        card.addProperty("is_favorite", request.vars["action"] == "1")
        request.form()["duration"]?.toIntOrNull()?.let { card.addProperty("duration", it) }
        message(200, "Saved")
    }
    authed("POST", "compatibility/cards/{match_id}/rate") { request, profile ->
        val card = matchCard(profile, request.vars["match_id"])
        card.addProperty("rating", request.form().need("rating").toIntOrNull()?.takeIf { it in 1..5 } ?: return@authed message(400, "Rating must be 1 to 5"))
        request.form()["duration"]?.toIntOrNull()?.let { card.addProperty("duration", it) }
        message(200, "Rating saved")
    }
    authed("POST", "compatibility/request/{request_id}/viewed") { request, profile ->
        val match = state.requests.firstOrNull { it.id.toString() == request.vars["request_id"] && profile in listOf(it.from, it.to) }
            ?: return@authed message(404, "Request not found")
        match.viewed = true
        message(200, "Viewed")
    }

    // App users among contacts, search, requests
    authed("POST", "compatibility/fetch-app-users/") { request, profile ->
        val body = request.json()
        val users = appUsers(profile, body.getAsJsonArray("numbers")?.map { it.asString }.orEmpty(), body.getAsJsonArray("emails")?.map { it.asString }.orEmpty())
        Reply(200, JsonArray().also { list -> users.forEach { list.add(contact(profile, it)) } })
    }
    authed("POST", "compatibility/search") { request, profile ->
        val query = request.json().need("search_user").trim()
        val user = appUsers(profile, listOf(query).filter { "@" !in it }, listOf(query).filter { "@" in it }).firstOrNull()
            ?: return@authed message(404, "No user found")
        Reply(200, JsonObject().apply { addProperty("fetch_user", "1"); add("user_data", contact(profile, user)) })
    }
    authed("POST", "compatibility/send-match-request/") { request, profile ->
        val body = request.json()
        val user = user(body.need("sent_to"), profile)
        val types = types(body)
        if (user.id in profile.blocked || profile.id in user.blocked) return@authed message(400, "You can't send a request to this user")
        if (!state.hasBirthData(profile)) return@authed message(400, "Add your birth details first")
        Reply(200, JsonObject().apply {
            for (type in types) {
                val last = latest(profile, user, type)
                val sent = when {
                    last?.status == State.ACCEPTED -> last
                    last?.status == State.PENDING && last.from == profile -> last.apply { createdTs = State.now() }
                    else -> State.MatchRequest(state.nextId(), profile, user, type).also { state.requests += it }
                }
                add(NAMES[type], JsonObject().apply { addProperty("request_time", sent.createdTs); addProperty("status", sent.status) })
            }
            add("request_types", JsonArray().apply { types.forEach { add(it) } })
            addProperty("sent_to", user.id)
        })
    }
    authed("POST", "compatibility/cancel-match-request/") { request, profile ->
        val body = request.json()
        val user = user(body.need("sent_to"), profile)
        val types = types(body)
        val pending = state.requests.filter { it.from == profile && it.to == user && it.type in types && it.status == State.PENDING }
        if (pending.isEmpty()) return@authed message(400, "No pending request")
        pending.forEach { it.status = State.CANCELLED; it.actionTs = State.now() }
        message(200, "Request cancelled")
    }
    // The requests of the compatibility invite the new user installed from
    authed("POST", "compatibility/match-request-on-refer") { request, profile ->
        val body = request.json()
        val sender = user(body.need("sent_by"), profile)
        for (type in types(body)) {
            if (latest(sender, profile, type)?.status !in listOf(State.PENDING, State.ACCEPTED)) state.requests += State.MatchRequest(state.nextId(), sender, profile, type)
        }
        message(200, "Requests sent")
    }

    // Requests received and accepted, answering them, blocking
    fun listed(request: BackendStandIn.Request) = request.query["request_types"]?.split(",")?.mapNotNull { it.trim().toIntOrNull() } ?: listOf(1, 2, 3)
    authed("GET", "compatibility/received-match-requests/") { request, profile ->
        val received = state.requests.filter { it.to == profile && it.status == State.PENDING && it.type in listed(request) && it.from.id !in profile.blocked }
        Reply(200, JsonArray().also { list -> received.forEach { match ->
            list.add(person(profile, match.from).apply {
                addProperty("id", match.id.toString()); addProperty("sent_by", match.from.id.toString()); addProperty("request_type", "${match.type}")
                addProperty("created_ts", match.createdTs); add("score", score(profile, match.from))
            })
        } })
    }
    authed("GET", "compatibility/accepted-match-request/") { request, profile ->
        val accepted = state.requests.filter { it.status == State.ACCEPTED && profile in listOf(it.from, it.to) && it.type in listed(request) }
        Reply(200, JsonArray().also { list -> accepted.forEach { match ->
            val user = if (match.from == profile) match.to else match.from
            list.add(person(profile, user).apply {
                addProperty("id", match.id); addProperty("sent_to", user.id.toString()); addProperty("request_type", "${match.type}")
                addProperty("action_ts", match.actionTs); add("score", score(profile, user))
            })
        } })
    }
    authed("POST", "compatibility/action-on-request/{requestId}") { request, profile ->
        val match = state.requests.firstOrNull { it.id.toString() == request.vars["requestId"] && it.to == profile && it.status == State.PENDING }
            ?: return@authed message(404, "No pending request")
        val action = request.form().need("action")
        if (action != "1" && action != "2") return@authed message(400, "Unknown action")
        match.status = if (action == "1") State.ACCEPTED else State.REJECTED
        match.actionTs = State.now()
        val reply = JsonObject().apply { addProperty("request_type", "${match.type}") }
        if (match.status == State.ACCEPTED) {
            val connection = pair(match.from, match.to) ?: State.Connection(state.nextId(), match.from, null, match.to).also { state.connections += it }
            state.score(connection, match.type)
            val result = results(connection, listOf(match.type))[0].asJsonObject
            fun side(user: State.Profile) = person(profile, user).apply { addProperty("user", user.account.id.toString()); addProperty("id", user.id.toString()) }
            result.getAsJsonObject("connection").apply { add("primary_user", side(match.from)); add("secondary_user", side(match.to)) }
            for (field in listOf("scores", "percentage", "connection")) reply.add(field, result[field])
        } else reply.add("connection", JsonObject().apply { addProperty("id", pair(match.from, match.to)?.id?.toString()); addProperty("is_app_user", true) })
        Reply(200, reply)
    }
    authed("POST", "compatibility/manage-block") { request, profile ->
        val form = request.form()
        val user = user(form.need("user_id"), profile)
        if (form.need("block") == "1") profile.blocked += user.id else profile.blocked -= user.id
        message(200, if (form["block"] == "1") "User blocked" else "User unblocked")
    }
}

private const val RECEIVED = "5"

/** A request the sender may remind of (re-send): one left unanswered for a minute, a wait a user can play through. */
private const val REMIND = "6"
private const val REMIND_AFTER = 60 * 1000L

/** The RequestStatusResponse field of each relation type. */
private val NAMES = mapOf(1 to "Relation", 2 to "Friend", 3 to "Partner")
