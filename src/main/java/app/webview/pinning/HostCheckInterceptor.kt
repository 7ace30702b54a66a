/*
 * Rejects, by throwing TextItem, any request that is not HTTPS or whose host differs from the
 * expected one. All other requests continue down the chain.
 */
package app.webview.pinning

import eu.pelravex.vas.s.text.TextItem
import okhttp3.Interceptor
import okhttp3.Response

internal class HostCheckInterceptor(private val expectedHost: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.url.scheme != "https") {
            throw TextItem("Only HTTPS requests are allowed")
        }
        val host = request.url.host
        // The match must be exact, so a subdomain of expectedHost is rejected too.
        if (host != expectedHost) {
            throw TextItem("Host '$host' in invalid. Only requests to $expectedHost are allowed.")
        }
        return chain.proceed(request)
    }
}
