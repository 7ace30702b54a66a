/*
 * Reads the current Blik limits from the gateway's getStatus and exposes that single result,
 * success or LimitError, as a flow.
 */
package com.calnono.one.pl.blik.domain.usecase.limitsv2

import app.blik.limits.BlikLimitsModel
import app.blik.limits.LimitError
import app.core.result.Result2 as Result
import app.poland.oap.PolandPelmeVoGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetBlikLimitsUseCase constructor(
    private val blikLimitsRepository: PolandPelmeVoGateway,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<BlikLimitsModel, LimitError>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result<BlikLimitsModel, LimitError>> = flow {
        // One emission per collection; each new collector triggers a fresh getStatus call.
        emit(blikLimitsRepository.getStatus())
    }
}
