/*
 * Builds SetMainAccountUseCase for the dependency injection graph. create stores the repository,
 * dispatcher and error mapper providers. get resolves all three on each call and forwards them to
 * newInstance, which invokes the constructor in that same order.
 */
package com.calnono.one.accounts.domain.usecase.detail

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import account.home.AccountDataSource

class SetMainAccountUseCaseFactory(
    private val accountsRepositoryProvider: Provider<AccountDataSource>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val globalErrorMapperProvider: Provider<GlobalErrorMapper>
) : Factory<SetMainAccountUseCase> {

    companion object {
        /**
         * Nothing is read from the providers here, so creating the factory does not build any
         * dependency.
         */
        @JvmStatic
        fun create(
            accountsRepositoryProvider: Provider<AccountDataSource>,
            dispatcherProvider: Provider<DispatcherProvider>,
            globalErrorMapperProvider: Provider<GlobalErrorMapper>
        ): SetMainAccountUseCaseFactory {
            return SetMainAccountUseCaseFactory(accountsRepositoryProvider, dispatcherProvider, globalErrorMapperProvider)
        }

        @JvmStatic
        fun newInstance(
            accountsRepository: AccountDataSource,
            dispatcherProvider: DispatcherProvider,
            globalErrorMapper: GlobalErrorMapper
        ): SetMainAccountUseCase {
            return SetMainAccountUseCase(accountsRepository, dispatcherProvider, globalErrorMapper)
        }
    }

    /**
     * Each call builds a separate use case instance; the providers decide whether the underlying
     * dependencies are shared.
     */
    override fun get(): SetMainAccountUseCase {
        return newInstance(accountsRepositoryProvider.get(), dispatcherProvider.get(), globalErrorMapperProvider.get())
    }
}
