/*
 * Provides a WebView subclass that clears its cache and history on construction and turns on
 * JavaScript, DOM storage, geolocation and multiple windows. It adds helpers for GET and POST
 * loads, back navigation, and attaching or removing a JavaScript bridge. Both constructors run the
 * same setup, so views inflated from XML and views created in code start alike.
 */
package com.calnono.hybrid.webengine.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled, AddJavascriptInterface")
class HybridWebEngineWebView : WebView {

    constructor(context: Context) : super(context) {
        initSettings()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initSettings()
    }

    private fun initSettings() {
        // Passing true also deletes the disk cache files, not just memory.
        clearCache(true)
        clearHistory()
        setLayerType(LAYER_TYPE_HARDWARE, null)
        settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            setGeolocationEnabled(true)
            setSupportMultipleWindows(true)
            javaScriptCanOpenWindowsAutomatically = true
        }
    }

    fun loadGetUrl(url: String, getData: String?, headers: Map<String, String>) {
        if (getData != null) {
            loadUrl("$url?$getData", headers)
        } else {
            loadUrl(url, headers)
        }
    }

    fun loadPostUrl(url: String, postData: String?) {
        // A null postData posts an empty body; toByteArray encodes as UTF-8.
        val byteArray = postData?.toByteArray() ?: byteArrayOf()
        postUrl(url, byteArray)
    }

    /**
     * The result tells a back-press handler whether the view consumed the press.
     */
    fun goBackIfPossible(): Boolean {
        return if (canGoBack()) {
            goBack()
            true
        } else {
            false
        }
    }

    /**
     * An added object only becomes visible to JavaScript after the next page load; passing null
     * removes whatever was registered under name.
     */
    fun setJavascriptBridge(javascriptInterface: Any?, name: String = "Android") {
        if (javascriptInterface != null) {
            addJavascriptInterface(javascriptInterface, name)
        } else {
            removeJavascriptInterface(name)
        }
    }

    companion object
}
