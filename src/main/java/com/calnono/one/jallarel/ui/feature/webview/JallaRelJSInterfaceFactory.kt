/*
 * A Dagger Factory for HybridWebBridgeImpl. getInstance returns this single object, while get and
 * newInstance construct a new HybridWebBridgeImpl on every call.
 */
package com.calnono.one.jallarel.ui.feature.webview

import dagger.internal.Factory

object JallaRelJSInterfaceFactory : Factory<HybridWebBridge.HybridWebBridgeImpl> {
    @JvmStatic
    fun getInstance(): JallaRelJSInterfaceFactory {
        return this
    }

    @JvmStatic
    fun newInstance(): HybridWebBridge.HybridWebBridgeImpl {
        return HybridWebBridge.HybridWebBridgeImpl()
    }

    override fun get(): HybridWebBridge.HybridWebBridgeImpl {
        return newInstance()
    }
}
