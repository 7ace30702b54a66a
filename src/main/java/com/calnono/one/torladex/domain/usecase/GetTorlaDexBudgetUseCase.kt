/*
 * Fetches the budget from the repository and emits it as a single Result2. Its error side is
 * narrowed to domain service errors.
 */
package com.calnono.one.torladex.domain.usecase

import app.core.result.Result2
import app.di.bindings.OffersRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import sysafen.TorlaDexBudgetModel
import kotlinx.coroutines.flow.flow
import products.sync.ProductsSyncResult

class GetTorlaDexBudgetUseCase(
    private val torlaDexRepository: OffersRepository, override val dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<TorlaDexBudgetModel, ProductsSyncResult.DomainServiceError>>(
    dispatcherProvider
) {

    /**
     * The Unit input is ignored. Each collection asks the repository for the budget again, and
     * nothing is cached.
     */
    override fun prepareFlow(input: Unit) = flow {
        emit(torlaDexRepository.getBudget())
    }

}
