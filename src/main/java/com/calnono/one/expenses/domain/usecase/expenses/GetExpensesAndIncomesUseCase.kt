/*
 * Wraps the repository's month balance in a one-item flow for the shared FlowUseCase base.
 */
package com.calnono.one.expenses.domain.usecase.expenses

import app.balance.MonthBalanceModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.pl.model.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import balance.BalanceRepository
import app.core.result.Result2

/**
 * This use case returns the summary of expenses and incomes.
 */
class GetExpensesAndIncomesUseCase(
    private val repository: BalanceRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<MonthBalanceModel, DomainError>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result2<MonthBalanceModel, DomainError>> {
        // The flow is cold, so repository.balance is read each time the flow is collected, not
        // when prepareFlow is called. The Unit input is ignored.
        return flow { emit(repository.balance) }
    }
}
