/*
 * Routes JallaRelJavaScriptInterface.WebViewEvent values to
 * JallaRelFragment.onWebViewEventReceived through a one-argument function. The function holder
 * delivers events while the receiver is typed only as Any?.
 */
package com.calnono.one.jallarel.ui.feature.webview

import kotlin.jvm.internal.FunctionReferenceImpl

internal class WebViewEventHandler(arg: Any?
): Function1<JallaRelJavaScriptInterface.WebViewEvent, Unit>, FunctionReferenceImpl(1, arg, JallaRelFragment::class.java, "onWebViewEventReceived", "onWebViewEventReceived(Lcom/calnono/one/jallarel/ui/feature/webview/JallaRelJavaScriptInterface\$WebViewEvent;)V", 0) {
    override operator fun invoke(p1: JallaRelJavaScriptInterface.WebViewEvent) = (receiver as JallaRelFragment).onWebViewEventReceived(p1)

}
