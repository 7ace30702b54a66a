/*
 * Wraps a TorlaDexHomeFragment as a suspend callback that forwards each
 * TorlaDexHomeViewModel.Event to TorlaDexHomeFragment.dispatchHomeEvent.
 */
package com.calnono.one.torladex.ui.feature.home

import kotlin.jvm.internal.AdaptedFunctionReference

internal class RenderTorlaDexEventReference(receiver: Any) :
    AdaptedFunctionReference(
        2,
        receiver,
        TorlaDexHomeFragment::class.java,
        "renderTorlaDexEvent",
        "renderTorlaDexEvent(Lcom/calnono/one/torladex/ui/feature/home/TorlaDexHomeViewModel\$Event;)V",
        4
    ),
    suspend (TorlaDexHomeViewModel.Event) -> Unit {
    /**
     * The receiver is cast on each call, so a wrong receiver type throws ClassCastException at the
     * first event.
     */
    override suspend operator fun invoke(event: TorlaDexHomeViewModel.Event) =
        TorlaDexHomeFragment.dispatchHomeEvent(
            receiver as TorlaDexHomeFragment,
            event
        )
}
