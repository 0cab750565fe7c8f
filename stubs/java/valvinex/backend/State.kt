package valvinex.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * What the backend stand-in (BackendStandIn) knows: accounts with their profiles, sessions,
 * issued OTPs, devices and wallets, questions, orders, match requests and connections, kept in
 * memory and changed only by the calls it answers and by a test's own calls (e.g. [paid],
 * [answer], [scheduleBooking]). Its content (cards, packages, texts) comes from the seed.
 */
class State(val seed: JsonObject) {

    class Account(val id: Int, val authMedium: String, val countryCode: String) {
        val profiles = mutableListOf<Profile>()
        val devices = mutableMapOf<String, JsonObject>()
        var starPoints = 0
        val transactions = mutableListOf<JsonObject>()
        /** The second sign-in medium (e-mail for a phone account and the other way round). */
        var secondary: String? = null
        var secondaryVerified = false
        var archived = false
        var stripeCustomer: JsonObject? = null
        /** Bought premium plans (PremiumHistory) and star-point packages (OfferHistory). */
        val premium = mutableListOf<JsonObject>()
        val packages = mutableListOf<JsonObject>()
        /** A gift of star points (UserDashboardResponse.gift), set by a test. */
        var gift: JsonObject? = null
        var referredBy: Int? = null
        val belowAgeAttempts = mutableListOf<String>()
        val main: Profile get() = profiles.first()
        val isEmail get() = "@" in authMedium
    }

    class Profile(val id: Int, val account: Account, val isMain: Boolean, val isPaid: Boolean = false) {
        val data = JsonObject()
        val acknowledged = mutableSetOf<Int>()
        /** Cards shown (cards/{id}/display), with the seconds shown. */
        val served = mutableMapOf<Int, String>()
        val favourites = mutableMapOf<Int, String>()
        val ratings = mutableMapOf<Int, Int>()
        val feedback = mutableMapOf<Int, Double>()
        val areas = mutableSetOf<Int>()
        val answers = mutableMapOf<Int, List<Int>>()
        val contentActions = mutableSetOf<String>()
        val notifications = mutableListOf<JsonObject>()
        val blocked = mutableSetOf<Int>()
        var birthEditable = true
        var image: Pair<String, ByteArray>? = null
        var deviceInfo: JsonObject? = null
        var firstUsedAt: Long? = null
        val createdTs = now()
        fun text(field: String) = data[field]?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    }

    class Otp(val authMedium: String, val countryCode: String, val deviceId: String, val code: String) {
        var failures = 0
        /** For an OTP of auth/init-link-account: the account to link and the sign-in being linked. */
        var linkTo: Account? = null
        var linking: String? = null
        /** For an OTP of users/email/update: the account whose secondary medium it verifies. */
        var secondaryOf: Account? = null
    }

    class Question(val id: Int, val profile: Profile, val title: String) {
        val messages = mutableListOf<JsonObject>()
        var status = UNPAID
        var paymentType = 0
        var paidAmount = 0.0
        var paidOn: String? = null
        var feedback = 0f
        val createdTs = now()
        var updatedTs = createdTs
    }

    /** An order of payments/init-payment, users/purchase-package/, users/purchase-premium-package/ or add-paid-profile/. */
    class Order(val id: String, val profile: Profile, val source: String, val objectId: Int?, val amount: Double,
                val starPoints: Int, val mode: Int, val relation: String? = null) {
        var paymentId: String? = null
        val createdTs = now()
    }

    class MatchRequest(val id: Int, val from: Profile, val to: Profile, val type: Int) {
        var status = PENDING
        var createdTs = now()
        var actionTs = ""
        var viewed = false
    }

    /** A computed match: with a person typed in (person) or between two app users (other). */
    class Connection(val id: Int, val owner: Profile, var person: JsonObject?, val other: Profile?) {
        val scores = mutableMapOf<Int, Map<String, Int>>()
        /** Allocated compatibility cards: match id → {card id, duration, rating, is_favorite}. */
        val cards = mutableMapOf<Int, JsonObject>()
    }

