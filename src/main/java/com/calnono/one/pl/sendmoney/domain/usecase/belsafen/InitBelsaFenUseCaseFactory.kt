/*
 * Creates InitBelsaFenUseCase instances: get() reads the transaction port and the dispatcher from
 * their providers on each call, then newInstance constructs a new use case with them.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.belsafen

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.port.ScaTransactionPort
import javax.inject.Provider

internal class InitBelsaFenUseCaseFactory(
  private val belsaFenRepository: Provider<ScaTransactionPort>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<InitBelsaFenUseCase> {
  public override fun `get`(): InitBelsaFenUseCase = newInstance(belsaFenRepository.get(),
      dispatcherProvider.get())

  public companion object {
    // Stores the providers without touching them, so their values are taken later by get().
    @MethodMarker
    @JvmStatic
    public fun create(belsaFenRepository: Provider<ScaTransactionPort>,
        dispatcherProvider: Provider<DispatcherProvider>): InitBelsaFenUseCaseFactory =
        InitBelsaFenUseCaseFactory(belsaFenRepository, dispatcherProvider)

    // Constructs the use case from values the caller has already resolved.
    @MethodMarker
    public fun newInstance(belsaFenRepository: ScaTransactionPort,
        dispatcherProvider: DispatcherProvider): InitBelsaFenUseCase =
        InitBelsaFenUseCase(belsaFenRepository, dispatcherProvider)
  }
}
