/*
 * Factory for LoginPinUseCase, which needs only a dispatcher provider. get resolves that provider
 * at call time and builds a new use case through newInstance.
 */
package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class LoginPinUseCaseFactory(
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<LoginPinUseCase> {

  override fun get(): LoginPinUseCase = newInstance(dispatcherProvider.get())

  companion object {
    // @JvmStatic lets Java callers use create and newInstance as static methods on the factory
    // class.
    @JvmStatic
    fun create(dispatcherProvider: Provider<DispatcherProvider>): LoginPinUseCaseFactory =
        LoginPinUseCaseFactory(dispatcherProvider)

    @JvmStatic fun newInstance(dispatcherProvider: DispatcherProvider): LoginPinUseCase =
        LoginPinUseCase(dispatcherProvider)
  }
}
