/*
 * Dagger factory that builds ValsarexSessionUseCase from a DispatcherProvider and a
 * SessionManager2. get() resolves both providers on every call, create wraps the providers in a
 * new factory, and newUseCase builds a use case directly from values that are already resolved.
 */
package com.calnono.one.pl.login.domain.usecase

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.services.SessionManager2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

@Suppress("TooManyFunctions")
public class ValsarexSessionUseCaseFactory(
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val repository: Provider<SessionManager2>
) : Factory<ValsarexSessionUseCase> {
  /**
   * Each get() resolves both providers again and builds a fresh ValsarexSessionUseCase, so no
   * instance is cached.
   */
  override fun `get`(): ValsarexSessionUseCase = newUseCase(dispatcherProvider.`get`(),
      repository.`get`())

  /**
   * The companion functions let callers build the factory or the use case without holding an
   * instance.
   */
  public companion object {
    // JvmStatic exposes create as a static method to Java callers.
    @JvmStatic
    @MethodMarker
    public fun create(dispatcherProvider: Provider<DispatcherProvider>,
        repository: Provider<SessionManager2>): ValsarexSessionUseCaseFactory =
        ValsarexSessionUseCaseFactory(dispatcherProvider, repository)

    // get() goes through here, and it can also be called alone when both dependencies are already
    // at hand. The argument order matches the ValsarexSessionUseCase constructor.
    @MethodMarker
    public fun newUseCase(dispatcherProvider: DispatcherProvider,
        repository: SessionManager2): ValsarexSessionUseCase =
        ValsarexSessionUseCase(dispatcherProvider, repository)
  }
}
