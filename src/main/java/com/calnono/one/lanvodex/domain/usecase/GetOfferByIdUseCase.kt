/*
 * Looks up one offer by its string identifier through OffersManager and emits the result, which
 * may be null, once each time the returned cold flow is collected.
 */
package com.calnono.one.lanvodex.domain.usecase

import app.offers2.OffersManager
import app.lanvodex.RealTimeOffer
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOfferByIdUseCase(
    private val repository: OffersManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, RealTimeOffer?>(dispatcherProvider) {

    override fun prepareFlow(input: String): Flow<RealTimeOffer?> = flow {
        emit(repository.getOffer(input))
    }
}
