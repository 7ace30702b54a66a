/*
 * Builds SelectAmortizationEasyPayUseCase from an EasyPayFlow and a DispatcherProvider, following
 * the same create, get and newInstance path as the other use case factories in this package.
 * create stores the providers, get resolves both on each call, and newInstance invokes the use
 * case constructor with the values in order.
 */
package com.calnono.one.cards.domain.usecase.transactiondetail

import annotations.MethodMarker
import app.operative.EasyPayFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class SelectAmortizationEasyPayUseCaseFactory(
  private val cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SelectAmortizationEasyPayUseCase> {
  override fun get(): SelectAmortizationEasyPayUseCase =
      newInstance(cardEasyPayOperativeRepository.get(), dispatcherProvider.get())

   public companion object {
    // @JvmStatic makes create a static method for Java callers, which newInstance does not get.
    @JvmStatic
    @MethodMarker
    public fun create(
      cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): SelectAmortizationEasyPayUseCaseFactory =
        SelectAmortizationEasyPayUseCaseFactory(cardEasyPayOperativeRepository, dispatcherProvider)

    @MethodMarker
    public fun newInstance(cardEasyPayOperativeRepository: EasyPayFlow,
        dispatcherProvider: DispatcherProvider): SelectAmortizationEasyPayUseCase =
        SelectAmortizationEasyPayUseCase(cardEasyPayOperativeRepository, dispatcherProvider)
  }
}
