package com.calnono.one.domain.feature.gartaza.usecase

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import telvera.GartaZaRepository

/**
 * Emits the offer the repository holds for the location (null when it has none), read again on
 * each collection.
 */
class GetCandidateOfferUseCase(
    private val zenveVelCommonRepository: GartaZaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GartaZaLocation, Offer?>(dispatcherProvider) {

    override fun prepareFlow(input: GartaZaLocation): Flow<Offer?> = flow {
        emit(zenveVelCommonRepository.getOfferForLocation(input))
    }
}
