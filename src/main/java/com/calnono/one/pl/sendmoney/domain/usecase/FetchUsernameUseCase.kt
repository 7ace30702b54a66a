package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.port.TransactionPort

class FetchUsernameUseCase(
    private val belsaFenRepository: TransactionPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, String>(dispatcherProvider) {
    /**
     * Emits one username per collection; the flow is cold, so each collector triggers a fresh
     * username read.
     */
    override fun prepareFlow(input: Unit): Flow<String> =
        flow {
            emit(belsaFenRepository.username)
        }
}
