/*
 * Supplies ValidateChangePaymentUseCase instances to Dagger using a PaymentMethodFlow provider and
 * a DispatcherProvider provider. get resolves both providers on every call and passes the values
 * to newInstance, so each call builds a separate use case. create serves code that holds
 * providers, and newInstance serves code that holds plain values.
 */
package com.calnono.one.cards.domain.usecase.operative.change_payment

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.operative.PaymentMethodFlow

/**
 * Factory for creating ValidateChangePaymentUseCase instances.
 */
class ValidateChangePaymentUseCaseFactory(
  private val repositoryProvider: a_2<PaymentMethodFlow>,
  private val dispatcherProviderProvider: a_2<DispatcherProvider>
) : e_2<ValidateChangePaymentUseCase> {
  /**
   * Neither dependency is cached between calls.
   */
  override fun get(): ValidateChangePaymentUseCase = newInstance(repositoryProvider.get(),
      dispatcherProviderProvider.get())

  companion object {
    /**
     * Creates the factory for ValidateChangePaymentUseCase instances.
     */
    @JvmStatic
    fun create(
      repositoryProvider: a_2<PaymentMethodFlow>,
      dispatcherProviderProvider: a_2<DispatcherProvider>
    ): ValidateChangePaymentUseCaseFactory =
        ValidateChangePaymentUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

    @JvmStatic
    fun newInstance(repository: PaymentMethodFlow, dispatcherProvider: DispatcherProvider):
        ValidateChangePaymentUseCase = ValidateChangePaymentUseCase(repository, dispatcherProvider)
  }
}
