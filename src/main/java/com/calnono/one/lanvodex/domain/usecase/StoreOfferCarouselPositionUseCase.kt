/*
 * Records the carousel position for a location in OffersManager and emits Unit once after
 * setPosition returns, so collectors know the store call has finished.
 */
package com.calnono.one.lanvodex.domain.usecase

import com.calnono.one.common.GPLocation
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.offers2.OffersManager

class StoreOfferCarouselPositionUseCase(
    private val repository: OffersManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<StoreOfferCarouselPositionUseCase.Input, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Input): Flow<Unit> = flow {
        repository.setPosition(input.location, input.position)
        emit(Unit)
    }

    /**
     * position is passed through as given; no range check happens here, so negative or large
     * values reach setPosition unchanged.
     */
    data class Input(val location: GPLocation, val position: Int)
}
