/*
 * Reads the stored amortization plan transaction filter as a flow that takes no input and emits a
 * single value.
 */
package com.calnono.one.loans.domain.usecase.amortizationplan.filter

import app.amortization.AmortizationPlanTransactionFilterModel
import app.filter4.FilterHolder
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAmortizationPlanTransactionFilterUseCase(
    private val repository: FilterHolder,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, AmortizationPlanTransactionFilterModel?>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<AmortizationPlanTransactionFilterModel?> =
        flow { emit(repository.get()) }
}
