package valvinex.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for the app's backend (the API of com.valvinex.app.webservice.APIService): a small HTTP
 * server on 127.0.0.1 that tests start in-process (port 0 = a free one) and the start command runs
 * through [main]. It answers each call from its [State] and the request; its content comes from
 * seed.json beside this file. Sign-in is a plain stand-in: the OTP it issues is printed to its log
 * and readable through [State.lastOtp]. Each jobs issue adds the endpoints its jobs call.
 */
class BackendStandIn(val state: State = State(JsonParser.parseString(seedText()).asJsonObject)) {

    class Request(val exchange: HttpExchange, val profile: State.Profile?) {
        val body: String = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val query = params(exchange.requestURI.rawQuery)
        val language: Int get() = exchange.requestHeaders.getFirst("LANGUAGE")?.toIntOrNull() ?: 1
        fun json(): JsonObject = JsonParser.parseString(body.ifEmpty { "{}" }).asJsonObject
        fun form() = params(body)
    }

    class Reply(val status: Int, val body: Any)

    /** A call as it came in: method, path with query, and its headers (looked up in any case). */
    class Seen(val method: String, val uri: String, val headers: Map<String, String>)

    /** Every call answered so far, oldest first. */
    val seen = mutableListOf<Seen>()

    private val routes = mutableMapOf<String, (Request) -> Reply>()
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

    fun stop() = server?.stop(0)

    private fun route(method: String, path: String, answer: (Request) -> Reply) {
        routes["$method ${path.trimEnd('/')}"] = answer
    }

    /** Routes that need the caller's profile answer 401 when the token is unknown. */
    private fun authed(method: String, path: String, answer: (Request, State.Profile) -> Reply) =
        route(method, path) { request -> request.profile?.let { answer(request, it) } ?: message(401, "Invalid token.") }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            synchronized(state) {
                seen += Seen(exchange.requestMethod, exchange.requestURI.toString(), exchange.requestHeaders.mapValues { it.value.first() }.toSortedMap(String.CASE_INSENSITIVE_ORDER))
                val request = Request(exchange, state.session(exchange.requestHeaders.getFirst("Authorization")))
                routes["${exchange.requestMethod} ${exchange.requestURI.path.trim('/')}"]?.invoke(request)
                    ?: message(404, "Not found")
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
            message(400, e.message ?: "Bad request")
        }
        val bytes = Gson().toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    init {
        // J1: version gate and session restore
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
            val deviceId = form["device_id"] ?: return@authed message(400, "device_id is required")
            profile.account.devices[deviceId] = JsonObject().apply {
                addProperty("registration_id", form["registration_id"])
                addProperty("type", form["type"])
            }
            message(200, "Device registered")
        }
        authed("GET", "get-profile-refresh-token/") { _, profile ->
            val main = profile.account.profiles.first()
            Reply(200, JsonObject().apply {
                add("parent", JsonObject().apply { add("token", state.issueToken(main)) })
                if (profile != main) add("child", JsonObject().apply { add("token", state.issueToken(profile)) })
            })
        }
        authed("POST", "users/first-usage/") { _, profile ->
            profile.firstUsedAt = profile.firstUsedAt ?: System.currentTimeMillis()
            Reply(200, JsonObject().apply {
                addProperty("message", "First usage recorded")
                addProperty("is_profile_editable", true)
            })
        }
        authed("GET", "users/profile/") { _, profile -> Reply(200, state.userData(profile)) }
        authed("GET", "cards/all") { _, profile ->
            Reply(200, JsonObject().apply {
                for ((field, frequency) in listOf("daily_cards" to "insight", "daily_frequent" to "daily",
                        "weekly_frequent" to "weekly", "monthly_frequent" to "monthly")) {
                    add(field, state.cards(profile, frequency))
                }
            })
        }
        authed("PUT", "cards/acknowledge/") { request, profile ->
            val known = state.seed.getAsJsonArray("cards").map { it.asJsonObject["card_id"].asInt }.toSet()
            val ids = request.json()["card_ids"]?.asString.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
            val unknown = ids.filter { it.toIntOrNull() !in known }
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
                add("settings", seeded["settings"])
                add("question_status", seeded["question_status"])
            })
        }
        authed("GET", "users/get-star-points") { _, profile ->
            Reply(200, state.seed.getAsJsonObject("star_points").deepCopy().apply {
                addProperty("star_points", profile.account.starPoints)
            })
        }

        // Sign-in by OTP (no Authorization)
        route("POST", "auth/alternate-login/") { request ->
            val login = request.json()
            val authMedium = login["auth_medium"]?.asString.orEmpty()
            if (authMedium.isBlank()) return@route message(400, "Enter a mobile number or e-mail")
            val countryCode = login["country_code"]?.asString.orEmpty()
            val verificationId = state.issueOtp(authMedium, countryCode, login["device_id"]?.asString.orEmpty())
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
            val profile = state.verifyOtp(verify["verification_id"]?.asString.orEmpty(), verify["code"]?.asString.orEmpty())
                ?: return@route message(400, "Invalid OTP")
            verify["language"]?.let { profile.data.add("language", it) }
            verify["device_id"]?.asString?.let { deviceId ->
                profile.account.devices[deviceId] = JsonObject().apply {
                    add("registration_id", verify["registration_id"])
                    add("type", verify["type"])
                }
            }
            Reply(200, state.userData(profile, withToken = true))
        }
    }

    companion object {
        fun seedText(): String = BackendStandIn::class.java.getResourceAsStream("seed.json")!!.use { it.readBytes().toString(Charsets.UTF_8) }

        private fun params(text: String?): Map<String, String> = text.orEmpty().split("&").filter { "=" in it }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }

        private fun message(status: Int, text: String) = Reply(status, JsonObject().apply { addProperty("message", text) })

        /** Runs the stand-in on the port given (default 8080) until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = BackendStandIn().start(args.firstOrNull()?.toInt() ?: 8080)
            println("[backend] listening on ${backend.url}")
        }
    }
}
