/*
 * Turns Retrofit's Callback into outcome-specific hooks that subclasses implement. onResponse
 * sorts each response by HTTP status and calls the matching hook. For error responses it parses
 * the JSON error body for "message" and "availableIn". The body text is read once and cached for
 * each response, because the error body stream can be consumed only once and one response may be
 * parsed several times. onFailure is left to subclasses.
 */
package com.valvinex.app.webservice

import android.text.TextUtils
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Details : Used for webservice callbacks for [Response]
 */

abstract class RemoteCallback<T> : Callback<T> {
    abstract fun onSuccess(response: T?)

    abstract fun onUnauthorized(message: String)

    abstract fun onFailed(message: String, errorCode: Int)

    abstract fun onFiveHundredServerError(errorCode: Int)

    abstract fun onUnExpectedError(errorCode: Int, message: String, blockTime: String)

    /**
     * Tracks which response's error body is cached, compared by identity.
     */
    private var errorBodyResponse: Response<*>? = null
    private var errorBodyText = ""

    private fun readErrorBody(response: Response<*>): String {
        if (errorBodyResponse !== response) {
            // The non-null assertion holds because both callers return early when errorBody() is
            // null.
            errorBodyText = response.errorBody()!!.string()
            errorBodyResponse = response
        }
        return errorBodyText
    }

    private fun getErrorMessage(response: Response<*>): String {
        try {
            if (response.errorBody() == null) {
                return ""
            }
            val jsonObject = JSONObject(readErrorBody(response))
            // A missing "message" key throws JSONException and yields "". An empty value falls
            // back to the HTTP status message.
            return if (TextUtils.isEmpty(jsonObject.getString("message"))) response.message() else jsonObject.getString("message")
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return ""
    }


    private fun getAvailableIn(response: Response<*>): String {
        try {
            if (response.errorBody() == null) {
                return ""
            }
            val jsonObject = JSONObject(readErrorBody(response))
            return if (TextUtils.isEmpty(jsonObject.getString("availableIn"))) response.message() else jsonObject.getString("availableIn")
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return ""
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (response.code()) {
            // A 2xx response with a null body triggers no callback at all.
            200, 201, 202, 203 ->
                if (response.body() != null) {
                    onSuccess(response.body())
                }
            // 204 carries no content, so onSuccess receives null here.
            204 -> onSuccess(response.body())
            401 -> onUnauthorized(getErrorMessage(response))
            500 -> onFiveHundredServerError(response.code())
            // The "availableIn" value is passed as blockTime.
            429 -> onUnExpectedError(response.code(), "", getAvailableIn(response))
            304, 400, 404 -> {
                val errorMessage = getErrorMessage(response)
                if (!TextUtils.isEmpty(errorMessage)) {
                    onFailed(errorMessage, response.code())
                } else {
                    // Example: a 400 with body {"availableIn":"30"} has no "message", so the
                    // result is onUnExpectedError(400, "", "30"), and the second parse reuses the
                    // cached text.
                    onUnExpectedError(response.code(), getErrorMessage(response), getAvailableIn(response))
                }
            }
            else -> onUnExpectedError(response.code(), getErrorMessage(response), getAvailableIn(response))
        }
    }

}
