/*
 * Turns the repository's history entries call into a flow use case with no input that emits one
 * product list result each time it is collected.
 */
package com.calnono.one.pl.globalhistory.domain.usecase

import app.core.result.Result2
import app.globalhistory.GlobalHistoryFilterChoice
import app.globalhistory.GlobalHistoryFilterProduct
import app.transactions.history.AccountHistoryRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The emit below compiles only while getHistoryEntries returns a type assignable to this list
 * result.
 */
typealias GlobalHistoryProductsResult = Result2<List<GlobalHistoryFilterProduct>, GlobalHistoryFilterChoice>

class GetGlobalHistoryProductsUseCase(
    private val repository: AccountHistoryRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, GlobalHistoryProductsResult>(dispatcherProvider) {

    // Products are read through getHistoryEntries. The flow is cold, so each collection calls the
    // repository again, and any exception reaches the collector.
    override fun prepareFlow(input: Unit): Flow<GlobalHistoryProductsResult> = flow {
        emit(repository.getHistoryEntries())
    }
}
