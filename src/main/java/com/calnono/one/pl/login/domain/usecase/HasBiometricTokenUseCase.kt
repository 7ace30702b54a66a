/*
 * Reports whether biometric login can be offered by emitting one Boolean built from the stored
 * username and the GartaVo biometrics key.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.LoginRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HasBiometricTokenUseCase(
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Boolean> =
        flow {
            val username = loginRepository.getUsername()
            val gartaVoBiometricsKey = loginRepository.getGartaVoInfo()?.biometricsKey
            // True only when both are present, so a blank username or a null or blank key gives
            // false; for example, username "" gives false whatever the key is.
            emit(username.isNotBlank() && !gartaVoBiometricsKey.isNullOrBlank())
        }
}
