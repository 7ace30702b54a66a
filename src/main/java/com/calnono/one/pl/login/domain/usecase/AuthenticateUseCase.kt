/*
 * Exposes the repository's plain authenticate result, either an authenticate model or a login
 * error, as a one-item cold flow built from the request model. The dispatcher provider is only
 * handed to the FlowUseCase base.
 */
package com.calnono.one.pl.login.domain.usecase

import auth.requests.AuthenticateRequestModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.login.LoginRepository
import app.login.model.AuthenticateModel
import app.login.model.LoginError
import app.core.result.Result2 as Result

class AuthenticateUseCase(
  private val loginRepository: LoginRepository,
  dispatcherProvider: DispatcherProvider,
) : FlowUseCase<AuthenticateRequestModel, Result<AuthenticateModel, LoginError>>(dispatcherProvider) {

  override fun prepareFlow(input: AuthenticateRequestModel): Flow<Result<AuthenticateModel, LoginError>> {
    // Each new collection of this flow runs the authenticate call again.
    return flow { emit(loginRepository.authenticate(input)) }
  }
}
