/*
 * Replays a WebView POST through OkHttp and turns the reply into the WebResourceResponse type that
 * WebView request interception works with. The outgoing request carries the absolute URL, any
 * extra headers and the post data. The result keeps only the media type, the content-encoding
 * header and the body stream; the HTTP status and other headers are not carried over.
 */
package webview

import android.webkit.WebResourceResponse
import com.dynatrace.android.callback.OkCallback as d_2
import com.calnono.one.webview.model.WebViewRequest
import java.io.ByteArrayInputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class PostRequestExecutor(private val client: OkHttpClient) {

    fun execute(postRequest: WebViewRequest.Post): WebResourceResponse {
        val requestBuilder = Request.Builder()
        val requestBody = buildRequestBody(postRequest)

        requestBuilder.post(requestBody)
        requestBuilder.url(postRequest.getAbsoluteUrl())

        // addHeader keeps duplicate names instead of replacing them; a null header map adds
        // nothing.
        postRequest.getExtraHeaders()?.forEach {
            requestBuilder.addHeader(it.key, it.value)
        }

        return try {
            val response = d_2.execute(client.newCall(requestBuilder.build()))
            // The media type keeps only type/subtype, so "text/html; charset=utf-8" becomes
            // "text/html". The encoding slot is filled from the content-encoding header, falling
            // back to "utf-8" when that header is absent.
            WebResourceResponse(
                response.body?.contentType()?.let {
                    "${it.type}/${it.subtype}"
                },
                response.header("content-encoding", "utf-8"),
                response.body?.byteStream()
            )
        } catch (ex: Exception) {
            // Any exception during the call or the mapping gives WebView an empty zero-byte body
            // with a null media type instead of propagating.
            WebResourceResponse(null, "utf-8", ByteArrayInputStream(ByteArray(0)))
        }
    }

    /**
     * Missing post data becomes an empty body with no media type; an unparseable MIME string
     * yields a null media type through toMediaTypeOrNull.
     */
    private fun buildRequestBody(originalRequest: WebViewRequest.Post) =
        originalRequest.getPostData()?.let {
            RequestBody.create(originalRequest.getMimeType().toMediaTypeOrNull(), it)
        } ?: RequestBody.create(null, ByteArray(0))

}
