package valvinex.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsExchange
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import java.net.InetSocketAddress
import java.net.URLDecoder
import valvinex.backend.State.Companion.text

/**
 * Stand-in for the app's backend (the API of com.valvinex.app.webservice.APIService): a small HTTP
 * server on 127.0.0.1 that tests start in-process (port 0 = a free one) and the start command runs
 * through [main]. It answers each call from its [State] and the request; its content comes from
 * seed.json beside this file. Sign-in is a plain stand-in: the OTP it issues is printed to its log
 * and readable through [State.lastOtp]. The routes stand here (start, sign-in, account) and in
 * Profiles.kt, Content.kt, Questions.kt, Payments.kt and Compatibility.kt, one file per area.
 */
class BackendStandIn(val state: State = State(JsonParser.parseString(seedText()).asJsonObject)) {

    class Request(val exchange: HttpExchange, val profile: State.Profile?) {
        val bytes: ByteArray = exchange.requestBody.readBytes()
        val body: String get() = bytes.toString(Charsets.UTF_8)
        val query = params(exchange.requestURI.rawQuery)
        /** The {name} parts of the route's path. */
        var vars: Map<String, String> = emptyMap()
        val language: Int get() = exchange.requestHeaders.getFirst("LANGUAGE")?.toIntOrNull() ?: 1
        val authorization: String? get() = exchange.requestHeaders.getFirst("Authorization")
        /** The stand-in's own base URL as the caller reached it, for links in answers. */
        val base: String get() = "${if (exchange is HttpsExchange) "https" else "http"}://${exchange.requestHeaders.getFirst("Host")}/"
        fun json(): JsonObject = JsonParser.parseString(body.ifEmpty { "{}" }).asJsonObject
        fun form() = params(body)

        /** The file sent as the multipart part of this name: its content type and bytes. */
        fun part(name: String): Pair<String, ByteArray>? {
            val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
                ?.takeIf { it.isNotEmpty() } ?: return null
            val text = bytes.toString(Charsets.ISO_8859_1)
            return text.split("--$boundary").map { it.removePrefix("\r\n") }.firstNotNullOfOrNull { part ->
                val head = part.substringBefore("\r\n\r\n")
                if (!Regex("name=\"$name\"").containsMatchIn(head)) return@firstNotNullOfOrNull null
                val type = Regex("Content-Type: *(\\S+)", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1) ?: "application/octet-stream"
                type to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            }
        }
    }

    class Reply(val status: Int, val body: Any, val contentType: String = "application/json")

    /** Ends a route with this reply, e.g. a refused request. */
    class Refused(val reply: Reply) : RuntimeException(reply.body.toString())

    /** A call as it came in: method, path with query, and its headers (looked up in any case). */
    class Seen(val method: String, val uri: String, val headers: Map<String, String>)

    /** Every call answered so far, oldest first. */
    val seen: MutableList<Seen> = java.util.concurrent.CopyOnWriteArrayList() // the server thread adds while tests read

    private class Route(val method: String, val parts: List<String>, val answer: (Request) -> Reply)

    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null

    /** The base URL the app is pointed at (the api-keys stand-in's VALVINEX_BASE_URL); ends in "/". */
    val url: String get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(port: Int = 0): BackendStandIn {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
        return this
    }

    fun stop() { server?.stop(0); tls?.stop(0) }

    private var tls: HttpsServer? = null

