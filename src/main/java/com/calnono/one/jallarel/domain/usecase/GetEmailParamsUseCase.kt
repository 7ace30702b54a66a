/*
 * Wraps the parseLoanInfo call on jsonRepository in a cold Flow that emits one Result2 of
 * EmailParams or DomainError, and hands dispatcherProvider to the FlowUseCase constructor.
 */
package com.calnono.one.jallarel.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.pl.model.DomainError
import params.EmailParams
import bridge.JsonResultParser
import app.core.result.Result2

class GetEmailParamsUseCase(
    private val jsonRepository: JsonResultParser,
    override val dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<String, Result2<EmailParams, DomainError>>(dispatcherProvider) {

    override fun prepareFlow(input: String): Flow<Result2<EmailParams, DomainError>> = flow {
        // The parse runs only when the flow is collected, and again on each new collection; the
        // flow completes after this one emission.
        emit(jsonRepository.parseLoanInfo(input))
    }
}
