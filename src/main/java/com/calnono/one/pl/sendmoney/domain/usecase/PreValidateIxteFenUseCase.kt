/*
 * Sends an IxteFen transfer model to the transaction port's submit call and returns the outcome as
 * a flow use case. Exactly one unit result or transfer error is emitted per collection.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.port.TransactionPort
import app.core.result.Result2 as Result
import transfer.TransferError
import transfer.IxteFenTransactionModel as TransferTransactionModel

class PreValidateIxteFenUseCase(
    private val ixteFenRepository: TransactionPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<TransferTransactionModel, Result<Unit, TransferError>>(dispatcherProvider) {

    override fun prepareFlow(input: TransferTransactionModel): Flow<Result<Unit, TransferError>> =
        flow {
            // The port is called again each time the flow is collected. Collecting twice submits
            // the transfer twice.
            emit(ixteFenRepository.submitTransfer(input))
        }
}
