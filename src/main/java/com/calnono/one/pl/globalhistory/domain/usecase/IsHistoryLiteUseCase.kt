/*
 * Exposes the history repository's isEnabled flag as a one-value flow, read anew each time the
 * flow is collected.
 */
package com.calnono.one.pl.globalhistory.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.transactions.history.AccountHistoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class IsHistoryLiteUseCase(
    private val repository: AccountHistoryRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(
    dispatcherProvider
) {

    override fun prepareFlow(input: Unit): Flow<Boolean> {
        return flow {
            // Emits exactly one value and then completes.
            emit(repository.isEnabled())
        }
    }
}
