/*
 * Dagger factory for LoginUseCase, built from providers of the login repository and dispatcher
 * provider, with static create and newInstance entry points.
 */
package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.login.LoginRepository

class LoginUseCaseFactory(
  private val loginRepository: Provider<LoginRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<LoginUseCase> {

  /**
   * Providers are resolved lazily on each get, so every call builds a new LoginUseCase from
   * whatever the providers return at that moment.
   */
  override fun get(): LoginUseCase =
    newInstance(loginRepository.get(), dispatcherProvider.get())

  companion object {
    @JvmStatic
    fun create(
      loginRepository: Provider<LoginRepository>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): LoginUseCaseFactory = LoginUseCaseFactory(loginRepository, dispatcherProvider)

    // Takes dependencies that are already resolved, so callers can build the use case without
    // going through Provider wrappers.
    @JvmStatic
    fun newInstance(loginRepository: LoginRepository, dispatcherProvider: DispatcherProvider):
        LoginUseCase =
        LoginUseCase(loginRepository, dispatcherProvider)
  }
}
