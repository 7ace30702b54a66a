/*
 * Replays a POST request through an OkHttp client and turns the result into a WebView
 * WebResourceResponse, so a POST can be answered from native code. execute builds the body, URL
 * and extra headers, runs the call, and passes the response to toWebResourceResponse. That method
 * maps the content type, charset, status, reason phrase and headers, and hands over the body
 * stream unread. The stream is then the WebResourceResponse reader's to consume. Any exception
 * thrown by the call or by the conversion gives an empty utf-8 response. If building the
 * WebResourceResponse fails, the response is closed and null is returned.
 */
package com.calnono.hybrid.webengine.ui.clients

import android.webkit.WebResourceResponse
import com.dynatrace.android.callback.OkCallback as d_2
import com.calnono.hybrid.webengine.ui.model.HybridEngineWebRequest.PostRequest
import java.io.ByteArrayInputStream
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

internal class OkHttpWebClient(private val client: OkHttpClient) {

    fun execute(postRequest: PostRequest): WebResourceResponse? {
        // buildRequestBody supplies a zero-length body when postData is null.
        val requestBuilder = Request.Builder()
            .post(buildRequestBody(postRequest))
        val url: HttpUrl? = postRequest.absoluteUrl.toHttpUrlOrNull()
        requestBuilder.apply {
            // Request.Builder.url throws IllegalArgumentException for a non-HTTP(S) or malformed
            // URL, and because this sits before the try it propagates out of execute.
            url(postRequest.absoluteUrl)
            // addHeader appends rather than replaces, so a name already present ends up sent
            // twice; a null map adds nothing.
            postRequest.extraHeaders?.onEach { (key, value) -> addHeader(key, value) }
        }
        return try {
            d_2.execute(client.newCall(requestBuilder.build()))
                .let { response -> toWebResourceResponse(response) }
        } catch (e: Exception) {
            // Performing return an empty web resource response
            WebResourceResponse(null, "utf-8", ByteArrayInputStream(ByteArray(0)))
        }
    }

    private fun buildRequestBody(postRequest: PostRequest): RequestBody {
        return postRequest.postData
            ?.let { data ->
                data.toRequestBody(postRequest.mimeType.toMediaTypeOrNull())
            } ?: RequestBody.create(null, ByteArray(0))
    }

    private fun toWebResourceResponse(response: Response): WebResourceResponse? {
        // This is the full Content-Type text with its parameters, e.g. "text/html; charset=utf-8",
        // or empty when there is no body or type.
        val mimeType = response.body?.contentType()?.toString() ?: ""
        val encoding = response.body?.contentType()?.charset()?.name() ?: "utf-8"
        val data = response.body?.byteStream()
        val statusCode = response.code
        val responseHeaders = response.headers.toHeaderMap()
        // OkHttp leaves the message blank for HTTP/2, so a 404 there is reported with reason
        // "ClientError".
        val reasonPhrase = response.message.ifBlank { ReasonPhrase.fromStatusCode(statusCode).name }
        // Android's constructor rejects an empty reason phrase and status codes in 300..399 or
        // outside 100..599, so a redirect response lands in the catch.
        return try {
            WebResourceResponse(
                mimeType,
                encoding,
                statusCode,
                reasonPhrase,
                responseHeaders,
                data
            )
        } catch (e: Exception) {
            e.message
            // The stream will not be handed out, so the response is closed here to release its
            // connection.
            response.close()
            null
        }
    }

    /**
     * Insertion order is kept, but repeated names collapse to the last value, e.g. two Set-Cookie
     * headers leave only the second.
     */
    private fun Headers.toHeaderMap(): Map<String, String> {
        val headerMap = LinkedHashMap<String, String>()
        forEach { (key, value) -> headerMap[key] = value }
        return headerMap
    }

    companion object
}
