/*
 * Wraps a receiver as a (String) -> Boolean that forwards each URL to JallaRelFragment.isCloseUrL
 * and returns its answer.
 */
package com.calnono.one.jallarel.ui.feature.webview

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CloseUrlReference(arg: Any?
): Function1<String, Boolean>, FunctionReferenceImpl(1, arg, JallaRelFragment::class.java, "isCloseUrL", "isCloseUrL(Ljava/lang/String;)Z", 0) {
    override operator fun invoke(p1: String): Boolean = (receiver as JallaRelFragment).isCloseUrL(url = p1)

}