    /**
     * The same routes over https on another free port, for clients that take only https addresses (the
     * Branch SDK, Links.kt). Its key is made on first use with the JDK's keytool for 127.0.0.1 alone, and
     * this JVM's HttpsURLConnection is set to trust that key.
     */
    val tlsUrl: String by lazy {
        val store = File.createTempFile("backend-stand-in", ".p12").apply { delete(); deleteOnExit() }
        val made = ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "backend",
            "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2",
            "-storetype", "PKCS12", "-keystore", store.path, "-storepass", "stand-in").inheritIO().start().waitFor()
        check(made == 0) { "keytool failed" }
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "stand-in".toCharArray()) } }
        val context = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, "stand-in".toCharArray()) }.keyManagers,
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers, null)
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
        tls = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(context)
            createContext("/") { handle(it) }
            start()
        }
        "https://127.0.0.1:${tls!!.address.port}/"
    }

    /** A route; "{name}" in the path matches one segment, read back through [Request.vars]. */
    internal fun route(method: String, path: String, answer: (Request) -> Reply) {
        routes += Route(method, path.trim('/').split("/"), answer)
        routes.sortBy { route -> route.parts.count { it.startsWith("{") } }
    }

    /** Routes that need the caller's profile answer 401 when the token is unknown. */
    internal fun authed(method: String, path: String, answer: (Request, State.Profile) -> Reply) =
        route(method, path) { request -> request.profile?.let { answer(request, it) } ?: message(401, "Invalid token.") }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            synchronized(state) {
                seen += Seen(exchange.requestMethod, exchange.requestURI.toString(), exchange.requestHeaders.mapValues { it.value.first() }.toSortedMap(String.CASE_INSENSITIVE_ORDER))
                val request = Request(exchange, state.session(exchange.requestHeaders.getFirst("Authorization")))
                val parts = exchange.requestURI.path.trim('/').split("/")
                val route = routes.firstOrNull { route ->
                    route.method == exchange.requestMethod && route.parts.size == parts.size &&
                        route.parts.indices.all { route.parts[it].startsWith("{") || route.parts[it] == parts[it] }
                }
                route?.let {
                    request.vars = it.parts.indices.filter { i -> it.parts[i].startsWith("{") }.associate { i -> it.parts[i].trim('{', '}') to parts[i] }
                    it.answer(request)
                } ?: message(404, "Not found")
            }
        } catch (e: Refused) {
            e.reply
        } catch (e: RuntimeException) {
            e.printStackTrace()
            message(400, e.message ?: "Bad request")
        }
        val bytes = reply.body as? ByteArray ?: Gson().toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Checks an OTP: 429 with availableIn while its medium is blocked, 400 when it doesn't match. */
    internal fun checkOtp(verificationId: String, code: String): State.Otp {
        val medium = state.otps[verificationId]?.authMedium ?: fail(400, "Invalid OTP")
        blocked(medium)
        return state.checkOtp(verificationId, code) ?: run { blocked(medium); fail(400, "Invalid OTP") }
    }

    internal fun blocked(authMedium: String) = state.blockedFor(authMedium).takeIf { it > 0 }?.let {
        throw Refused(Reply(429, JsonObject().apply { addProperty("message", "Too many attempts"); addProperty("availableIn", "$it seconds") }))
    }

    /** Registers the device a sign-in came from. */
    internal fun device(account: State.Account, body: JsonObject) {
        body.text("device_id").takeIf { it.isNotEmpty() }?.let { deviceId ->
            account.devices[deviceId] = JsonObject().apply { add("registration_id", body["registration_id"]); add("type", body["type"]) }
        }
    }

    init {
        // Version gate and session restore
        route("GET", "check/app-version") { request ->
            val settings = state.appVersion
            val maintenance = settings["maintenance_message"]?.takeUnless { it.isJsonNull }?.asString
            if (maintenance != null) return@route message(400, maintenance)
            val version = request.query["version"]?.toIntOrNull() ?: return@route message(400, "version is required")
            val supported = version >= settings["min_supported_version"].asInt
            Reply(200, JsonObject().apply {
                add("current_version", settings["current_version"])
                addProperty("supported", supported)
                addProperty("force_update", !supported)
            })
        }
        authed("POST", "users/device-info/") { request, profile ->
            profile.deviceInfo = request.json()
            message(200, "Device info saved")
        }
        authed("POST", "users/device/") { request, profile ->
            val form = request.form()
            val deviceId = form.need("device_id")
            profile.account.devices[deviceId] = JsonObject().apply {
                addProperty("registration_id", form["registration_id"])
                addProperty("type", form["type"])
            }
            message(200, "Device registered")
        }
        authed("GET", "get-profile-refresh-token/") { _, profile ->
            val main = profile.account.main
            Reply(200, JsonObject().apply {
                add("parent", JsonObject().apply { add("token", state.issueToken(main)) })
                if (profile != main) add("child", JsonObject().apply { add("token", state.issueToken(profile)) })
            })
        }
        authed("POST", "users/first-usage/") { _, profile ->
            profile.firstUsedAt = profile.firstUsedAt ?: System.currentTimeMillis()
            Reply(200, JsonObject().apply {
                addProperty("message", "First usage recorded")
                addProperty("is_profile_editable", profile.birthEditable)
            })
        }
        authed("GET", "users/profile/") { _, profile -> Reply(200, state.userData(profile)) }
        authed("GET", "cards/all") { _, profile -> Reply(200, allCards(profile)) }
        authed("PUT", "cards/acknowledge/") { request, profile ->
            val ids = request.json().text("card_ids").split(",").map { it.trim() }.filter { it.isNotEmpty() }
            val unknown = ids.filter { state.card(it.toIntOrNull()) == null }
            if (unknown.isNotEmpty()) return@authed message(400, "Unknown card ${unknown.joinToString(",")}")
            profile.acknowledged += ids.map { it.toInt() }
            message(200, "Acknowledged")
        }
        authed("GET", "masters/static-content") { request, _ ->
            val seeded = state.seed.getAsJsonObject("static_content")
            Reply(200, JsonObject().apply {
                add("content", JsonArray().also { list ->
                    seeded.getAsJsonArray("content").map { it.asJsonObject }.forEach {
                        list.add(JsonObject().apply {
                            add("key", it["key"])
                            add("value", if (request.language == 2) it["value_hi"] else it["value"])
                        })
                    }
                })
                seeded.entrySet().filter { it.key != "content" }.forEach { add(it.key, it.value) }
                add("life_areas", state.seed["life_areas"])
                add("relations", state.seed["relations"])
                add("star_point_bundles", state.seed["star_point_packages"])
            })
        }
        authed("GET", "users/get-star-points") { _, profile ->
            Reply(200, state.seed.getAsJsonObject("star_points").deepCopy().apply {
                addProperty("star_points", profile.account.starPoints)
            })
        }

        // Sign-in by OTP (no Authorization)
        route("GET", "masters/countries") { Reply(200, state.seed["countries"]) }
        route("POST", "auth/alternate-login/") { request ->
            val login = request.json()
            val authMedium = login.text("auth_medium")
            if (authMedium.isBlank()) return@route message(400, "Enter a mobile number or e-mail")
            if ("@" in authMedium && !EMAIL.matches(authMedium) || "@" !in authMedium && !PHONE.matches(authMedium)) {
                return@route message(400, "Enter a valid mobile number or e-mail")
            }
            blocked(authMedium)
            val countryCode = login.text("country_code")
            val verificationId = state.issueOtp(authMedium, countryCode, login.text("device_id"))
            Reply(200, JsonObject().apply {
                addProperty("message", "OTP sent")
                addProperty("verification_id", verificationId)
                addProperty("auth_medium", authMedium)
                addProperty("country_code", countryCode)
                addProperty("mobile_number", authMedium)
            })
        }
        route("POST", "auth/alternate-verify/") { request ->
            val verify = request.json()
            val verificationId = verify.need("verification_id")
            val otp = checkOtp(verificationId, verify.need("code"))
            val account = state.account(otp.authMedium) ?: state.newAccount(otp.authMedium, otp.countryCode)
            val profile = account.main.also { state.verified[verificationId] = it }
            verify["language"]?.let { profile.data.add("language", it) }
            device(account, verify)
            Reply(200, state.userData(profile, withToken = true))
        }
        route("POST", "users/revert-delete-user-account/") { request ->
            val body = request.json()
            val account = state.accounts.firstOrNull { it.archived && it.id.toString() == body.need("user_id") && it.main.id.toString() == body.need("archived_profile_id") }
                ?: return@route message(404, "No deleted account to restore")
            account.archived = false
            body["language"]?.let { account.main.data.add("language", it) }
            device(account, body)
            Reply(200, state.userData(account.main, withToken = true))
        }

        // Sign-up with birth details
        route("POST", "auth/check-profile-existance/") { request ->
            val birth = request.json()
            val keys = listOf("date_of_birth", "time_of_birth", "place_of_birth", "gender")
            keys.forEach { birth.need(it) }
            val matches = state.accounts.filter { !it.archived && keys.all { key -> it.main.text(key) == birth.text(key) } }
            Reply(200, JsonObject().apply {
                addProperty("count", matches.size); addProperty("next", ""); addProperty("previous", "")
                add("results", JsonArray().also { list -> matches.forEach { list.add(JsonObject().apply {
                    addProperty("user_id", it.id); addProperty("username", mask(it.authMedium))
                }) } })
            })
        }
        route("POST", "auth/skip-matching/") { request ->
            val body = request.json()
            val profile = state.verified[body.need("verification_id")] ?: return@route message(400, "Verify your OTP first")
            for (field in BIRTH_FIELDS + "name") profile.data.addProperty(field, body.need(field))
            body["difference_of_birth_time"]?.let { profile.data.add("difference_of_birth_time", it) }
            body["language"]?.let { profile.data.addProperty("language", it.asString.toIntOrNull() ?: 1) }
            body.text("secondary_medium").takeIf { it.isNotEmpty() }?.let { profile.account.secondary = it }
            device(profile.account, body)
            Reply(200, state.userData(profile, withToken = true))
        }
        route("POST", "users/below_age/attempt") { request ->
            (request.profile?.account?.belowAgeAttempts ?: state.belowAgeAttempts) += request.form().need("date_of_birth")
            message(200, "Attempt recorded")
        }
        authed("GET", "users/dashboard") { _, profile -> Reply(200, dashboard(profile)) }
        authed("GET", "users/all-details") { request, profile ->
            Reply(200, allCards(profile).apply {
                add("life_areas", lifeAreas(profile))
                add("questions", JsonArray().also { list -> state.questions.filter { it.profile == profile }.forEach { list.add(state.questionJson(it)) } })
            })
        }

        // Link the sign-in to an existing matched account
        route("POST", "auth/init-link-account/") { request ->
            val body = request.json()
            val linking = state.verified[body.need("verification_id")] ?: return@route message(400, "Verify your OTP first")
            val account = state.accounts.firstOrNull { !it.archived && it.id.toString() == body.need("selected_auth_id") }
            if (account == null || account.authMedium != body.need("user_given_auth_id")) return@route message(400, "The details don't match")
            blocked(account.authMedium)
            val verificationId = state.issueOtp(account.authMedium, account.countryCode, body.text("device_id"))
            state.otps[verificationId]!!.apply { linkTo = account; this.linking = linking.account.authMedium }
            Reply(200, JsonObject().apply {
                addProperty("message", "OTP sent"); addProperty("verification_id", verificationId)
                addProperty("auth_medium", account.authMedium); addProperty("mobile_number", account.authMedium)
            })
        }
        route("POST", "auth/link-account/") { request ->
            val body = request.json()
            val otp = checkOtp(body.need("verification_id"), body.need("code"))
            val account = otp.linkTo ?: return@route message(400, "Invalid OTP")
            state.account(otp.linking!!)?.takeIf { it != account && it.profiles.none(state::hasBirthData) }?.let { state.accounts -= it }
            account.secondary = otp.linking
            account.secondaryVerified = true
            device(account, body)
            Reply(200, state.userData(account.main, withToken = true))
        }

        // Pushes seen and opened
        for (action in listOf("viewed", "clicked")) authed("POST", "notifications/set_$action") { request, profile ->
            profile.notifications += JsonObject().apply {
                addProperty("notification_type", request.form().need("notification_type")); addProperty("action", action); addProperty("ts", State.now())
            }
            message(200, "Notification $action")
        }

        // Log out, delete the account
        authed("POST", "auth/logout/") { request, profile ->
            request.form()["device_id"]?.let { profile.account.devices.remove(it) }
            state.endSession(request.authorization)
            message(200, "Logged out")
        }
        authed("DELETE", "users/delete-user-account/") { _, profile ->
            profile.account.archived = true
            profile.account.devices.clear()
            message(200, "Account deleted")
        }

        // Support
        authed("GET", "masters/faqs") { request, _ -> Reply(200, localized(state.seed.getAsJsonArray("faqs"), request.language)) }

        profileRoutes()
        contentRoutes()
        questionRoutes()
        paymentRoutes()
        compatibilityRoutes()
        linkRoutes()
    }

    /** The four card lists of AllCards, each with its counts of cards not yet shown and shown without feedback. */
    private fun allCards(profile: State.Profile) = JsonObject().apply {
        for ((field, frequency, counts) in listOf(Triple("daily_cards", "insight", "insights"), Triple("daily_frequent", "daily", "daily"),
                Triple("weekly_frequent", "weekly", "weekly"), Triple("monthly_frequent", "monthly", "monthly"))) {
            val cards = state.cards(profile, frequency).also { add(field, it) }.map { it.asJsonObject["card_id"].asInt }
            addProperty("${counts}_pending_view_count", cards.count { it !in profile.served })
            addProperty("${counts}_pending_feedback_count", cards.count { it in profile.served && it !in profile.ratings && it !in profile.feedback })
        }
    }

    internal fun lifeAreas(profile: State.Profile) = JsonArray().also { list ->
        state.seed.getAsJsonArray("life_areas").forEach {
            list.add(it.asJsonObject.deepCopy().apply { addProperty("is_selected", this["id"].asInt in profile.areas) })
        }
    }

    private fun dashboard(profile: State.Profile): JsonObject {
        val answered = state.questions.filter { question -> question.messages.any { it["owner_type"].asInt == State.ADMIN } }
        val rated = state.questions.filter { it.feedback > 0 }
        val mine = state.questions.filter { it.profile == profile }
        val accepted = state.requests.filter { it.status == State.ACCEPTED && profile in listOf(it.from, it.to) }
        fun byType(list: List<State.MatchRequest>) = JsonObject().apply {
            for ((name, type) in listOf("Romantic" to 1, "Friendship" to 2, "Business" to 3)) addProperty(name, list.count { it.type == type }.toString())
        }
        return JsonObject().apply {
            addProperty("question_str", answered.size.toString())
            addProperty("overall_rating", String.format(java.util.Locale.ENGLISH, "%.1f", if (rated.isEmpty()) 0.0 else rated.map { it.feedback }.average()))
            addProperty("review_notification", mine.any { it.status == State.PENDING_USER } && mine.none { it.feedback > 0 })
            addProperty("has_reviewed", mine.any { it.feedback > 0 })
            addProperty("total_paid", mine.count { it.status != State.UNPAID }.toString())
            addProperty("total_unpaid", mine.count { it.status == State.UNPAID }.toString())
            addProperty("unsubmitted_questions", "0")
            addProperty("romantic_matches", accepted.count { it.type == 1 }.toString())
            addProperty("friendship_matches", accepted.count { it.type == 2 }.toString())
            addProperty("business_matches", accepted.count { it.type == 3 }.toString())
            addProperty("total_matches", accepted.size.toString())
            add("sent", byType(state.requests.filter { it.status == State.PENDING && it.from == profile }))
            add("received", byType(state.requests.filter { it.status == State.PENDING && it.to == profile }))
            add("gift", profile.account.gift ?: JsonObject().apply { addProperty("active", false) })
            add("products", state.seed["products"])
        }
    }

    companion object {
        val EMAIL = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
        val PHONE = Regex("[0-9]{10}")
        val BIRTH_FIELDS = listOf("gender", "date_of_birth", "time_of_birth", "place_of_birth", "latitude", "longitude")

        fun seedText(): String = BackendStandIn::class.java.getResourceAsStream("seed.json")!!.use { it.readBytes().toString(Charsets.UTF_8) }

        private fun params(text: String?): Map<String, String> = text.orEmpty().split("&").filter { "=" in it }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }

        internal fun message(status: Int, text: String) = Reply(status, JsonObject().apply { addProperty("message", text) })

        internal fun fail(status: Int, text: String): Nothing = throw Refused(message(status, text))

        /** A required field: 400 with "<name> is required" when it is missing or blank. */
        internal fun JsonObject.need(name: String): String = text(name).takeIf { it.isNotBlank() } ?: fail(400, "$name is required")
        internal fun Map<String, String>.need(name: String): String = this[name]?.takeIf { it.isNotBlank() } ?: fail(400, "$name is required")

        /** A seed list with each "x_hi" field in place of "x" for Hindi (LANGUAGE 2), the "_hi" fields left out. */
        internal fun localized(list: JsonArray, language: Int): JsonArray = JsonArray().also { out ->
            list.forEach { item -> out.add((item as? JsonObject)?.let { localized(it, language) } ?: item) }
        }

        internal fun localized(item: JsonObject, language: Int): JsonObject = JsonObject().also { copy ->
            item.entrySet().filterNot { it.key.endsWith("_hi") }.forEach { (key, value) ->
                copy.add(key, item["${key}_hi"]?.takeIf { language == 2 } ?: (value as? JsonArray)?.let { localized(it, language) }
                    ?: (value as? JsonObject)?.let { localized(it, language) } ?: value)
            }
        }

        /** A list page (count, next, previous, results) from the query's limit and offset. */
        internal fun page(request: Request, items: List<JsonElement>, limit: Int = 20) = JsonObject().apply {
            val size = request.query["limit"]?.toIntOrNull() ?: limit
            val offset = request.query["offset"]?.toIntOrNull() ?: 0
            fun link(at: Int) = request.base + request.exchange.requestURI.path.trimStart('/') + "?" +
                (request.query + mapOf("limit" to "$size", "offset" to "$at")).entries.joinToString("&") { "${it.key}=${it.value}" }
            addProperty("count", items.size)
            addProperty("next", if (offset + size < items.size) link(offset + size) else null)
            addProperty("previous", if (offset > 0) link(maxOf(0, offset - size)) else null)
            add("results", JsonArray().also { list -> items.drop(offset).take(size).forEach { list.add(it) } })
        }

        /** A phone number or e-mail with its middle hidden, e.g. 98******10. */
        fun mask(medium: String) = if ("@" in medium) medium.take(2) + "***" + medium.substring(medium.indexOf("@"))
            else medium.take(2) + "*".repeat(maxOf(0, medium.length - 4)) + medium.takeLast(2)

        /** Runs the stand-in on the port given (default 8080) until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = BackendStandIn().start(args.firstOrNull()?.toInt() ?: 8080)
            println("[backend] listening on ${backend.url}")
        }
    }
}
