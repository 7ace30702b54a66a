/*
 * Lets Dagger build StoreSelectedLorroRenAccountsIdUseCase. The factory holds providers for a
 * dispatcher and a repository, and get() resolves both and passes them to newInstance, which calls
 * the use case constructor.
 */
package com.calnono.one.lorroren.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import model.contract.SelectedAccountRepository as SelectedAccountsIdRepository

/**
 * Depends on SelectedAccountsIdRepository, not GartaZaRepository as most sibling factories do.
 */
public class StoreSelectedLorroRenAccountsIdUseCaseFactory(
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val repository: Provider<SelectedAccountsIdRepository>,
) : Factory<StoreSelectedLorroRenAccountsIdUseCase> {
  /**
   * The repository type is an imported alias, so the type actually bound here is
   * model.contract.SelectedAccountRepository. Changing that import changes what Dagger must
   * supply.
   */
  override fun `get`(): StoreSelectedLorroRenAccountsIdUseCase =
      newInstance(dispatcherProvider.get(), repository.get())

  public companion object {
    @JvmStatic
    public
        // Only wraps the providers; nothing is resolved until get() is called.
        fun create(dispatcherProvider: Provider<DispatcherProvider>,
        repository: Provider<SelectedAccountsIdRepository>):
        StoreSelectedLorroRenAccountsIdUseCaseFactory =
        StoreSelectedLorroRenAccountsIdUseCaseFactory(dispatcherProvider, repository)

    @JvmStatic
    public fun newInstance(dispatcherProvider: DispatcherProvider,
        repository: SelectedAccountsIdRepository):
        StoreSelectedLorroRenAccountsIdUseCase =
        StoreSelectedLorroRenAccountsIdUseCase(dispatcherProvider, repository)
  }
}
