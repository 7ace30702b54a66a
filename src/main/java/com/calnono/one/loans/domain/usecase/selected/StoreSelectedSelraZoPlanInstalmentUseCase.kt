/*
 * Adds a SelraZoPlanInstalment to the aliased repository when the returned flow is collected, then
 * emits Unit to report that the add finished.
 */
package com.calnono.one.loans.domain.usecase.selected

import app.loans.amortization.SelraZoPlanInstalment
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import model.contract.ContractI as SelectedLoanInstalmentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StoreSelectedSelraZoPlanInstalmentUseCase(
    val repository: SelectedLoanInstalmentRepository,
    dispatcher: DispatcherProvider
) : FlowUseCase<SelraZoPlanInstalment, Unit>(dispatcher) {
    override fun prepareFlow(input: SelraZoPlanInstalment): Flow<Unit> = flow {
        repository.add(input)
        // Reached only if add completes. An exception from add propagates to the collector
        // instead.
        emit(Unit)
    }
}
