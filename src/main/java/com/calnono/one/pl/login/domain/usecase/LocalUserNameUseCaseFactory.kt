/*
 * Dagger factory that builds a LocalUserNameUseCase from providers of the login repository and
 * dispatcher provider. The static create wraps providers into a factory, and newInstance builds
 * the use case straight from dependencies that are already resolved.
 */
package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.login.LoginRepository

class LocalUserNameUseCaseFactory(
  private val loginRepository: Provider<LoginRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<LocalUserNameUseCase> {

  /**
   * Both providers are resolved at each get call, not when the factory is made, and each call
   * constructs a new use case.
   */
  override fun get(): LocalUserNameUseCase =
    newInstance(loginRepository.get(), dispatcherProvider.get())

  companion object {
    @JvmStatic
    fun create(
      loginRepository: Provider<LoginRepository>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): LocalUserNameUseCaseFactory =
        LocalUserNameUseCaseFactory(loginRepository, dispatcherProvider)

    @JvmStatic fun newInstance(loginRepository: LoginRepository, dispatcherProvider: DispatcherProvider):
        LocalUserNameUseCase =
        LocalUserNameUseCase(loginRepository, dispatcherProvider)
  }
}
