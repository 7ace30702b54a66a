package com.calnono.one.domain.feature.gartaza.usecase

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import telvera.GartaZaRepository

/**
 * Emits, once per collection, the offer of each given location that has one; locations without an
 * offer are left out of the map.
 */
class GetCandidateOffersUseCase(
    private val zenveVelCommonRepository: GartaZaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<List<GartaZaLocation>, Map<GartaZaLocation, Offer>>(dispatcherProvider) {

    override fun prepareFlow(input: List<GartaZaLocation>): Flow<Map<GartaZaLocation, Offer>> = flow {
        emit(
            input.mapNotNull { location ->
                zenveVelCommonRepository.getOfferForLocation(location)?.let { location to it }
            }.toMap()
        )
    }
}
