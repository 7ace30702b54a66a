/*
 * Builds StoreAccessTypeUseCase instances for Dagger: create only wraps the two providers, and
 * each get call asks both providers for values and passes them to newInstance, so any scoping is
 * left to those providers.
 */
package com.calnono.one.domain.feature.accesstype

import app.access2.AccessTypeStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class StoreAccessTypeUseCaseFactory(
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val accessTypeRepositoryProvider: Provider<AccessTypeStore>
) : Factory<StoreAccessTypeUseCase> {

  override fun get(): StoreAccessTypeUseCase {
    // The providers are read here rather than in the constructor, so dependencies are requested
    // only when an instance is needed.
    return newInstance(dispatcherProvider.get(), accessTypeRepositoryProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      dispatcherProvider: Provider<DispatcherProvider>,
      accessTypeRepositoryProvider: Provider<AccessTypeStore>
    ): StoreAccessTypeUseCaseFactory {
      return StoreAccessTypeUseCaseFactory(dispatcherProvider, accessTypeRepositoryProvider)
    }

    @JvmStatic
    fun newInstance(
      dispatcherProvider: DispatcherProvider,
      accessTypeRepository: AccessTypeStore
    ): StoreAccessTypeUseCase {
      return StoreAccessTypeUseCase(dispatcherProvider, accessTypeRepository)
    }
  }
}
