/*
 * Holds the shared WebView and a restoring flag that WebViewStateManager clears once a restore
 * finishes.
 */
package eu.pelravex.vas.topups

import android.webkit.WebView
import kotlin.properties.Delegates

class WebViewHolder {

    lateinit var webView: WebView

    fun postRestored() {
        webView.post {
            BackNavigation.goForward(webView)
        }
    }

    /**
     * Reading this before any assignment throws IllegalStateException.
     */
    var isRestoringFromBundle: Boolean by Delegates.notNull()

    fun finishRestoring() {
        this.isRestoringFromBundle = false
    }
}
