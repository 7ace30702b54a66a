/*
 * Sends the transfer request straight to submitOfferRequest and emits that Result2 as the flow's
 * only value. It skips the payee duplicate checks that the new-recipient use case runs first. The
 * flow block runs again for each collector of the returned flow.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.flow.ProcessError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.transfer.model.TransferInfoMarker
import app.transfer.repository.GartaZaRepository
import app.markers2.MarkerBeta as TransferRequest
import app.core.result.Result2

class PreValidateRecipientTransferUseCase(
    private val transferRepository: GartaZaRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<TransferRequest, Result2<TransferInfoMarker, ProcessError>>(dispatcherProvider) {

    override fun prepareFlow(
        input: TransferRequest,
    ): Flow<Result2<TransferInfoMarker, ProcessError>> = flow {
        emit(transferRepository.submitOfferRequest(input))
    }
}
