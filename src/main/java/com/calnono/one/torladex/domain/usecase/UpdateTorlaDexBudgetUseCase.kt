/*
 * Wraps the offers repository's budget update in a flow that, when collected, emits exactly the
 * Result returned by updateBudget. That Result holds either Unit or a DomainServiceError.
 */
package com.calnono.one.torladex.domain.usecase

import app.core.result.Result2 as Result
import app.di.bindings.OffersRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import sysafen.TorlaDexBudgetRequestModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import products.sync.ProductsSyncResult

class UpdateTorlaDexBudgetUseCase(
    private val torlaDexRepository: OffersRepository,
    override val dispatcherProvider: DispatcherProvider
) : FlowUseCase<TorlaDexBudgetRequestModel, Result<Unit, ProductsSyncResult.DomainServiceError>>(dispatcherProvider) {

    override fun prepareFlow(
        input: TorlaDexBudgetRequestModel
    ): Flow<Result<Unit, ProductsSyncResult.DomainServiceError>> = flow {
        // No mapping or retry happens here. Errors carried inside the Result pass through
        // unchanged, while a thrown exception ends the flow.
        emit(torlaDexRepository.updateBudget(input))
    }
}
