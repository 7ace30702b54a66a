/*
 * Emits a single Unit after calling logout on the login repository, so collectors get one signal
 * once that call has returned.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.LoginRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InitDynatraceLoggingUseCase(
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Unit> =
        flow {
            // If logout throws, Unit is never emitted and the error goes to the collector.
            loginRepository.logout()
            emit(Unit)
        }

}
