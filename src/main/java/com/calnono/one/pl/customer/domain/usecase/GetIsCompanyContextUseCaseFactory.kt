/*
 * Supplies GetIsCompanyContextUseCase instances to Dagger. The constructor or the static create
 * keeps two providers, get resolves both on each call, and newInstance builds the use case from
 * already resolved dependencies.
 */
package com.calnono.one.pl.customer.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.customer.context.CustomerContextProvider

class GetIsCompanyContextUseCaseFactory(
  private val repositoryProvider: Provider<CustomerContextProvider>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetIsCompanyContextUseCase> {

  override fun get(): GetIsCompanyContextUseCase {
    // Both providers are queried on every call, so how often the dependencies are shared depends
    // on the providers' own scoping, not on this class.
    return newInstance(repositoryProvider.get(), dispatcherProviderProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      repositoryProvider: Provider<CustomerContextProvider>,
      dispatcherProviderProvider: Provider<DispatcherProvider>
    ): GetIsCompanyContextUseCaseFactory {
      return GetIsCompanyContextUseCaseFactory(repositoryProvider, dispatcherProviderProvider)
    }

    @JvmStatic
    fun newInstance(
      repository: CustomerContextProvider,
      dispatcherProvider: DispatcherProvider
    ): GetIsCompanyContextUseCase {
      return GetIsCompanyContextUseCase(repository, dispatcherProvider)
    }
  }
}
