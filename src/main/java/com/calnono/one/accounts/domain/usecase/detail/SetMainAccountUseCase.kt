/*
 * Passes a Boolean to the data source's getAccountByMainFlag and emits its result as a single
 * Success or Failure with the same payload or error, once per collection. The flow is wrapped by
 * spreadUnauthorized from FlowUseCaseExceptionsDelegate, using the overridden globalErrorMapper
 * and createDefaultResult.
 */
package com.calnono.one.accounts.domain.usecase.detail

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import app.pl.model.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import account.home.AccountDataSource
import app.core.result.Result2 as Result
import app.core.result.failure

class SetMainAccountUseCase(
    private val accountsRepository: AccountDataSource,
    dispatcherProvider: DispatcherProvider,
    override val globalErrorMapper: GlobalErrorMapper
) : FlowUseCase<Boolean, Result<Unit, DomainError>>(dispatcherProvider),
    FlowUseCaseExceptionsDelegate {

    private fun createDefaultResult() = failure(DomainError("", ""))

    override fun prepareFlow(input: Boolean): Flow<Result<Unit, DomainError>> = setMainAccount(input)

    protected fun setMainAccount(input: Boolean): Flow<Result<Unit, DomainError>> =
        flow {
            // If the result is neither Success nor Failure, both checks below fail and the flow
            // completes without emitting anything.
            val result = accountsRepository.getAccountByMainFlag(input)

            if (result is Result.Success) {
                emit(Result.Success(result.data))
            }

            if (result is Result.Failure) {
                emit(Result.Failure(result.error))
            }
        }.spreadUnauthorized { createDefaultResult() }
}
