/*
 * Dagger-style factory for StoreDataRepositoryUseCase. get asks both providers for a value on
 * every call and passes them to newInstance. create only wraps the providers in a factory.
 * newInstance builds the use case directly from ready instances, with no providers involved.
 */
package com.calnono.one.helloworld.domain.usecase.datarepository

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.navigation4.CacheStorage as HelloWorldDataRepository

internal class StoreDataRepositoryUseCaseFactory(
  private val helloWorldDataRepositoryProvider: Provider<HelloWorldDataRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<StoreDataRepositoryUseCase> {

  /**
   * Each call builds a new use case; nothing is cached here.
   */
  override fun get(): StoreDataRepositoryUseCase =
    newInstance(helloWorldDataRepositoryProvider.get(), dispatcherProvider.get())

  companion object {
    @JvmStatic
    fun create(
      helloWorldDataRepositoryProvider: Provider<HelloWorldDataRepository>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): StoreDataRepositoryUseCaseFactory =
      StoreDataRepositoryUseCaseFactory(helloWorldDataRepositoryProvider, dispatcherProvider)

    @JvmStatic
    fun newInstance(
      helloWorldDataRepository: HelloWorldDataRepository,
      dispatcherProvider: DispatcherProvider,
    ): StoreDataRepositoryUseCase = StoreDataRepositoryUseCase(helloWorldDataRepository, dispatcherProvider)
  }
}
