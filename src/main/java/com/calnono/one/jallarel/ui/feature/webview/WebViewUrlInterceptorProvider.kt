/*
 * A Dagger Factory for WebViewUrlInterceptorImpl. getInstance returns this object, and get
 * delegates to newInstance, so each call returns a new instance that has no events handler set
 * yet.
 */
package com.calnono.one.jallarel.ui.feature.webview

import dagger.internal.Factory

object WebViewUrlInterceptorProvider : Factory<WebViewUrlInterceptor.WebViewUrlInterceptorImpl> {
    @JvmStatic
    fun getInstance(): WebViewUrlInterceptorProvider {
        return this
    }

    @JvmStatic
    fun newInstance(): WebViewUrlInterceptor.WebViewUrlInterceptorImpl {
        return WebViewUrlInterceptor.WebViewUrlInterceptorImpl()
    }

    override fun get(): WebViewUrlInterceptor.WebViewUrlInterceptorImpl {
        return newInstance()
    }
}
