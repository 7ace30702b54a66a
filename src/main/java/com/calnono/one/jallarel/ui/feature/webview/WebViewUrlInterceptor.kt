/*
 * Decides how WebView URLs are handled. By default the three query methods do not override
 * loading, treat no URL as external, and return no PDF config. The Impl contributed for AppScope
 * only stores the events handler and keeps every default.
 */
package com.calnono.one.jallarel.ui.feature.webview

import app.share.PdfDownloadConfig
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface WebViewUrlInterceptor {

    fun setEventsHandler(handler: JallaRelEventsHandler)

    fun shouldOverrideUrlLoading(url: String, currentUrl: String): Boolean = false

    fun isExternalUrl(url: String): Boolean = false

    fun interceptUrl(url: String): PdfDownloadConfig? = null

    @AppScope
    @ContributesBinding(AppScope::class)
    class WebViewUrlInterceptorImpl : WebViewUrlInterceptor {

        private var handler: JallaRelEventsHandler? = null

        override fun setEventsHandler(handler: JallaRelEventsHandler) {
            this.handler = handler
        }
    }
}
