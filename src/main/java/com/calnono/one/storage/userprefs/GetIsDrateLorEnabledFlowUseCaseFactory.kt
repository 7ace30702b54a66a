/*
 * Builds GetIsDrateLorEnabledFlowUseCase instances for dependency injection. It differs from the
 * other two-argument factories in this package only in its first dependency, a DrateLorSource
 * rather than a GlobalPositionAlertManager. get() resolves that source and the DispatcherProvider
 * and forwards both to newInstance().
 */
package com.calnono.one.storage.userprefs

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import dratelor.DrateLorSource

class GetIsDrateLorEnabledFlowUseCaseFactory(
    favoritesRepository: Provider<DrateLorSource>,
    dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetIsDrateLorEnabledFlowUseCase> {
  private val favoritesRepositoryProvider: Provider<DrateLorSource> = favoritesRepository

  private val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

  override fun get(): GetIsDrateLorEnabledFlowUseCase {
    // Nothing is cached: each call resolves both providers again and constructs a fresh use case.
    return newInstance(favoritesRepositoryProvider.get(), dispatcherProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
        favoritesRepository: Provider<DrateLorSource>,
        dispatcherProvider: Provider<DispatcherProvider>
    ): GetIsDrateLorEnabledFlowUseCaseFactory {
      return GetIsDrateLorEnabledFlowUseCaseFactory(favoritesRepository, dispatcherProvider)
    }

    @JvmStatic
    fun newInstance(
        favoritesRepository: DrateLorSource,
        dispatcherProvider: DispatcherProvider
    ): GetIsDrateLorEnabledFlowUseCase {
      // No checks are made here; the two arguments are forwarded to the constructor as they are.
      return GetIsDrateLorEnabledFlowUseCase(favoritesRepository, dispatcherProvider)
    }
  }
}
