/*
 * Wraps loadBankAccountInfo as a flow use case. The caller's PolandValidatePayeeRequest goes
 * straight to the repository, and the resulting Result2 of account info or ProcessError is emitted
 * without change.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import app.core.result.Result2
import app.flow.ProcessError
import app.poland.payee2.PolandBankAccountInfoModel
import app.poland.payee2.PolandValidatePayeeRequest
import app.port.AccountQueryPort
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class BankAccountInfoUseCase(
    private val repository: AccountQueryPort,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<PolandValidatePayeeRequest, Result2<PolandBankAccountInfoModel, ProcessError>>(
        dispatcherProvider
    ) {
    /**
     * The request is not checked or altered here before the call, so its contents reach the
     * repository exactly as the caller built them.
     */
    override fun prepareFlow(input: PolandValidatePayeeRequest): Flow<Result2<PolandBankAccountInfoModel, ProcessError>> =
        flow {
            // Passes the repository result through unchanged, success or ProcessError. Each
            // collection repeats the loadBankAccountInfo call and emits once.
            emit(repository.loadBankAccountInfo(input))
        }
}
