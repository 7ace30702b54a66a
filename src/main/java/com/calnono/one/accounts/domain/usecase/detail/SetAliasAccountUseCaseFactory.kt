/*
 * Builds SetAliasAccountUseCase for the dependency injection graph from three providers. create
 * only stores them. get reads each provider once per call and hands the values to newInstance, so
 * the argument order there must match the use case constructor: repository, dispatcher provider,
 * error mapper.
 */
package com.calnono.one.accounts.domain.usecase.detail

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import account.home.AccountDataSource

class SetAliasAccountUseCaseFactory(
    private val accountsRepositoryProvider: Provider<AccountDataSource>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val globalErrorMapperProvider: Provider<GlobalErrorMapper>
) : Factory<SetAliasAccountUseCase> {

    companion object {
        /**
         * Static entry point for callers that hold Provider objects rather than instances; nothing
         * is resolved until get runs.
         */
        @JvmStatic
        fun create(
            accountsRepositoryProvider: Provider<AccountDataSource>,
            dispatcherProvider: Provider<DispatcherProvider>,
            globalErrorMapperProvider: Provider<GlobalErrorMapper>
        ): SetAliasAccountUseCaseFactory {
            return SetAliasAccountUseCaseFactory(accountsRepositoryProvider, dispatcherProvider, globalErrorMapperProvider)
        }

        /**
         * Constructs the use case directly from values that are already resolved, without going
         * through the providers; get delegates here.
         */
        @JvmStatic
        fun newInstance(
            accountsRepository: AccountDataSource,
            dispatcherProvider: DispatcherProvider,
            globalErrorMapper: GlobalErrorMapper
        ): SetAliasAccountUseCase {
            return SetAliasAccountUseCase(accountsRepository, dispatcherProvider, globalErrorMapper)
        }
    }

    override fun get(): SetAliasAccountUseCase {
        return newInstance(accountsRepositoryProvider.get(), dispatcherProvider.get(), globalErrorMapperProvider.get())
    }
}
