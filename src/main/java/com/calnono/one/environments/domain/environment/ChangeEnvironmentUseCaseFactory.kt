/*
 * Lets Dagger build ChangeEnvironmentUseCase: the factory keeps providers for the environment
 * manager and dispatcher provider, and each get resolves both and passes them to newUseCase.
 */
package com.calnono.one.environments.domain.environment

import javax.inject.Provider
import app.environment.EnvironmentManager
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

public class ChangeEnvironmentUseCaseFactory(
  private val environmentsRepositoryProvider: Provider<EnvironmentManager>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<ChangeEnvironmentUseCase> {
  /**
   * Every call asks both providers again and returns a new use case, so whether the dependencies
   * are shared depends on those providers.
   */
  public override fun `get`(): ChangeEnvironmentUseCase = newUseCase(environmentsRepositoryProvider.`get`(),
      dispatcherProviderProvider.`get`())

  public companion object {
    // Only wraps the providers and resolves nothing until get is called.
    @JvmStatic
    public fun create(
      environmentsRepositoryProvider: Provider<EnvironmentManager>,
      dispatcherProviderProvider: Provider<DispatcherProvider>,
    ): ChangeEnvironmentUseCaseFactory =
        ChangeEnvironmentUseCaseFactory(environmentsRepositoryProvider, dispatcherProviderProvider)

    // Constructs the use case directly from already-resolved dependencies.
    @JvmStatic
    public fun newUseCase(environmentsRepository: EnvironmentManager,
        dispatcherProvider: DispatcherProvider): ChangeEnvironmentUseCase = ChangeEnvironmentUseCase(environmentsRepository,
        dispatcherProvider)
  }
}
