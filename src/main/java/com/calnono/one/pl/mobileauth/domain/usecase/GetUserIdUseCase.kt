/*
 * Flow use case that takes Unit and emits a single String, the session's sessionToken.
 */
package com.calnono.one.pl.mobileauth.domain.usecase

import app.session4.UserSession
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class GetUserIdUseCase(
    private val repository: UserSession, dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, String>(dispatcherProvider) {

    override fun prepareFlow(input: Unit) = flow {
        // The token is read when the flow is collected, not when the use case is built, so each
        // collection sees the session's current value.
        emit(repository.sessionToken)
    }
}
