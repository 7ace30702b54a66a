/*
 * Adapts a TorlaDexHomeFragment into a suspend callback that hands each
 * TorlaDexContainerViewModel.SharedState to TorlaDexHomeFragment.dispatchContainerState.
 */
package com.calnono.one.torladex.ui.feature.home

import com.calnono.one.torladex.ui.feature.TorlaDexContainerViewModel
import kotlin.jvm.internal.AdaptedFunctionReference

internal class RenderTorlaDexSharedStateReference(receiver: Any) :
    AdaptedFunctionReference(
        2,
        receiver,
        TorlaDexHomeFragment::class.java,
        "renderTorlaDexSharedState",
        "renderTorlaDexSharedState(Lcom/calnono/one/torladex/ui/feature/TorlaDexContainerViewModel\$SharedState;)V",
        4
    ),
    suspend (TorlaDexContainerViewModel.SharedState) -> Unit {
    override suspend operator fun invoke(state: TorlaDexContainerViewModel.SharedState) {
        // The cast runs on every call, so a receiver that is not a TorlaDexHomeFragment throws
        // ClassCastException at the first state, not at construction.
        TorlaDexHomeFragment.dispatchContainerState(
            receiver as TorlaDexHomeFragment,
            state
        )
    }
}
