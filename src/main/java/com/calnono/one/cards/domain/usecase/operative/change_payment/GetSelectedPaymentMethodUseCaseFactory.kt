/*
 * Creates GetSelectedPaymentMethodUseCase objects through Dagger's Factory contract. Its two
 * fields are providers, not the dependencies themselves. get asks each provider for a
 * PaymentMethodFlow and a DispatcherProvider and hands them to newInstance, which calls the use
 * case constructor directly.
 */
package com.calnono.one.cards.domain.usecase.operative.change_payment

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.operative.PaymentMethodFlow

/**
 * Factory for creating GetSelectedPaymentMethodUseCase instances.
 */
class GetSelectedPaymentMethodUseCaseFactory(
  private val repositoryProvider: a_2<PaymentMethodFlow>,
  private val dispatcherProviderProvider: a_2<DispatcherProvider>
) : e_2<GetSelectedPaymentMethodUseCase> {
  override fun get(): GetSelectedPaymentMethodUseCase = newInstance(repositoryProvider.get(),
      dispatcherProviderProvider.get())

  companion object {
    /**
     * Creates the factory for GetSelectedPaymentMethodUseCase instances.
     */
    @JvmStatic
    fun create(
      repositoryProvider: a_2<PaymentMethodFlow>,
      dispatcherProviderProvider: a_2<DispatcherProvider>
    ): GetSelectedPaymentMethodUseCaseFactory =
        GetSelectedPaymentMethodUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

    // Takes already resolved dependencies, so it can build the use case without any provider. get
    // relies on it for the construction step.
    @JvmStatic
    fun newInstance(repository: PaymentMethodFlow, dispatcherProvider: DispatcherProvider):
        GetSelectedPaymentMethodUseCase =
        GetSelectedPaymentMethodUseCase(repository, dispatcherProvider)
  }
}
