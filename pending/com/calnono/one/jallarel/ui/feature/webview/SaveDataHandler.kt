package com.calnono.one.jallarel.ui.feature.webview

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SaveDataHandler(arg: Any?
): Function0<Unit>, FunctionReferenceImpl(0, arg, JallaRelFragment::class.java, "saveData", "saveData()V", 0) {
    /**
     * The arg given to the constructor becomes receiver and must be a JallaRelFragment.
     */
    override fun invoke() = (receiver as JallaRelFragment).saveData()
}
