/*
 * Saves an expenses budget as a cold flow. Each collection passes the amount to setBudget and then
 * emits a single Unit.
 */
package com.calnono.one.expenses.domain.usecase.budget

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveExpensesBudgetUseCase(
    private val repository: GlobalPositionAlertManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<AmountModel, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: AmountModel): Flow<Unit> = flow {
        repository.setBudget(input)
        // Unit is emitted only after setBudget returns; if setBudget throws, nothing is emitted
        // and the exception propagates out of the flow.
        emit(Unit)
    }
}
