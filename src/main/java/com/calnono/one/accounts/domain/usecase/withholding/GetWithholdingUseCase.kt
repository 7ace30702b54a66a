/*
 * Exposes the account home source's fetchAccountSettings result, either an AccountBalanceInfo or a
 * DomainError, as a flow use case with no input. The dispatcher provider is handed to the
 * FlowUseCase base.
 */
package com.calnono.one.accounts.domain.usecase.withholding

import app.account2.AccountBalanceInfo
import app.core.result.Result2
import app.pl.model.DomainError
import account.home.AccountHomeSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetWithholdingUseCase(
    private val accountRepository: AccountHomeSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<AccountBalanceInfo, DomainError>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<AccountBalanceInfo, DomainError>> = flow {
        // Cold flow, so the fetch runs once per collection and emits one value.
        emit(accountRepository.fetchAccountSettings())
    }
}
