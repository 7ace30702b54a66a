/*
 * Fetches the transfer type status for the given SEPA parameters from the repository. It emits the
 * status once as a result holding either the transfer type response or a process error. Success
 * and failure are rebuilt through the success and failure helpers, which carry over the data or
 * the error.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import app.flow.ProcessError
import app.markers2.MarkerBeta as SepaTypeParams
import app.transfer.model.TransferTypeResponse
import app.transfer.repository.GartaZaRepository

class GetTransferSepaTypeUseCase(
    private val transferRepository: GartaZaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SepaTypeParams, Result<TransferTypeResponse, ProcessError>>(dispatcherProvider) {
    override
    fun prepareFlow(input: SepaTypeParams): Flow<Result<TransferTypeResponse, ProcessError>> =
        flow {
            // The Success and Failure checks below are two separate ifs rather than a when. A
            // result that is neither would make the flow complete without emitting anything.
            val transferTypeResponse = transferRepository.getOfferStatus(input)
            if (transferTypeResponse is Result.Success) {
                emit(success(transferTypeResponse.data))
            }
            if (transferTypeResponse is Result.Failure) {
                emit(failure(transferTypeResponse.error))
            }
        }
}
