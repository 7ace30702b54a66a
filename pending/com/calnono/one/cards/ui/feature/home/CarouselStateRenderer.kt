/*
 * Turns the fragment's carousel rendering into a suspending function value that forwards each
 * CarouselState unchanged.
 */
package com.calnono.one.cards.ui.feature.home

private class CarouselStateRenderer(
    private val fragment: CardsHomeFragment
) : suspend (CardsHomeViewModel.CarouselState) -> Unit {
    override suspend fun invoke(viewState: CardsHomeViewModel.CarouselState) {
        fragment.renderCarouselState(viewState)
    }
}
