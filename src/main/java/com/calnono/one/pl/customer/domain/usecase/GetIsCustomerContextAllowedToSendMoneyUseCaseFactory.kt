/*
 * Produces GetIsCustomerContextAllowedToSendMoneyUseCase objects for Dagger. It holds a
 * CustomerContextProvider provider and a DispatcherProvider provider, and get resolves both before
 * calling newInstance. Construction is therefore deferred: create and the constructor only store
 * providers, and the dependency lookups happen once per get call.
 */
package com.calnono.one.pl.customer.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.customer.context.CustomerContextProvider

class GetIsCustomerContextAllowedToSendMoneyUseCaseFactory(
  private val customerRepositoryProvider: Provider<CustomerContextProvider>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetIsCustomerContextAllowedToSendMoneyUseCase> {

  override fun get(): GetIsCustomerContextAllowedToSendMoneyUseCase {
    return newInstance(customerRepositoryProvider.get(), dispatcherProviderProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      customerRepositoryProvider: Provider<CustomerContextProvider>,
      dispatcherProviderProvider: Provider<DispatcherProvider>
    ): GetIsCustomerContextAllowedToSendMoneyUseCaseFactory {
      return GetIsCustomerContextAllowedToSendMoneyUseCaseFactory(customerRepositoryProvider, dispatcherProviderProvider)
    }

    /**
     * Skips the providers entirely, for callers that already hold both dependencies; it is also
     * the path get takes after resolving them.
     */
    @JvmStatic
    fun newInstance(
      customerRepository: CustomerContextProvider,
      dispatcherProvider: DispatcherProvider
    ): GetIsCustomerContextAllowedToSendMoneyUseCase {
      return GetIsCustomerContextAllowedToSendMoneyUseCase(customerRepository, dispatcherProvider)
    }
  }
}
