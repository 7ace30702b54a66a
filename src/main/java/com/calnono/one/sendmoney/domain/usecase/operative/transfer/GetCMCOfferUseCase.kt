package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import telvera.GartaZaRepository

/**
 * Use case to get the CMC offer of the multichannel limit security location.
 *
 * Provides a flow that emits the CMC offer ID.
 */
class GetCMCOfferUseCase(
    private val zenveVelInterpreter: GartaZaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, String?>(dispatcherProvider) {

    /**
     * Prepares a flow to retrieve the CMC offer ID.
     *
     * @return A flow emitting the offer ID or null if not found.
     */
    override fun prepareFlow(input: Unit) = flow {
        // The location is fixed, so the Unit input plays no part. Each collection queries the
        // repository again.
        val offer = zenveVelInterpreter.getOfferForLocation(Location.SECURITY_ZONE.MULTICHANNEL_LIMIT_SECURITY)
        emit(offer?.id)
    }
}
