/*
 * Wraps one repository call in a cold flow. Each collection calls getAuthMethods once on the
 * PelmeVoRepository and emits the MenuVariant it returns, typed over a List of PinData and
 * OapError. Anything thrown propagates through the flow, and the dispatcherProvider is only passed
 * on to the FlowUseCase base.
 */
package com.calnono.one.pl.oap.domain.usecase

import app.core.result.Result2 as MenuVariant
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.pelmevo.PelmeVoRepository
import login.pin.PinData
import app.variant.MenuVariant as OapError

class GetPolandOapChallengesUseCase(
    private val oapRepository: PelmeVoRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, MenuVariant<List<PinData>, OapError>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<MenuVariant<List<PinData>, OapError>> =
        flow {
            emit(oapRepository.getAuthMethods())
        }
}
