package valvinex.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import valvinex.backend.BackendStandIn.Companion.BIRTH_FIELDS
import valvinex.backend.BackendStandIn.Companion.EMAIL
import valvinex.backend.BackendStandIn.Companion.PHONE
import valvinex.backend.BackendStandIn.Companion.fail
import valvinex.backend.BackendStandIn.Companion.localized
import valvinex.backend.BackendStandIn.Companion.message
import valvinex.backend.BackendStandIn.Companion.need
import valvinex.backend.BackendStandIn.Reply
import valvinex.backend.State.Companion.text

/** The backend stand-in's profile routes: referral credit, profile edit, photo, secondary medium, questions, profiles and language. */
internal fun BackendStandIn.profileRoutes() {
    // The referrer earns on_referral_completed once per new account
    authed("POST", "refer/") { request, profile ->
        val body = request.json()
        val referrer = state.profile(body.need("refered_by").toIntOrNull())
        if (referrer == null || referrer.text("username") != body.need("code")) return@authed message(400, "Invalid referral code")
        if (body.need("refered_to") != profile.id.toString() || referrer.account == profile.account) return@authed message(400, "Invalid referral")
        if (profile.account.referredBy != null) return@authed message(400, "Referral already applied")
        profile.account.referredBy = referrer.id
        state.credit(referrer.account, state.rpoint("on_referral_completed"), "Referral completed")
        message(200, "Referral applied")
    }

    // Profile and birth details
    authed("GET", "get/relations/") { request, _ -> Reply(200, localized(state.seed.getAsJsonArray("relations"), request.language)) }
    authed("GET", "users/profile/completeness") { _, profile -> Reply(200, state.completeness(profile)) }
    authed("PUT", "users/profile/") { request, profile ->
        val body = request.json()
        val name = body.need("name")
        if (name.none { it.isLetter() }) return@authed message(400, "Enter a valid name")
        val birth = BIRTH_FIELDS.associateWith { body.need(it) }
        if (!profile.birthEditable && state.hasBirthData(profile) && birth.any { (field, value) -> profile.text(field) != value }) {
            return@authed message(400, "Birth details can't be changed")
        }
        if (!profile.isMain) {
            body.text("email").takeIf { it.isNotEmpty() && !EMAIL.matches(it) }?.let { fail(400, "Enter a valid e-mail") }
            body.text("phone").takeIf { it.isNotEmpty() && !PHONE.matches(it) }?.let { fail(400, "Enter a valid mobile number") }
            for (field in listOf("email", "phone")) profile.data.addProperty(field, body.text(field))
        }
        profile.data.addProperty("name", name)
        birth.forEach { (field, value) -> profile.data.addProperty(field, value) }
        for (field in listOf("difference_of_birth_time", "timezone")) body[field]?.takeUnless { it.isJsonNull }?.let { profile.data.add(field, it) }
        body.text("language").toIntOrNull()?.let { profile.data.addProperty("language", it) }
        state.checkCompletion(profile)
        Reply(200, state.userData(profile))
    }

    // Profile photo
    authed("POST", "users/profile-image/") { request, profile ->
        val (type, bytes) = request.part("image")?.takeIf { it.second.isNotEmpty() } ?: return@authed message(400, "image is required")
        profile.image = type to bytes
        profile.data.addProperty("image", "${request.base}media/profile/${profile.id}?v=${state.nextId()}")
        state.checkCompletion(profile)
        Reply(200, state.userData(profile))
    }
    authed("DELETE", "users/profile-image/") { _, profile ->
        profile.image ?: return@authed message(404, "No profile photo")
        profile.image = null
        profile.data.addProperty("image", "")
        message(200, "Profile photo removed")
    }
    route("GET", "media/profile/{id}") { request ->
        val (type, bytes) = state.profile(request.vars["id"]?.toIntOrNull())?.image ?: return@route message(404, "Not found")
        val png = bytes.size > 4 && bytes[1] == 'P'.code.toByte() && bytes[2] == 'N'.code.toByte()
        Reply(200, bytes, type.takeIf { it.startsWith("image/") && "*" !in it } ?: if (png) "image/png" else "image/jpeg")
    }

    // Secondary e-mail or phone, verified by OTP (parent token)
    authed("PUT", "users/email/update") { request, profile ->
        val account = profile.account
        val medium = request.json().need("auth_medium")
        if (account.isEmail && !PHONE.matches(medium)) return@authed message(400, "Enter a valid mobile number")
        if (!account.isEmail && !EMAIL.matches(medium)) return@authed message(400, "Enter a valid e-mail")
        if (account.secondaryVerified && account.secondary == medium) return@authed message(400, "This is already your verified ${if (account.isEmail) "mobile number" else "e-mail"}")
        if (state.accounts.any { it != account && (it.authMedium == medium || it.secondaryVerified && it.secondary == medium) }) {
            return@authed message(400, "Already used by another account")
        }
        blocked(medium)
        val verificationId = state.issueOtp(medium, account.countryCode, request.json().text("device_id"))
        state.otps[verificationId]!!.secondaryOf = account
        Reply(200, JsonObject().apply { addProperty("message", "OTP sent"); addProperty("verification_id", verificationId) })
    }
    authed("POST", "users/email/verify-email") { request, profile ->
        val body = request.json()
        val otp = checkOtp(body.need("verification_id"), body.need("code"))
        if (otp.secondaryOf != profile.account) return@authed message(400, "Invalid OTP")
        profile.account.secondary = otp.authMedium
        profile.account.secondaryVerified = true
        profile.account.profiles.forEach(state::checkCompletion)
        message(200, "Verified")
    }

    // More details (profile questions)
    authed("GET", "users/get-profile-questions") { _, profile ->
        val questions = state.seed.getAsJsonArray("profile_questions").map { state.profileQuestion(profile, it.asJsonObject) }
        Reply(200, JsonObject().apply {
            addProperty("is_all_completed", questions.all { it["is_completed"].asBoolean })
            add("profile_questions", JsonArray().also { list -> questions.forEach { list.add(it) } })
        })
    }
    authed("POST", "users/set-profile-question") { request, profile ->
        val body = request.json()
        val id = body.need("question").toIntOrNull()
        fun find(list: JsonArray?): JsonObject? = list?.map { it.asJsonObject }?.let { items ->
            items.firstOrNull { it["id"].asInt == id } ?: items.firstNotNullOfOrNull { find(it.getAsJsonArray("child_set")) }
        }
        val question = find(state.seed.getAsJsonArray("profile_questions")) ?: return@authed message(404, "Unknown question")
        val answer = body.getAsJsonArray("answer")?.map { it.asInt }.orEmpty()
        val choices = question.getAsJsonArray("ans_choices")?.map { it.asJsonObject["id"].asInt }.orEmpty()
        if (answer.isEmpty()) return@authed message(400, "answer is required")
        if (answer.any { it !in choices } || answer.size > 1 && question.text("type") in ONE_CHOICE) return@authed message(400, "Invalid answer")
        profile.answers[id!!] = answer
        state.checkCompletion(profile)
        message(200, "Answer saved")
    }

    // The account's profiles (add and delete with the parent token)
    authed("GET", "get-profiles/") { _, profile ->
        val account = profile.account
        Reply(200, JsonObject().apply {
            addProperty("userFreeProfiles", account.profiles.count { !it.isPaid })
            addProperty("allowedFreeProfiles", state.settings["allowed_free_profiles"].asInt)
            addProperty("allowedProfileLimit", state.settings["allowed_profile_limit"].asInt)
            for ((field, paid) in listOf("freeProfiles" to false, "paidProfiles" to true)) {
                add(field, JsonArray().also { list -> account.profiles.filter { it.isPaid == paid }.forEach { list.add(state.userData(it)) } })
            }
        })
    }
    authed("GET", "get-profile-token/{profile_id}") { request, profile ->
        val target = account(profile).profiles.firstOrNull { it.id.toString() == request.vars["profile_id"] } ?: return@authed message(404, "Profile not found")
        Reply(200, JsonObject().apply { add("token", state.issueToken(target)) })
    }
    authed("PUT", "add-free-profile/") { request, profile ->
        val account = account(profile)
        if (account.profiles.count { !it.isPaid } >= state.settings["allowed_free_profiles"].asInt) return@authed message(400, "No free profile left")
        if (account.profiles.count { !it.isMain } >= state.settings["allowed_profile_limit"].asInt) return@authed message(400, "Profile limit reached")
        Reply(200, state.userData(state.newProfile(account, false, request.json().text("relation").ifEmpty { null })))
    }
    authed("POST", "update-relation/{profileId}") { request, profile ->
        val target = profile.account.profiles.firstOrNull { it.id.toString() == request.vars["profileId"] }
            ?.takeIf { it == profile || profile.isMain } ?: return@authed message(404, "Profile not found")
        target.data.addProperty("relation", request.form().need("relation"))
        message(200, "Relation updated")
    }
    authed("DELETE", "delete-profile/{profile_id}") { request, profile ->
        val account = account(profile)
        val target = account.profiles.firstOrNull { it.id.toString() == request.vars["profile_id"] } ?: return@authed message(404, "Profile not found")
        if (target.isMain) return@authed message(400, "The main profile can't be deleted")
        account.profiles -= target
        message(200, "Profile deleted")
    }

    // App language
    authed("POST", "users/language/") { request, profile ->
        val language = request.form().need("language").toIntOrNull()?.takeIf { it in 1..2 } ?: return@authed message(400, "Unknown language")
        profile.data.addProperty("language", language)
        message(200, "Language updated")
    }
}

/** Question types that take one answer (Constant.SINGLE_SELECTION, Constant.DROP_DOWN). */
private val ONE_CHOICE = listOf("2", "3")

/** The caller's account when the call carries the main profile's (parent) token, else 400. */
internal fun account(profile: State.Profile): State.Account =
    profile.account.takeIf { profile.isMain } ?: fail(400, "This needs the main profile's token")
