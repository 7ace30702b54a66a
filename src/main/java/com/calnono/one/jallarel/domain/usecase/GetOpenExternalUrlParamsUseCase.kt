/*
 * Exposes jsonRepository.parseAmountInfo as a cold Flow that emits one Result2 of
 * OpenExternalUrlParams or DomainError for the given input string, with dispatcherProvider
 * forwarded to FlowUseCase.
 */
package com.calnono.one.jallarel.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.pl.model.DomainError
import params.OpenExternalUrlParams
import bridge.JsonResultParser
import app.core.result.Result2

class GetOpenExternalUrlParamsUseCase(
    private val jsonRepository: JsonResultParser,
    override val dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<String, Result2<OpenExternalUrlParams, DomainError>>(dispatcherProvider) {

    override fun prepareFlow(input: String): Flow<Result2<OpenExternalUrlParams, DomainError>> =
        flow {
            // Failures come through as a DomainError value rather than an exception, so collectors
            // must check the Result2 instead of relying on catch.
            emit(jsonRepository.parseAmountInfo(input))
        }
}
