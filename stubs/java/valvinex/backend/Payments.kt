package valvinex.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import valvinex.backend.BackendStandIn.Companion.fail
import valvinex.backend.BackendStandIn.Companion.localized
import valvinex.backend.BackendStandIn.Companion.message
import valvinex.backend.BackendStandIn.Companion.need
import valvinex.backend.BackendStandIn.Companion.page
import valvinex.backend.BackendStandIn.Reply
import valvinex.backend.State.Companion.text

/**
 * The backend stand-in's payment and wallet routes: J16 paying for a question, J20–J22 premium
 * plans, J24 the star-point wallet, J25 star-point packages, J32 paid profiles. Orders are made
 * freely; what takes money (confirm-payment, pay-package, update-paid-profile) refuses unless a
 * test's own call has set [State.paid] (billing answers unpaid). Star points are spent only from
 * the wallet's balance.
 */
internal fun BackendStandIn.paymentRoutes() {
    val points = state.seed.getAsJsonObject("star_points")

    fun premium(id: Int?) = state.seed.getAsJsonArray("premium_packages").map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }
    fun starPointPackage(id: Int?) = state.seed.getAsJsonArray("star_point_packages").map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }
    fun coupon(code: String, module: String) = state.seed.getAsJsonArray("coupons").map { it.asJsonObject }
        .firstOrNull { it.text("code").equals(code, true) && it.text("module") == module }

    fun spend(account: State.Account, starPoints: Int, remark: String) {
        if (starPoints > account.starPoints) fail(400, "You don't have enough star points")
        state.transaction(account, starPoints, State.REDEEMED, remark)
    }

    fun paidQuestion(question: State.Question, mode: Int, amount: Double) {
        question.status = State.OPEN
        question.paymentType = mode
        question.paidAmount = amount
        question.paidOn = State.now()
    }

    fun order(profile: State.Profile, source: String, objectId: Int?, amount: Double, starPoints: Int, mode: Int, relation: String? = null): State.Order {
        if (starPoints < 0 || starPoints > profile.account.starPoints) fail(400, "You don't have enough star points")
        return State.Order("order_${state.nextId()}", profile, source, objectId, amount, starPoints, mode, relation).also { state.orders[it.id] = it }
    }

    /** The caller's order, refused while billing answers unpaid; once paid, what it bought is delivered. */
    fun pay(profile: State.Profile, orderId: String, paymentId: String, source: String): State.Order {
        val order = state.orders[orderId]?.takeIf { it.profile.account == profile.account && it.source == source } ?: fail(404, "Order not found")
        if (order.paymentId != null) fail(400, "This order is already paid")
        if (!state.paid) fail(400, "Payment not received")
        spend(profile.account, order.starPoints, "Redeemed for $source")
        order.paymentId = paymentId
        return order
    }

    fun orderDetails(order: State.Order) = JsonObject().apply {
        addProperty("id", order.id.removePrefix("order_").toInt()); addProperty("order_id", order.id)
        addProperty("payment_mode", order.mode); addProperty("amount", order.amount.toString())
        addProperty("star_points_spent", order.starPoints.toString()); addProperty("amount_paid", if (order.paymentId != null) order.amount.toString() else "0")
        addProperty("status", if (order.paymentId != null) 1 else 0); addProperty("is_used", order.paymentId != null)
        addProperty("created_ts", order.createdTs); addProperty("parent_user", order.profile.account.id)
    }

    // J16: paying for a question
    authed("GET", "payments/check-coupon/") { request, _ ->
        val code = request.query.need("code")
        val coupon = coupon(code, request.query.need("module")) ?: return@authed message(400, "Invalid coupon")
        val amount = request.query.need("amount").toDoubleOrNull() ?: return@authed message(400, "Invalid amount")
        Reply(200, JsonObject().apply { addProperty("code", coupon.text("code")); addProperty("amount", minOf(amount, coupon["amount"].asDouble).toString()) })
    }
    authed("POST", "payments/cashless-payment/") { request, profile ->
        val body = request.json()
        if (body.need("source") != "question") return@authed message(400, "Unknown source")
        val question = state.question(body.need("object_id"), profile)?.takeIf { it.status == State.UNPAID } ?: return@authed message(404, "No unpaid question")
        val price = points["amount_question"].asDouble - (coupon(body.text("coupon"), "question")?.get("amount")?.asDouble ?: 0.0)
        when (val mode = body.need("payment_mode").toIntOrNull()) {
            STAR_POINTS -> {
                val spent = body.need("star_points_spent").toInt()
                if (spent * points["question_star_value"].asDouble < price) return@authed message(400, "You don't have enough star points")
                spend(profile.account, spent, "Redeemed for a question")
                paidQuestion(question, mode, 0.0)
            }
            FREE_QUESTION -> {
                val code = points.text("free_question_code")
                if (price > 0 && (code.isEmpty() || !code.equals(body.text("coupon"), true))) return@authed message(400, "Invalid coupon")
                paidQuestion(question, mode, 0.0)
            }
            else -> return@authed message(400, "Unknown payment mode")
        }
        message(200, "Payment done")
    }
    authed("POST", "payments/init-payment/") { request, profile ->
        val body = request.json()
        val source = body.need("source")
        val objectId = body.need("object_id").toIntOrNull()
        when (source) {
            "question" -> state.question(objectId.toString(), profile)?.takeIf { it.status == State.UNPAID } ?: return@authed message(404, "No unpaid question")
            "premium" -> premium(objectId) ?: return@authed message(404, "Plan not found")
            else -> return@authed message(400, "Unknown source")
        }
        val amount = body.need("amount").toDouble()
        if (amount <= 0) return@authed message(400, "Invalid amount")
        val order = order(profile, source, objectId, amount, body.text("star_points_spent").toIntOrNull() ?: 0, body.need("payment_mode").toInt())
        Reply(200, JsonObject().apply {
            addProperty("order_id", order.id)
            // The client secret is built here from the order id and a random UUID, with no call to
            // Stripe, so it only has the shape of a Stripe PaymentIntent client secret and names
            // no PaymentIntent; Stripe issues a real one only when a PaymentIntent is created
            // through its API.
            if (body.text("provider") == "stripe") add("extra", JsonObject().apply { addProperty("client_secret", "pi_${order.id}_secret_${UUID.randomUUID()}") })
        })
    }
    authed("POST", "payments/confirm-payment/") { request, profile ->
        val body = request.json()
        val orderId = body.need("order_id")
        val order = pay(profile, orderId, body.need("payment_id"), state.orders[orderId]?.source.orEmpty())
        val booking = when (order.source) {
            "question" -> null.also { paidQuestion(state.question(order.objectId.toString(), order.profile)!!, order.mode, order.amount) }
            else -> buyPremium(request, order, premium(order.objectId)!!)
        }
        Reply(200, JsonObject().apply { addProperty("message", "Payment successful"); add("booking", booking) })
    }
    authed("POST", "users/stripe-customer/") { request, profile ->
        val bill = request.json()
        val address = bill.getAsJsonObject("address") ?: return@authed message(400, "address is required")
        val card = bill.getAsJsonObject("card") ?: return@authed message(400, "card is required")
        bill.need("name"); address.need("line1"); address.need("city"); address.need("postal_code")
        val number = card.need("number").filter { it.isDigit() }
        val month = card.need("exp_month").toIntOrNull()
        if (number.length !in 12..19 || month !in 1..12 || card.need("exp_year").toIntOrNull() == null || card.need("cvc").length !in 3..4) {
            return@authed message(400, "Invalid card details")
        }
        // The customer is built locally and kept on the account, with no call to Stripe, and the
        // card gets only the format checks above, whereas Stripe creates customers and checks
        // cards itself.
        val customer = JsonObject().apply {
            addProperty("id", "cus_${state.nextId()}"); addProperty("name", bill.text("name")); addProperty("email", bill.text("email"))
            add("address", address); addProperty("created", System.currentTimeMillis() / 1000); addProperty("livemode", false)
        }
        profile.account.stripeCustomer = customer
        Reply(200, JsonObject().apply {
            addProperty("customer_id", customer["id"].asString)
            addProperty("payment_method_id", bill.text("payment_method_id").ifEmpty { "pm_${state.nextId()}" })
            add("payment_method_info", JsonObject().apply { add("card", JsonObject().apply {
                addProperty("brand", when (number[0]) { '4' -> "visa"; '5' -> "mastercard"; '3' -> "amex"; else -> "unknown" })
                addProperty("exp_month", month.toString()); addProperty("exp_year", card.text("exp_year"))
                addProperty("last4", number.takeLast(4)); addProperty("funding", "credit"); addProperty("country", address.text("country"))
            }) })
        })
    }
    authed("GET", "users/stripe-ephemeral-key/") { request, profile ->
        request.query.need("api_version")
        val customer = profile.account.stripeCustomer ?: return@authed message(400, "Add a card first")
        val created = System.currentTimeMillis() / 1000
        Reply(200, JsonObject().apply {
            addProperty("id", "ephkey_${state.nextId()}"); addProperty("object", "ephemeral_key")
            add("associated_objects", JsonArray().apply { add(JsonObject().apply { add("id", customer["id"]); addProperty("type", "customer") }) })
            addProperty("created", created); addProperty("expires", created + 3600); addProperty("livemode", false)
            // The ephemeral key secret is a random local string, with no call to Stripe, and the
            // required api_version is otherwise ignored; Stripe issues real ephemeral keys through
            // its API for the API version asked for.
            addProperty("secret", "ek_test_${UUID.randomUUID().toString().replace("-", "")}")
        })
    }

    // J20–J22: premium plans, reviews, buying (also the legacy order), history and the booked session
    authed("GET", "wallet/premium-packages") { request, profile ->
        val hindi = request.query["support_hindi"] == "1" && profile.data["language"]?.asInt == 2
        Reply(200, localized(state.seed.getAsJsonArray("premium_packages"), if (hindi) 2 else 1))
    }
    authed("GET", "reviews") { request, _ ->
        val reviews = state.seed.getAsJsonArray("reviews").filter { request.query["type"] == null || it.asJsonObject.text("type") == request.query["type"] }
        Reply(200, JsonObject().apply { addProperty("count", reviews.size); add("results", JsonArray().also { list -> reviews.forEach { list.add(it) } }) })
    }
    authed("POST", "users/purchase-premium-package/") { request, profile ->
        val plan = premium(request.form().need("package_id").toIntOrNull()) ?: return@authed message(404, "Plan not found")
        Reply(200, JsonObject().apply { addProperty("order_id", order(profile, "premium", plan["id"].asInt, plan["current_price"].asDouble, 0, ONLINE).id) })
    }
    authed("GET", "users/premium-package-history/") { _, profile ->
        Reply(200, JsonArray().also { list -> profile.account.premium.reversed().forEach { plan ->
            list.add(plan.deepCopy().apply { addProperty("is_expired", plan.text("expire_on") < State.now()) })
        } })
    }
    authed("GET", "users/premium-package-bookings/") { request, profile ->
        val id = request.query.need("booking_id")
        Reply(200, profile.account.premium.map { it.getAsJsonObject("booking") }.firstOrNull { it.text("id") == id } ?: return@authed message(404, "Booking not found"))
    }

    // J24: wallet history; J25: star-point packages
    authed("GET", "users/get-wallet-transactions") { request, profile -> Reply(200, page(request, profile.account.transactions.reversed())) }
    // an offer's expire_on in the seed is days from now; the app reads the date the offer ends (yyyy-MM-dd)
    authed("GET", "wallet/star-point-packages") { request, _ ->
        Reply(200, localized(state.seed.getAsJsonArray("star_point_packages"), request.language).onEach { offer ->
            offer.asJsonObject.addProperty("expire_on", State.now(offer.asJsonObject["expire_on"].asLong * State.DAY).take(10))
        })
    }
    authed("GET", "users/package-history/") { _, profile -> Reply(200, JsonArray().also { list -> profile.account.packages.reversed().forEach { list.add(it) } }) }
    authed("POST", "users/purchase-package/") { request, profile ->
        val offer = starPointPackage(request.form().need("package_id").toIntOrNull()) ?: return@authed message(404, "Package not found")
        Reply(200, JsonObject().apply { addProperty("order_id", order(profile, "package", offer["id"].asInt, offer["price"].asDouble, 0, ONLINE).id) })
    }
    authed("POST", "users/pay-package/") { request, profile ->
        val form = request.form()
        val order = pay(profile, form.need("razorpay_order_id"), form.need("razorpay_payment_id"), "package")
        val offer = starPointPackage(order.objectId)!!
        state.credit(profile.account, offer["star_points"].asInt, offer.text("name"))
        // paid_on in the form the histories read: UTC "yyyy-MM-dd HH:mm:ss"
        profile.account.packages += JsonObject().apply {
            addProperty("paid_on", State.now().take(19).replace('T', ' ')); addProperty("expire_on", State.now(offer["expire_on"].asLong * State.DAY))
            addProperty("points", offer.text("star_points")); addProperty("price", offer.text("price"))
        }
        message(200, "Star points added")
    }

    // J32: a profile beyond the free ones, for star points or paid online (parent token)
    authed("POST", "add-paid-profile/") { request, profile ->
        val account = account(profile)
        val body = request.json()
        if (account.profiles.count { !it.isMain } >= state.settings["allowed_profile_limit"].asInt) return@authed message(400, "Profile limit reached")
        val mode = body.need("payment_mode").toInt()
        val spent = body.text("point_spent").toIntOrNull() ?: 0
        if (body["check_max_points"]?.asBoolean == true && spent > points["max_star_points_profile"].asInt) return@authed message(400, "Too many star points")
        val order = order(profile, "profile", null, body.text("amount").toDoubleOrNull() ?: 0.0, spent, mode, body.text("relation"))
        var created: State.Profile? = null
        if (mode == STAR_POINTS) {
            if (spent * points["profile_star_value"].asDouble < points["amount_profile"].asDouble) return@authed message(400, "You don't have enough star points")
            spend(account, spent, "Redeemed for a profile")
            order.paymentId = "star_points"
            created = state.newProfile(account, true, order.relation?.ifEmpty { null })
        }
        Reply(200, JsonObject().apply { add("order_details", orderDetails(order)); addProperty("profile_id", created?.id?.toString()) })
    }
    authed("POST", "update-paid-profile/{orderId}") { request, profile ->
        val body = request.json()
        account(profile)
        val order = pay(profile, request.vars["orderId"]!!, body.need("razorpay_payment_id"), "profile")
        val created = state.newProfile(profile.account, true, body.text("relation").ifEmpty { order.relation }?.ifEmpty { null })
        Reply(200, JsonObject().apply { addProperty("profile_id", created.id.toString()) })
    }
}

