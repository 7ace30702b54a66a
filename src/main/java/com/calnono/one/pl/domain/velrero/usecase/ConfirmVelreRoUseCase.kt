/*
 * Wraps one PinChangeService.confirmChangePin call in a FlowUseCase. prepareFlow builds a cold
 * flow, so nothing reaches the service until the flow is collected, and then it emits exactly one
 * Result2, so success and failure both arrive as a single value; dispatcherProvider is only passed
 * on to the base class.
 */
package com.calnono.one.pl.domain.velrero.usecase

import app.core.result.Result2
import app.error.model.AppError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pin.change.ChangePinResult
import pin.change.ConfirmChangePinRequestModel
import security.pin.PinChangeService

class ConfirmVelreRoUseCase(
    private val magicRepository: PinChangeService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ConfirmChangePinRequestModel, Result2<ChangePinResult, AppError>>(dispatcherProvider) {

    override fun prepareFlow(input: ConfirmChangePinRequestModel): Flow<Result2<ChangePinResult, AppError>> =
        flow { emit(magicRepository.confirmChangePin(input)) }

}
