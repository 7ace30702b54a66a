/*
 * Forwards a recategorize request model to the repository and emits the Result2 it returns, typed
 * by the response model and ProductsSyncResult, once for each collection of the flow.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sysafen.RecategorizeRequestModel
import sysafen.RecategorizeResponseModel
import app.di.bindings.OffersRepository
import app.core.result.Result2
import products.sync.ProductsSyncResult

/**
 * Use case to recategorize transactions.
 */
class RecategorizeTorlaDexUseCase(
    private val torlaDexRepository: OffersRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<RecategorizeRequestModel, Result2<RecategorizeResponseModel, ProductsSyncResult>>(dispatcherProvider) {

    /**
     * The input reaches the repository unchanged, and the call runs only when the flow is
     * collected.
     */
    override fun prepareFlow(input: RecategorizeRequestModel): Flow<Result2<RecategorizeResponseModel, ProductsSyncResult>> = flow {
        // If the repository throws, the exception ends the flow for the collector and no Result2
        // is emitted.
        emit(torlaDexRepository.recategorize(input))
    }
}
