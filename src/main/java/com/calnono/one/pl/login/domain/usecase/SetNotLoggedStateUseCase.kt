/*
 * Marks the session as not logged in by assigning LoginState.NOT_LOGGED to the session manager's
 * state, then emits one Unit.
 */
package com.calnono.one.pl.login.domain.usecase

import app.services.SessionManager2
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetNotLoggedStateUseCase(
    dispatcherProvider: DispatcherProvider,
    private val repository: SessionManager2
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Unit> {
        // The Unit input is ignored, and the assignment happens on each collection of the returned
        // flow, not when prepareFlow is called.
        return flow {
            repository.state = LoginState.NOT_LOGGED
            emit(Unit)
        }
    }
}
