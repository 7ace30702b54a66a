/*
 * Provides SetSessionStorageValueUseCase to Dagger, taking the store, parser and dispatcher
 * through providers. The factory holds the providers unresolved, and get reads all three and hands
 * them to createUseCase, the one place in this factory that calls the constructor.
 */
package com.calnono.one.jallarel.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import bridge.JsonResultParser
import bridge.NodeValueStore
import javax.inject.Provider

class SetSessionStorageValueUseCaseFactory(
  private val hweSessionStorageRepositoryProvider: Provider<NodeValueStore>,
  private val jsonRepositoryProvider: Provider<JsonResultParser>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetSessionStorageValueUseCase> {
  /**
   * All three providers are resolved on every call and a new use case comes back each time,
   * because nothing is cached here.
   */
  override fun get(): SetSessionStorageValueUseCase =
      createUseCase(hweSessionStorageRepositoryProvider.get(),
      jsonRepositoryProvider.get(), dispatcherProvider.get())

  companion object {
    // No provider is called here, since resolution is left to get.
    @JvmStatic
    fun create(hweSessionStorageRepository: Provider<NodeValueStore>,
        jsonRepository: Provider<JsonResultParser>,
        dispatcherProvider: Provider<DispatcherProvider>): SetSessionStorageValueUseCaseFactory =
        SetSessionStorageValueUseCaseFactory(hweSessionStorageRepository, jsonRepository,
        dispatcherProvider)

    @JvmStatic
    fun createUseCase(hweSessionStorageRepository: NodeValueStore, jsonRepository: JsonResultParser,
        dispatcherProvider: DispatcherProvider): SetSessionStorageValueUseCase =
        SetSessionStorageValueUseCase(hweSessionStorageRepository, jsonRepository,
        dispatcherProvider)
  }
}
