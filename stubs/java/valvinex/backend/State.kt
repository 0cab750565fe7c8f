package valvinex.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.UUID

/**
 * What the backend stand-in (BackendStandIn) knows: accounts with their profiles, sessions,
 * issued OTPs, devices and wallets, kept in memory and changed only by the calls it answers and by
 * a test's own calls (e.g. [paid]). Its content (cards, packages, texts) comes from the seed.
 */
class State(val seed: JsonObject) {

    class Account(val id: Int, val authMedium: String, val countryCode: String) {
        val profiles = mutableListOf<Profile>()
        val devices = mutableMapOf<String, JsonObject>()
        var starPoints = 0
    }

    class Profile(val id: Int, val account: Account, val isMain: Boolean) {
        val data = JsonObject()
        val acknowledged = mutableSetOf<Int>()
        var deviceInfo: JsonObject? = null
        var firstUsedAt: Long? = null
    }

    class Otp(val authMedium: String, val countryCode: String, val deviceId: String, val code: String)

    private val random = SecureRandom()
    private var nextId = 1
    val accounts = mutableListOf<Account>()
    val otps = mutableMapOf<String, Otp>()
    private val sessions = mutableMapOf<String, Profile>()

    /** Billing answers unpaid until a test's own call sets this. */
    var paid = false

    /** Settings of check/app-version, a copy of the seed's that a test may change. */
    val appVersion: JsonObject = seed.getAsJsonObject("app_version").deepCopy()

    /** The OTP last issued to this phone number or e-mail, as the log shows it. */
    @Synchronized
    fun lastOtp(authMedium: String): String? = otps.values.lastOrNull { it.authMedium == authMedium }?.code

    @Synchronized
    fun issueOtp(authMedium: String, countryCode: String, deviceId: String): String {
        val verificationId = UUID.randomUUID().toString()
        val code = String.format("%04d", random.nextInt(10000))
        otps[verificationId] = Otp(authMedium, countryCode, deviceId, code)
        println("[backend] OTP for $authMedium: $code")
        return verificationId
    }

    /** The account's main profile once the OTP matches (the OTP is used up), else null. */
    @Synchronized
    fun verifyOtp(verificationId: String, code: String): Profile? {
        val otp = otps[verificationId]?.takeIf { it.code == code } ?: return null
        otps.remove(verificationId)
        val account = accounts.firstOrNull { it.authMedium == otp.authMedium }
            ?: Account(nextId++, otp.authMedium, otp.countryCode).also {
                accounts += it
                it.profiles += Profile(nextId++, it, true)
            }
        return account.profiles.first()
    }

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

    fun country(code: String): JsonElement? =
        seed.getAsJsonArray("countries").firstOrNull { it.asJsonObject["code"].asString == code.removePrefix("+") }

    fun hasBirthData(profile: Profile) =
        listOf("date_of_birth", "time_of_birth", "latitude", "longitude").all { profile.data[it]?.asString.orEmpty().isNotEmpty() }

    /** The profile as UserData, with a new token when one is asked for. */
    fun userData(profile: Profile, withToken: Boolean = false): JsonObject {
        val user = JsonObject()
        for (field in listOf("name", "username", "email", "phone", "gender", "relation", "date_of_birth", "time_of_birth",
                "place_of_birth", "latitude", "longitude", "timezone", "image", "display_screen")) {
            user.add(field, profile.data[field] ?: com.google.gson.JsonPrimitive(""))
        }
        val account = profile.account
        if ("@" in account.authMedium) user.addProperty("email", account.authMedium) else user.addProperty("phone", account.authMedium)
        user.addProperty("user_id", account.id)
        user.addProperty("id", profile.id)
        user.addProperty("profile_id", profile.id)
        user.addProperty("language", profile.data["language"]?.asInt ?: 1)
        user.addProperty("difference_of_birth_time", profile.data["difference_of_birth_time"]?.asLong ?: 0)
        user.addProperty("is_main", profile.isMain)
        user.addProperty("main_profile", profile.isMain)
        user.addProperty("is_exists", hasBirthData(profile))
        user.addProperty("is_new_user", !hasBirthData(profile))
        user.addProperty("is_verified", true)
        user.addProperty("is_profile_editable", true)
        user.addProperty("primary_login_type", if ("@" in account.authMedium) "email" else "phone")
        user.addProperty("profile_count", account.profiles.size.toString())
        user.addProperty("wallet_balance", account.starPoints.toString())
        user.add("country", country(account.countryCode))
        if (withToken) user.add("token", issueToken(profile))
        return user
    }

    fun cards(profile: Profile, frequency: String): JsonArray {
        val areas = seed.getAsJsonArray("life_areas").associateBy { it.asJsonObject["id"].asInt }
        val cards = JsonArray()
        for (seedCard in seed.getAsJsonArray("cards").map { it.asJsonObject }.filter { it["frequency"].asString == frequency }) {
            val card = seedCard.deepCopy()
            card.remove("frequency")
            val id = card["card_id"].asInt
            card.add("life_area", JsonArray().also { list ->
                seedCard.getAsJsonArray("life_area").forEach { area -> areas[area.asInt]?.let { list.add(it) } }
            })
            card.addProperty("is_served", id in profile.acknowledged)
            card.addProperty("is_favorite", false)
            card.addProperty("card_option", 0)
            card.addProperty("allow_rating", true)
            cards.add(card)
        }
        return cards
    }
}
