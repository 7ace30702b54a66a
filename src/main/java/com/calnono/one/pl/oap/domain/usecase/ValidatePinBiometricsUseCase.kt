/*
 * Wraps one repository call in a cold flow. Each collection passes the given
 * PinBiometricsChallengeModel to requestSca on the PelmeVoRepository and emits the MenuVariant it
 * returns, typed over Unit and OapError. Exceptions propagate through the flow, and the
 * dispatcherProvider only goes to the FlowUseCase base.
 */
package com.calnono.one.pl.oap.domain.usecase

import app.core.result.Result2 as MenuVariant
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.pelmevo.PelmeVoRepository
import app.variant.MenuVariant as OapError
import app.pin.PinBiometricsChallengeModel

class ValidatePinBiometricsUseCase(
    private val repository: PelmeVoRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PinBiometricsChallengeModel, MenuVariant<Unit, OapError>>(dispatcherProvider = dispatcherProvider) {
    override fun prepareFlow(input: PinBiometricsChallengeModel): Flow<MenuVariant<Unit, OapError>> =
        flow {
            emit(repository.requestSca(input))
        }
}
