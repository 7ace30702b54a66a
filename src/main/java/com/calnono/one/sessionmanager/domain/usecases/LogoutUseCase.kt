/*
 * Runs a logout for the given reason inside a one-value flow and signals completion by emitting
 * Unit.
 */
package com.calnono.one.sessionmanager.domain.usecases

import session.LogoutRepository
import com.calnono.one.domain.model.logout.LogoutReason
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class LogoutUseCase constructor(
    private val repository: LogoutRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<LogoutReason, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: LogoutReason) = flow {
        // Unit is emitted only after logout returns, so if logout throws, collectors see the
        // exception and get no Unit.
        repository.logout(input)

        emit(Unit)
    }
}
