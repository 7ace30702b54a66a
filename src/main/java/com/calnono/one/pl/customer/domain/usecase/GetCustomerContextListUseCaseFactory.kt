/*
 * Creates GetCustomerContextListUseCase objects under Dagger's Factory contract. get resolves a
 * CustomerContextProvider and a DispatcherProvider from the stored providers and passes them to
 * newInstance, which calls the constructor. create only wraps the providers, so nothing is
 * resolved until get runs.
 */
package com.calnono.one.pl.customer.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.customer.context.CustomerContextProvider

class GetCustomerContextListUseCaseFactory(
  private val customerRepositoryProvider: Provider<CustomerContextProvider>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetCustomerContextListUseCase> {

  override fun get(): GetCustomerContextListUseCase {
    // Nothing is cached here, so every call builds a new use case from whatever the two providers
    // return at that moment.
    return newInstance(customerRepositoryProvider.get(), dispatcherProviderProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      customerRepositoryProvider: Provider<CustomerContextProvider>,
      dispatcherProviderProvider: Provider<DispatcherProvider>
    ): GetCustomerContextListUseCaseFactory {
      return GetCustomerContextListUseCaseFactory(customerRepositoryProvider, dispatcherProviderProvider)
    }

    @JvmStatic
    fun newInstance(
      customerRepository: CustomerContextProvider,
      dispatcherProvider: DispatcherProvider
    ): GetCustomerContextListUseCase {
      return GetCustomerContextListUseCase(customerRepository, dispatcherProvider)
    }
  }
}
