/*
 * Dagger factory for NextContainerScreenUseCase that holds one Provider per constructor dependency
 * and, on each get(), resolves all three and builds a new use case through newInstance. create
 * only wraps the providers in a new factory, while newInstance calls the constructor directly.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.LoginRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import gartavo.api.GartaVoApi
import javax.inject.Provider

public class NextContainerScreenUseCaseFactory(
  private val loginRepositoryProvider: Provider<LoginRepository>,
  private val gartaVoRepositoryProvider: Provider<GartaVoApi>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<NextContainerScreenUseCase> {
  override fun `get`(): NextContainerScreenUseCase {
    // The providers are resolved on every call, so no instance is cached here, and the argument
    // order must match the use case constructor.
    return newInstance(loginRepositoryProvider.`get`(), gartaVoRepositoryProvider.`get`(),
        dispatcherProviderProvider.`get`())
  }

  public companion object {
    @JvmStatic
    public fun create(
      loginRepositoryProvider: Provider<LoginRepository>,
      gartaVoRepositoryProvider: Provider<GartaVoApi>,
      dispatcherProviderProvider: Provider<DispatcherProvider>,
    ): NextContainerScreenUseCaseFactory = NextContainerScreenUseCaseFactory(loginRepositoryProvider,
        gartaVoRepositoryProvider, dispatcherProviderProvider)

    /**
     * Kept static for Java callers through JvmStatic, like create.
     */
    @JvmStatic
    public fun newInstance(
      loginRepository: LoginRepository,
      gartaVoRepository: GartaVoApi,
      dispatcherProvider: DispatcherProvider,
    ): NextContainerScreenUseCase = NextContainerScreenUseCase(loginRepository,
        gartaVoRepository, dispatcherProvider)
  }
}
