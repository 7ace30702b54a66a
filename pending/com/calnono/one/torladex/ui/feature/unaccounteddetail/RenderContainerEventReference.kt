/*
 * Forwards each container SharedEvent it is called with to the one fragment it holds.
 */
package com.calnono.one.torladex.ui.feature.unaccounteddetail

import com.calnono.one.torladex.ui.feature.TorlaDexContainerViewModel

// Suspend adapter over the fragment's renderTorlaDexSharedEvent.
private class RenderContainerEventReference(
    private val fragment: TorlaDexUnaccountedDetailFragment
) {
    /**
     * Being a suspend operator, it is called like a function but only from a coroutine.
     */
    suspend operator fun invoke(it: TorlaDexContainerViewModel.SharedEvent) {
        fragment.renderTorlaDexSharedEvent(it)
    }
}
