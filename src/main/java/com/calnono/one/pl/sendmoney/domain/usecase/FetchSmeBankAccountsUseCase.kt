/*
 * Loads the account list through getAccounts and emits its Result2 without change: a list of
 * PelbeDexBankAccountModel items, or a SmeAccountGroup on failure.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import app.core.result.Result2
import app.port.AccountListPort
import app.sme.model.SmeAccountGroup
import app.sme.model.PelbeDexBankAccountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchSmeBankAccountsUseCase(
    private val pelbeDexRepository: AccountListPort,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<Unit, Result2<List<PelbeDexBankAccountModel>, SmeAccountGroup>>(
        dispatcherProvider
    ) {

    override fun prepareFlow(input: Unit): Flow<Result2<List<PelbeDexBankAccountModel>, SmeAccountGroup>> {
        return flow {
            // The input is Unit, so nothing reaches the repository, and each collection repeats
            // the call and emits once.
            emit(pelbeDexRepository.getAccounts())
        }
    }
}
