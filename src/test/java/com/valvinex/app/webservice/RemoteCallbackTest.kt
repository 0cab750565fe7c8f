/*
 * Feeds RemoteCallback's onResponse one canned Retrofit response per status and records which hook
 * each one reaches, as a tagged string in seen. The Call is a dynamic proxy that returns null for
 * every method, and the responses come from Retrofit's Response.success and Response.error with
 * JSON bodies. Since the calls run in sequence, the order of seen follows the order of statuses
 * sent.
 */
package com.valvinex.app.webservice

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application
import retrofit2.Call
import retrofit2.Response
import java.lang.reflect.Proxy

/** The status-code routing that every screen's server call rests on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // BaseApplication is not in the build yet
class RemoteCallbackTest {
    /**
     * Each hook appends exactly one entry, so the list records both which hook ran and in what
     * order.
     */
    private val seen = mutableListOf<String>()

    @Suppress("UNCHECKED_CAST")
    private val call = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Call::class.java)) { _, _, _ -> null } as Call<String>

    private val callback = object : RemoteCallback<String>() {
        override fun onSuccess(response: String?) { seen += "success:$response" }
        override fun onUnauthorized(message: String) { seen += "unauthorized:$message" }
        override fun onFailed(message: String, errorCode: Int) { seen += "failed:$errorCode:$message" }
        override fun onFiveHundredServerError(errorCode: Int) { seen += "500:$errorCode" }
        // blockTime comes from the body's availableIn: "10:00" for the 429; the 404 body has
        // neither field, so both message and blockTime are empty.
        override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
            seen += "unexpected:$errorCode:$message:$blockTime"
        }
        override fun onFailure(call: Call<String>, t: Throwable) { seen += "failure" }
    }

    /**
     * Error bodies are typed application/json so that the callback can read fields such as message
     * from them.
     */
    private fun error(code: Int, json: String) =
        Response.error<String>(code, json.toResponseBody("application/json".toMediaType()))

    @Test
    fun routesEachStatusToItsCallback() {
        callback.onResponse(call, Response.success("ok"))
        callback.onResponse(call, error(401, """{"message":"expired"}"""))
        callback.onResponse(call, error(400, """{"message":"bad otp"}"""))
        callback.onResponse(call, error(404, """{"other":"x"}"""))
        callback.onResponse(call, error(429, """{"availableIn":"10:00"}"""))
        callback.onResponse(call, error(500, "{}"))
        // 400 with "bad otp" goes to failed with its code; 404 and 429 both go to the unexpected
        // hook; only 500 reaches the server-error hook. onFailure never runs, because every
        // response passes through onResponse.
        assertEquals(
            listOf("success:ok", "unauthorized:expired", "failed:400:bad otp", "unexpected:404::",
                "unexpected:429::10:00", "500:500"),
            seen
        )
    }
}
