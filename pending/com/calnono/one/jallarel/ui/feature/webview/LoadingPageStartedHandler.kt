/*
 * Turns a JallaRelFragment into a (String) -> Unit callback that passes the starting page's URL to
 * onLoadingPageStarted on each call.
 */
package com.calnono.one.jallarel.ui.feature.webview

import kotlin.jvm.internal.FunctionReferenceImpl

internal class LoadingPageStartedHandler(arg: Any?
): Function1<String, Unit>, FunctionReferenceImpl(1, arg, JallaRelFragment::class.java, "onLoadingPageStarted", "onLoadingPageStarted(Ljava/lang/String;)V", 0) {
    override operator fun invoke(p1: String) = (receiver as JallaRelFragment).onLoadingPageStarted(url = p1)
}
