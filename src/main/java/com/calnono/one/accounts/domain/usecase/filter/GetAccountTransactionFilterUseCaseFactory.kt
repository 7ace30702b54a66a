/*
 * Builds GetAccountTransactionFilterUseCase instances for dependency injection. create wraps the
 * two providers in a factory. Each get call pulls values from both providers and passes them to
 * newInstance, which runs the constructor.
 */
package com.calnono.one.accounts.domain.usecase.filter

import account.home.AccountFilterStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetAccountTransactionFilterUseCaseFactory(
  private val repositoryProvider: Provider<AccountFilterStore>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetAccountTransactionFilterUseCase> {

  /**
   * Returns a new use case on every call. Whether the store and dispatcher are shared between
   * those instances depends on what the bound providers return.
   */
  override fun get(): GetAccountTransactionFilterUseCase =
    newInstance(repositoryProvider.get(), dispatcherProvider.get())

  companion object {
    // JvmStatic lets Java callers invoke create and newInstance directly on the class.
    @JvmStatic
    fun create(
      repositoryProvider: Provider<AccountFilterStore>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): GetAccountTransactionFilterUseCaseFactory =
      GetAccountTransactionFilterUseCaseFactory(repositoryProvider, dispatcherProvider)

    @JvmStatic
    fun newInstance(
      repository: AccountFilterStore,
      dispatcherProvider: DispatcherProvider
    ): GetAccountTransactionFilterUseCase =
      GetAccountTransactionFilterUseCase(repository, dispatcherProvider)
  }
}
