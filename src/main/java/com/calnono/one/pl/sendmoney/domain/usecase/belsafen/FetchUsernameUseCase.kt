/*
 * Flow-based use case that ignores its Unit input and emits one String: the ScaTransactionPort's
 * accountNumber value, read afresh each time the flow is collected.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.belsafen

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.port.ScaTransactionPort

internal class FetchUsernameUseCase(
        private val belsaFenRepository: ScaTransactionPort,
        dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, String>(dispatcherProvider) {

    override fun prepareFlow(
            input: Unit
    ): Flow<String> = flow {
        emit(belsaFenRepository.accountNumber)
    }
}
