/*
 * Saves a WebView's history and its current URL into a Bundle, and later restores from savedState,
 * which callers must set first. If the saved URL carries the auth code, restore reloads that URL
 * without the parameter instead of replaying history. The holder's restoring flag is then cleared
 * on a later UI-thread turn.
 */
package eu.pelravex.vas.topups

import android.os.Bundle
import android.webkit.WebView

class WebViewStateManager(
    private val holder: WebViewHolder
) {
    lateinit var webView: WebView

    var savedState: Bundle? = null

    fun saveState(): Bundle {
        val webView: WebView? = this.webView
        if (webView == null) {
            throw IllegalArgumentException("webView is null")
        }
        val bundle = Bundle()
        val currentUrl: String? = webView!!.getUrl()
        bundle.putString(BUNDLE_KEY_WEBVIEW_URL, currentUrl)
        webView!!.saveState(bundle)
        return bundle
    }

    fun restoreState() {
        val webView: WebView? = this.webView
        if (webView == null) {
            throw IllegalArgumentException("webView is null")
        }
        // With no saved state, restoreState returns early and leaves the holder's flag unchanged.
        val bundle: Bundle? = this.savedState ?: return
        val webViewUrl: String? = bundle!!.getString(BUNDLE_KEY_WEBVIEW_URL)
        if (webViewUrl == null) {
            holder.isRestoringFromBundle = false
        } else {
            if (webViewUrl!!.contains(AUTH_CODE_PARAM, ignoreCase = false)) {
                webView!!.loadUrl(stripAuthCode(webViewUrl))
            } else if (webViewUrl!!.startsWith(BACKEND_PREFIX, ignoreCase = false)) {
                webView!!.restoreState(bundle)
            } else {
                webView!!.restoreState(bundle)
            }
        }
        // Posting defers clearing the flag until messages already queued on the view have run.
        webView.post {
            holder.finishRestoring()
        }
    }

    companion object {
        private const val BUNDLE_KEY_WEBVIEW_URL = "BUNDLE_KEY_WEBVIEW_URL"
        const val AUTH_CODE_PARAM = "authCode"
        private const val BACKEND_PREFIX = "app://"
    }
}
