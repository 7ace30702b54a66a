/*
 * Emits the account that the account source currently marks as selected, once per collection.
 */
package com.calnono.one.accounts.domain.usecase.home

import account.home.AccountHomeSource
import app.account2.AccountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSelectedAccountUseCase(
    private val accountsRepository: AccountHomeSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, AccountModel>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<AccountModel> =
        flow {
            // The property is read when the flow is collected, and later changes to the selection
            // are not re-emitted.
            emit(accountsRepository.selectedAccount)
        }
}
