/*
 * Fetches the offer tied to a single location by passing the location carried in Input to
 * OffersManager. The result, possibly null, is emitted once when the flow is collected, and
 * nothing runs before that.
 */
package com.calnono.one.lanvodex.domain.usecase

import app.offers2.OffersManager
import app.lanvodex.RealTimeOffer
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOfferByLocationIdUseCase(
    private val repository: OffersManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetOfferByLocationIdUseCase.Input, RealTimeOffer?>(dispatcherProvider) {

    data class Input(val location: GPLocation)

    override fun prepareFlow(input: Input): Flow<RealTimeOffer?> = flow {
        emit(repository.getLocationOffer(input.location))
    }
}
