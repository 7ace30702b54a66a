package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.port.TransactionPort
import app.core.result.Result2
import transfer.ConfirmationState
import transfer.TopupAccountNumber

class FetchZusFormDataUseCase(
    private val ixteFenRepository: TransactionPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<TopupAccountNumber, ConfirmationState>>(dispatcherProvider) {
    /**
     * Each collection makes one loadTopupAccountNumber call and emits its Result2 unchanged; an exception
     * thrown by the port ends the flow instead.
     */
    override fun prepareFlow(
        input: Unit
    ): Flow<Result2<TopupAccountNumber, ConfirmationState>> =
        flow {
            emit(ixteFenRepository.loadTopupAccountNumber())
        }
}
