/*
 * Produces GetHomeWithholdingBalanceUseCase for Dagger from providers of an AccountHomeSource, a
 * GlobalErrorMapper and a DispatcherProvider. Nothing is resolved when the factory is created.
 * get() fetches all three and delegates to newGetHomeWithholdingBalanceUseCase, which can also be
 * called directly once the dependencies are in hand.
 */
package com.calnono.one.accounts.domain.usecase.home

import javax.inject.Provider
import dagger.internal.Factory
import account.home.AccountHomeSource
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetHomeWithholdingBalanceUseCaseFactory (
  private val accountRepository: Provider<AccountHomeSource>,
  private val globalErrorMapper: Provider<GlobalErrorMapper>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetHomeWithholdingBalanceUseCase> {
  override fun get(): GetHomeWithholdingBalanceUseCase {
    // These arguments are positional, so they must keep the accountRepository, globalErrorMapper,
    // dispatcherProvider order of newGetHomeWithholdingBalanceUseCase's parameters.
    return newGetHomeWithholdingBalanceUseCase(accountRepository.get(), globalErrorMapper.get(),
        dispatcherProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      accountRepository: Provider<AccountHomeSource>,
      globalErrorMapper: Provider<GlobalErrorMapper>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): GetHomeWithholdingBalanceUseCaseFactory {
      return GetHomeWithholdingBalanceUseCaseFactory(accountRepository = accountRepository,
          globalErrorMapper = globalErrorMapper,
          dispatcherProvider = dispatcherProvider)
    }

    @JvmStatic
    fun newGetHomeWithholdingBalanceUseCase(
      accountRepository: AccountHomeSource,
      globalErrorMapper: GlobalErrorMapper,
      dispatcherProvider: DispatcherProvider
    ): GetHomeWithholdingBalanceUseCase {
      // Named arguments tie each dependency to its constructor parameter whatever order they are
      // written in.
      return GetHomeWithholdingBalanceUseCase(accountRepository = accountRepository,
          globalErrorMapper = globalErrorMapper, dispatcherProvider = dispatcherProvider)
    }
  }
}
