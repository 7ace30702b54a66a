/*
 * Supplies ChangePublicFileUseCase to Dagger: the factory holds providers for
 * PublicFileEnvironmentRepository and DispatcherProvider, and get resolves both and passes them to
 * newUseCase.
 */
package com.calnono.one.environments.domain.publicfiles

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

public class ChangePublicFileUseCaseFactory(
  private val environmentRepositoryProvider: Provider<PublicFileEnvironmentRepository>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<ChangePublicFileUseCase> {
  /**
   * A new use case is built per call, and both providers are queried every time.
   */
  public override fun `get`(): ChangePublicFileUseCase = newUseCase(environmentRepositoryProvider.`get`(),
      dispatcherProviderProvider.`get`())

  public companion object {
    // Only captures the providers, so no dependency is created yet.
    @JvmStatic
    public fun create(
      environmentRepositoryProvider: Provider<PublicFileEnvironmentRepository>,
      dispatcherProviderProvider: Provider<DispatcherProvider>,
    ): ChangePublicFileUseCaseFactory =
        ChangePublicFileUseCaseFactory(environmentRepositoryProvider, dispatcherProviderProvider)

    // Builds the use case straight from resolved dependencies, bypassing the providers.
    @JvmStatic
    public fun newUseCase(environmentRepository: PublicFileEnvironmentRepository,
        dispatcherProvider: DispatcherProvider): ChangePublicFileUseCase =
        ChangePublicFileUseCase(environmentRepository, dispatcherProvider)
  }
}
