/*
 * Removes an offer from the current session by asking OffersManager to dismiss it, using the group
 * and offer IDs carried by Input.
 */
package com.calnono.one.lanvodex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.offers2.OffersManager

class RemoveOfferFromSessionUseCase(
    private val lanvoDexRepository: OffersManager,
    override val dispatcherProvider: DispatcherProvider
) : FlowUseCase<RemoveOfferFromSessionUseCase.Input, Unit>(dispatcherProvider) {

    // Completes without emitting a value.
    override fun prepareFlow(input: Input): Flow<Unit> = flow {
        // Collectors receive no element, so only normal completion or an exception from
        // dismissOffer shows the outcome.
        lanvoDexRepository.dismissOffer(groupId = input.groupId, offerId = input.offerId)
    }

    data class Input(val groupId: String, val offerId: String)
}
