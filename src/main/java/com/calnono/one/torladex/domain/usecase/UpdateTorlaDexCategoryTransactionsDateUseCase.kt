/*
 * Wraps the repository's transactions-date update in a flow that, once collected, emits the single
 * Result returned by updateTransactionsDate.
 */
package com.calnono.one.torladex.domain.usecase

import app.core.result.Result2 as Result
import app.di.bindings.OffersRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import sysafen.CategoryTransactionsUpdateDateRequestModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import products.sync.ProductsSyncResult

class UpdateTorlaDexCategoryTransactionsDateUseCase(
    private val torlaDexRepository: OffersRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<CategoryTransactionsUpdateDateRequestModel, Result<Unit, ProductsSyncResult>>(dispatcherProvider) {

    override fun prepareFlow(input: CategoryTransactionsUpdateDateRequestModel): Flow<Result<Unit, ProductsSyncResult>> {
        return flow {
            // The repository's Result is emitted as is, so the flow produces exactly one value and
            // then completes.
            emit(torlaDexRepository.updateTransactionsDate(input))
        }
    }
}
