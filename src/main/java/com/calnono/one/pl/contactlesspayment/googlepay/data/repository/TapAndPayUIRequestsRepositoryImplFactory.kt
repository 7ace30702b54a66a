/*
 * Dagger factory for TapAndPayUIRequestsRepositoryImpl. Each get() call resolves the
 * CoroutineScopeProvider and builds a new instance, so the component must apply the singleton
 * scope.
 */
package com.calnono.one.pl.contactlesspayment.googlepay.data.repository

import dagger.internal.Factory
import javax.inject.Provider
import app.menu.sections.CoroutineScopeProvider
public class TapAndPayUIRequestsRepositoryImplFactory(
  private val appScope: Provider<CoroutineScopeProvider>,
) : Factory<TapAndPayUIRequestsRepositoryImpl> {
  override fun `get`(): TapAndPayUIRequestsRepositoryImpl =
      provideTapAndPayUIRequestsRepositoryImpl(appScope.`get`())

  public companion object {
    @JvmStatic
    public fun create(appScope: Provider<CoroutineScopeProvider>):
        TapAndPayUIRequestsRepositoryImplFactory = TapAndPayUIRequestsRepositoryImplFactory(appScope)

    // Callable directly with an already resolved scope provider, bypassing the factory instance.
    @JvmStatic
    public fun provideTapAndPayUIRequestsRepositoryImpl(appScope: CoroutineScopeProvider):
        TapAndPayUIRequestsRepositoryImpl = TapAndPayUIRequestsRepositoryImpl(appScope)
  }
}
