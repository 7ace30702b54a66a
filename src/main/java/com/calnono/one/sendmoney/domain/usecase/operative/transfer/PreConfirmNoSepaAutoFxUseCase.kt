/*
 * Validates the BIC string, then asks the repository for the special-prices status of a non-SEPA
 * transfer. The flow emits one Result2. It is a FatalError failure when the BIC is shorter than 8
 * characters; otherwise it is whatever getPrideTraStatus returns.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.flow.ProcessError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.transfer.model.SpecialPricesInfo
import app.transfer.repository.ScaRepository
import app.markers2.MarkerAlpha as NoSepaTransferRequest
import app.core.result.Result2
import app.core.result.failure

class PreConfirmNoSepaAutoFxUseCase(
    private val noSepaTransferRepository: ScaRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<PreConfirmNoSepaAutoFxUseCase.Input, Result2<SpecialPricesInfo, ProcessError>>(dispatcherProvider) {

    override fun prepareFlow(
        input: Input,
    ): Flow<Result2<SpecialPricesInfo, ProcessError>> = flow {
        // A BIC code has at least 8 characters
        if (input.bicSwift.length < 8) emit(failure(ProcessError.FatalError))
        else emit(noSepaTransferRepository.getPrideTraStatus(input.request))
    }

    /**
     * bicSwift is only length-checked; only request is passed to getPrideTraStatus.
     */
    data class Input(val request: NoSepaTransferRequest, val bicSwift: String)
}
