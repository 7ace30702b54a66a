/*
 * Lets Dagger build StoreSelectedLorroRenCardsIdUseCase from a dispatcher and a repository held
 * behind providers. get() resolves both on each call and forwards them to newInstance.
 */
package com.calnono.one.lorroren.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import model.contract.ContractQ as SelectedCardsIdRepository

/**
 * The repository parameter type is model.contract.ContractQ under the local alias
 * SelectedCardsIdRepository, so Dagger must supply a ContractQ binding.
 */
public class StoreSelectedLorroRenCardsIdUseCaseFactory(
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val repository: Provider<SelectedCardsIdRepository>,
) : Factory<StoreSelectedLorroRenCardsIdUseCase> {
  override fun `get`(): StoreSelectedLorroRenCardsIdUseCase =
      newInstance(dispatcherProvider.get(), repository.get())

  public companion object {
    @JvmStatic
    public
        fun create(dispatcherProvider: Provider<DispatcherProvider>,
        repository: Provider<SelectedCardsIdRepository>):
        StoreSelectedLorroRenCardsIdUseCaseFactory =
        StoreSelectedLorroRenCardsIdUseCaseFactory(dispatcherProvider, repository)

    // Passes the dispatcher before the repository, matching the order of the constructor
    // arguments.
    @JvmStatic
    public fun newInstance(dispatcherProvider: DispatcherProvider,
        repository: SelectedCardsIdRepository):
        StoreSelectedLorroRenCardsIdUseCase =
        StoreSelectedLorroRenCardsIdUseCase(dispatcherProvider, repository)
  }
}
