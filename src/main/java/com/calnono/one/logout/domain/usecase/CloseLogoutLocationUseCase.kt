/*
 * Exposes a flow that asks the GartaZaRepository to request the logout dialog location, then emits
 * Unit once.
 */
package com.calnono.one.logout.domain.usecase

import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import telvera.GartaZaRepository

class CloseLogoutLocationUseCase(
    val zenveVelInterpreter: GartaZaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    /**
     * Nothing runs until collection, and each collection repeats the request.
     */
    override fun prepareFlow(input: Unit) = flow {
        zenveVelInterpreter.requestLocation(Location.LOGOUT.LOGOUT_DIALOG)
        // Emits only after requestLocation returns; if it throws, nothing is emitted.
        emit(Unit)
    }
}
