/*
 * Forwards the request straight to the repository's getPrideTraStatus and emits its Result2 as the
 * flow's single value. Unlike the auto FX use case, it runs no BIC length check first.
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

class PreConfirmNoSepaTransferUseCase(
    private val noSepaTransferRepository: ScaRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<NoSepaTransferRequest, Result2<SpecialPricesInfo, ProcessError>>(dispatcherProvider) {

    override fun prepareFlow(
        input: NoSepaTransferRequest,
    ): Flow<Result2<SpecialPricesInfo, ProcessError>> = flow {
        // Success or failure is emitted unchanged, so any error mapping is left to the repository
        // and to whoever collects the flow.
        emit(noSepaTransferRepository.getPrideTraStatus(input))
    }
}
