/*
 * Passes the input string unchanged to the login repository's saveToken and then emits one Unit as
 * the completion signal.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.LoginRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StoreEncryptedTokenUseCase(
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: String): Flow<Unit> {
        return flow {
            loginRepository.saveToken(input)
            // Emitted only after saveToken returns, so if saveToken throws, the collector gets the
            // exception and no value.
            emit(Unit)
        }
    }
}
