/*
 * Emits the gateway's direct debit availability as an AvailabilityType once per collection; the
 * Unit input means callers supply nothing.
 */
package com.calnono.one.garvovan.domain.usecase.home

import app.drarenex.DrareNexGateway
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetGarvoVanFAQsAvailabilityUseCase(
    private val repository: DrareNexGateway,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, AvailabilityType>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<AvailabilityType> = flow {
        // Availability is read fresh on each collection, not cached.
        val type = repository.getDirectDebitAvailability()
        emit(type)
    }
}
