/*
 * Wraps the fragment's carouselActionHandler as a one-argument function, so it can be passed
 * wherever a LoanHomeCarouselAction callback is expected.
 */
package com.calnono.one.loans.ui.feature.home.compose

private class CarouselActionFunction(
    private val receiver: LoansHomeComposeFragment,
) : Function1<LoanHomeCarouselAction, Unit> {
    fun carouselActionHandler(action: LoanHomeCarouselAction) {
        receiver.carouselActionHandler(action)
    }

    override fun invoke(p1: LoanHomeCarouselAction) {
        carouselActionHandler(p1)
    }
}
