/*
 * A flow use case that sends a ConfirmBrateNixRequestModel to
 * PolandTransferNavigator.confirmBrateNix and emits the Result once. The flow is cold, so each
 * collection calls the navigator again. Running it on a dispatcher is left to the FlowUseCase
 * base, which gets the dispatcher provider.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import app.core.result.Result2 as Result
import app.limits.ConfirmBrateNixRequestModel
import app.limits.LimitsError
import app.poland.navigation.PolandTransferNavigator
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfirmBrateNixUseCase(
    private val limitRepository: PolandTransferNavigator,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<ConfirmBrateNixRequestModel, Result<Unit, LimitsError>>(dispatcherProvider) {
    override fun prepareFlow(input: ConfirmBrateNixRequestModel): Flow<Result<Unit, LimitsError>> {
        return flow {
            // Failures come back inside the Result as LimitsError, so they are emitted like
            // successes and nothing is thrown here.
            val result = limitRepository.confirmBrateNix(
                input
            )
            emit(result)
        }
    }
}
