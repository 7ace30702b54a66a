/*
 * Stores an amortization plan transaction filter in a FilterHolder and emits Unit through a flow
 * once it has been stored.
 */
package com.calnono.one.loans.domain.usecase.amortizationplan.filter

import app.amortization.AmortizationPlanTransactionFilterModel
import app.filter4.FilterHolder
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetAmortizationPlanTransactionFilterUseCase(
    private val filterRepository: FilterHolder,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<AmortizationPlanTransactionFilterModel, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: AmortizationPlanTransactionFilterModel): Flow<Unit> =
        flow {
            // This runs only when the flow is collected. Calling prepareFlow without collecting
            // the flow leaves the held filter unchanged.
            filterRepository.setFilter(input)
            // Unit tells the collector that setFilter has returned; an exception from setFilter
            // stops this emission.
            emit(Unit)
        }
}
