/*
 * Dagger factory for RemoveGartaVoInfoUseCase with four providers: create only stores them, while
 * get resolves each one and passes the results to newInstance, which calls the use-case
 * constructor.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.LoginRepository
import app.login.Removable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import environment.EnvironmentSwitcher
import javax.inject.Provider

public class RemoveGartaVoInfoUseCaseFactory(
  private val loginRepository: Provider<LoginRepository>,
  private val persistedUserRepository: Provider<EnvironmentSwitcher>,
  private val removeAliasRepository: Provider<Removable>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<RemoveGartaVoInfoUseCase> {
  /**
   * Providers are resolved in declaration order on every call, giving a fresh use case each time;
   * any scoping the providers apply decides whether the dependencies themselves are shared.
   */
  override fun get(): RemoveGartaVoInfoUseCase = newInstance(loginRepository.get(),
      persistedUserRepository.get(), removeAliasRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      loginRepository: Provider<LoginRepository>,
      persistedUserRepository: Provider<EnvironmentSwitcher>,
      removeAliasRepository: Provider<Removable>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): RemoveGartaVoInfoUseCaseFactory = RemoveGartaVoInfoUseCaseFactory(loginRepository,
        persistedUserRepository, removeAliasRepository, dispatcherProvider)

    // Arguments are passed by position, so this order must match the RemoveGartaVoInfoUseCase
    // constructor; note that persistedUserRepository is typed EnvironmentSwitcher and
    // removeAliasRepository is typed Removable.
    @JvmStatic
    public fun newInstance(
      loginRepository: LoginRepository,
      persistedUserRepository: EnvironmentSwitcher,
      removeAliasRepository: Removable,
      dispatcherProvider: DispatcherProvider
    ): RemoveGartaVoInfoUseCase = RemoveGartaVoInfoUseCase(loginRepository,
        persistedUserRepository, removeAliasRepository, dispatcherProvider)
  }
}
