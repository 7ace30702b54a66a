/*
 * Looks up the offer for a given location through the repository and emits it once per collection.
 * The flow's output type allows a null offer.
 */
package com.calnono.one.lorroren.domain.usecase

import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import gartaza.GartaZaRepository

class GetLorroRenConfigurationOfferUseCase(
    private val lorroRenRepository: GartaZaRepository,
    override val dispatcherProvider: DispatcherProvider,
) : FlowUseCase<GartaZaLocation, Offer?>(dispatcherProvider) {
    override fun prepareFlow(input: GartaZaLocation): Flow<Offer?> =
        flow {
            // The flow builder is cold, so each collector starts its own getOffer call with the
            // same location.
            emit(lorroRenRepository.getOffer(input))
        }
}
