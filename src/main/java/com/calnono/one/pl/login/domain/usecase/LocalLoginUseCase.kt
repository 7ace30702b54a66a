/*
 * Wraps the repository's stored LoginModel as a one-value flow, passing the dispatcher provider
 * straight to FlowUseCase.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.LoginRepository
import app.login.model.LoginModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LocalLoginUseCase(
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, LoginModel>(dispatcherProvider) {

    /**
     * Cold flow: getLoginResponse runs on each collection, and the Unit input is ignored.
     */
    override fun prepareFlow(input: Unit): Flow<LoginModel> = flow {
        emit(loginRepository.getLoginResponse())
    }
}
