/*
 * A () -> Boolean that asks the receiver JallaRelFragment, through shouldAcceptSslError, whether
 * an SSL error should be accepted, and returns that answer.
 */
package com.calnono.one.jallarel.ui.feature.webview

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShouldAcceptSslErrorHandler(arg: Any?
): Function0<Boolean>, FunctionReferenceImpl(0, arg, JallaRelFragment::class.java, "shouldAcceptSslError", "shouldAcceptSslError()Z", 0) {
    override operator fun invoke(): Boolean = (receiver as JallaRelFragment).shouldAcceptSslError()
}
