/*
 * Saves a transaction filter to the filter store and signals completion by emitting Unit once, so
 * callers observe the write through the same flow-based use case interface.
 */
package com.calnono.one.accounts.domain.usecase.filter

import account.home.AccountFilterStore
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class SetAccountTransactionFilterUseCase(
    private val filterRepository: AccountFilterStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<AccountTransactionFilterModel, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: AccountTransactionFilterModel) = flow {
        // Emission follows the write, so a collector that receives Unit knows setFilter has
        // returned.
        filterRepository.setFilter(input)
        emit(Unit)
    }
}
