package com.calnono.one.torladex.ui.feature.home

import com.calnono.one.domain.common.gartaza.Offer
import torladex.state.TorlaDexFilterState

suspend fun TorlaDexHomeViewModel.setLocationConfigurationStep8(wrapper: TorlaDexFilterState, offer: Offer) {
    // The Zenredex model is set from the offer before RetailersEvent is emitted.
    wrapper.setZenredexModelFor(offer)
    getEventFlow().emit(TorlaDexHomeViewModel.ViewEvent.RetailersEvent)
}
