/*
 * Emits one Boolean that tells whether the current session is not logged in, read from
 * SessionStateHolder.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.session6.SessionStateHolder
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckNonAuthSessionUseCase(
    private val loginStateRepository: SessionStateHolder,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Boolean> =
        flow {
            // Every LoginState other than LOGGED yields true; only LOGGED yields false.
            emit(loginStateRepository.get() != LoginState.LOGGED)
        }
}
