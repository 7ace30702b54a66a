/*
 * Follows the same sequence as the private load but with no Robinson check: it takes
 * GartaZaLocations' public list and calls requestLocation on the common repository for each slot
 * in list order, and an empty list sends no request.
 */
package com.calnono.one.domain.feature.gartaza.usecase

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.GartaZaLocations
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import telvera.GartaZaRepository

/**
 * Asks the repository for the offers of every public location (the screens shown before login),
 * then emits once.
 */
class LoadPublicCandidatesUseCase(
    private val zenveVelCommonRepository: GartaZaRepository,
    private val gartaZaLocations: GartaZaLocations,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        gartaZaLocations.getPublicLocations().forEach { location: GartaZaLocation ->
            zenveVelCommonRepository.requestLocation(location)
        }
        // Emitted only after the loop, so collectors see completion once all requests are made.
        emit(Unit)
    }
}
