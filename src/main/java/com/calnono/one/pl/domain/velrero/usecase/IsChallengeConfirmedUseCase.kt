/*
 * Asks PinChangeService.checkAuthorization about the given string and emits its Boolean Result2
 * once. Each collection runs the flow block again and makes a fresh call, so a repeated check
 * needs a repeated collection.
 */
package com.calnono.one.pl.domain.velrero.usecase

import app.core.result.Result2
import app.error.model.AppError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import security.pin.PinChangeService

class IsChallengeConfirmedUseCase(
    private val magicRepository: PinChangeService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result2<Boolean, AppError>>(dispatcherProvider) {

    override fun prepareFlow(input: String): Flow<Result2<Boolean, AppError>> =
        flow { emit(magicRepository.checkAuthorization(input)) }

}
