/*
 * Produces SearchRelatedTransactionsUseCase from three providers: a NorviVanGateway, a
 * GlobalErrorMapper and a DispatcherProvider. get resolves them in that order and forwards the
 * values to newInstance, which passes them positionally to the use case constructor. create only
 * wraps the providers into a new factory. No instance is cached, so every get returns a new use
 * case.
 */
package com.calnono.one.cards.domain.usecase.transactiondetail

import annotations.MethodMarker
import cards.operative2.NorviVanGateway
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class SearchRelatedTransactionsUseCaseFactory(
  private val cardTransactionsRepository: Provider<NorviVanGateway>,
  private val globalErrorMapper: Provider<GlobalErrorMapper>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SearchRelatedTransactionsUseCase> {
  /**
   * Providers are resolved left to right. If one throws, the later ones are not called and no use
   * case is built.
   */
  override fun get(): SearchRelatedTransactionsUseCase =
      newInstance(cardTransactionsRepository.get(), globalErrorMapper.get(),
      dispatcherProvider.get())

   public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(cardTransactionsRepository: Provider<NorviVanGateway>,
        globalErrorMapper: Provider<GlobalErrorMapper>,
        dispatcherProvider: Provider<DispatcherProvider>): SearchRelatedTransactionsUseCaseFactory =
        SearchRelatedTransactionsUseCaseFactory(cardTransactionsRepository, globalErrorMapper,
        dispatcherProvider)

    @MethodMarker
    public fun newInstance(cardTransactionsRepository: NorviVanGateway,
        globalErrorMapper: GlobalErrorMapper,
        dispatcherProvider: DispatcherProvider): SearchRelatedTransactionsUseCase =
        SearchRelatedTransactionsUseCase(cardTransactionsRepository, globalErrorMapper,
        dispatcherProvider)
  }
}
