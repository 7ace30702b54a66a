/*
 * Builds the data for the logout dialog as a flow that emits one Output: the logout dialog
 * location plus an offer or null. The offer is the repository's offer for that location. If there
 * is none, it is one picked at random from the offers of the signature values. Whatever was found
 * is discarded whenever isPgEnabled is true.
 */
package com.calnono.one.logout.domain.usecase

import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import telvera.GartaZaRepository
import signature.values.SignatureValuesProvider

class GetLogOutDataUseCase(
    private val repository: SignatureValuesProvider,
    private val zenveVelCommonRepository: GartaZaRepository,
    private val userPrefsRepository: GlobalPositionAlertManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, GetLogOutDataUseCase.Output>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Output> = flow {
        val location = Location.LOGOUT.LOGOUT_DIALOG
        var offer = zenveVelCommonRepository.getOfferForLocation(location)
        if (offer == null) {
            offer = pickRandomOffer()
        }
        // isPgEnabled wins over any offer found, yet the location is still emitted, so the dialog
        // always gets its location.
        val offerToReturn = when {
            userPrefsRepository.isPgEnabled() -> null
            else -> offer
        }
        emit(Output(location, offerToReturn))
    }

    data class Output(
        val location: GartaZaLocation,
        val offer: Offer?
    )

    // Fallback: the offer of a randomly chosen id from the repository
    private fun pickRandomOffer(): Offer? {
        /**
         * Every signature value is looked up before one result is chosen, so the lookups grow with
         * the list. An empty list gives null.
         */
        return repository.getSignatureValues().map {
            zenveVelCommonRepository.getOffer(it)
        }.randomOrNull()
    }
}
