/*
 * Loads BLIK check parameters as a flow use case and picks the service call by customer context.
 * REGULAR maps to fetchCheckParams and SME maps to fetchCheckParamsCached. The outcome is emitted
 * as the parameters or a BlikPinState error.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import blik2.BlikPinState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCheckParamsModel
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success

/**
 * resolve is callable inside prepareFlow because this class delegates BlikCustomerContextProvider
 * to the injected handler.
 */
class FetchBlikChecksParamsUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider,
    blikCustomerContextHandler: BlikCustomerContextProvider
) : FlowUseCase<Unit, Result<BlikCheckParamsModel, BlikPinState>>(dispatcherProvider),
    BlikCustomerContextProvider by blikCustomerContextHandler {
    /**
     * The map values are lambdas, so building the map starts no request. Which fetch runs is left
     * to resolve.
     */
    override fun prepareFlow(input: Unit): Flow<Result<BlikCheckParamsModel, BlikPinState>> = flow {
        // One request per customer context; the context handler picks which one runs.
        when (val result = resolve(
            mapOf(
                BlikCustomerContextModel.REGULAR to { blikRepository.fetchCheckParams() },
                BlikCustomerContextModel.SME to { blikRepository.fetchCheckParamsCached() }
            )
        )) {
            is Result.Success -> emit(result.data.success())
            is Result.Failure -> emit(result.error.failure())
        }
    }
}
