/*
 * Suspending collector that passes each shared container state to the fragment's
 * renderTorlaDexSharedState and waits until that call returns.
 */
package com.calnono.one.torladex.ui.feature.configuration

import com.calnono.one.torladex.ui.feature.TorlaDexContainerViewModel

private class CollectContainerStateAction(
    private val fragment: TorlaDexConfigurationFragment
) : suspend (TorlaDexContainerViewModel.SharedState) -> Unit {
    override suspend fun invoke(state: TorlaDexContainerViewModel.SharedState) =
        fragment.renderTorlaDexSharedState(state)
}
