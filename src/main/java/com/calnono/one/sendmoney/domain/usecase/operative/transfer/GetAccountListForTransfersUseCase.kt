/*
 * Fetches the accounts offered for a transfer as a one-shot flow. Both input fields go straight to
 * the repository's regular-transfer offer query. Its result, an account list or a ProcessError, is
 * emitted once per collection with no filtering or mapping.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import app.flow.ProcessError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sendmoney.model.SendMoneyAccountModel
import app.transfer.repository.GartaZaRepository as TransferRepository
import app.core.result.Result2

class GetAccountListForTransfersUseCase(
    private val transferRepository: TransferRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetAccountListForTransfersUseCase.Input,
    Result2<List<SendMoneyAccountModel>, ProcessError>>(dispatcherProvider) {

    /**
     * Both fields are forwarded by name to getRegularTransferOffers, and this use case adds no
     * rule of its own for either value.
     */
    data class Input(
        val isFromRegularTransfers: Boolean,
        val transferType: TransferSepaTypeModel
    )

    override fun prepareFlow(
        input: Input
    ): Flow<Result2<List<SendMoneyAccountModel>, ProcessError>> = flow {
        /**
         * Exactly one value is emitted, the repository's Result2, so collectors see either the
         * account list or the error.
         */
        emit(
            transferRepository
                .getRegularTransferOffers(
                    isFromRegularTransfers = input.isFromRegularTransfers,
                    transferType = input.transferType
                )
        )
    }
}
