/*
 * Fetches WebView resources with an OkHttp client that holds a shared cookie jar and pinning
 * interceptors, then converts the result into a WebResourceResponse. initHttpClient must run
 * first. Any failure, including a missing client, is caught and returned as a plain-text response
 * instead of being thrown.
 */
package app.webview.pinning

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import app.http.ResponseMediaType
import eu.pelravex.vas.s.text.TextItem
import eu.pelravex.vas.topups.ActionException
import eu.pelravex.vas.web.HttpCallFactory
import eu.pelravex.vas.web.OkHttpCallFactory
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.Request

internal class WebResourceLoader(private val cookieJar: CookieJar) {
    private var httpClient: OkHttpClient? = null

    fun loadResponse(request: WebResourceRequest): WebResourceResponse? {
        return try {
            val currentClient = httpClient ?: throw ActionException("httpClient not inited")
            val requestBuilder = Request.Builder()
                .url(request.url.toString())
                .get()

            request.requestHeaders.forEach { requestBuilder.addHeader(it.key, it.value) }

            // Uses the HttpCallFactory that QuavaVio2 provides, defaulting to an OkHttpCallFactory
            // over the pinned client.
            val response = QuavaVio2.getOrDefault(HttpCallFactory::class, OkHttpCallFactory(currentClient))
                .newCall(requestBuilder.build()).execute()

            // WebResourceResponse does not accept 3xx status codes, so these results come back as
            // null.
            if (response.code in 300..399) {
                // redirects are not followed here
                return null
            }

            val mediaType = ResponseMediaType.fromResponse(response)

            // Header values that share a name are joined with commas, since WebResourceResponse
            // holds one string per header.
            WebResourceResponse(
                mediaType.mimeType,
                mediaType.encoding,
                response.code,
                response.message.ifEmpty { "lack-of-message" },
                response.headers.toMultimap()
                    .mapValues { it.value.joinToString(separator = ",") },
                response.body?.byteStream()
            )
        } catch (e: Exception) {
            // A TextItem, as thrown by HostCheckInterceptor, maps to 403 and any other exception
            // to 551. The reason phrase starts with the exception's class name, which
            // BlockedResponseDetector looks for.
            WebResourceResponse(
                "text/plain",
                "utf-8",
                if (e is TextItem) 403 else 551,
                "${e::class.simpleName ?: "[no-class-name]"} / ${e.message}",
                null,
                "".byteInputStream()
            )
        }
    }

    fun initHttpClient(config: CertsPinningConfig) {
        httpClient = OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .addInterceptor(FingerprintPinningInterceptor(config.pinnedCertFingerprints))
            .addInterceptor(HostCheckInterceptor(config.host))
            .build()
    }

}
