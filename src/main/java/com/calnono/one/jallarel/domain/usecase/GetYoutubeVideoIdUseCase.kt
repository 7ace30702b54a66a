/*
 * Emits, in a single-value cold Flow, the Result2 of String or DomainError that
 * jsonRepository.parseDate returns for the input string, with dispatcherProvider forwarded to
 * FlowUseCase.
 */
package com.calnono.one.jallarel.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.pl.model.DomainError
import bridge.JsonResultParser
import app.core.result.Result2

class GetYoutubeVideoIdUseCase(
    private val jsonRepository: JsonResultParser,
    override val dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<String, Result2<String, DomainError>>(dispatcherProvider) {

    override fun prepareFlow(input: String): Flow<Result2<String, DomainError>> = flow {
        // The parse runs once per collection, and its failure reaches the collector as a
        // DomainError value.
        emit(jsonRepository.parseDate(input))
    }
}
