/*
 * Forwards a URL string to JallaRelFragment.onReceivedCreateWindow through a (String) -> Unit
 * function whose receiver is fixed at construction.
 */
package com.calnono.one.jallarel.ui.feature.webview

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ReceivedCreateWindowHandler(arg: Any?
): Function1<String, Unit>, FunctionReferenceImpl(1, arg, JallaRelFragment::class.java, "onReceivedCreateWindow", "onReceivedCreateWindow(Ljava/lang/String;)V", 0) {
    override operator fun invoke(p1: String) = (receiver as JallaRelFragment).onReceivedCreateWindow(url = p1)
}
