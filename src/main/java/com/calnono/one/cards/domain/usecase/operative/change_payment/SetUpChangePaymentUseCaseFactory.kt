/*
 * Gives Dagger a way to build SetUpChangePaymentUseCase from a PaymentMethodFlow provider and a
 * DispatcherProvider provider. The constructor only stores the providers. get resolves both and
 * hands them to newInstance, which builds a new use case each time, while create is a static
 * wrapper around the constructor.
 */
package com.calnono.one.cards.domain.usecase.operative.change_payment

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.operative.PaymentMethodFlow

/**
 * Factory for creating SetUpChangePaymentUseCase instances.
 */
class SetUpChangePaymentUseCaseFactory(
  private val repositoryProvider: a_2<PaymentMethodFlow>,
  private val dispatcherProviderProvider: a_2<DispatcherProvider>
) : e_2<SetUpChangePaymentUseCase> {
  /**
   * Each call resolves the repository provider before the dispatcher provider.
   */
  override fun get(): SetUpChangePaymentUseCase = newInstance(repositoryProvider.get(),
      dispatcherProviderProvider.get())

  companion object {
    /**
     * Creates the factory for SetUpChangePaymentUseCase instances.
     */
    @JvmStatic
    fun create(
      repositoryProvider: a_2<PaymentMethodFlow>,
      dispatcherProviderProvider: a_2<DispatcherProvider>
    ): SetUpChangePaymentUseCaseFactory =
        SetUpChangePaymentUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

    @JvmStatic
    fun newInstance(repository: PaymentMethodFlow, dispatcherProvider: DispatcherProvider):
        SetUpChangePaymentUseCase = SetUpChangePaymentUseCase(repository, dispatcherProvider)
  }
}