    private val random = SecureRandom()
    private var nextId = 1
    fun nextId() = nextId++
    val accounts = mutableListOf<Account>()
    val otps = mutableMapOf<String, Otp>()
    /** The profile each verified sign-in (verification id) reached, for auth/skip-matching and linking. */
    val verified = mutableMapOf<String, Profile>()
    private val sessions = mutableMapOf<String, Profile>()
    /** Sign-in media blocked after too many OTP tries, until the time given. */
    private val blockedUntil = mutableMapOf<String, Long>()
    private val sent = mutableMapOf<String, MutableList<Long>>()
    val questions = mutableListOf<Question>()
    val orders = mutableMapOf<String, Order>()
    val requests = mutableListOf<MatchRequest>()
    val connections = mutableListOf<Connection>()
    /** Birth dates of users/below_age/attempt sent without a session. */
    val belowAgeAttempts = mutableListOf<String>()
    /** The link data of each short link made (Links.kt), the link's number less one. */
    val links = mutableListOf<JsonObject>()

    /** Billing answers unpaid until a test's own call sets this. */
    var paid = false

    /** Settings of check/app-version, a copy of the seed's that a test may change. */
    val appVersion: JsonObject = seed.getAsJsonObject("app_version").deepCopy()
    val settings: JsonObject = seed.getAsJsonObject("settings")

    /** The OTP last issued to this phone number or e-mail, as the log shows it. */
    @Synchronized
    fun lastOtp(authMedium: String): String? = otps.values.lastOrNull { it.authMedium == authMedium }?.code

    /** Seconds left of the block on this phone number or e-mail (0 when not blocked). */
    @Synchronized
    fun blockedFor(authMedium: String): Long =
        maxOf(0L, ((blockedUntil[authMedium] ?: 0L) - System.currentTimeMillis() + 999) / 1000)

    private fun block(authMedium: String) {
        blockedUntil[authMedium] = System.currentTimeMillis() + settings["otp_block_seconds"].asLong * 1000
    }

    @Synchronized
    fun issueOtp(authMedium: String, countryCode: String, deviceId: String): String {
        val window = System.currentTimeMillis() - settings["otp_send_window_seconds"].asLong * 1000
        val times = sent.getOrPut(authMedium) { mutableListOf() }.apply { removeAll { it < window }; add(System.currentTimeMillis()) }
        if (times.size > settings["otp_max_sends"].asInt) block(authMedium)
        val verificationId = UUID.randomUUID().toString()
        val code = String.format("%04d", random.nextInt(10000))
        otps[verificationId] = Otp(authMedium, countryCode, deviceId, code)
        println("[backend] OTP for $authMedium: $code")
        return verificationId
    }

    /** The OTP if the code matches (it is used up); a wrong code counts towards the block. */
    @Synchronized
    fun checkOtp(verificationId: String, code: String): Otp? {
        val otp = otps[verificationId] ?: return null
        if (otp.code != code) {
            if (++otp.failures >= settings["otp_max_tries"].asInt) block(otp.authMedium)
            return null
        }
        otps.remove(verificationId)
        return otp
    }

    /** The account's main profile once the OTP matches (the OTP is used up), else null. */
    @Synchronized
    fun verifyOtp(verificationId: String, code: String): Profile? {
        val otp = checkOtp(verificationId, code) ?: return null
        val account = account(otp.authMedium) ?: newAccount(otp.authMedium, otp.countryCode)
        return account.main.also { verified[verificationId] = it }
    }

    fun account(authMedium: String) = accounts.firstOrNull { it.authMedium == authMedium }

    fun newAccount(authMedium: String, countryCode: String) = Account(nextId(), authMedium, countryCode).also {
        accounts += it
        newProfile(it, false)
    }

    fun newProfile(account: Account, isPaid: Boolean, relation: String? = null) = Profile(nextId(), account, account.profiles.isEmpty(), isPaid).also {
        account.profiles += it
        it.data.addProperty("username", if (it.isMain) account.authMedium else "${account.authMedium}-${it.id}")
        relation?.let { value -> it.data.addProperty("relation", value) }
    }

