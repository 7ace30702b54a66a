package com.calnono.one.sendmoneyone.ui.feature.webview

import android.webkit.JavascriptInterface

/**
 * A bridge class to capture JavaScript events from the WebView.
 */
class WebViewEventBridge(private val onEventReceived: (Boolean) -> Unit) {

    /**
     * The name of this method will be callable from JS.
     * 'data' is the boolean value posted by the web page.
     */
    @JavascriptInterface
    fun postMessage(data: Boolean) {
        // WebView calls JavascriptInterface methods on a background thread, so this callback runs
        // off the main thread.
        onEventReceived(data)
    }
}
