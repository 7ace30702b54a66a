/*
 * Supplies ExecuteChangePaymentUseCase objects to Dagger from a PaymentMethodFlow provider and a
 * DispatcherProvider provider. The providers are stored untouched at construction. Only get
 * resolves them, passing the two values to newInstance, which calls the use case constructor, so
 * every get yields a fresh instance.
 */
package com.calnono.one.cards.domain.usecase.operative.change_payment

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.operative.PaymentMethodFlow

/**
 * Factory for creating ExecuteChangePaymentUseCase instances.
 */
class ExecuteChangePaymentUseCaseFactory(
  private val repositoryProvider: a_2<PaymentMethodFlow>,
  private val dispatcherProviderProvider: a_2<DispatcherProvider>
) : e_2<ExecuteChangePaymentUseCase> {
  /**
   * Resolves the repository provider before the dispatcher provider, on each call.
   */
  override fun get(): ExecuteChangePaymentUseCase = newInstance(repositoryProvider.get(),
      dispatcherProviderProvider.get())

  companion object {
    /**
     * Creates the factory for ExecuteChangePaymentUseCase instances.
     */
    @JvmStatic
    fun create(
      repositoryProvider: a_2<PaymentMethodFlow>,
      dispatcherProviderProvider: a_2<DispatcherProvider>
    ): ExecuteChangePaymentUseCaseFactory =
        ExecuteChangePaymentUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

    @JvmStatic
    fun newInstance(repository: PaymentMethodFlow, dispatcherProvider: DispatcherProvider):
        ExecuteChangePaymentUseCase = ExecuteChangePaymentUseCase(repository, dispatcherProvider)
  }
}
