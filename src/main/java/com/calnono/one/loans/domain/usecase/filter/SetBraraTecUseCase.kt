/*
 * Stores the given filter in OfferFilterHolder when the flow is collected and emits Unit once the
 * store call returns.
 */
package com.calnono.one.loans.domain.usecase.filter

import app.filter4.OfferFilterHolder
import loan.filter.LoanFilter as BraraTec
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetBraraTecUseCase(
    private val repository: OfferFilterHolder,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<BraraTec, Unit>(dispatcherProvider) {

    /**
     * Nothing is written until collection, and collecting twice calls setFilter twice with the
     * same input.
     */
    override fun prepareFlow(input: BraraTec): Flow<Unit> = flow {
        repository.setFilter(input)
        // Emitting after setFilter lets a collector that receives Unit rely on the write having
        // returned.
        emit(Unit)
    }
}
