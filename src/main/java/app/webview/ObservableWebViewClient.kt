/*
 * Relays WebViewClient events to one optional WebViewListener. Page start, page finish, SSL errors
 * and key events are forwarded as notifications. URL overriding and request interception return
 * the listener's answer to WebView. Requests are routed by HTTP method: GET passes the URL to
 * interceptGetRequest, and POST calls interceptPostRequest with no arguments. onPageFinished3,
 * shouldOverrideUrl and both intercept methods have no default body, so every listener must
 * implement them.
 */
package app.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.view.KeyEvent
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class ObservableWebViewClient : WebViewClient() {

    private var listener: WebViewListener? = null

    interface WebViewListener {

        fun onKeyEventIgnored() {
        }

        fun onPageFinished3(view: WebView, url: String)

        fun onPageStarted3(view: WebView, url: String?, icon: Bitmap?) {
        }

        fun onSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        }

        fun shouldOverrideUrl(view: WebView?, url: String?): Boolean

        fun interceptGetRequest(view: WebView?, url: String?): WebResourceResponse?

        fun interceptPostRequest(): WebResourceResponse?
    }

    fun setListener(listener: WebViewListener?) {
        this.listener = listener
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        listener?.onPageStarted3(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        listener?.onPageFinished3(view, url)
    }

    override fun onReceivedSslError(
        view: WebView?, handler: SslErrorHandler?, error: SslError?,
    ) {
        listener?.onSslError(view, handler, error)
    }

    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        // The listener is only notified, and the result still comes from the framework default.
        listener?.onKeyEventIgnored()
        return super.shouldOverrideKeyEvent(view, event)
    }

    override fun shouldInterceptRequest(view: WebView, webResourceRequest: WebResourceRequest): WebResourceResponse? {
        // The method check is exact and case-sensitive, and a null result lets WebView load the
        // request itself.
        if ("GET" == webResourceRequest.method){
            return listener?.interceptGetRequest(view, webResourceRequest.url.toString())
        }
        if ("POST" == webResourceRequest.method){
            return listener?.interceptPostRequest()
        }
        // Any other method, such as PUT, is never intercepted.
        return null
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        webResourceRequest: WebResourceRequest
    ): Boolean {
        // Without a listener the result is false, so WebView loads the URL itself.
        return listener?.shouldOverrideUrl(view, webResourceRequest.url.toString()) ?: false
    }

}
