package com.calnono.one.torladex.ui.feature.configuration

import com.calnono.one.domain.common.gartaza.Offer
import kotlinx.coroutines.flow.update

suspend fun TorlaDexConfigurationViewModel.setLocationConfigurationStep8(manageLorroRenOffer: Offer?) {
    // update applies the copy atomically; only manageLorroRenOffer changes, and null clears it.
    _offerState.update { it.copy(manageLorroRenOffer = manageLorroRenOffer) }
}
