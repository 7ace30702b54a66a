/*
 * Sends an encrypted new value and a device response through PinChangeService.confirmZalvoNix,
 * emitting one Unit-or-AppError result each time the flow is collected.
 */
package com.calnono.one.pl.domain.velrero.usecase

import app.core.result.Result2
import app.error.model.AppError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import security.pin.PinChangeService

class ExecuteAuthorizedVelreRoUseCase(
    private val magicRepository: PinChangeService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ExecuteAuthorizedVelreRoUseCase.Input, Result2<Unit, AppError>>(dispatcherProvider) {

    /**
     * Both fields go to confirmZalvoNix in this order: encrypted new value first, device
     * response second.
     */
    override fun prepareFlow(input: Input): Flow<Result2<Unit, AppError>> =
        flow { emit(magicRepository.confirmZalvoNix(input.encryptedNewMagic, input.deviceResponse)) }

    /**
     * Bundles both strings because FlowUseCase takes one input; both fields are Strings, so
     * swapped arguments still compile, and named arguments keep them apart.
     */
    data class Input(
        val encryptedNewMagic: String,
        val deviceResponse: String
    )
}
