/*
 * Performs blocking OkHttp GET and form POST requests and returns the response body wrapped in an
 * ApiResult. Both request methods start from buildRequest, which adds the WebView CookieManager
 * cookies for the URL. Any thrown exception becomes ApiResultDefaultFalse. A response that arrives
 * becomes ApiResultDefaultTrue even when its status is not a success, so an empty array may mean
 * an HTTP error. decodeBase64 is a separate helper that wraps ByteDecoder in the same result
 * types.
 */
package web.fetch

import android.webkit.CookieManager
import app.codec5.ByteDecoder
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import api.result.ApiResult
import api.result.ApiResultDefaultFalse
import api.result.ApiResultDefaultTrue

internal class ResourceLoader(
    private val client: OkHttpClient
) {

    /**
     * Returns a pair of ("Cookie", cookieString) if cookies are present
     * for the given URL, or null if no cookies exist.
     */
    private fun cookieHeaderFor(url: String): Pair<String, String>? {
        val cookie = CookieManager.getInstance()
            .getCookie(url)
            ?.takeIf { it.isNotBlank() }
            ?: return null
        return "Cookie" to cookie
    }

    private fun buildRequest(url: String): Request.Builder {
        val cookieHeader = cookieHeaderFor(url)
        return Request.Builder()
            // An empty value keeps OkHttp from adding its own gzip Accept-Encoding.
            .addHeader("Accept-Encoding", "")
            .url(url)
            .also { builder ->
                if (cookieHeader != null) {
                    builder.addHeader(cookieHeader.first, cookieHeader.second)
                }
            }
    }

    /**
     * Decodes a base64 string to raw bytes.
     * Returns [ApiResultDefaultFalse] if the string is not valid base64.
     */
    fun decodeBase64(base64: String): ApiResult<ByteArray> {
        return try {
            ApiResultDefaultTrue(ByteDecoder.decode(base64))
        } catch (e: IllegalArgumentException) {
            ApiResultDefaultFalse()
        }
    }

    fun fetchBytes(url: String): ApiResult<ByteArray> =
        try {
            // execute runs the call synchronously on the calling thread, so on Android this must
            // not be called from the main thread.
            val response = client
                .newCall(
                    buildRequest(url)
                        .get()
                        .build()
                )
                .execute()

            // A non-success status and a missing body both give an empty array, so callers cannot
            // tell them apart from a genuinely empty body.
            val bytes = if (response.isSuccessful) {
                response.body?.bytes() ?: ByteArray(0)
            } else {
                ByteArray(0)
            }

            ApiResultDefaultTrue(bytes)

        } catch (e: Exception) {
            ApiResultDefaultFalse()
        }

    fun postForm(
        url: String,
        parameters: Map<String, String>
    ): ApiResult<ByteArray> =
        try {
            val body = FormBody.Builder()
                .apply {
                    // Each map entry becomes one form field, added in the map's iteration order;
                    // FormBody form-encodes both key and value.
                    parameters.forEach { (key, value) ->
                        add(key, value)
                    }
                }
                .build()

            val response = client
                .newCall(
                    buildRequest(url)
                        .post(body)
                        .build()
                )
                .execute()

            val bytes = if (response.isSuccessful) {
                response.body?.bytes() ?: ByteArray(0)
            } else {
                ByteArray(0)
            }
            ApiResultDefaultTrue(bytes)

        } catch (
            e: Exception
        ) {
            ApiResultDefaultFalse()
        }

    companion object
}
