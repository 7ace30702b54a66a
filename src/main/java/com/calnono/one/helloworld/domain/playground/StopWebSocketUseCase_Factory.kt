/*
 * Builds StopWebSocketUseCase through the Dagger Factory interface. create keeps a Provider for
 * the repository and one for the DispatcherProvider. Each get call reads both providers and hands
 * the values to newInstance, which only calls the constructor, so every get yields a new use case.
 */
package com.calnono.one.helloworld.domain.playground

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class StopWebSocketUseCase_Factory(
  private val helloWorldPlaygroundRepository: Provider<HelloWorldPlaygroundRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<StopWebSocketUseCase> {
  public override fun `get`(): StopWebSocketUseCase = newInstance(helloWorldPlaygroundRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(helloWorldPlaygroundRepository: Provider<HelloWorldPlaygroundRepository>,
        dispatcherProvider: Provider<DispatcherProvider>): StopWebSocketUseCase_Factory =
        StopWebSocketUseCase_Factory(helloWorldPlaygroundRepository, dispatcherProvider)

    @JvmStatic
    public fun newInstance(helloWorldPlaygroundRepository: HelloWorldPlaygroundRepository,
        dispatcherProvider: DispatcherProvider): StopWebSocketUseCase =
        StopWebSocketUseCase(helloWorldPlaygroundRepository, dispatcherProvider)
  }
}
