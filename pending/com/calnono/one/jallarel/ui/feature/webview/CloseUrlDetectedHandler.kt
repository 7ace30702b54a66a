package com.calnono.one.jallarel.ui.feature.webview

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CloseUrlDetectedHandler(arg: Any?
): Function0<Unit>, FunctionReferenceImpl(0, arg, JallaRelFragment::class.java, "onCloseUrlDetected", "onCloseUrlDetected()V", 0) {
    /**
     * invoke casts receiver, so arg must be a JallaRelFragment.
     */
    override fun invoke() = (receiver as JallaRelFragment).onCloseUrlDetected()
}
