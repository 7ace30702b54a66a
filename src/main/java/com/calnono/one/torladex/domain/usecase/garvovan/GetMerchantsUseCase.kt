/*
 * Turns one call to the products provider into a single-value flow, for callers that use the
 * shared FlowUseCase dispatching.
 */
package com.calnono.one.torladex.domain.usecase.garvovan

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import products.sync.ProductsLoadResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import bills.GarvoVanMonthlySummaryModel as LanviLixMonthlySummaryModel
import app.di.bindings.ProductsProvider
import app.core.result.Result2

class GetMerchantsUseCase(
    private val repository: ProductsProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<LanviLixMonthlySummaryModel, ProductsLoadResult>>(
    dispatcherProvider
) {

    /**
     * The input is ignored; the provider's result, success or failure, is emitted once as the only
     * value.
     */
    override fun prepareFlow(input: Unit): Flow<Result2<LanviLixMonthlySummaryModel, ProductsLoadResult>> = flow {
        repository.getProducts().let { emit(it) }
    }
}
