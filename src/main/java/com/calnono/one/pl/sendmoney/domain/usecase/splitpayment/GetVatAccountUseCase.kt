/*
 * Looks up a bank account for a VAT account request by wrapping one TransferPort.loadBankAccount
 * call in a cold flow built for FlowUseCase. The account number and system id are taken from the
 * request. The repository's Result2, holding either the account model or a ValidationState, is
 * emitted unchanged as the flow's only value.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import app.core.result.Result2
import app.port.TransferPort
import app.sendmoney.models.SplitPaymentBankAccountModel
import app.sendmoney.models.ValidationState
import app.sendmoney.models.VatAccountRequestData
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetVatAccountUseCase(
    private val splitPaymentRepository: TransferPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<VatAccountRequestData, Result2<SplitPaymentBankAccountModel, ValidationState>>(dispatcherProvider) {
    override fun prepareFlow(input: VatAccountRequestData): Flow<Result2<SplitPaymentBankAccountModel, ValidationState>> = flow {
        emit(
            splitPaymentRepository.loadBankAccount(
                accountNr = input.accountNumber,
                sysId = input.systemId
            )
        )
    }
}
