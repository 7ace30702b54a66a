/*
 * Supplies GetEnvironmentsUseCase to Dagger by holding providers for EnvironmentManager and
 * DispatcherProvider and, on each get, resolving both and handing them to newUseCase.
 */
package com.calnono.one.environments.domain.environment

import javax.inject.Provider
import app.environment.EnvironmentManager
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

public class GetEnvironmentsUseCaseFactory(
  private val environmentsRepositoryProvider: Provider<EnvironmentManager>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<GetEnvironmentsUseCase> {
  /**
   * Each call builds a new use case from fresh provider lookups, so any reuse of dependencies
   * comes from the providers.
   */
  public override fun `get`(): GetEnvironmentsUseCase = newUseCase(environmentsRepositoryProvider.`get`(),
      dispatcherProviderProvider.`get`())

  public companion object {
    // Stores the providers without calling them.
    @JvmStatic
    public fun create(
      environmentsRepositoryProvider: Provider<EnvironmentManager>,
      dispatcherProviderProvider: Provider<DispatcherProvider>,
    ): GetEnvironmentsUseCaseFactory =
        GetEnvironmentsUseCaseFactory(environmentsRepositoryProvider, dispatcherProviderProvider)

    // Direct constructor path for callers that already hold the dependencies.
    @JvmStatic
    public fun newUseCase(environmentsRepository: EnvironmentManager,
        dispatcherProvider: DispatcherProvider): GetEnvironmentsUseCase =
        GetEnvironmentsUseCase(environmentsRepository, dispatcherProvider)
  }
}
