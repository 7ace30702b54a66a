/*
 * Use case that asks the OffersRepository to update a transaction split and exposes the outcome as
 * a cold flow that emits one Result2.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import sysafen.TorlaDexCategoryTransactionUpdateSplitRequestModel as TorlaDexCategoryTransactionUpdateSplitRequest
import kotlinx.coroutines.flow.flow
import products.sync.ProductsSyncResult
import app.di.bindings.OffersRepository
import app.core.result.Result2

class UpdateTorlaDexTransactionSplitUseCase(
    private val torlaDexRepository: OffersRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<TorlaDexCategoryTransactionUpdateSplitRequest, Result2<Unit, ProductsSyncResult>>(
    dispatcherProvider
) {
    override fun prepareFlow(
        input: TorlaDexCategoryTransactionUpdateSplitRequest
    ) = flow {
        // Emits exactly one value, the repository's Result2<Unit, ProductsSyncResult>, then
        // completes; nothing runs until the flow is collected.
        emit(torlaDexRepository.updateTransactionSplit(input))
    }
}
