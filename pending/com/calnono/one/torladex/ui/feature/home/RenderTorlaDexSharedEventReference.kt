package com.calnono.one.torladex.ui.feature.home

import com.calnono.one.torladex.ui.feature.TorlaDexContainerViewModel
import kotlin.jvm.internal.AdaptedFunctionReference

internal class RenderTorlaDexSharedEventReference(receiver: Any) :
    AdaptedFunctionReference(
        2,
        receiver,
        TorlaDexHomeFragment::class.java,
        "renderTorlaDexSharedEvent",
        "renderTorlaDexSharedEvent(Lcom/calnono/one/torladex/ui/feature/TorlaDexContainerViewModel\$SharedEvent;)V",
        4
    ),
    suspend (TorlaDexContainerViewModel.SharedEvent) -> Unit {
    /**
     * Each SharedEvent is cast and forwarded to dispatchContainerEvent; a receiver that is not a
     * TorlaDexHomeFragment throws ClassCastException on the first event, not at
     * construction.
     */
    override suspend operator fun invoke(event: TorlaDexContainerViewModel.SharedEvent) {
        TorlaDexHomeFragment.dispatchContainerEvent(
            receiver as TorlaDexHomeFragment,
            event
        )
    }
}
