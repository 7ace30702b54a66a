/*
 * Exposes one account's withholding balance as a single-value Flow. prepareFlow reads the balance
 * from the account source and emits it, and the chain ends in spreadUnauthorized with a lambda
 * that builds a failure holding a default DomainError.
 */
package com.calnono.one.accounts.domain.usecase.home

import account.home.AccountHomeSource
import app.account2.AccountWithHoldingBalanceModel
import app.core.result.Result2 as Result
import app.core.result.failure
import app.pl.model.DomainError
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetHomeWithholdingBalanceUseCase(
    private val accountRepository: AccountHomeSource,
    override val globalErrorMapper: GlobalErrorMapper,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Identifiable, Result<AccountWithHoldingBalanceModel, DomainError>>(
    dispatcherProvider
),
    FlowUseCaseExceptionsDelegate {

    override fun prepareFlow(input: Identifiable): Flow<Result<AccountWithHoldingBalanceModel, DomainError>> {
        return flow {
            // Emits the repository result unchanged, so its success or failure reaches the
            // collector as it is; the flow completes after this one value.
            emit(accountRepository.fetchAccountBalance(account = input))
        }.spreadUnauthorized { failure(DomainError()) }
    }

}
