/*
 * Dagger factory for GetCardsAccessTypeUseCase, which needs an access type store, a DalveNexStore
 * and a dispatcher provider. get() resolves all three from their Providers on each call and passes
 * them, in constructor order, to newInstance, which calls the constructor directly; create only
 * stores the providers. Each get() returns a new use case, while whether the stores are shared
 * depends on the providers.
 */
package com.calnono.one.cards.domain.usecase

import app.access2.AccessTypeStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import cards.detailsource.DalveNexStore
import javax.inject.Provider

class GetCardsAccessTypeUseCase_Factory(
  private val accessTypeRepositoryProvider: Provider<AccessTypeStore>,
  private val dalveNexRepositoryProvider: Provider<DalveNexStore>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<GetCardsAccessTypeUseCase> {

  override fun get(): GetCardsAccessTypeUseCase =
    newInstance(accessTypeRepositoryProvider.get(), dalveNexRepositoryProvider.get(), dispatcherProviderProvider.get())

  companion object {
    @JvmStatic
    fun create(
      accessTypeRepositoryProvider: Provider<AccessTypeStore>,
      dalveNexRepositoryProvider: Provider<DalveNexStore>,
      dispatcherProviderProvider: Provider<DispatcherProvider>,
    ): GetCardsAccessTypeUseCase_Factory =
      GetCardsAccessTypeUseCase_Factory(accessTypeRepositoryProvider, dalveNexRepositoryProvider, dispatcherProviderProvider)

    @JvmStatic
    fun newInstance(
      accessTypeRepository: AccessTypeStore,
      dalveNexRepository: DalveNexStore,
      dispatcherProvider: DispatcherProvider,
    ): GetCardsAccessTypeUseCase =
      GetCardsAccessTypeUseCase(accessTypeRepository, dalveNexRepository, dispatcherProvider)
  }
}
