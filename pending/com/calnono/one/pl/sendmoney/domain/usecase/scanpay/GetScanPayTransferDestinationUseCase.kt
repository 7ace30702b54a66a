/*
 * Picks the destination for a scan-and-pay transfer from the customer's context type. A missing
 * type and every type except MINI_COMPANY lead to the ordinary send-money transfer. Only
 * MINI_COMPANY asks the balance port whether split payment is available.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.scanpay

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.domain.extensions.flowOf
import com.calnono.one.pl.sendmoney.domain.model.scanpay.ScanPayTransferDestinationModel
import app.customer.context.CustomerContextProvider
import kotlinx.coroutines.flow.Flow
import app.port.BalancePort
import app.core.result.getOrDefault

class GetScanPayTransferDestinationUseCase(
    private val customerRepository: CustomerContextProvider,
    private val scanPayRepository: BalancePort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, ScanPayTransferDestinationModel>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<ScanPayTransferDestinationModel> = flowOf {
        // The when is an exhaustive expression over a nullable enum, so adding a ContextTypeModel
        // value will not compile until it gets a branch here.
        when (customerRepository.getContextType()) {
            null,
            ContextTypeModel.INDIVIDUAL,
            ContextTypeModel.COMPANY,
            ContextTypeModel.PROXY -> ScanPayTransferDestinationModel.SEND_MONEY_TRANSFER
            ContextTypeModel.MINI_COMPANY -> resolveDestination()
        }
    }

    private fun resolveDestination() =
        if (scanPayRepository.isSplitPaymentAvailable().getOrDefault(false)) {
            ScanPayTransferDestinationModel.SPLIT_PAYMENT_TRANSFER
        } else {
            ScanPayTransferDestinationModel.SEND_MONEY_TRANSFER
        }
}
