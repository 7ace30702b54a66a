/*
 * Wraps another WebViewClient and sends a navigation to action when its URL has queryKeyParameter
 * equal to queryParameterValue, returning action's result. Every other call goes to the wrapped
 * client.
 */
package com.calnono.one.pl.login.ui.features.openaccountwebview

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class UrlInterceptingWebViewClient(
    private val webViewClient: WebViewClient,
    private val queryKeyParameter: String,
    private val queryParameterValue: String,
    private val action: (Uri) -> Boolean
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        request?.url?.let { url ->
            if (url.getQueryParameter(queryKeyParameter) == queryParameterValue) {
                return action(url)
            }
        }
        return webViewClient.shouldOverrideUrlLoading(view, request)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        return webViewClient.shouldOverrideUrlLoading(view, url)
    }
}
