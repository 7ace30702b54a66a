/*
 * Builds RegisterOcAliasUseCase for Dagger. The factory holds Providers and reads them only when
 * get is called. The static create builds the factory, and newInstance builds the use case
 * directly from ready values.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class RegisterOcAliasUseCaseFactory(
    private val blikRepositoryProvider: Provider<BlikApiService>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>,
    private val blikCustomerContextHandlerProvider: Provider<BlikCustomerContextProvider>,
) : Factory<RegisterOcAliasUseCase> {
    /**
     * Every call reads all three providers again and builds a new use case, so nothing is cached
     * here.
     */
    override fun get(): RegisterOcAliasUseCase {
        return newInstance(
            blikRepositoryProvider.get(),
            dispatcherProviderProvider.get(),
            blikCustomerContextHandlerProvider.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            blikRepository: Provider<BlikApiService>,
            dispatcherProvider: Provider<DispatcherProvider>,
            blikCustomerContextHandler: Provider<BlikCustomerContextProvider>
        ): RegisterOcAliasUseCaseFactory {
            return RegisterOcAliasUseCaseFactory(
                blikRepository,
                dispatcherProvider,
                blikCustomerContextHandler
            )
        }

        /**
         * The arguments must stay in the constructor's order: the repository, then the dispatcher
         * provider, then the context handler.
         */
        @JvmStatic
        fun newInstance(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider,
            blikCustomerContextHandler: BlikCustomerContextProvider
        ): RegisterOcAliasUseCase {
            return RegisterOcAliasUseCase(
                blikRepository,
                dispatcherProvider,
                blikCustomerContextHandler
            )
        }
    }
}
