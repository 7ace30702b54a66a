/*
 * Looks up the configuration offer for a GartaZaLocation as a flow use case and emits the
 * repository's answer once per collection.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.di.bindings.OffersRepository

class GetTorlaDexConfigurationOfferUseCase(
    private val torlaDexRepository: OffersRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GartaZaLocation, Offer?>(dispatcherProvider) {
    /**
     * The output type is nullable, so this flow can emit null when the repository returns no
     * offer, and collectors must handle that case.
     */
    override fun prepareFlow(input: GartaZaLocation): Flow<Offer?> = flow {
        emit(torlaDexRepository.getConfigurationOffer(input))
    }
}
