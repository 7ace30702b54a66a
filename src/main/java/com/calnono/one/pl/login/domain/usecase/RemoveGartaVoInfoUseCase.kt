/*
 * Clears device trust state only when the login repository reports the device as trusted. In that
 * case it clears the session, disables the environment switcher and calls remove on the Removable,
 * in that order, then emits true. Otherwise it makes no calls and emits false.
 */
package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import environment.EnvironmentSwitcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.login.LoginRepository
import app.login.Removable

class RemoveGartaVoInfoUseCase(
    private val loginRepository: LoginRepository,
    private val persistedUserRepository: EnvironmentSwitcher,
    private val removeAliasRepository: Removable,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {
    // Emits whether trust info was present and has been removed
    override fun prepareFlow(input: Unit): Flow<Boolean> = flow {
        // Trust is checked once, before any removal. If one of the three calls throws, the later
        // steps are skipped and nothing is emitted.
        if (loginRepository.isDeviceTrusted()) {
            loginRepository.clearSession()
            persistedUserRepository.disable()
            removeAliasRepository.remove()
            emit(true)
        } else {
            emit(false)
        }
    }
}
