/*
 * Wraps the feature's product loading in a cold flow. Each collection passes the aggregations
 * request to loadProducts and emits its Result2 once, holding either a list of aggregation models
 * or a DomainError.
 */
package com.calnono.one.mybusiness.domain.usecase

import app.core.result.Result2
import app.globalposition.model.MyBusinessManagerAggregationsModel
import app.globalposition.model.MyBusinessManagerAggregationsRequest
import app.pl.model.DomainError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loan.operative.feature.OperativeFeature

class MyBusinessManagerAggregationsUseCase(
    private val repository: OperativeFeature,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<
    MyBusinessManagerAggregationsRequest,
    Result2<List<MyBusinessManagerAggregationsModel>, DomainError>
    >(dispatcherProvider) {

    override fun prepareFlow(
        input: MyBusinessManagerAggregationsRequest
    ): Flow<Result2<List<MyBusinessManagerAggregationsModel>, DomainError>> {
        return flow {
            // The request is forwarded unchanged. Nothing is checked or mapped here, so any error
            // handling lies in the Result2 that loadProducts returns.
            val result = repository.loadProducts(input)
            emit(result)
        }
    }
}
