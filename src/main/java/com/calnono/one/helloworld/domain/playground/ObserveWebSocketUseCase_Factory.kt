/*
 * Builds ObserveWebSocketUseCase through the Dagger Factory interface. create stores a Provider
 * for the repository and one for the DispatcherProvider. Each get call asks both for a value and
 * passes them to newInstance, which just calls the constructor, so whether instances share
 * dependencies depends on the providers supplied.
 */
package com.calnono.one.helloworld.domain.playground

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class ObserveWebSocketUseCase_Factory(
  private val helloWorldPlaygroundRepository: Provider<HelloWorldPlaygroundRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<ObserveWebSocketUseCase> {
  /**
   * A new use case object is built on every call, and it is never cached here.
   */
  public override fun `get`(): ObserveWebSocketUseCase =
      newInstance(helloWorldPlaygroundRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(helloWorldPlaygroundRepository: Provider<HelloWorldPlaygroundRepository>,
        dispatcherProvider: Provider<DispatcherProvider>): ObserveWebSocketUseCase_Factory =
        ObserveWebSocketUseCase_Factory(helloWorldPlaygroundRepository, dispatcherProvider)

    @JvmStatic
    public fun newInstance(helloWorldPlaygroundRepository: HelloWorldPlaygroundRepository,
        dispatcherProvider: DispatcherProvider): ObserveWebSocketUseCase =
        ObserveWebSocketUseCase(helloWorldPlaygroundRepository, dispatcherProvider)
  }
}
