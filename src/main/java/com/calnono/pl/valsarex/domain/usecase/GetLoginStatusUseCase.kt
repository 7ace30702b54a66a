/*
 * Reports, in a single-value flow, whether the session manager's state equals LoginState.LOGGED.
 */
package com.calnono.pl.valsarex.domain.usecase

import app.services.SessionManager2
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetLoginStatusUseCase(
    dispatcherProvider: DispatcherProvider,
    private val sessionDataRepository: SessionManager2,
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Boolean> = flow {
        // The state is read when the flow is collected, not when the use case is built, and every
        // other LoginState value yields false.
        emit(sessionDataRepository.state == LoginState.LOGGED)
    }
}