    fun profile(id: Int?) = accounts.asSequence().filterNot { it.archived }.flatMap { it.profiles }.firstOrNull { it.id == id }

    /** A new token pair for the profile; both stay valid. */
    @Synchronized
    fun issueToken(profile: Profile): JsonObject {
        val token = JsonObject()
        for (kind in listOf("access", "refresh")) {
            val value = UUID.randomUUID().toString().replace("-", "")
            sessions[value] = profile
            token.addProperty(kind, value)
        }
        return token
    }

    /** The profile whose access token the "Authorization: Token <access>" header carries. */
    @Synchronized
    fun session(authorization: String?): Profile? = authorization?.removePrefix("Token ")?.trim()?.let { sessions[it] }
        ?.takeIf { !it.account.archived && it in it.account.profiles }

    @Synchronized
    fun endSession(authorization: String?) {
        sessions.remove(authorization?.removePrefix("Token ")?.trim())
    }

    fun country(code: String): JsonElement? =
        seed.getAsJsonArray("countries").firstOrNull { it.asJsonObject["code"].asString == code.removePrefix("+") }

    fun hasBirthData(profile: Profile) =
        listOf("date_of_birth", "time_of_birth", "latitude", "longitude").all { profile.text(it).isNotEmpty() }

    /** The profile's phone and e-mail: its own, or for the main profile the account's sign-in media. */
    fun phone(profile: Profile) = contact(profile, false)
    fun email(profile: Profile) = contact(profile, true)
    private fun contact(profile: Profile, email: Boolean): String {
        val account = profile.account
        if (!profile.isMain) return profile.text(if (email) "email" else "phone")
        return if (account.isEmail == email) account.authMedium else account.secondary?.takeIf { account.secondaryVerified }.orEmpty()
    }

    /** The profile as UserData, with a new token when one is asked for. */
    fun userData(profile: Profile, withToken: Boolean = false): JsonObject {
        val user = JsonObject()
        for (field in listOf("name", "username", "gender", "relation", "date_of_birth", "time_of_birth",
                "place_of_birth", "latitude", "longitude", "timezone", "image", "display_screen")) {
            user.addProperty(field, profile.text(field))
        }
        val account = profile.account
        user.addProperty("email", email(profile))
        user.addProperty("phone", phone(profile))
        user.addProperty("user_id", account.id)
        user.addProperty("id", profile.id)
        user.addProperty("profile_id", profile.id)
        user.addProperty("language", profile.data["language"]?.asInt ?: 1)
        user.addProperty("difference_of_birth_time", profile.data["difference_of_birth_time"]?.asString?.toLongOrNull() ?: 0)
        user.addProperty("is_main", profile.isMain)
        user.addProperty("main_profile", profile.isMain)
        user.addProperty("isPaid", profile.isPaid)
        // the account exists (the answer may carry its session); the app checks birth data itself
        user.addProperty("is_exists", true)
        user.addProperty("is_new_user", profile.firstUsedAt == null)
        user.addProperty("is_verified", true)
        user.addProperty("is_secondary_verified", account.secondaryVerified)
        user.addProperty("is_profile_editable", profile.birthEditable)
        user.addProperty("primary_login_type", if (account.secondaryVerified) "3" else if (account.isEmail) "2" else "1")
        user.addProperty("profile_count", account.profiles.size.toString())
        user.addProperty("profile_completeness", completeness(profile)["completeness"].asString)
        user.addProperty("wallet_balance", account.starPoints.toString())
        user.addProperty("archived_profile_id", if (account.archived) account.main.id else 0)
        user.addProperty("created_ts", profile.createdTs)
        user.addProperty("stripe_customer", account.stripeCustomer?.get("id")?.asString.orEmpty())
        account.stripeCustomer?.let { customer -> user.add("stripe_data", JsonObject().apply { add("customer", customer) }) }
        user.add("country", country(account.countryCode))
        if (withToken) user.add("token", issueToken(profile))
        return user
    }

