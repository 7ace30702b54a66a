/*
 * Exposes the repository's history summary as a flow use case that takes no input. The result
 * pairs the categories response model with a filter choice inside Result2.
 */
package com.calnono.one.pl.globalhistory.domain.usecase

import app.core.result.Result2
import app.globalhistory.GlobalHistoryCategoriesResponseModel
import app.globalhistory.GlobalHistoryFilterChoice
import app.transactions.history.AccountHistoryRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The emit below compiles only while historySummary has a type assignable to this alias, so a
 * change to either side must be matched on the other.
 */
typealias GlobalHistoryCategories = Result2<GlobalHistoryCategoriesResponseModel, GlobalHistoryFilterChoice>

class GetGlobalHistoryCategoriesUseCase(
    private val repository: AccountHistoryRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, GlobalHistoryCategories>(dispatcherProvider) {

    // Takes no input. Each collection reads historySummary again and emits its one result
    // unchanged.
    override fun prepareFlow(input: Unit): Flow<GlobalHistoryCategories> = flow {
        emit(repository.historySummary)
    }
}
