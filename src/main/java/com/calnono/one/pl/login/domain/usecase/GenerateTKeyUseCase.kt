/*
 * Saves the input string through saveMagicValue on the login repository, then emits one Unit.
 */
package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import app.login.LoginRepository

class GenerateTKeyUseCase(
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: String) = flow {
        loginRepository.saveMagicValue(input)
        // Unit is emitted only after the save returns, so a collector sees it once storing has
        // finished.
        emit(Unit)
    }
}
