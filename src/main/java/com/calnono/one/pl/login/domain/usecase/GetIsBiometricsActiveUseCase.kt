/*
 * Reports whether biometrics counts as active by checking whether a username is stored, and emits
 * one Boolean.
 */
package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import app.login.LoginRepository

class GetIsBiometricsActiveUseCase(
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {
    override fun prepareFlow(input: Unit) = flow {
        // True only when getUsername() has a non-whitespace character, so an empty or all-space
        // name such as "  " gives false.
        emit(loginRepository.getUsername().isBlank().not())
    }
}
