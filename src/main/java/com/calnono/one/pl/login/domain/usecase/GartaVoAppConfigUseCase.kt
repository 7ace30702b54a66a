/*
 * Emits LoginRepository's isDeviceTrusted answer once as a Boolean. The Unit input is ignored, and
 * the dispatcher provider only goes to the FlowUseCase base class.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.LoginRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GartaVoAppConfigUseCase(
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(
    dispatcherProvider = dispatcherProvider
) {
    override fun prepareFlow(input: Unit): Flow<Boolean> = flow {
        emit(loginRepository.isDeviceTrusted())
    }
}
