/*
 * Use case that forwards a transactions-date update request to the OffersRepository and wraps the
 * repository's Result2 in a single-value flow.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import sysafen.CategoryTransactionsUpdateDateRequestModel
import kotlinx.coroutines.flow.flow
import products.sync.ProductsSyncResult
import app.di.bindings.OffersRepository
import app.core.result.Result2

class UpdateTorlaDexTransactionsDateUseCase(
    private val torlaDexRepository: OffersRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<CategoryTransactionsUpdateDateRequestModel, Result2<Unit, ProductsSyncResult>>(
    dispatcherProvider
) {
    override fun prepareFlow(
        input: CategoryTransactionsUpdateDateRequestModel
    ) = flow {
        // The repository call runs when the flow is collected, not when prepareFlow is called, so
        // collecting the flow twice repeats the update.
        emit(torlaDexRepository.updateTransactionsDate(input))
    }
}
