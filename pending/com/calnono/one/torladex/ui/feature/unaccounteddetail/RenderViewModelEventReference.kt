/*
 * Forwards each detail view model Event it is called with to the one fragment it holds.
 */
package com.calnono.one.torladex.ui.feature.unaccounteddetail

// Suspend adapter over the fragment's renderTorlaDexEvent.
private class RenderViewModelEventReference(
    private val fragment: TorlaDexUnaccountedDetailFragment
) {
    /**
     * Callable like a function, but only from a coroutine.
     */
    suspend operator fun invoke(it: TorlaDexUnaccountedDetailViewModel.Event) {
        fragment.renderTorlaDexEvent(it)
    }
}
