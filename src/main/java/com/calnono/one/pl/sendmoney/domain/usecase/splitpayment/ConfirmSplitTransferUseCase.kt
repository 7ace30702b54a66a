package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import app.core.result.Result2
import app.port.TransferPort
import app.sendmoney.models.SplitMobileAuthorizationDataModel
import app.sendmoney.models.SplitPaymentEvent
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfirmSplitTransferUseCase(
    private val splitPaymentRepository: TransferPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SplitMobileAuthorizationDataModel, Result2<Unit, SplitPaymentEvent>>(
    dispatcherProvider
) {
    override fun prepareFlow(input: SplitMobileAuthorizationDataModel): Flow<Result2<Unit, SplitPaymentEvent>> =
        flow {
            // Collecting twice calls submitSplitPayment twice, so re-collecting or retrying
            // repeats the call. An exception from the call is not caught here and reaches the
            // collector.
            emit(splitPaymentRepository.submitSplitPayment(input))
        }
}
