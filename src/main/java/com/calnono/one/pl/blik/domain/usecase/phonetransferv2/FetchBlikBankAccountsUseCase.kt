/*
 * Loads the user's bank accounts for BLIK phone transfers. The flow emits the result of
 * BlikRepository.getAccounts once per collection, and both success and CyveRenError failure pass
 * through unchanged.
 */
package com.calnono.one.pl.blik.domain.usecase.phonetransferv2

import app.blik.repository.BlikRepository
import app.core.result.Result2
import blik.domain.BlikBankAccountModel
import blik.domain.CyveRenError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchBlikBankAccountsUseCase(
    private val phoneTransferRepository: BlikRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<List<BlikBankAccountModel>, CyveRenError>>(
    dispatcherProvider
) {

    override fun prepareFlow(input: Unit): Flow<Result2<List<BlikBankAccountModel>, CyveRenError>> =
        flow {
            // The repository call runs only when the flow is collected, not when prepareFlow is
            // called.
            emit(phoneTransferRepository.getAccounts())
        }
}
