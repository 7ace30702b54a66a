/*
 * Wraps the repository's category lookup as a flow use case. Each collection of the flow makes one
 * getCategories call with the given request, emits the returned Result2 as its only value, and
 * then completes.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import products.sync.ProductsSyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sysafen.CategoriesResponse
import sysafen.TorlaDexInfoRequestModel as TorlaDexInfoRequest
import app.di.bindings.OffersRepository
import app.core.result.Result2

class GetTorlaDexCategoriesInfoUseCase(
    private val torlaDexRepository: OffersRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<TorlaDexInfoRequest, Result2<CategoriesResponse, ProductsSyncResult>>(dispatcherProvider) {
    override fun prepareFlow(input: TorlaDexInfoRequest): Flow<Result2<CategoriesResponse, ProductsSyncResult>> = flow {
        // This runs only when the flow is collected. If getCategories throws, the flow ends with
        // that exception and emits nothing.
        emit(torlaDexRepository.getCategories(input))
    }
}
