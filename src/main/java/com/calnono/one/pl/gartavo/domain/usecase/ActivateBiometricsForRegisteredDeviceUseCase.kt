/*
 * Calls removeBiometricToken with the Long input inside a FlowUseCase.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import gartavo.api.GartaVoApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ActivateBiometricsForRegisteredDeviceUseCase(
    private val gartaVoRepository: GartaVoApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Long, Unit>(dispatcherProvider) {
    /**
     * Cold flow: the call runs only on collection, and Unit is emitted only if it returns without
     * throwing.
     */
    override fun prepareFlow(input: Long): Flow<Unit> = flow {
        gartaVoRepository.removeBiometricToken(input)
        emit(Unit)
    }
}
