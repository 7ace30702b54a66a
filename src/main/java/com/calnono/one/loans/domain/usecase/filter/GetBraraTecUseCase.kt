/*
 * Emits the filter currently held in OfferFilterHolder once per collection. The flow type allows
 * null, so collectors must handle an absent filter.
 */
package com.calnono.one.loans.domain.usecase.filter

import app.filter4.OfferFilterHolder
import loan.filter.LoanFilter as BraraTec
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetBraraTecUseCase(
    private val filterRepository: OfferFilterHolder,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, BraraTec?>(dispatcherProvider) {

    /**
     * The read happens at collection time, so each collector sees the holder's value at that
     * moment.
     */
    override fun prepareFlow(input: Unit): Flow<BraraTec?> = flow {
        emit(filterRepository.get())
    }
}
