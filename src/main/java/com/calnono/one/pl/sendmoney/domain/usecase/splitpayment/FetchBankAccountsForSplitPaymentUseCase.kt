/*
 * Loads bank accounts for a split payment from the transfer port and emits the port's Result2
 * unchanged as the only value of a cold flow; the Unit input means no parameters are needed.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import app.core.result.Result2
import app.port.TransferPort
import app.sendmoney.models.SplitPaymentBankAccountModel
import app.sendmoney.models.ValidationState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchBankAccountsForSplitPaymentUseCase(
    private val splitPaymentRepository: TransferPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<List<SplitPaymentBankAccountModel>, ValidationState>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result2<List<SplitPaymentBankAccountModel>, ValidationState>> =
        flow {
            // Each collection calls loadAccounts anew; no result is cached.
            emit(splitPaymentRepository.loadAccounts())
        }
}
