/*
 * Lets Dagger build GetAvailableCardsUseCase from injected providers of PaymentMethodFlow and
 * DispatcherProvider. Nothing is resolved when the factory is made. get pulls one value from each
 * provider and forwards them to newInstance, which constructs a new use case.
 */
package com.calnono.one.cards.domain.usecase.operative.change_payment

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.operative.PaymentMethodFlow

/**
 * Factory for creating GetAvailableCardsUseCase instances.
 */
class GetAvailableCardsUseCaseFactory(
  private val repositoryProvider: a_2<PaymentMethodFlow>,
  private val dispatcherProviderProvider: a_2<DispatcherProvider>
) : e_2<GetAvailableCardsUseCase> {
  override fun get(): GetAvailableCardsUseCase = newInstance(repositoryProvider.get(),
      dispatcherProviderProvider.get())

  companion object {
    /**
     * Creates the factory for GetAvailableCardsUseCase instances.
     */
    @JvmStatic
    fun create(
      repositoryProvider: a_2<PaymentMethodFlow>,
      dispatcherProviderProvider: a_2<DispatcherProvider>
    ): GetAvailableCardsUseCaseFactory =
        GetAvailableCardsUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

    // Builds the use case from ready values and bypasses the providers entirely.
    @JvmStatic
    fun newInstance(repository: PaymentMethodFlow, dispatcherProvider: DispatcherProvider):
        GetAvailableCardsUseCase = GetAvailableCardsUseCase(repository, dispatcherProvider)
  }
}
