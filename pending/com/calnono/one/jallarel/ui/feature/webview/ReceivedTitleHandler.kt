/*
 * Wraps the receiver fragment as a (String) -> Unit that hands each received title string to
 * onReceivedTitle.
 */
package com.calnono.one.jallarel.ui.feature.webview

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ReceivedTitleHandler(arg: Any?
): Function1<String, Unit>, FunctionReferenceImpl(1, arg, JallaRelFragment::class.java, "onReceivedTitle", "onReceivedTitle(Ljava/lang/String;)V", 0) {
    override operator fun invoke(p1: String) = (receiver as JallaRelFragment).onReceivedTitle(p1)

}
