/*
 * Wraps the data source's account list in a one-shot flow of Success or Failure for FlowUseCase to
 * run with the given dispatcher provider. The Unit input is ignored.
 */
package com.calnono.one.accounts.domain.usecase.detail

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.pl.model.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.account2.AccountDetailModel
import account.home.AccountDataSource
import app.core.result.Result2 as Result

open class GetAccountsDetailsUseCase(
    private val accountsRepository: AccountDataSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<AccountDetailModel, DomainError>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result<AccountDetailModel, DomainError>> {
        return flow {
            // This is read inside the flow builder, so the list is fetched again on each
            // collection. If the result is neither Success nor Failure, nothing is emitted and the
            // flow completes empty.
            val result = accountsRepository.accountList

            if (result is Result.Success) {
                emit(Result.Success(result.data))
            }

            if (result is Result.Failure) {
                emit(Result.Failure(result.error))
            }
        }
    }

}
