/*
 * Stores the offer as the filter state's first offer, then emits RetailersEvent on the view
 * model's event flow.
 */
package com.calnono.one.torladex.ui.feature.home

import com.calnono.one.domain.common.gartaza.Offer
import torladex.state.TorlaDexFilterState

suspend fun TorlaDexHomeViewModel.setLocationConfigurationStep4(wrapper: TorlaDexFilterState, offer: Offer) {
    // Runs before the emit, so the event follows the state change.
    wrapper.setFirstOffer(offer)
    getEventFlow().emit(TorlaDexHomeViewModel.ViewEvent.RetailersEvent)
}
