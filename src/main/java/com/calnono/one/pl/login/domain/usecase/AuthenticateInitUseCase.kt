/*
 * Turns a request model into a one-item cold flow carrying the repository's
 * challenge-authentication result, either second-factor data or a login error. The dispatcher
 * provider is only passed on to the FlowUseCase base.
 */
package com.calnono.one.pl.login.domain.usecase

import auth.requests.AuthenticateRequestModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.login.LoginRepository
import app.login.model.LoginError
import app.login.model.SecondFactorDataModel
import app.core.result.Result2 as Result

class AuthenticateInitUseCase(
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<AuthenticateRequestModel, Result<SecondFactorDataModel, LoginError>>(
    dispatcherProvider
) {
    override fun prepareFlow(input: AuthenticateRequestModel): Flow<Result<SecondFactorDataModel, LoginError>> =
        flow {
            // The repository is called only when a collector starts the flow, and anything it
            // throws goes to that collector instead of being emitted.
            emit(
                loginRepository.authenticateWithChallenge(input)
            )
        }
}
