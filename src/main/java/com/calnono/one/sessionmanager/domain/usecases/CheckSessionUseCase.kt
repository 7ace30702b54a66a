/*
 * Reports in a one-value flow whether a session is active. It emits true unless the stored login
 * state is missing or PENDING_LOGOUT.
 */
package com.calnono.one.sessionmanager.domain.usecases

import app.session6.SessionStateHolder
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckSessionUseCase constructor(
    private val loginStateRepository: SessionStateHolder,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Boolean> = flow {
        // A null state from the holder is folded into PENDING_LOGOUT, so having no stored state
        // counts as no session.
        val sessionState = loginStateRepository.get() ?: LoginState.PENDING_LOGOUT
        // Any other state yields true, and only PENDING_LOGOUT or null yields false.
        emit(sessionState != LoginState.PENDING_LOGOUT)
    }
}
