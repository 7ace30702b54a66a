/*
 * Runs the private slot requests in order: first the Robinson check, then one requestLocation call
 * for each slot of GartaZaLocations' private list, then the single Unit, so collection ends only
 * after every request call made has returned.
 */
package com.calnono.one.domain.feature.gartaza.usecase

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.GartaZaLocations
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import di.noop.RobinsonUserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import telvera.GartaZaRepository

/**
 * Asks the repository for the offers of every private location (the screens after login), except
 * for a Robinson user, then emits once.
 */
class LoadPrivateCandidatesUseCase(
    private val zenveVelCommonRepository: GartaZaRepository,
    private val robinsonUserRepository: RobinsonUserRepository,
    private val gartaZaLocations: GartaZaLocations,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        // For a Robinson user the loop is skipped but Unit is still emitted, so the caller's flow
        // completes the same way.
        if (!robinsonUserRepository.isRobinsonUser()) {
            gartaZaLocations.getPrivateLocations().forEach { location: GartaZaLocation ->
                zenveVelCommonRepository.requestLocation(location)
            }
        }
        emit(Unit)
    }
}
