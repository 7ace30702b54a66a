/*
 * Adapts JallaRelFragment.onShowFileChooser into a function of a ValueCallback<Array<Uri>> and
 * WebChromeClient.FileChooserParams. A holder of the function can then pass file-chooser requests
 * to the fragment.
 */
package com.calnono.one.jallarel.ui.feature.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FileChooserHandler(arg: Any?
): Function2<ValueCallback<Array<Uri>>, WebChromeClient.FileChooserParams, Unit>, FunctionReferenceImpl(
    2, arg, JallaRelFragment::class.java, "onShowFileChooser", "onShowFileChooser(Landroid/webkit/ValueCallback;Landroid/webkit/WebChromeClient\$FileChooserParams;)V", 0) {
    /**
     * A receiver that is not a JallaRelFragment throws ClassCastException here, not at
     * construction.
     */
    override operator fun invoke(p1: ValueCallback<Array<Uri>>, p2: WebChromeClient.FileChooserParams) = (receiver as JallaRelFragment).onShowFileChooser(p1, p2)

}
