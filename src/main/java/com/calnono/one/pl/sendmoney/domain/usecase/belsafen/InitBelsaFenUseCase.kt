package com.calnono.one.pl.sendmoney.domain.usecase.belsafen

import elrara.BelsaFenInitModel
import elrara.BelsaFenResult
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.port.ScaTransactionPort
import app.core.result.Result2

internal class InitBelsaFenUseCase(
    private val belsaFenRepository: ScaTransactionPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<BelsaFenInitModel, BelsaFenResult>>(dispatcherProvider) {

    /**
     * The flow is cold, so scaScenarioResult is read only when it is collected, once per
     * collection; it emits that single result and completes.
     */
    override fun prepareFlow(input: Unit): Flow<Result2<BelsaFenInitModel, BelsaFenResult>> =
        flow {
            emit(belsaFenRepository.scaScenarioResult)
        }
}
