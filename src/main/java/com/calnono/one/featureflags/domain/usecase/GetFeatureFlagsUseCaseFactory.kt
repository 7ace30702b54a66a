/*
 * A Dagger-style factory that builds a GetFeatureFlagsUseCase from two providers and resolves them
 * only when get is called.
 */
package com.calnono.one.featureflags.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import featureflags2.FeatureFlagRepository
import javax.inject.Provider

class GetFeatureFlagsUseCaseFactory(
  private val repositoryProvider: Provider<FeatureFlagRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetFeatureFlagsUseCase> {
  /**
   * Each call resolves both providers again and returns a new use case, so nothing is cached here.
   */
  override fun get(): GetFeatureFlagsUseCase =
      newInstance(repositoryProvider.get(), dispatcherProvider.get())

  companion object {
    // Wraps the providers without resolving them, repository first to match the constructor order.
    @JvmStatic
    fun create(repositoryProvider: Provider<FeatureFlagRepository>,
        dispatcherProvider: Provider<DispatcherProvider>): GetFeatureFlagsUseCaseFactory =
        GetFeatureFlagsUseCaseFactory(repositoryProvider, dispatcherProvider)

    // Builds the use case straight from ready values, skipping the providers; get delegates here.
    @JvmStatic
    fun newInstance(repository: FeatureFlagRepository, dispatcherProvider: DispatcherProvider):
        GetFeatureFlagsUseCase =
        GetFeatureFlagsUseCase(repository, dispatcherProvider)
  }
}
