/*
 * A Dagger-style factory that builds an UpdateFeatureFlagsValueUseCase from two providers and
 * resolves them only when get runs.
 */
package com.calnono.one.featureflags.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import featureflags2.FeatureFlagRepository
import javax.inject.Provider

class UpdateFeatureFlagsValueUseCaseFactory(
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val repositoryProvider: Provider<FeatureFlagRepository>
) : Factory<UpdateFeatureFlagsValueUseCase> {
  /**
   * Each call resolves both providers afresh and builds a new use case, and no instance is kept.
   */
  override fun get(): UpdateFeatureFlagsValueUseCase =
      newInstance(dispatcherProvider.get(), repositoryProvider.get())

  companion object {
    // Takes the dispatcher provider first and the repository second, the reverse of the read-side
    // factory, to match this use case's constructor.
    @JvmStatic
    fun create(dispatcherProvider: Provider<DispatcherProvider>,
        repositoryProvider: Provider<FeatureFlagRepository>): UpdateFeatureFlagsValueUseCaseFactory =
        UpdateFeatureFlagsValueUseCaseFactory(dispatcherProvider, repositoryProvider)

    // Builds the use case from already-resolved values in the same dispatcher-then-repository
    // order; get delegates here.
    @JvmStatic
    fun newInstance(dispatcherProvider: DispatcherProvider, repository: FeatureFlagRepository):
        UpdateFeatureFlagsValueUseCase =
        UpdateFeatureFlagsValueUseCase(dispatcherProvider, repository)
  }
}
