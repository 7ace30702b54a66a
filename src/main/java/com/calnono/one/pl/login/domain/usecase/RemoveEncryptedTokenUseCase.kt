/*
 * Overwrites the saved token by passing an empty string to the login repository's saveToken. Unit
 * is emitted only after that call returns, so the emission marks completion.
 */
package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.login.LoginRepository

class RemoveEncryptedTokenUseCase(
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        loginRepository.saveToken("")
        emit(Unit)
    }
}
