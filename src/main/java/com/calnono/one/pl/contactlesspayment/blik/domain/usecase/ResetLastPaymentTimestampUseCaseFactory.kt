/*
 * Dagger factory that builds a ResetLastPaymentTimestampUseCase from a PelmeVoStateSource and a
 * DispatcherProvider, both read from their javax.inject.Provider wrappers only when get runs.
 */
package com.calnono.one.pl.contactlesspayment.blik.domain.usecase

import app.sca2.PelmeVoStateSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

public class ResetLastPaymentTimestampUseCaseFactory(
  private val blikContactlessStateRepository: javax.inject.Provider<PelmeVoStateSource>,
  private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : dagger.internal.Factory<ResetLastPaymentTimestampUseCase> {
  /**
   * Resolves both providers on every call and returns a fresh use case; nothing is cached here.
   */
  override fun `get`(): ResetLastPaymentTimestampUseCase =
      newInstance(blikContactlessStateRepository.get(), dispatcherProvider.get())

  public companion object {
    // Only wraps the two providers; nothing is resolved until get is called.
    @JvmStatic
    public fun create(blikContactlessStateRepository: javax.inject.Provider<PelmeVoStateSource>, dispatcherProvider:
        javax.inject.Provider<DispatcherProvider>): ResetLastPaymentTimestampUseCaseFactory =
        ResetLastPaymentTimestampUseCaseFactory(blikContactlessStateRepository, dispatcherProvider)

    // Construction path for callers that already hold the dependencies; get also ends here.
    @JvmStatic
    public fun newInstance(blikContactlessStateRepository: PelmeVoStateSource, dispatcherProvider: DispatcherProvider):
        ResetLastPaymentTimestampUseCase = ResetLastPaymentTimestampUseCase(blikContactlessStateRepository,
        dispatcherProvider)
  }
}
