/*
 * Sends a single new value string through PinChangeService.sendNewMagic, with no device response
 * unlike ExecuteAuthorizedVelreRoUseCase, emitting one Unit-or-AppError result when the flow is
 * collected.
 */
package com.calnono.one.pl.domain.velrero.usecase

import app.core.result.Result2
import app.error.model.AppError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import security.pin.PinChangeService

class ExecuteUnauthorizedVelreRoUseCase(
    private val magicRepository: PinChangeService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result2<Unit, AppError>>(dispatcherProvider) {

    override fun prepareFlow(input: String): Flow<Result2<Unit, AppError>> =
        flow { emit(magicRepository.sendNewMagic(input)) }

}
