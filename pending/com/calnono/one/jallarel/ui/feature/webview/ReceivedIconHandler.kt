/*
 * Passes a nullable Bitmap to JallaRelFragment.onReceivedIcon, and null is forwarded unchanged, so
 * the fragment's method must accept a missing icon.
 */
package com.calnono.one.jallarel.ui.feature.webview

import android.graphics.Bitmap
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ReceivedIconHandler(arg: Any?
): Function1<Bitmap?, Unit>, FunctionReferenceImpl(1, arg, JallaRelFragment::class.java, "onReceivedIcon", "onReceivedIcon(Landroid/graphics/Bitmap;)V", 0) {
    override operator fun invoke(p1: Bitmap?) = (receiver as JallaRelFragment).onReceivedIcon(p1)

}