    /** ProfileCompletences: birth details, e-mail or phone, more details (profile questions), photo. */
    fun completeness(profile: Profile): JsonObject {
        val questions = seed.getAsJsonArray("profile_questions")
        val parts = listOf(
            "Birth details" to if (hasBirthData(profile)) 100 else 0,
            "Email or mobile" to if (profile.account.secondaryVerified) 100 else 0,
            "More details" to questions.count { profileQuestion(profile, it.asJsonObject)["is_completed"].asBoolean } * 100 / maxOf(1, questions.size()),
            "Profile photo" to if (profile.image != null) 100 else 0)
        val weights = seed.getAsJsonArray("completeness_weights").map { it.asInt }
        val total = parts.indices.sumOf { parts[it].second * weights[it] } / 100
        return JsonObject().apply {
            addProperty("completeness", total)
            addProperty("favourite_count", profile.favourites.size)
            addProperty("rated_count", profile.ratings.size + profile.feedback.size)
            addProperty("star_points", profile.account.starPoints)
            addProperty("added_complete_pro_point", profile.data["completion_credited"] != null)
            add("profile_percentage_bifurcation", JsonArray().also { list ->
                parts.forEach { (name, percentage) -> list.add(JsonObject().apply {
                    addProperty("name", name); addProperty("percentage", percentage); addProperty("value", percentage == 100)
                }) }
            })
        }
    }

    /** Credits on_profile_complete once, when a change completes the profile. */
    fun checkCompletion(profile: Profile) {
        if (completeness(profile)["completeness"].asInt == 100 && profile.data["completion_credited"] == null) {
            profile.data.addProperty("completion_credited", true)
            credit(profile.account, rpoint("on_profile_complete"), "Profile completed")
        }
    }

    /** A seed profile question (GetProfileQuestionsNew) with the profile's answers marked and the fields it leaves out filled. */
    fun profileQuestion(profile: Profile, question: JsonObject): JsonObject {
        val copy = question.deepCopy()
        for ((field, value) in listOf("is_active" to "1", "question_hi" to question.text("question"), "ans_for_next" to "", "type" to "",
                "title" to "", "image" to "")) if (!copy.has(field)) copy.addProperty(field, value)
        if (!copy.has("order")) copy.addProperty("order", 0)
        if (!copy.has("show_parent")) copy.addProperty("show_parent", false)
        for (field in listOf("ans_for_this", "child_set", "ans_choices")) if (!copy.has(field)) copy.add(field, JsonArray())
        val answered = profile.answers[question["id"].asInt].orEmpty()
        copy.getAsJsonArray("ans_choices").map { it.asJsonObject }.forEach { choice ->
            if (!choice.has("value_hi")) choice.add("value_hi", choice["value"])
            choice.addProperty("selected", choice["id"].asInt in answered)
            choice.addProperty("is_answered", choice["id"].asInt in answered)
        }
        val children = copy.getAsJsonArray("child_set").map { profileQuestion(profile, it.asJsonObject) }
        copy.add("child_set", JsonArray().also { list -> children.forEach { list.add(it) } })
        val shown = children.filter { child -> child.getAsJsonArray("ans_for_this").let { it.size() == 0 || it.any { id -> id.asInt in answered } } }
        val done = copy.getAsJsonArray("ans_choices").size() == 0 || answered.isNotEmpty()
        copy.addProperty("is_completed", done && shown.all { it["is_completed"].asBoolean })
        return copy
    }

    fun rpoint(name: String) = seed.getAsJsonObject("star_points").getAsJsonObject("rpoints_table")[name].asInt

    /** Adds a wallet transaction (1 earned, 2 redeemed) and changes the balance. */
    fun transaction(account: Account, points: Int, type: Int, remark: String) {
        if (points <= 0) return
        account.starPoints += if (type == EARNED) points else -points
        account.transactions += JsonObject().apply {
            addProperty("id", nextId()); addProperty("created_ts", now()); addProperty("updated_ts", now())
            addProperty("value", points); addProperty("type", type); addProperty("running_balance", account.starPoints)
            addProperty("remark", remark); addProperty("tx_remark", remark); addProperty("wallet", account.id)
            add("extra_data", JsonObject().apply { addProperty("from_date", now()); addProperty("to_date", now(365L * DAY)) })
            add("content_object", JsonNull.INSTANCE)
        }
    }

