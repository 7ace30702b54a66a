/*
 * Asks OffersManager for the carousel position of one location and emits that single Int on
 * collection. GetOffersCarouselPositionUseCase repeats this same call for a list of locations.
 */
package com.calnono.one.lanvodex.domain.usecase

import app.offers2.OffersManager
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOfferCarouselPositionUseCase(
    private val repository: OffersManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GPLocation, Int>(dispatcherProvider) {

    override fun prepareFlow(input: GPLocation): Flow<Int> = flow {
        emit(repository.getPosition(input))
    }
}
