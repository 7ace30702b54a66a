package com.calnono.one.pl.sendmoney.domain.usecase.belsafen

import elrara.BelsaFenStep
import elrara.BelsaFenTransactionModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.port.ScaTransactionPort
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success

class ConfirmBelsaFenUseCase(
    private val belsaFenRepository: ScaTransactionPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<BelsaFenTransactionModel, Result2<Unit, BelsaFenStep>>(dispatcherProvider) {

    /**
     * Emits exactly one value per collection.
     */
    override fun prepareFlow(
            input: BelsaFenTransactionModel
    ): Flow<Result2<Unit, BelsaFenStep>> = flow {
        // Rewraps the port's result by copying the failure's error or the success's Unit data into
        // a new Result2. An exception from submit propagates to the collector instead of becoming
        // a Failure.
        when (val result = belsaFenRepository.submit(input)) {
            is Result2.Failure -> emit(failure(result.error))
            is Result2.Success -> emit(success(result.data))
        }
    }
}
