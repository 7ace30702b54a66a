/*
 * Wraps one repository call, checkSignatureStatus on the transfer request, in a flow that emits
 * its result once.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import app.core.result.Result2 as DomainResult
import app.flow.ProcessError
import app.markers2.MarkerAlpha as TransferRequest
import app.transfer.model.SpecialPricesInfo
import app.transfer.repository.GartaZaRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPreConfirmTransferUseCase(
    private val transferRepository: GartaZaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<TransferRequest, DomainResult<SpecialPricesInfo, ProcessError>>(dispatcherProvider) {

    /**
     * No mapping happens; a success or a ProcessError result reaches the collector unchanged.
     */
    override fun prepareFlow(input: TransferRequest): Flow<DomainResult<SpecialPricesInfo, ProcessError>> =
        flow { emit(transferRepository.checkSignatureStatus(input)) }
}
