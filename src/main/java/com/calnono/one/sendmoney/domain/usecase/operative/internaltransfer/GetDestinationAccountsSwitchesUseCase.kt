/*
 * Looks up the accounts that can receive a switch from the given origin account. It emits the
 * repository's one Result2, which holds either the account list or an ErrorState.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer

import app.core.result.Result2
import app.sca.errors.ErrorState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sendmoney.model.SendMoneyAccountModel
import switches2.SwitchesRepository

class GetDestinationAccountsSwitchesUseCase(
    private val internalTransferRepository: SwitchesRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SendMoneyAccountModel, Result2<List<SendMoneyAccountModel>, ErrorState>>(dispatcherProvider) {
    /**
     * The input account is passed unchanged to getAvailableAccounts. The flow is cold, so each
     * collection repeats the lookup.
     */
    override fun prepareFlow(input: SendMoneyAccountModel): Flow<Result2<List<SendMoneyAccountModel>, ErrorState>> = flow {
        emit(internalTransferRepository.getAvailableAccounts(input))
    }
}
