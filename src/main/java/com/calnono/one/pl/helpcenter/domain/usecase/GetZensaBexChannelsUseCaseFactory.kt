/*
 * Builds GetZensaBexChannelsUseCase objects for Dagger from the help-center repository, customer
 * context, SessionManager2 and dispatcher provider. The factory is only a wiring layer: create
 * stores Providers, get() resolves them, and newUseCase makes the single constructor call that
 * both paths share.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.customer.context.CustomerContextProvider
import dagger.internal.Factory
import app.helpcenter3.HelpCenterRepository
import javax.inject.Provider
import app.services.SessionManager2

/**
 * Four dependencies stay behind Providers; get() resolves each in turn and builds a new
 * GetZensaBexChannelsUseCase, caching nothing.
 */
internal class GetZensaBexChannelsUseCaseFactory(
    private val repository: Provider<HelpCenterRepository>,
    private val customerRepository: Provider<CustomerContextProvider>,
    private val sessionDataRepository: Provider<SessionManager2>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetZensaBexChannelsUseCase> {

    /**
     * Providers are read top to bottom, so an exception from an earlier Provider stops later ones
     * from being asked and no use case is built.
     */
    override fun get() = newUseCase(
        repository.get(),
        customerRepository.get(),
        sessionDataRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<HelpCenterRepository>,
            customerRepository: Provider<CustomerContextProvider>,
            sessionDataRepository: Provider<SessionManager2>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GetZensaBexChannelsUseCaseFactory(
            repository,
            customerRepository,
            sessionDataRepository,
            dispatcherProvider
        )

        // Taking resolved instances lets tests or Java callers build the use case directly without
        // wrapping anything in Providers.
        @JvmStatic
        fun newUseCase(
            repository: HelpCenterRepository,
            customerRepository: CustomerContextProvider,
            sessionDataRepository: SessionManager2,
            dispatcherProvider: DispatcherProvider
        ) = GetZensaBexChannelsUseCase(
            repository,
            customerRepository,
            sessionDataRepository,
            dispatcherProvider
        )
    }
}
