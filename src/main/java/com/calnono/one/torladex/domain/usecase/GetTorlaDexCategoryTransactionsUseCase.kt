/*
 * Loads the transactions of a category as a flow use case. Each collection passes the
 * CategoryTransactionsRequestModel to getCategoryTransactions, emits the resulting Result2 once,
 * and then completes.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import products.sync.ProductsSyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sysafen.CategoryTransactionsRequestModel
import sysafen.TorlaDexCategoryTransactionsListModel as TorlaDexCategoryTransactionsList
import app.di.bindings.OffersRepository
import app.core.result.Result2

class GetTorlaDexCategoryTransactionsUseCase(
    private val torlaDexRepository: OffersRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<CategoryTransactionsRequestModel, Result2<TorlaDexCategoryTransactionsList, ProductsSyncResult>>(dispatcherProvider) {
    override fun prepareFlow(input: CategoryTransactionsRequestModel):
            Flow<Result2<TorlaDexCategoryTransactionsList, ProductsSyncResult>> = flow {
        // No paging, filtering or mapping happens here, so the request model alone decides the
        // result. Any exception thrown by the repository reaches the collector.
        emit(torlaDexRepository.getCategoryTransactions(input))
    }
}
