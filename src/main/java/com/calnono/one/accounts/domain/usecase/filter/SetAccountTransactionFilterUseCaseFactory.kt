/*
 * Creates SetAccountTransactionFilterUseCase instances for dependency injection. create stores
 * providers for the filter store and the dispatcher, get resolves both and delegates to
 * newInstance, and newInstance calls the constructor, so a direct caller can bypass the providers.
 */
package com.calnono.one.accounts.domain.usecase.filter

import account.home.AccountFilterStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class SetAccountTransactionFilterUseCaseFactory(
  private val filterRepositoryProvider: Provider<AccountFilterStore>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetAccountTransactionFilterUseCase> {

  /**
   * Nothing is cached, so each call yields a distinct use case built from whatever the providers
   * currently return.
   */
  override fun get(): SetAccountTransactionFilterUseCase =
    newInstance(filterRepositoryProvider.get(), dispatcherProvider.get())

  companion object {
    @JvmStatic
    fun create(
      filterRepositoryProvider: Provider<AccountFilterStore>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): SetAccountTransactionFilterUseCaseFactory =
      SetAccountTransactionFilterUseCaseFactory(filterRepositoryProvider, dispatcherProvider)

    @JvmStatic
    fun newInstance(
      filterRepository: AccountFilterStore,
      dispatcherProvider: DispatcherProvider
    ): SetAccountTransactionFilterUseCase =
      SetAccountTransactionFilterUseCase(filterRepository, dispatcherProvider)
  }
}
