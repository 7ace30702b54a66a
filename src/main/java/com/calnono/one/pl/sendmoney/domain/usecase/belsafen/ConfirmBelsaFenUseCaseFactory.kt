/*
 * Builds ConfirmBelsaFenUseCase on demand. get() resolves the transaction port and the dispatcher
 * from their providers at call time and hands them to newInstance, so every call yields a separate
 * instance.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.belsafen

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.port.ScaTransactionPort
import javax.inject.Provider

public class ConfirmBelsaFenUseCaseFactory(
  private val belsaFenRepository: Provider<ScaTransactionPort>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ConfirmBelsaFenUseCase> {
  public override fun `get`(): ConfirmBelsaFenUseCase = newInstance(belsaFenRepository.get(),
      dispatcherProvider.get())

  public companion object {
    // Wrapping the providers here defers their lookup until get(), and it does not check that they
    // can be resolved.
    @MethodMarker
    @JvmStatic
    public fun create(belsaFenRepository: Provider<ScaTransactionPort>,
        dispatcherProvider: Provider<DispatcherProvider>): ConfirmBelsaFenUseCaseFactory =
        ConfirmBelsaFenUseCaseFactory(belsaFenRepository, dispatcherProvider)

    // Direct constructor path for callers that already hold a port and a dispatcher.
    @MethodMarker
    public fun newInstance(belsaFenRepository: ScaTransactionPort,
        dispatcherProvider: DispatcherProvider): ConfirmBelsaFenUseCase =
        ConfirmBelsaFenUseCase(belsaFenRepository, dispatcherProvider)
  }
}
