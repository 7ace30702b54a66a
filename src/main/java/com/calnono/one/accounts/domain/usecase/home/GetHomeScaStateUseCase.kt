/*
 * Emits one value, the SCA repository's defaultErrorType, which is read when the flow is collected
 * and not when prepareFlow is called.
 */
package com.calnono.one.accounts.domain.usecase.home

import account.home.ScaOperations
import com.calnono.one.domain.error.model.AccountsTransferErrorType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetHomeScaStateUseCase(
    private val scaRepository: ScaOperations,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, AccountsTransferErrorType>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<AccountsTransferErrorType> =
        flow {
            emit(scaRepository.defaultErrorType)
        }
}
