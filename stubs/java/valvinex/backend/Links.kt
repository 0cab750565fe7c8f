package valvinex.backend

import com.google.gson.JsonObject
import valvinex.backend.BackendStandIn.Reply

/**
 * The backend stand-in's part for the Branch link service the app shares through:
 * the SDK's session start (v1/install, v1/open) and its short-link call (v1/url). The SDK takes only an https
 * address ([BackendStandIn.tlsUrl]). A link is the stand-in's address with the number under which it keeps
 * the link data sent ([State.links]). A session start that carries one of these links (the SDK sends the link
 * the app was opened with as android_app_link_url, or the one an intent's "branch" extra names as push_identifier)
 * answers with that link's data, clicked, as Branch does.
 */
internal fun BackendStandIn.linkRoutes() {
    for (path in listOf("v1/install", "v1/open")) route("POST", path) { request ->
        val body = request.json()
        val bundle = body["randomized_bundle_token"]?.asString?.takeIf { it.isNotEmpty() && it != "bnc_no_value" } ?: "${state.nextId()}"
        val clicked = (body["android_app_link_url"] ?: body["push_identifier"])?.asString?.removePrefix("${request.base}l/")?.toIntOrNull()?.let { state.links.getOrNull(it - 1) }
        val data = clicked?.getAsJsonObject("data")?.deepCopy() ?: JsonObject()
        Reply(200, JsonObject().apply {
            addProperty("session_id", "${state.nextId()}")
            addProperty("randomized_bundle_token", bundle)
            addProperty("randomized_device_token", body["randomized_device_token"]?.asString ?: bundle)
            addProperty("link", "${request.base}l/bundle-$bundle")
            addProperty("data", data.apply { addProperty("+clicked_branch_link", clicked != null); addProperty("+is_first_session", path == "v1/install") }.toString())
        })
    }
    route("POST", "v1/url") { request ->
        val link = request.json()
        state.links += link
        Reply(200, JsonObject().apply { addProperty("url", "${request.base}l/${state.links.size}") })
    }
}
