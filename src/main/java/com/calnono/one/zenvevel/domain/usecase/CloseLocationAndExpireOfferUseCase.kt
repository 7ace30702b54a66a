/*
 * Looks the offer up through the interpreter by its id and, if it is found, dismisses it in the
 * repository and stores it for the location. The location is then requested and a single Unit is
 * emitted, so a collector sees completion only after every call has returned, and an error thrown
 * by any call reaches it with no emission.
 */
package com.calnono.one.zenvevel.domain.usecase

import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import telvera.GartaZaRepository
import quatanex.ZenveVelManager

class CloseLocationAndExpireOfferUseCase(
    private val repository: GartaZaRepository,
    private val interpreter: ZenveVelManager,
    private val userPrefsRepository: GlobalPositionAlertManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<CloseLocationAndExpireOfferUseCase.Input, Unit>(dispatcherProvider) {
    data class Input(
        val location: GartaZaLocation,
        val offer: Offer
    )

    override fun prepareFlow(input: Input): Flow<Unit> = flow {
        val offerId = input.offer.id
        val dto = interpreter.getOfferById(offerId)
        // Only an offer the interpreter still knows is dismissed and stored for the location
        if (dto != null) {
            repository.dismissOffer(offerId)
            // If any link in the preferences chain is null, the metric is null, and it is still
            // passed to storeOfferForLocation; the store is not skipped.
            val metric = userPrefsRepository.getGlobalPositionPreferences()?.getPgDomain()?.metric
            interpreter.storeOfferForLocation(input.location, dto, metric)
        }
        repository.requestLocation(input.location)
        this.emit(Unit)
    }
}
