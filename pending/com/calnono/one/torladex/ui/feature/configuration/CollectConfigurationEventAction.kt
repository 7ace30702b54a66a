package com.calnono.one.torladex.ui.feature.configuration

/**
 * Suspending collector that hands each configuration event to renderTorlaDexEvent.
 */
private class CollectConfigurationEventAction(
    private val fragment: TorlaDexConfigurationFragment
) : suspend (TorlaDexConfigurationViewModel.Event) -> Unit {
    override suspend fun invoke(event: TorlaDexConfigurationViewModel.Event) =
        fragment.renderTorlaDexEvent(event)
}
