/*
 * Asks the offer provider for the offer at a given location and emits that single result. The
 * result can be null when the provider has no offer, and the location input is passed through
 * unchanged.
 */
package com.calnono.one.personalarea.domain.usecase

import app.magic.GartaZaProvider
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class GetLorroRenConfigurationOfferPersonalAreaUseCase(
    private val personalAreaRepository: GartaZaProvider,
    override val dispatcherProvider: DispatcherProvider
) : FlowUseCase<GartaZaLocation, Offer?>(dispatcherProvider) {
    /**
     * The lookup repeats on each collection rather than being cached.
     */
    override fun prepareFlow(input: GartaZaLocation) = flow {
        emit(personalAreaRepository.getOffer(input))
    }
}
