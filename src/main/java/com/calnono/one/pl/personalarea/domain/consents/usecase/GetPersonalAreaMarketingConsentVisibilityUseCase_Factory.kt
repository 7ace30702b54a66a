/*
 * Dagger factory for GetPersonalAreaMarketingConsentVisibilityUseCase. get pulls the customer
 * context provider and the dispatcher provider from their Providers on each call and hands them to
 * newInstance, which runs the constructor; create only stores the two Providers in a new factory.
 */
package com.calnono.one.pl.personalarea.domain.consents.usecase

import app.customer.context.CustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetPersonalAreaMarketingConsentVisibilityUseCase_Factory(
    private val customerRepositoryProvider: Provider<CustomerContextProvider>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetPersonalAreaMarketingConsentVisibilityUseCase> {
  /**
   * No instance is cached, so every get builds a new use case.
   */
  override fun get(): GetPersonalAreaMarketingConsentVisibilityUseCase =
      newInstance(customerRepositoryProvider.get(), dispatcherProviderProvider.get())

  companion object {
    @JvmStatic
    fun create(
        customerRepositoryProvider: Provider<CustomerContextProvider>,
        dispatcherProviderProvider: Provider<DispatcherProvider>
    ): GetPersonalAreaMarketingConsentVisibilityUseCase_Factory =
        GetPersonalAreaMarketingConsentVisibilityUseCase_Factory(customerRepositoryProvider,
            dispatcherProviderProvider)

    // Usable without Providers when the caller already holds both dependencies.
    @JvmStatic
    fun newInstance(customerRepository: CustomerContextProvider,
        dispatcherProvider: DispatcherProvider):
        GetPersonalAreaMarketingConsentVisibilityUseCase = GetPersonalAreaMarketingConsentVisibilityUseCase(customerRepository,
        dispatcherProvider)
  }
}
