package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.port.TransactionPort
import app.core.result.Result2
import transfer.IxteFenBankAccountModel as TransferBankAccountModel
import transfer.ValidationResult

class FetchZusBankAccountsUseCase(
    private val ixteFenRepository: TransactionPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<List<TransferBankAccountModel>, ValidationResult>>(dispatcherProvider) {
    /**
     * Single-value flow: the account list or ValidationResult failure comes straight from
     * loadAccounts, with no filtering or emptiness check here.
     */
    override fun prepareFlow(
        input: Unit
    ): Flow<Result2<List<TransferBankAccountModel>, ValidationResult>> =
        flow {
            emit(ixteFenRepository.loadAccounts())
        }
}
