/*
 * Dagger-style factory for GetGreetingsUseCase. create only wraps the two Providers without
 * resolving them. Each get() resolves both providers and builds a fresh use case through
 * newInstance, so nothing is cached here. newInstance is the path for callers that already hold
 * resolved values.
 */
package com.calnono.one.helloworld.ui.feature.home.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider
import dagger.internal.Factory
import app.navigation4.CryptoKeyManager

public class GreetingsUseCaseFactory(
  private val repository: Provider<CryptoKeyManager>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetGreetingsUseCase> {
  override public fun `get`(): GetGreetingsUseCase = newInstance(repository.get(),
      dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(repository: Provider<CryptoKeyManager>,
        dispatcherProvider: Provider<DispatcherProvider>):
        GreetingsUseCaseFactory = GreetingsUseCaseFactory(
      repository, dispatcherProvider)

    @JvmStatic
    public fun newInstance(repository: CryptoKeyManager, dispatcherProvider: DispatcherProvider):
        GetGreetingsUseCase = GetGreetingsUseCase(repository, dispatcherProvider)
  }
}
