/*
 * Wraps a single read of the stored account transaction filter as a use case that returns a
 * one-element flow.
 */
package com.calnono.one.accounts.domain.usecase.filter

import account.home.AccountFilterStore
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class GetAccountTransactionFilterUseCase(
    private val repository: AccountFilterStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, AccountTransactionFilterModel?>(dispatcherProvider) {

    override fun prepareFlow(input: Unit) = flow {
        // This runs on each collection, so every collector reads the store afresh, and a null
        // result is emitted as is.
        emit(repository.get())
    }
}
