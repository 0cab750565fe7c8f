package valvinex.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import valvinex.backend.BackendStandIn.Companion.fail
import valvinex.backend.BackendStandIn.Companion.localized
import valvinex.backend.BackendStandIn.Companion.message
import valvinex.backend.BackendStandIn.Companion.need
import valvinex.backend.BackendStandIn.Reply

/**
 * The backend stand-in's question routes: ask (templates, samples), the thread, rating
 * the answer, history and delete. Payment for a question is in Payments.kt; the expert's
 * answer comes from a test through [State.answer].
 */
internal fun BackendStandIn.questionRoutes() {
    /** The question text, trimmed, of 10 to 1,024 characters. */
    fun text(value: String) = value.trim().also {
        if (it.length < 10) fail(400, "Write at least 10 characters")
        if (it.length > 1024) fail(400, "Write at most 1024 characters")
    }

    authed("GET", "questions/templates/") { request, _ -> Reply(200, localized(state.seed.getAsJsonArray("question_templates"), request.language)) }
    authed("GET", "questions/sample-categories/") { request, _ ->
        Reply(200, JsonObject().apply { add("results", localized(state.seed.getAsJsonArray("sample_qa"), request.language)) })
    }
    authed("POST", "questions/") { request, profile ->
        val form = request.form()
        val question = State.Question(state.nextId(), profile, text(form.need("title")))
        state.message(question, State.USER, State.USER_QUESTION, question.title)
        state.questions += question
        Reply(201, state.questionJson(question))
    }
    authed("GET", "questions") { _, profile ->
        Reply(200, JsonObject().apply {
            add("questions", JsonArray().also { list ->
                state.questions.filter { it.profile == profile }.sortedByDescending { it.updatedTs }.forEach { list.add(state.questionJson(it)) }
            })
            add("question_status", state.seed.getAsJsonObject("static_content")["question_status"])
        })
    }
    authed("GET", "questions/{id}") { request, profile ->
        Reply(200, state.questionJson(state.question(request.vars["id"], profile) ?: return@authed message(404, "Question not found")))
    }
    authed("POST", "questions/{id}/message/") { request, profile ->
        val question = state.question(request.vars["id"], profile) ?: return@authed message(404, "Question not found")
        val value = text(request.form().need("message"))
        if (question.status != State.PENDING_USER) return@authed message(400, "You can reply once the answer has arrived")
        state.message(question, State.USER, State.USER_RESPONSE, value)
        question.status = State.PENDING_ADMIN
        message(200, "Message sent")
    }
    authed("POST", "questions/feedback/{id}") { request, profile ->
        val question = state.question(request.vars["id"], profile) ?: return@authed message(404, "Question not found")
        val rating = request.form().need("rating").toFloatOrNull()?.takeIf { it > 0 && it <= 5 } ?: return@authed message(400, "Rating must be 1 to 5")
        if (question.messages.none { it["owner_type"].asInt == State.ADMIN }) return@authed message(400, "There is no answer to rate yet")
        question.feedback = rating
        message(200, "Feedback submitted")
    }
    authed("DELETE", "admin-questions/{id}") { request, profile ->
        val question = state.question(request.vars["id"], profile) ?: return@authed message(404, "Question not found")
        state.questions -= question
        message(200, "Question deleted")
    }
}
