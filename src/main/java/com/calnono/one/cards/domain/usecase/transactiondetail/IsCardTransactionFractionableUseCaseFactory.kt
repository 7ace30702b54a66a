/*
 * Builds IsCardTransactionFractionableUseCase from an EasyPayFlow and a DispatcherProvider. get
 * resolves both providers in declaration order and hands the values to newInstance, which calls
 * the use case constructor positionally. The factory keeps only the two provider references, so
 * each get call yields a separate use case.
 */
package com.calnono.one.cards.domain.usecase.transactiondetail

import annotations.MethodMarker
import app.operative.EasyPayFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class IsCardTransactionFractionableUseCaseFactory(
  private val cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<IsCardTransactionFractionableUseCase> {
  override fun get(): IsCardTransactionFractionableUseCase =
      newInstance(cardEasyPayOperativeRepository.get(), dispatcherProvider.get())

   public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
        dispatcherProvider: Provider<DispatcherProvider>):
        IsCardTransactionFractionableUseCaseFactory =
        IsCardTransactionFractionableUseCaseFactory(cardEasyPayOperativeRepository,
        dispatcherProvider)

    // The two parameters have different types, so swapping them fails to compile instead of
    // passing the wrong dependency.
    @MethodMarker
    public fun newInstance(cardEasyPayOperativeRepository: EasyPayFlow,
        dispatcherProvider: DispatcherProvider): IsCardTransactionFractionableUseCase =
        IsCardTransactionFractionableUseCase(cardEasyPayOperativeRepository, dispatcherProvider)
  }
}
