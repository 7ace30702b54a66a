/*
 * Forwards WebViewClient page events to an optional PageClientListener: URL overriding, request
 * interception, page start and finish, and SSL errors. With no listener, URLs are not overridden,
 * nothing is intercepted and the other events are dropped. Passing null to setListener detaches
 * the current listener.
 */
package webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class PageClientDelegate : WebViewClient() {

    private var listener: PageClientListener? = null

    fun setListener(listener: PageClientListener?) {
        this.listener = listener
    }

    /**
     * Overrides the String-URL overload; false lets WebView load the URL itself, which is also the
     * result when no listener is set.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) =
        listener?.shouldOverrideUrlLoading2(view, url) ?: false

    /**
     * A null response, including when no listener is set, lets WebView fetch the resource
     * normally.
     */
    override fun shouldInterceptRequest(view: WebView?, url: String?) =
        listener?.shouldInterceptRequest2(view, url)

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        listener?.onPageStarted2(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        listener?.onPageFinished2(view, url)
    }

    /**
     * super is not called, so the base class's default cancel does not happen; proceeding or
     * cancelling through the handler is left to the listener.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        listener?.onReceivedSslError2(view, handler, error)
    }

    interface PageClientListener {

        fun shouldOverrideUrlLoading2(
            view: WebView?,
            url: String?
        ): Boolean

        fun shouldInterceptRequest2(view: WebView?, url: String?): WebResourceResponse?

        fun onPageStarted2(view: WebView?, url: String?, favicon: Bitmap?)

        fun onPageFinished2(view: WebView?, url: String?)

        fun onReceivedSslError2(view: WebView?, handler: SslErrorHandler?, error: SslError?)
    }
}
