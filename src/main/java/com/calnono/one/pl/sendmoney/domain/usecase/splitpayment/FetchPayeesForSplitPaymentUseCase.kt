/*
 * Loads Polish payees from the transfer port and emits the resulting Result2, a payee list or a
 * SplitPaymentError, as one value of a cold flow.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import app.core.result.Result2
import app.port.TransferPort
import app.sendmoney.models.PolishPayeeModel
import app.sendmoney.models.SplitPaymentError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchPayeesForSplitPaymentUseCase(
    private val repository: TransferPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<List<PolishPayeeModel>, SplitPaymentError>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<List<PolishPayeeModel>, SplitPaymentError>> =
        flow {
            // Each new collection repeats this call; a thrown exception is not caught here.
            emit(repository.loadPolishPayees())
        }
}
