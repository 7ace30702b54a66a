/*
 * Checks a payee NIP string with an AccountNumberValidator and reports the outcome as a flow of
 * Result. The dispatcherProvider is only passed on to the FlowUseCase base class.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.successUnit
import app.validation2.AccountNumberValidator

class ValidatePayeeNipUseCase(
    private val nipValidator: AccountNumberValidator,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result<Unit, ValidatePayeeNipUseCase.ValidationError>>(dispatcherProvider) {

    interface ValidationError {
        data object ChecksumError : ValidationError
    }

    /**
     * Emits exactly one value and then completes. For example, "" or "   " gives success without
     * calling the validator, while a non-blank input gives success or ChecksumError depending on
     * isValid.
     */
    override fun prepareFlow(input: String): Flow<Result<Unit, ValidationError>> = flow {
        // A blank value counts as valid; only a filled-in NIP is checked
        if (input.isNotBlank() && !nipValidator.isValid(input)) {
            emit(failure(ValidationError.ChecksumError))
        } else {
            emit(successUnit())
        }
    }
}
