/*
 * Dagger factory for GetAccessTypeUseCase. create wraps the two Providers in a factory, and get()
 * takes one value from each Provider and passes both to newInstance, which calls the constructor
 * directly.
 */
package com.calnono.one.domain.common.accesstype

import app.access2.AccessTypeStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetAccessTypeUseCase_Factory(
  private val accessTypeRepository: Provider<AccessTypeStore>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetAccessTypeUseCase> {

  /**
   * Each call asks both Providers again and builds a new use case, so any sharing comes only from
   * how the Providers are scoped.
   */
  override fun get(): GetAccessTypeUseCase =
    newInstance(accessTypeRepository.get(), dispatcherProvider.get())

  companion object {
    // @JvmStatic makes create and newInstance callable as static methods from Java.
    @JvmStatic
    fun create(
      accessTypeRepository: Provider<AccessTypeStore>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): GetAccessTypeUseCase_Factory =
      GetAccessTypeUseCase_Factory(accessTypeRepository, dispatcherProvider)

    @JvmStatic
    fun newInstance(
      accessTypeRepository: AccessTypeStore,
      dispatcherProvider: DispatcherProvider
    ): GetAccessTypeUseCase =
      GetAccessTypeUseCase(accessTypeRepository, dispatcherProvider)
  }
}
