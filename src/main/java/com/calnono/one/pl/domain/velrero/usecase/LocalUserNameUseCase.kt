/*
 * Emits the string returned by PinChangeService.getDeviceId, taking Unit as input; unlike the
 * other use cases here, the result is a bare String with no AppError wrapper.
 */
package com.calnono.one.pl.domain.velrero.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import security.pin.PinChangeService

class LocalUserNameUseCase(
    private val magicRepository: PinChangeService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, String>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<String> =
        flow { emit(magicRepository.getDeviceId()) }

}
