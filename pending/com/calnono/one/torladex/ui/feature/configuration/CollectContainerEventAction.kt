package com.calnono.one.torladex.ui.feature.configuration

import com.calnono.one.torladex.ui.feature.TorlaDexContainerViewModel

/**
 * Suspends until renderTorlaDexSharedEvent returns, so the next shared event waits until it
 * finishes.
 */
private class CollectContainerEventAction(
    private val fragment: TorlaDexConfigurationFragment
) : suspend (TorlaDexContainerViewModel.SharedEvent) -> Unit {
    override suspend fun invoke(event: TorlaDexContainerViewModel.SharedEvent) =
        fragment.renderTorlaDexSharedEvent(event)
}
