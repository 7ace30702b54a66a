/*
 * Exposes the repository's category style as a flow use case that takes no input. Each collection
 * calls getCategoriesStyle once and emits that Result2 unchanged.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import products.sync.ProductsSyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sysafen.CategoriesModel
import app.di.bindings.OffersRepository
import app.core.result.Result2

class GetTorlaDexCategoriesStyleUseCase(
    private val torlaDexRepository: OffersRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<CategoriesModel, ProductsSyncResult>>(dispatcherProvider) {
    /**
     * The Unit input is ignored, so every collection makes the same repository call.
     */
    override fun prepareFlow(input: Unit): Flow<Result2<CategoriesModel, ProductsSyncResult>> = flow {
        emit(torlaDexRepository.getCategoriesStyle())
    }
}
