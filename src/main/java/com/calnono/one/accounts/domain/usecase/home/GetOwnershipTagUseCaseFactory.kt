/*
 * Creates GetOwnershipTagUseCase for Dagger. The factory keeps three providers: AccountHomeSource,
 * GlobalErrorMapper and DispatcherProvider. get() resolves them on every call and builds a fresh
 * use case through newGetOwnershipTagUseCase, while create only wraps the providers for later use.
 */
package com.calnono.one.accounts.domain.usecase.home

import javax.inject.Provider
import dagger.internal.Factory
import account.home.AccountHomeSource
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetOwnershipTagUseCaseFactory (
  private val accountsRepository: Provider<AccountHomeSource>,
  private val globalErrorMapper: Provider<GlobalErrorMapper>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetOwnershipTagUseCase> {
  override fun get(): GetOwnershipTagUseCase {
    // A new use case is built on each call. Whether the repository or mapper is shared across
    // results depends on how the supplied providers are scoped, not on this factory.
    return newGetOwnershipTagUseCase(accountsRepository.get(), globalErrorMapper.get(),
        dispatcherProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      accountsRepository: Provider<AccountHomeSource>,
      globalErrorMapper: Provider<GlobalErrorMapper>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): GetOwnershipTagUseCaseFactory {
      return GetOwnershipTagUseCaseFactory(accountsRepository = accountsRepository,
          globalErrorMapper = globalErrorMapper, dispatcherProvider = dispatcherProvider)
    }

    @JvmStatic
    fun newGetOwnershipTagUseCase(
      accountsRepository: AccountHomeSource,
      globalErrorMapper: GlobalErrorMapper,
      dispatcherProvider: DispatcherProvider
    ): GetOwnershipTagUseCase {
      return GetOwnershipTagUseCase(accountsRepository = accountsRepository,
          globalErrorMapper = globalErrorMapper, dispatcherProvider = dispatcherProvider)
    }
  }
}
