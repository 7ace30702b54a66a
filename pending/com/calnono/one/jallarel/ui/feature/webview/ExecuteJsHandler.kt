/*
 * Exposes JallaRelFragment.executeJS as a two-argument function taking a script string and a
 * ValueCallback<String>, with the receiver given at construction cast to the fragment on every
 * call.
 */
package com.calnono.one.jallarel.ui.feature.webview

import android.webkit.ValueCallback
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ExecuteJsHandler(arg: Any?
): Function2<String, ValueCallback<String>, Unit>, FunctionReferenceImpl(
    2, arg, JallaRelFragment::class.java, "executeJS", "executeJS(Ljava/lang/String;Landroid/webkit/ValueCallback;)V", 0) {
    override operator fun invoke(p1: String, p2: ValueCallback<String>) = (receiver as JallaRelFragment).executeJS(p1, p2)
}
