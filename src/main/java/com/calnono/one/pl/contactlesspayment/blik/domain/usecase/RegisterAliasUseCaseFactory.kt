/*
 * Dagger factory that builds a RegisterAliasUseCase from an ScaScenarioSource and a
 * DispatcherProvider, each taken from its javax.inject.Provider only when get runs.
 */
package com.calnono.one.pl.contactlesspayment.blik.domain.usecase

import app.sca2.ScaScenarioSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

public class RegisterAliasUseCaseFactory(
  private val blikContactlessAliasRepository: javax.inject.Provider<ScaScenarioSource>,
  private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : dagger.internal.Factory<RegisterAliasUseCase> {
  /**
   * Each call asks both providers again and builds a new use case, so this factory does no caching
   * of its own.
   */
  override fun `get`(): RegisterAliasUseCase = newInstance(blikContactlessAliasRepository.get(),
      dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(blikContactlessAliasRepository: javax.inject.Provider<ScaScenarioSource>, dispatcherProvider:
        javax.inject.Provider<DispatcherProvider>): RegisterAliasUseCaseFactory =
        RegisterAliasUseCaseFactory(blikContactlessAliasRepository, dispatcherProvider)

    // Builds the use case straight from dependencies already in hand, without Provider wrappers;
    // get delegates here.
    @JvmStatic
    public fun newInstance(blikContactlessAliasRepository: ScaScenarioSource, dispatcherProvider: DispatcherProvider):
        RegisterAliasUseCase = RegisterAliasUseCase(blikContactlessAliasRepository, dispatcherProvider)
  }
}
