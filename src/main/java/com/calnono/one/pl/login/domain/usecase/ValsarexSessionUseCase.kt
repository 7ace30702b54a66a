/*
 * Marks the session as logged in when its flow is collected, then emits a single Unit as a
 * completion signal.
 */
package com.calnono.one.pl.login.domain.usecase

import app.services.SessionManager2
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ValsarexSessionUseCase @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    private val repository: SessionManager2
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        // The state is set before emitting, so a collector sees LOGGED already in place;
        // collecting the flow again sets it again.
        repository.state = LoginState.LOGGED
        emit(Unit)
    }
}
