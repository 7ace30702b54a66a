/*
 * Emits the Int returned by the repository's getAttempts as a one-value flow, with the dispatcher
 * provider passed to FlowUseCase.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.LoginRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LocalTermsAndConditionsVersionUseCase(
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Int>(dispatcherProvider) {

    /**
     * Each collection calls getAttempts again, so nothing is cached.
     */
    override fun prepareFlow(input: Unit): Flow<Int> = flow {
        emit(loginRepository.getAttempts())
    }
}
