package eu.pelravex.vas.topups

import android.webkit.WebView

/**
 * Moves a web view through its own history: after a restore, the page that was left by going back
 * is shown again.
 */
object BackNavigation {

    /**
     * Goes one page forward when the history has one; otherwise the view stays where it is.
     */
    @JvmStatic
    fun goForward(webView: WebView) {
        if (webView.canGoForward()) {
            webView.goForward()
        }
    }
}
