/*
 * Shows a string as an HTML page in a WebView, loading it with no base URL, UTF-8 encoding and the
 * configured MIME type.
 */
package eu.pelravex.vas.web

import android.webkit.WebView

/**
 * Fills a [WebView] with raw HTML data.
 */
class HtmlDataFiller(
    view: WebView,
    private val mimeType: String = "text/html"
) : WebViewFiller<String>(view) {

    override fun bindContent(target: WebView, value: String?) {
        target.loadDataWithBaseURL(null, value, mimeType, "UTF-8", "")
    }

    override fun toSource(source: String?): String? = null
}
