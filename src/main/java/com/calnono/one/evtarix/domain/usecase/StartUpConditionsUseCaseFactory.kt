/*
 * Supplies StartUpConditionsUseCase instances through Dagger's Factory interface. Each get() pulls
 * a DispatcherProvider from the injected Provider and builds a new use case through newInstance,
 * so no instance is reused. create only wraps a Provider in a new factory.
 */
package com.calnono.one.evtarix.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class StartUpConditionsUseCaseFactory(
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<StartUpConditionsUseCase> {
  override fun get(): StartUpConditionsUseCase = newInstance(dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(dispatcherProvider: Provider<DispatcherProvider>):
        StartUpConditionsUseCaseFactory = StartUpConditionsUseCaseFactory(dispatcherProvider)

    @JvmStatic
    public fun newInstance(dispatcherProvider: DispatcherProvider): StartUpConditionsUseCase =
        StartUpConditionsUseCase(dispatcherProvider)
  }
}
