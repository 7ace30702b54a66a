/*
 * Wires ProcessZensaBexSubjectSelectionUseCase for Dagger from four dependencies: the help-center
 * repository, customer context, SessionManager2 and dispatcher provider. The class is internal to
 * its module. create and the constructor only store Providers, while get() resolves them and
 * passes the values straight through newUseCase.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.customer.context.CustomerContextProvider
import dagger.internal.Factory
import app.helpcenter3.HelpCenterRepository
import javax.inject.Provider
import app.services.SessionManager2

/**
 * Four Providers are held unresolved; each get() fetches all four and builds a new
 * ProcessZensaBexSubjectSelectionUseCase, caching nothing.
 */
internal class ProcessZensaBexSubjectSelectionUseCaseFactory(
    private val repository: Provider<HelpCenterRepository>,
    private val customerRepository: Provider<CustomerContextProvider>,
    private val sessionDataRepository: Provider<SessionManager2>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ProcessZensaBexSubjectSelectionUseCase> {

    /**
     * Resolution runs in declaration order, so a failure in one Provider leaves the later ones
     * unasked and get() builds nothing.
     */
    override fun get() = newUseCase(
        repository.get(),
        customerRepository.get(),
        sessionDataRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        // @JvmStatic exposes create and newUseCase as static methods for Java callers of the
        // companion.
        @JvmStatic
        fun create(
            repository: Provider<HelpCenterRepository>,
            customerRepository: Provider<CustomerContextProvider>,
            sessionDataRepository: Provider<SessionManager2>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = ProcessZensaBexSubjectSelectionUseCaseFactory(
            repository,
            customerRepository,
            sessionDataRepository,
            dispatcherProvider
        )

        // Passes the four instances in the order the use case constructor declares them.
        @JvmStatic
        fun newUseCase(
            repository: HelpCenterRepository,
            customerRepository: CustomerContextProvider,
            sessionDataRepository: SessionManager2,
            dispatcherProvider: DispatcherProvider
        ) = ProcessZensaBexSubjectSelectionUseCase(
            repository,
            customerRepository,
            sessionDataRepository,
            dispatcherProvider
        )
    }
}
