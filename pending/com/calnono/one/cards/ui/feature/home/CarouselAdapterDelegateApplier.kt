/*
 * Exposes the fragment's carousel adapter delegate setup as a plain (Boolean) -> Unit function
 * value.
 */
package com.calnono.one.cards.ui.feature.home

private class CarouselAdapterDelegateApplier(
    private val fragment: CardsHomeFragment
) : (Boolean) -> Unit {
    override fun invoke(isDiscreet: Boolean) {
        // The discreet flag goes straight to the fragment, and no state is kept here.
        applyCarouselAdapterDelegate(isDiscreet)
    }

    private fun applyCarouselAdapterDelegate(isDiscreet: Boolean) {
        fragment.addCarouselAdapterDelegate(isDiscreet)
    }
}
