/*
 * A callback interface for WebView page events. Every method has a default: the getters return
 * null, shouldOverrideUrl returns false, and the rest do nothing. Implementers therefore override
 * only what they need.
 */
package com.calnono.one.jallarel.ui.feature.webview

import android.graphics.Bitmap

interface WebViewCallbacks {
    fun getUrl(): String? = null
    fun getTitle(): String? = null

    fun shouldOverrideUrl(url: String): Boolean = false

    fun onPageStarted(url: String) {
    }

    fun onPageFinished() {
    }

    fun onTitleChanged(title: String) {
    }

    fun onFaviconReceived(favicon: Bitmap?) {
    }
    fun onUrlChanged(url: String?) {
    }
}
