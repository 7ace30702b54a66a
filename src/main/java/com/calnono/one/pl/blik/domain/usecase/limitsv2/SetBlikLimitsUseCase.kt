/*
 * Sends a limits request to the gateway's checkStatus and exposes the resulting limits model or
 * LimitError as a one-item flow.
 */
package com.calnono.one.pl.blik.domain.usecase.limitsv2

import app.blik.limits.BlikLimitsModel
import app.blik.limits.BtsLimitsRequestModel
import app.blik.limits.LimitError
import app.core.result.Result2 as Result
import app.poland.oap.PolandPelmeVoGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetBlikLimitsUseCase constructor(
    private val blikLimitsRepository: PolandPelmeVoGateway,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<BtsLimitsRequestModel, Result<BlikLimitsModel, LimitError>>(dispatcherProvider) {
    override fun prepareFlow(
        input: BtsLimitsRequestModel
    ): Flow<Result<BlikLimitsModel, LimitError>> = flow {
        // The request is passed unchanged; each collection of the flow repeats the checkStatus
        // call.
        emit(blikLimitsRepository.checkStatus(input))
    }
}
