/*
 * Emits one Boolean each time the flow is collected, telling whether the session state holder
 * reports LoginState.LOGGED at that moment.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import app.session6.SessionStateHolder
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckAuthSessionUseCase(
    private val loginStateRepository: SessionStateHolder,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Boolean> {
        return flow {
            // Every state other than LOGGED yields false, so any other login state counts as not
            // authenticated.
            emit(loginStateRepository.get() == LoginState.LOGGED)
        }
    }
}
