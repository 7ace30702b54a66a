/*
 * Dagger factory for GetCardPdfTransactionUseCase. get() resolves the gateway and dispatcher
 * provider from their Providers on every call and delegates to newInstance, so each call yields a
 * new use case instance while the sharing of its dependencies follows the providers' scoping.
 * create only stores the providers; newInstance builds directly from resolved dependencies.
 */
package com.calnono.one.cards.domain.usecase

import cards.operative2.NorviVanGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetCardPdfTransactionUseCase_Factory(
  private val cardTransactionsRepositoryProvider: Provider<NorviVanGateway>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<GetCardPdfTransactionUseCase> {

  override fun get(): GetCardPdfTransactionUseCase =
    newInstance(cardTransactionsRepositoryProvider.get(), dispatcherProviderProvider.get())

  companion object {
    @JvmStatic
    fun create(
      cardTransactionsRepositoryProvider: Provider<NorviVanGateway>,
      dispatcherProviderProvider: Provider<DispatcherProvider>,
    ): GetCardPdfTransactionUseCase_Factory =
      GetCardPdfTransactionUseCase_Factory(cardTransactionsRepositoryProvider, dispatcherProviderProvider)

    @JvmStatic
    fun newInstance(
      cardTransactionsRepository: NorviVanGateway,
      dispatcherProvider: DispatcherProvider,
    ): GetCardPdfTransactionUseCase =
      GetCardPdfTransactionUseCase(cardTransactionsRepository, dispatcherProvider)
  }
}
