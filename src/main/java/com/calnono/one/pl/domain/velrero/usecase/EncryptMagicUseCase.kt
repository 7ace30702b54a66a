/*
 * Passes the input string to PinChangeService.decryptMagic and emits the resulting Result2 once,
 * only when the flow is collected.
 */
package com.calnono.one.pl.domain.velrero.usecase

import app.core.result.Result2
import app.error.model.AppError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import security.pin.PinChangeService

class EncryptMagicUseCase(
    private val magicRepository: PinChangeService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result2<String, AppError>>(dispatcherProvider) {

    /**
     * The string or AppError comes straight from the service; no check on empty input happens
     * here.
     */
    override fun prepareFlow(input: String): Flow<Result2<String, AppError>> =
        flow { emit(magicRepository.decryptMagic(input)) }

}
