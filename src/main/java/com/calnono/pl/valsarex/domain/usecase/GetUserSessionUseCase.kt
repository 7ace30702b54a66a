/*
 * Exposes the session manager's current LoginState as a one-value flow, whereas
 * GetLoginStatusUseCase reduces that state to a Boolean.
 */
package com.calnono.pl.valsarex.domain.usecase

import app.services.SessionManager2
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetUserSessionUseCase(
    dispatcher: DispatcherProvider,
    private val sessionDataRepository: SessionManager2
) : FlowUseCase<Unit, LoginState>(dispatcher) {

    override fun prepareFlow(input: Unit): Flow<LoginState> = flow {
        // This is a snapshot taken at collection, so later state changes are not emitted.
        emit(sessionDataRepository.state)
    }
}
