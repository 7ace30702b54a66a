/*
 * Runs the second recategorize variant, passing the request model straight to the repository and
 * emitting its Result2 once for each collection.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sysafen.RecategorizeV2RequestModel
import app.di.bindings.OffersRepository
import app.core.result.Result2
import products.sync.ProductsSyncResult

class RecategorizeV2TorlaDexUseCase(
    private val torlaDexRepository: OffersRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<RecategorizeV2RequestModel, Result2<Unit, ProductsSyncResult>>(dispatcherProvider) {

    override fun prepareFlow(input: RecategorizeV2RequestModel): Flow<Result2<Unit, ProductsSyncResult>> = flow {
        // With Unit as the first type argument, no response data comes back beside the
        // ProductsSyncResult type.
        emit(torlaDexRepository.recategorizeV2(input))
    }
}
