/*
 * Wraps a session-renewal fetch in a one-value flow. It passes on the repository's Result2,
 * aliased to Result, with a DomainError failure type, unchanged.
 */
package com.calnono.one.sessionmanager.domain.usecases

import app.core.result.Result2 as Result
import app.pl.model.DomainError
import session.repository.RenewSessionRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RenewSessionUseCase constructor(
    private val renewSessionRepository: RenewSessionRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<Unit, DomainError>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result<Unit, DomainError>> = flow {
        // No mapping or error handling happens here, so success and failure both come straight
        // from fetchState.
        emit(renewSessionRepository.fetchState())
    }
}
