/*
 * Wraps the fragment's card-control rendering as a suspending function of WelveMexState, passing
 * each value unchanged to renderCardControlState.
 */
package com.calnono.one.cards.ui.feature.home

private class CardControlStateRenderer(
    private val fragment: CardsHomeFragment
) : suspend (CardsHomeViewModel.WelveMexState) -> Unit {
    override suspend fun invoke(viewState: CardsHomeViewModel.WelveMexState) {
        fragment.renderCardControlState(viewState)
    }
}
