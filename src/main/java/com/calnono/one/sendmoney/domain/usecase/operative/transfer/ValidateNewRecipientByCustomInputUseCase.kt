/*
 * Forwards the recipient data given as MarkerBeta to GartaZaRepository.confirmOfferRequest and
 * emits its Result unchanged. The use case adds no validation, mapping or error handling of its
 * own.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.flow.ProcessError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.markers2.MarkerBeta
import app.transfer.repository.GartaZaRepository
import app.core.result.Result2 as Result
import app.transfer.model.TransferInfoMarker

class ValidateNewRecipientByCustomInputUseCase(
    private val repository: GartaZaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<MarkerBeta, Result<TransferInfoMarker, ProcessError>>(
    dispatcherProvider
) {

    override fun prepareFlow(input: MarkerBeta): Flow<Result<TransferInfoMarker, ProcessError>> {
        return flow {
            val result = repository.confirmOfferRequest(input)
            emit(result)
        }
    }

}
