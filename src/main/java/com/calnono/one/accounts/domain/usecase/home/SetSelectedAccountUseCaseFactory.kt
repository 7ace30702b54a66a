/*
 * Provides SetSelectedAccountUseCase to Dagger from a provider of SelectedAccountSource, which is
 * an import alias for model.contract.SelectedAccountRepository, and a provider of
 * DispatcherProvider. get() resolves both providers on every call and delegates to
 * newSetSelectedAccountUseCase, so each request yields a new use case.
 */
package com.calnono.one.accounts.domain.usecase.home

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import model.contract.SelectedAccountRepository as SelectedAccountSource

/**
 * The field and the parameters all use the SelectedAccountSource alias. It is the same type as
 * model.contract.SelectedAccountRepository, so a binding for that type satisfies it.
 */
class SetSelectedAccountUseCaseFactory (
  private val selectedAccountRepository: Provider<SelectedAccountSource>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<SetSelectedAccountUseCase> {
  override fun get(): SetSelectedAccountUseCase {
    return newSetSelectedAccountUseCase(selectedAccountRepository.get(), dispatcherProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      selectedAccountRepository: Provider<SelectedAccountSource>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): SetSelectedAccountUseCaseFactory {
      return SetSelectedAccountUseCaseFactory(selectedAccountRepository = selectedAccountRepository,
          dispatcherProvider = dispatcherProvider)
    }

    @JvmStatic
    fun newSetSelectedAccountUseCase(
      selectedAccountRepository: SelectedAccountSource,
      dispatcherProvider: DispatcherProvider
    ): SetSelectedAccountUseCase {
      return SetSelectedAccountUseCase(selectedAccountRepository = selectedAccountRepository,
          dispatcherProvider = dispatcherProvider)
    }
  }
}
