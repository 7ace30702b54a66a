/*
 * Supplies RestoreZensaBexLatestContextUseCase objects through dagger's Factory type. It holds
 * four providers: HelpCenterRepository, CustomerContextProvider, SessionManager2 and
 * DispatcherProvider. Each get call resolves all four once, in that order, and passes the values
 * to newInstance, which calls the use case constructor. Nothing is cached, so a use case gets new
 * or shared dependencies according to each provider's own scope.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2
import app.customer.context.CustomerContextProvider
import app.helpcenter3.HelpCenterRepository
import app.services.SessionManager2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * customerRepositoryProvider supplies a CustomerContextProvider, and sessionDataRepositoryProvider
 * supplies a SessionManager2. The parameter names do not match these types, so check the type when
 * wiring.
 */
class RestoreZensaBexLatestContextUseCaseFactory(
    private val repositoryProvider: a_2<HelpCenterRepository>,
    private val customerRepositoryProvider: a_2<CustomerContextProvider>,
    private val sessionDataRepositoryProvider: a_2<SessionManager2>,
    private val dispatcherProviderProvider: a_2<DispatcherProvider>,
) : e_2<RestoreZensaBexLatestContextUseCase> {
    /**
     * Every get call builds a new use case, and a provider that throws stops the build before
     * construction.
     */
    override fun get(): RestoreZensaBexLatestContextUseCase = newInstance(
        repositoryProvider.get(),
        customerRepositoryProvider.get(),
        sessionDataRepositoryProvider.get(),
        dispatcherProviderProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: a_2<HelpCenterRepository>,
            customerRepositoryProvider: a_2<CustomerContextProvider>,
            sessionDataRepositoryProvider: a_2<SessionManager2>,
            dispatcherProviderProvider: a_2<DispatcherProvider>,
        ): RestoreZensaBexLatestContextUseCaseFactory = RestoreZensaBexLatestContextUseCaseFactory(
            repositoryProvider,
            customerRepositoryProvider,
            sessionDataRepositoryProvider,
            dispatcherProviderProvider
        )

        // The constructor receives its four dependencies in the same order as get resolves them.
        @JvmStatic
        fun newInstance(
            repository: HelpCenterRepository,
            customerRepository: CustomerContextProvider,
            sessionDataRepository: SessionManager2,
            dispatcherProvider: DispatcherProvider,
        ): RestoreZensaBexLatestContextUseCase = RestoreZensaBexLatestContextUseCase(
            repository,
            customerRepository,
            sessionDataRepository,
            dispatcherProvider
        )
    }
}
