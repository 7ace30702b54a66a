/*
 * Wraps jsonRepository.parseText in a cold Flow that emits one Result2 of String or DomainError
 * for the input string, and passes dispatcherProvider to FlowUseCase.
 */
package com.calnono.one.jallarel.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.pl.model.DomainError
import bridge.JsonResultParser
import app.core.result.Result2

class GetPlainTextUseCase(
    private val jsonRepository: JsonResultParser,
    override val dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<String, Result2<String, DomainError>>(dispatcherProvider) {

    override fun prepareFlow(input: String): Flow<Result2<String, DomainError>> = flow {
        // Runs lazily on collection and completes right after this one value, so there is never a
        // second emission.
        emit(jsonRepository.parseText(input))
    }
}
