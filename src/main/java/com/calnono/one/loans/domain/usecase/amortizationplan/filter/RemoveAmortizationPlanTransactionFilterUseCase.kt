/*
 * Clears the stored amortization plan transaction filter inside a flow that emits Unit once the
 * removal has finished.
 */
package com.calnono.one.loans.domain.usecase.amortizationplan.filter

import app.filter4.FilterHolder
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RemoveAmortizationPlanTransactionFilterUseCase(
    private val repository: FilterHolder,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Unit> =
        flow {
            repository.remove()
            // This runs only after remove() returns. If remove() throws, nothing is emitted and
            // the exception reaches the collector instead.
            emit(Unit)
        }
}
