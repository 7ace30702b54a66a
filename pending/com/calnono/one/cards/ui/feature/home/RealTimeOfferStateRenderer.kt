/*
 * Adapts the fragment's real-time offer rendering into a suspending function value, passing each
 * RealTimeOfferState unchanged to renderViewModelRTOState.
 */
package com.calnono.one.cards.ui.feature.home

import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel

private class RealTimeOfferStateRenderer(
    private val fragment: CardsHomeFragment
) : suspend (RealTimeOfferViewModel.RealTimeOfferState) -> Unit {
    override suspend fun invoke(viewState: RealTimeOfferViewModel.RealTimeOfferState) {
        fragment.renderViewModelRTOState(viewState)
    }
}
