/*
 * Turns a JallaRelFragment into a (String) -> Unit callback that passes the finished page's URL to
 * onLoadingPageFinished on each call.
 */
package com.calnono.one.jallarel.ui.feature.webview

import kotlin.jvm.internal.FunctionReferenceImpl

internal class LoadingPageFinishedHandler(arg: Any?
): Function1<String, Unit>, FunctionReferenceImpl(1, arg, JallaRelFragment::class.java, "onLoadingPageFinished", "onLoadingPageFinished(Ljava/lang/String;)V", 0) {
    override operator fun invoke(p1: String) = (receiver as JallaRelFragment).onLoadingPageFinished(url = p1)
}
