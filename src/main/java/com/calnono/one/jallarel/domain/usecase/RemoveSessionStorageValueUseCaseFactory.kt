/*
 * Supplies RemoveSessionStorageValueUseCase to Dagger from NodeValueStore, JsonResultParser and
 * DispatcherProvider providers. create stores the three providers, get resolves them on each call,
 * and createUseCase builds the use case from the resolved values in that same order.
 */
package com.calnono.one.jallarel.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import bridge.JsonResultParser
import bridge.NodeValueStore
import javax.inject.Provider

class RemoveSessionStorageValueUseCaseFactory(
  private val hweSessionStorageRepositoryProvider: Provider<NodeValueStore>,
  private val jsonRepositoryProvider: Provider<JsonResultParser>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<RemoveSessionStorageValueUseCase> {
  /**
   * Every call constructs a new use case, reading the store provider first, then the parser, then
   * the dispatcher.
   */
  override fun get(): RemoveSessionStorageValueUseCase =
      createUseCase(hweSessionStorageRepositoryProvider.get(),
      jsonRepositoryProvider.get(), dispatcherProvider.get())

  companion object {
    @JvmStatic
    fun create(hweSessionStorageRepository: Provider<NodeValueStore>,
        jsonRepository: Provider<JsonResultParser>,
        dispatcherProvider: Provider<DispatcherProvider>): RemoveSessionStorageValueUseCaseFactory =
        RemoveSessionStorageValueUseCaseFactory(hweSessionStorageRepository, jsonRepository,
        dispatcherProvider)

    // @JvmStatic exposes this to Java callers as a static method, so a use case can be built from
    // plain instances without any providers.
    @JvmStatic
    fun createUseCase(hweSessionStorageRepository: NodeValueStore,
        jsonRepository: JsonResultParser, dispatcherProvider: DispatcherProvider):
        RemoveSessionStorageValueUseCase =
        RemoveSessionStorageValueUseCase(hweSessionStorageRepository, jsonRepository,
        dispatcherProvider)
  }
}
