/*
 * Produces GetAvailablePaymentMethodsUseCase instances for Dagger. The factory keeps a
 * PaymentMethodFlow provider and a DispatcherProvider provider. get resolves each of them once per
 * call and passes the results to newInstance, so two calls to get give two separate use case
 * objects even if the providers return the same dependencies.
 */
package com.calnono.one.cards.domain.usecase.operative.change_payment

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.operative.PaymentMethodFlow

/**
 * Factory for creating GetAvailablePaymentMethodsUseCase instances.
 */
class GetAvailablePaymentMethodsUseCaseFactory(
  private val repositoryProvider: a_2<PaymentMethodFlow>,
  private val dispatcherProviderProvider: a_2<DispatcherProvider>
) : e_2<GetAvailablePaymentMethodsUseCase> {
  override fun get(): GetAvailablePaymentMethodsUseCase = newInstance(repositoryProvider.get(),
      dispatcherProviderProvider.get())

  /**
   * create only forwards the providers to the constructor and resolves neither of them.
   */
  companion object {
    /**
     * Creates the factory for GetAvailablePaymentMethodsUseCase instances.
     */
    @JvmStatic
    fun create(
      repositoryProvider: a_2<PaymentMethodFlow>,
      dispatcherProviderProvider: a_2<DispatcherProvider>
    ): GetAvailablePaymentMethodsUseCaseFactory =
        GetAvailablePaymentMethodsUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

    @JvmStatic
    fun newInstance(repository: PaymentMethodFlow, dispatcherProvider: DispatcherProvider):
        GetAvailablePaymentMethodsUseCase =
        GetAvailablePaymentMethodsUseCase(repository, dispatcherProvider)
  }
}
