/*
 * Deletes a split of a category transaction through the repository. The request model is passed
 * through unchanged, and whatever the repository returns becomes the one value the flow emits.
 */
package com.calnono.one.torladex.domain.usecase

import app.core.result.Result2
import app.di.bindings.OffersRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import sysafen.TorlaDexCategoryTransactionDeleteSplitRequestModel as TorlaDexCategoryTransactionDeleteSplitRequest
import kotlinx.coroutines.flow.flow
import products.sync.ProductsSyncResult

class DeleteTorlaDexCategoryTransactionsSplitUseCase(
    private val torlaDexRepository: OffersRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<TorlaDexCategoryTransactionDeleteSplitRequest, Result2<Unit, ProductsSyncResult>>(
    dispatcherProvider
) {
    /**
     * The repository call sits inside the flow builder, so it runs only when the flow is
     * collected, and again on every new collection. Nothing happens when prepareFlow itself is
     * called.
     */
    override fun prepareFlow(request: TorlaDexCategoryTransactionDeleteSplitRequest) = flow {
        emit(torlaDexRepository.deleteCategoryTransactionsSplit(request))
    }
}
