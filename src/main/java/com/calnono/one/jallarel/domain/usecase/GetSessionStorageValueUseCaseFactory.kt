/*
 * Builds GetSessionStorageValueUseCase for Dagger from three providers. create only stores the
 * providers, get resolves them on each call, and createUseCase passes the resolved values straight
 * to the constructor. Every step takes its arguments in the order store, parser, dispatcher.
 */
package com.calnono.one.jallarel.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import bridge.JsonResultParser
import bridge.NodeValueStore
import javax.inject.Provider

class GetSessionStorageValueUseCaseFactory(
  private val hweSessionStorageRepositoryProvider: Provider<NodeValueStore>,
  private val jsonRepositoryProvider: Provider<JsonResultParser>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetSessionStorageValueUseCase> {
  /**
   * The providers are read left to right, store first, and each call returns a new use case with
   * no caching here.
   */
  override fun get(): GetSessionStorageValueUseCase =
      createUseCase(hweSessionStorageRepositoryProvider.get(),
      jsonRepositoryProvider.get(), dispatcherProvider.get())

  companion object {
    @JvmStatic
    fun create(hweSessionStorageRepository: Provider<NodeValueStore>,
        jsonRepository: Provider<JsonResultParser>,
        dispatcherProvider: Provider<DispatcherProvider>): GetSessionStorageValueUseCaseFactory =
        GetSessionStorageValueUseCaseFactory(hweSessionStorageRepository, jsonRepository,
        dispatcherProvider)

    // @JvmStatic lets Java code call this as a static method on the factory class, with plain
    // instances and no providers.
    @JvmStatic
    fun createUseCase(hweSessionStorageRepository: NodeValueStore,
        jsonRepository: JsonResultParser, dispatcherProvider: DispatcherProvider):
        GetSessionStorageValueUseCase =
        GetSessionStorageValueUseCase(hweSessionStorageRepository, jsonRepository,
        dispatcherProvider)
  }
}
