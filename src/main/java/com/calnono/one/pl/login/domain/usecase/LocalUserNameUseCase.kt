/*
 * Emits the String returned by the repository's getDeviceId as a one-value flow, with the
 * dispatcher provider passed to FlowUseCase.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.LoginRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LocalUserNameUseCase(
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, String>(dispatcherProvider) {

    /**
     * Each collection calls getDeviceId again, and the Unit input is unused.
     */
    override fun prepareFlow(input: Unit): Flow<String> = flow {
        emit(loginRepository.getDeviceId())
    }
}
