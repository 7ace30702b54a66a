/*
 * Dagger factory that builds an UnregisterAliasUseCase from an ScaScenarioSource and a
 * DispatcherProvider, fetched lazily from their javax.inject.Provider wrappers.
 */
package com.calnono.one.pl.contactlesspayment.blik.domain.usecase

import app.sca2.ScaScenarioSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

public class UnregisterAliasUseCaseFactory(
  private val blikContactlessAliasRepository: javax.inject.Provider<ScaScenarioSource>,
  private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : dagger.internal.Factory<UnregisterAliasUseCase> {
  /**
   * Every call resolves both providers again and returns a new use case instance, with no caching
   * in this factory.
   */
  override fun `get`(): UnregisterAliasUseCase = newInstance(blikContactlessAliasRepository.get(),
      dispatcherProvider.get())

  public companion object {
    // Stores the providers without calling them, so building the factory has no side effects.
    @JvmStatic
    public fun create(blikContactlessAliasRepository: javax.inject.Provider<ScaScenarioSource>, dispatcherProvider:
        javax.inject.Provider<DispatcherProvider>): UnregisterAliasUseCaseFactory =
        UnregisterAliasUseCaseFactory(blikContactlessAliasRepository, dispatcherProvider)

    // Direct construction from resolved dependencies; get delegates here.
    @JvmStatic
    public fun newInstance(blikContactlessAliasRepository: ScaScenarioSource, dispatcherProvider: DispatcherProvider):
        UnregisterAliasUseCase = UnregisterAliasUseCase(blikContactlessAliasRepository, dispatcherProvider)
  }
}
