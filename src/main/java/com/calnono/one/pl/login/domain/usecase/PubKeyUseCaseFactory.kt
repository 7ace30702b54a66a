/*
 * Dagger factory for PubKeyUseCase that resolves the login repository and dispatcher providers on
 * each get() and passes them to newInstance, which calls the two-argument constructor.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.LoginRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class PubKeyUseCaseFactory(
  private val loginRepositoryProvider: Provider<LoginRepository>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<PubKeyUseCase> {
  override fun `get`(): PubKeyUseCase {
    // Each call yields a new PubKeyUseCase, since nothing here is cached or scoped.
    return newInstance(loginRepositoryProvider.`get`(), dispatcherProviderProvider.`get`())
  }

  public companion object {
    /**
     * Builds the factory from the providers without resolving them.
     */
    @JvmStatic
    public fun create(
      loginRepositoryProvider: Provider<LoginRepository>,
      dispatcherProviderProvider: Provider<DispatcherProvider>,
    ): PubKeyUseCaseFactory = PubKeyUseCaseFactory(loginRepositoryProvider,
        dispatcherProviderProvider)

    @JvmStatic
    public fun newInstance(loginRepository: LoginRepository,
        dispatcherProvider: DispatcherProvider): PubKeyUseCase = PubKeyUseCase(loginRepository,
        dispatcherProvider)
  }
}
