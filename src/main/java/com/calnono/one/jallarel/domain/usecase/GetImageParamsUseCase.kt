/*
 * Turns an input string into a single-emission Flow holding the Result2 of ImageParams or
 * DomainError from jsonRepository.parseFlags. The dispatcherProvider goes straight to the
 * FlowUseCase constructor without being kept as a field.
 */
package com.calnono.one.jallarel.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.pl.model.DomainError
import params.ImageParams
import bridge.JsonResultParser
import app.core.result.Result2

class GetImageParamsUseCase(
    private val jsonRepository: JsonResultParser,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<String, Result2<ImageParams, DomainError>>(dispatcherProvider) {

    override fun prepareFlow(input: String): Flow<Result2<ImageParams, DomainError>> = flow {
        // Nothing is parsed until collection, and then there is exactly one emission per
        // collection, whether it is a success or a DomainError.
        emit(jsonRepository.parseFlags(input))
    }

}