/** A bought premium plan (PremiumHistory) with its booking, whose scheduling page is booking_url. */
private fun BackendStandIn.buyPremium(request: BackendStandIn.Request, order: State.Order, plan: JsonObject): JsonObject {
    val id = state.nextId().toString()
    val booking = JsonObject().apply {
        addProperty("id", id); addProperty("booking_url", "${request.base}premium/bookings/$id/"); add("booking_ts", null)
        addProperty("location", "Online")
        add("extra", JsonObject().apply {
            addProperty("event", plan.text("name")); add("end_ts", null); addProperty("cancel_url", "${request.base}premium/bookings/$id/cancel/")
            add("zoom_url", null); add("whatsapp_number", null)
        })
    }
    order.profile.account.premium += JsonObject().apply {
        addProperty("id", order.id); addProperty("name", plan.text("name")); addProperty("price", order.amount)
        addProperty("count", plan["count"].asDouble); addProperty("paid_on", State.now().take(19).replace('T', ' '))
        addProperty("expire_on", State.now(plan["expire_on"].asLong * State.DAY)); addProperty("points", order.starPoints)
        addProperty("status", 1); add("booking", booking)
    }
    return booking
}

/** Constant.ONLINE, STAR_POINTS, FREE_QUESTION payment modes. */
private const val ONLINE = 1
private const val STAR_POINTS = 2
private const val FREE_QUESTION = 5
