/*
 * Passes the request model to the transfer navigator's initializeBrateNix and emits that call's
 * outcome as the flow's single value.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import app.core.result.Result2
import app.limits.InitializeBrateNixRequestModel
import app.limits.InitializeBrateNixResponseModel
import app.limits.LimitsError
import app.poland.navigation.PolandTransferNavigator
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Only the repository and the dispatcher provider are held, and nothing is stored between runs.
 */
class InitializeBrateNixUseCase(
    private val limitRepository: PolandTransferNavigator,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<InitializeBrateNixRequestModel, Result2<InitializeBrateNixResponseModel, LimitsError>>(
        dispatcherProvider
    ) {

    override fun prepareFlow(input: InitializeBrateNixRequestModel): Flow<Result2<InitializeBrateNixResponseModel, LimitsError>> {
        // The flow is cold, so nothing is sent until it is collected, and each collection calls
        // initializeBrateNix again with the same input.
        return flow {
            // The request goes to initializeBrateNix unchanged, and its result, success or
            // error, is emitted without being mapped to GenericError.
            emit(limitRepository.initializeBrateNix(input))
        }
    }
}