    fun credit(account: Account, points: Int, remark: String) = transaction(account, points, EARNED, remark)

    fun card(id: Int?): JsonObject? = seed.getAsJsonArray("cards").map { it.asJsonObject }.firstOrNull { it["card_id"].asInt == id }

    /** A seed card as the profile sees it (Card), in the LANGUAGE asked for. */
    fun cardFor(profile: Profile, seedCard: JsonObject): JsonObject {
        val areas = seed.getAsJsonArray("life_areas").associateBy { it.asJsonObject["id"].asInt }
        val card = seedCard.deepCopy()
        card.remove("frequency")
        val id = card["card_id"].asInt
        card.add("life_area", JsonArray().also { list ->
            seedCard.getAsJsonArray("life_area").forEach { area -> areas[area.asInt]?.let { list.add(it) } }
        })
        card.add("meta_data", seed.getAsJsonObject("card_meta_data").deepCopy().apply {
            seedCard.getAsJsonObject("meta_data")?.entrySet()?.forEach { (key, value) -> add(key, value) }
        })
        card.addProperty("is_served", id in profile.served)
        card.addProperty("is_favorite", id in profile.favourites)
        card.addProperty("favorite_ts", profile.favourites[id])
        card.addProperty("card_option", profile.ratings[id] ?: 0)
        card.addProperty("current_rating", profile.ratings[id]?.toDouble() ?: profile.feedback[id] ?: 0.0)
        card.addProperty("feedback_rating", profile.feedback[id] ?: 0.0)
        card.addProperty("allow_rating", id !in profile.ratings && id !in profile.feedback)
        card.addProperty("release_date", today())
        card.addProperty("active_ts", profile.createdTs)
        card.addProperty("updated_ts", profile.createdTs)
        return card
    }

    fun cards(profile: Profile, frequency: String): JsonArray = JsonArray().also { cards ->
        seed.getAsJsonArray("cards").map { it.asJsonObject }.filter { it["frequency"].asString == frequency }
            .forEach { cards.add(cardFor(profile, it)) }
    }

    fun question(id: String?, profile: Profile) = questions.firstOrNull { it.id.toString() == id && it.profile == profile }

    /** QuestionModelList. */
    fun questionJson(question: Question) = JsonObject().apply {
        addProperty("id", question.id); addProperty("title", question.title); addProperty("status", question.status)
        addProperty("is_paid", question.status != UNPAID); addProperty("payment_status", if (question.status == UNPAID) 2 else 3)
        addProperty("payment_type", question.paymentType); addProperty("paid_amount", question.paidAmount)
        addProperty("paid_on", question.paidOn); addProperty("feedback", question.feedback)
        addProperty("user_status_message", statusName(question.status)); addProperty("bubble_color", "#2141AA")
        addProperty("last_message", question.messages.last()["value"].asString); addProperty("user", question.profile.id)
        addProperty("currency", question.profile.account.let { country(it.countryCode)?.asJsonObject?.getAsJsonObject("currency")?.get("code")?.asString })
        addProperty("force_closed", false); addProperty("created_ts", question.createdTs)
        addProperty("updated_ts", question.updatedTs)
        add("messages", JsonArray().also { list -> question.messages.forEach { list.add(it) } })
    }

    fun statusName(status: Int) = seed.getAsJsonObject("static_content").getAsJsonArray("question_status")
        .map { it.asJsonObject }.firstOrNull { it["status_id"].asInt == status }?.get("name_to_display")?.asString

    fun message(question: Question, ownerType: Int, type: Int, value: String) {
        question.updatedTs = now()
        question.messages += JsonObject().apply {
            addProperty("id", nextId()); addProperty("question", question.id); addProperty("type", type)
            addProperty("value", value); addProperty("updated_ts", question.updatedTs); addProperty("owner_type", ownerType)
        }
    }

