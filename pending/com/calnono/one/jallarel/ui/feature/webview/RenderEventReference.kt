/*
 * Exposes JallaRelFragment.renderEvent as a suspending (WebViewAction) -> Unit, so it can be
 * passed where a suspend lambda is expected.
 */
package com.calnono.one.jallarel.ui.feature.webview

import com.calnono.one.jallarel.ui.feature.webview.viewmodel.WebViewAction
import kotlin.jvm.internal.AdaptedFunctionReference

internal class RenderEventReference(arg: Any?):
        suspend (WebViewAction) -> Unit,
        AdaptedFunctionReference(
            2,
            arg,
            JallaRelFragment::class.java,
            "renderEvent",
            "renderEvent(Lcom/calnono/one/jallarel/ui/feature/webview/viewmodel/JallaRelEvent;)V",
            4) {

    /**
     * Suspends for as long as renderEvent does, and the cast fails unless the receiver is a
     * JallaRelFragment.
     */
    override suspend fun invoke(p1: WebViewAction) = (receiver as JallaRelFragment).renderEvent(p1)
}
