/*
 * A no-argument callback that calls onReceivedCloseWindow on the receiver, which must be a
 * JallaRelFragment or the cast fails.
 */
package com.calnono.one.jallarel.ui.feature.webview

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ReceivedCloseWindowHandler(arg: Any?
): Function0<Unit>, FunctionReferenceImpl(0, arg, JallaRelFragment::class.java, "onReceivedCloseWindow", "onReceivedCloseWindow()V", 0) {
    override operator fun invoke() = (receiver as JallaRelFragment).onReceivedCloseWindow()
}
