/*
 * Wraps a JallaRelFragment as a (String) -> Boolean that passes each URL to onUrlIntercepted and
 * returns the fragment's boolean result.
 */
package com.calnono.one.jallarel.ui.feature.webview

import kotlin.jvm.internal.FunctionReferenceImpl

internal class UrlInterceptedHandler(arg: Any?
): Function1<String, Boolean>, FunctionReferenceImpl(1, arg, JallaRelFragment::class.java, "onUrlIntercepted", "onUrlIntercepted(Ljava/lang/String;)Z", 0) {
    override operator fun invoke(p1: String): Boolean = (receiver as JallaRelFragment).onUrlIntercepted(url = p1)
}
