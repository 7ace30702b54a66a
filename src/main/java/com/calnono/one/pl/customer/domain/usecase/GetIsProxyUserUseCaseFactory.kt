/*
 * Builds GetIsProxyUserUseCase through Dagger's Factory contract. get pulls one instance from each
 * stored provider and forwards both to newInstance, which invokes the constructor directly. create
 * just wraps the providers, so repeated get calls each yield a separate use case.
 */
package com.calnono.one.pl.customer.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.customer.context.CustomerContextProvider

class GetIsProxyUserUseCaseFactory(
  private val customerRepositoryProvider: Provider<CustomerContextProvider>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetIsProxyUserUseCase> {

  override fun get(): GetIsProxyUserUseCase {
    return newInstance(customerRepositoryProvider.get(), dispatcherProviderProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      customerRepositoryProvider: Provider<CustomerContextProvider>,
      dispatcherProviderProvider: Provider<DispatcherProvider>
    ): GetIsProxyUserUseCaseFactory {
      // Stores the providers without calling them, so no dependency is resolved at this point.
      return GetIsProxyUserUseCaseFactory(customerRepositoryProvider, dispatcherProviderProvider)
    }

    @JvmStatic
    fun newInstance(
      customerRepository: CustomerContextProvider,
      dispatcherProvider: DispatcherProvider
    ): GetIsProxyUserUseCase {
      return GetIsProxyUserUseCase(customerRepository, dispatcherProvider)
    }
  }
}
