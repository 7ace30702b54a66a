/*
 * Asks the SCA operations for the transfer error type that applies to a given transaction filter,
 * and delivers it as a single-value flow.
 */
package com.calnono.one.accounts.domain.usecase.filter

import account.home.ScaOperations
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.domain.error.model.AccountsTransferErrorType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class GetFilterScaStateUseCase(
    private val scaRepository: ScaOperations,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<AccountTransactionFilterModel, AccountsTransferErrorType>(dispatcherProvider) {

    override fun prepareFlow(input: AccountTransactionFilterModel) = flow {
        // The lookup runs only when the flow is collected, and runs again for each new collector.
        emit(scaRepository.getTransferErrorType(input))
    }
}