    /** A test's stand-in for the expert: answers a question, which then waits for the user, or closes it. */
    @Synchronized
    fun answer(questionId: Int, text: String, close: Boolean = false) {
        val question = questions.first { it.id == questionId }
        message(question, ADMIN, ADMIN_RESPONSE, text)
        question.status = if (close) CLOSED else PENDING_USER
    }

    /** A test's stand-in for the scheduling page: books the session of a bought plan. */
    @Synchronized
    fun scheduleBooking(bookingId: String, bookingTs: String) {
        accounts.flatMap { it.premium }.map { it.getAsJsonObject("booking") }.first { it["id"].asString == bookingId }
            .addProperty("booking_ts", bookingTs)
    }

    /** The compatibility scores of two people by the stand-in's own rule: the same pair and type, the same scores. */
    fun scores(first: String, second: String, type: Int): Map<String, Int> {
        val pair = listOf(first, second).sorted().joinToString("|")
        return listOf("Behavioral", "Dominance", "Emotional", "Mental", "Personality")
            .associateWith { 40 + ("$pair|$type|$it".hashCode() and 0x7fffffff) % 61 }
    }

    fun birthKey(birth: JsonObject) = listOf("date_of_birth", "time_of_birth", "latitude", "longitude")
        .joinToString(" ") { birth[it]?.takeUnless { v -> v.isJsonNull }?.asString.orEmpty() }

    fun birthOf(profile: Profile) = JsonObject().apply {
        for (field in listOf("date_of_birth", "time_of_birth", "place_of_birth", "latitude", "longitude", "gender")) addProperty(field, profile.text(field))
    }

    /** Fills the connection's scores and cards for a relation type from the two birth details. */
    fun score(connection: Connection, type: Int) {
        val mine = birthKey(birthOf(connection.owner))
        val theirs = birthKey(connection.person ?: birthOf(connection.other!!))
        connection.scores[type] = scores(mine, theirs, type)
        connection.cards.values.removeAll { it["relation_type"].asInt == type }
        for (card in compatibilityCards(type, percentage(connection.scores[type]!!))) {
            connection.cards[nextId()] = JsonObject().apply {
                addProperty("card_id", card["card_id"].asInt); addProperty("relation_type", type)
                addProperty("duration", 0); addProperty("rating", 0); addProperty("is_favorite", false)
            }
        }
    }

    fun percentage(scores: Map<String, Int>) = scores.values.average()

    fun compatibilityCards(type: Int, percentage: Double) = seed.getAsJsonArray("compatibility_cards").map { it.asJsonObject }
        .filter { it["relation_type"].asInt == type && it["percent_range"].asInt == range(percentage) }

    fun range(percentage: Double) = when { percentage < 60 -> 1; percentage < 80 -> 2; else -> 3 }

    fun age(dateOfBirth: String): String = try {
        val birth = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(dateOfBirth.take(10))
        ((System.currentTimeMillis() - birth.time) / (365.2425 * DAY)).toInt().toString()
    } catch (e: Exception) { "" }

    companion object {
        const val DAY = 24L * 60 * 60 * 1000
        const val EARNED = 1
        const val REDEEMED = 2
        // Question statuses (Constant: Open … Unpaid) and message owners/types
        const val OPEN = 1
        const val PENDING_USER = 4
        const val PENDING_ADMIN = 5
        const val CLOSED = 6
        const val UNPAID = 7
        const val ADMIN = 1
        const val USER = 2
        const val USER_QUESTION = 1
        const val USER_RESPONSE = 3
        const val ADMIN_RESPONSE = 4
        // Match request statuses as the sender sees them (Constant.REQUEST_*)
        const val ACCEPTED = 1
        const val REJECTED = 2
        const val PENDING = 3
        const val CANCELLED = 0

        fun now(offset: Long = 0): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(System.currentTimeMillis() + offset))

        fun today(): String = now().take(10)

        fun JsonObject.text(field: String) = this[field]?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    }
}
