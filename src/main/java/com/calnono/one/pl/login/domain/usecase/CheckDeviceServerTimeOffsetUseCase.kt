/*
 * Saves the given string through the API's saveServerTimestamp and then emits Unit, so a collector
 * learns only that the save step finished.
 */
package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import gartavo.api.GartaVoApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckDeviceServerTimeOffsetUseCase(
    private val gartaVoRepository: GartaVoApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: String): Flow<Unit> =
        flow {
            gartaVoRepository.saveServerTimestamp(input)
            // Emitting after the save means that if the save throws, no Unit is emitted and the
            // collector gets the error.
            emit(Unit)
        }

}
