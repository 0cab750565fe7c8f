/*
 * Builds an HttpClientCall from request and response data that already exist, and adds receive
 * helpers plus a blocked legacy call entry point. The factory binds new request and response
 * wrappers to the call. When the response body is not a ByteReadChannel, the factory stores it
 * under the CustomResponse attribute. The file-level suppression allows access to internal members
 * and setters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package io.ktor.client.call

import io.ktor.client.HttpClient
import io.ktor.client.request.DefaultHttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.client.statement.DefaultHttpResponse
import io.ktor.client.statement.HttpResponse
import io.ktor.util.InternalAPI
import io.ktor.utils.io.ByteReadChannel

@Suppress("FunctionName")
@InternalAPI
public fun HttpClientCall(
    client: HttpClient,
    requestData: HttpRequestData,
    responseData: HttpResponseData
): HttpClientCall = HttpClientCall(client).apply {
    this.request = DefaultHttpRequest(this, requestData)
    this.response = DefaultHttpResponse(this, responseData)

    // Any body that is not a byte channel, such as an already decoded object, is kept as an
    // attribute rather than a stream.
    if (responseData.body !is ByteReadChannel) {
        attributes.put(HttpClientCall.CustomResponse, responseData.body)
    }
}

/**
 * Unbound calls are no longer supported; this always fails with [IllegalStateException].
 */
@Deprecated(
    "Unbound [HttpClientCall] is deprecated. " +
            "Consider using [request<HttpResponse>(block)] in instead.",
    ReplaceWith("this.request<HttpResponse>(block)", "io.ktor.client.request.request", "io.ktor.client.statement.*"),
    level = DeprecationLevel.ERROR
)
/**
 * DeprecationLevel.ERROR stops callers from compiling, and the body always throws
 * IllegalStateException through error().
 */
public suspend fun HttpClient.call(block: suspend HttpRequestBuilder.() -> Unit = {}): HttpClientCall {
    error(
        "Unbound [HttpClientCall] is deprecated. " +
                "Consider using [request<HttpResponse>(block)] in instead."
    )
}

/**
 * Receives an instance of type [T] from the response's call.
 */
public suspend inline fun <reified T : Any> HttpResponse.receive(): T = call.receive(typeInfo<T>()) as T

/**
 * Receives an instance of type [T] from the [HttpClientCall.response].
 */
public suspend inline fun <reified T : Any> HttpClientCall.receive(): T = receive(typeInfo<T>()) as T
