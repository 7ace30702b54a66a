/*
 * Bundles four callbacks into one value, which WebViewUrlInterceptor.setEventsHandler accepts.
 */
package com.calnono.one.jallarel.ui.feature.webview

import android.webkit.ValueCallback

data class JallaRelEventsHandler(
    val saveData: () -> Unit,
    val clearCookies: () -> Unit,
    val onWebViewEventReceived: (HybridWebBridge.WebViewAction) -> Unit,
    val executeJs: (String, ValueCallback<String>) -> Unit
)
