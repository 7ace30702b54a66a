/*
 * Fetches the detail of one category as a flow use case. The request model goes straight to
 * getCategoryDetail, and the returned Result2 is the flow's only emission.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import products.sync.ProductsSyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sysafen.CategoryDetailModel
import sysafen.TorlaDexCategoryDetailRequestModel as TorlaDexCategoryDetailRequest
import app.di.bindings.OffersRepository
import app.core.result.Result2

class GetTorlaDexCategoryDetailUseCase(
    private val torlaDexRepository: OffersRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<TorlaDexCategoryDetailRequest, Result2<CategoryDetailModel, ProductsSyncResult>>(dispatcherProvider) {
    /**
     * Because this is built with flow {}, nothing is fetched until the flow is collected, and
     * collecting it twice fetches twice. Failures thrown by the repository reach the collector.
     */
    override fun prepareFlow(input: TorlaDexCategoryDetailRequest): Flow<Result2<CategoryDetailModel, ProductsSyncResult>> =
        flow { emit(torlaDexRepository.getCategoryDetail(input)) }
}
