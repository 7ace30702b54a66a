/*
 * Dagger factory that builds RemoveTermsAndConditionsUseCase from a repository provider and a
 * dispatcher provider, resolving both in get and leaving construction to newInstance.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.LoginRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class RemoveTermsAndConditionsUseCaseFactory(
  private val loginRepository: Provider<LoginRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<RemoveTermsAndConditionsUseCase> {
  /**
   * Every get call creates a new use case from freshly fetched provider values.
   */
  override fun get(): RemoveTermsAndConditionsUseCase = newInstance(loginRepository.get(),
      dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(loginRepository: Provider<LoginRepository>,
        dispatcherProvider: Provider<DispatcherProvider>): RemoveTermsAndConditionsUseCaseFactory =
        RemoveTermsAndConditionsUseCaseFactory(loginRepository, dispatcherProvider)

    // newInstance takes dependencies that are already resolved, so it can build the use case
    // without any Provider.
    @JvmStatic
    public fun newInstance(loginRepository: LoginRepository, dispatcherProvider: DispatcherProvider):
        RemoveTermsAndConditionsUseCase = RemoveTermsAndConditionsUseCase(loginRepository,
        dispatcherProvider)
  }
}
