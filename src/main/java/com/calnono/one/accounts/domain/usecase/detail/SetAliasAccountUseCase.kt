/*
 * Looks up an account by the given alias string through the data source and emits that result
 * unchanged as the flow's single value. FlowUseCaseExceptionsDelegate supplies spreadUnauthorized,
 * which relies on the overridden globalErrorMapper and receives createDefaultResult as its lambda.
 */
package com.calnono.one.accounts.domain.usecase.detail

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import app.pl.model.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.account2.AccountAliasModel
import account.home.AccountDataSource
import app.core.result.Result2 as Result
import app.core.result.failure

class SetAliasAccountUseCase(
    private val accountsRepository: AccountDataSource,
    dispatcherProvider: DispatcherProvider,
    override val globalErrorMapper: GlobalErrorMapper
) : FlowUseCase<String, Result<AccountAliasModel, DomainError>>(dispatcherProvider),
    FlowUseCaseExceptionsDelegate {

    /**
     * Failure holding a DomainError built from two empty strings; a fresh one is made each time
     * the lambda runs.
     */
    private fun createDefaultResult() = failure(DomainError("", ""))

    override fun prepareFlow(input: String): Flow<Result<AccountAliasModel, DomainError>> {
        return flow {
            emit(accountsRepository.getAccountByAlias(input))
        }.spreadUnauthorized { createDefaultResult() }
    }
}
