/*
 * Supplies GetBasketTransactionDetailsUseCase instances to a Dagger graph by holding two
 * providers. get() pulls one SelraRioApi and one DispatcherProvider from them and hands both, in
 * that order, to newInstance, which runs the constructor.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import selrario.SelraRioApi

class GetBasketTransactionDetailsUseCaseFactory(
    private val selraRioRepository: Provider<SelraRioApi>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetBasketTransactionDetailsUseCase> {
  override fun `get`(): GetBasketTransactionDetailsUseCase =
      newInstance(selraRioRepository.get(), dispatcherProvider.get())

  public companion object {
    // Only stores the providers; nothing is resolved until get() runs.
    @JvmStatic
    public fun create(selraRioRepository: Provider<SelraRioApi>,
        dispatcherProvider: Provider<DispatcherProvider>):
        GetBasketTransactionDetailsUseCaseFactory =
        GetBasketTransactionDetailsUseCaseFactory(selraRioRepository,
        dispatcherProvider)

    // JvmStatic lets Java callers reach this on the class itself, without going through Companion.
    @JvmStatic
    public fun newInstance(selraRioRepository: SelraRioApi, dispatcherProvider:
        DispatcherProvider): GetBasketTransactionDetailsUseCase =
        GetBasketTransactionDetailsUseCase(selraRioRepository, dispatcherProvider)
  }
}
