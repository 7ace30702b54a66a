/*
 * A Dagger-style factory for GetMailboxHomeOptionsUseCase, wrapping a Provider for each of its
 * five dependencies. get() resolves all of them on every call and passes them to newInstance, so
 * each call yields a new use case. create only stores the providers. newInstance builds the use
 * case directly from resolved instances.
 */
package com.calnono.one.pl.mailbox.domain.usecase

import dagger.internal.Factory

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

import javax.inject.Provider

import app.config.NodeLookup
import app.customer.context.CustomerContextProvider
import app.availability2.AvailabilityScreenProviders
import telvera.GartaZaRepository

class GetMailboxHomeOptionsUseCaseFactory(
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val appConfigRepositoryProvider: Provider<NodeLookup>,
    private val zenveVelInterpreterProvider: Provider<GartaZaRepository>,
    private val unreadNotificationInboxRepositoryProvider: Provider<AvailabilityScreenProviders>,
    private val customerRepositoryProvider: Provider<CustomerContextProvider>
) : Factory<GetMailboxHomeOptionsUseCase> {

    /**
     * The arguments are resolved in the constructor's parameter order, with the dispatcher first.
     * Each parameter has a distinct type, so a reordering that breaks this is caught at compile
     * time.
     */
    override fun get(): GetMailboxHomeOptionsUseCase {
        return newInstance(
            dispatcherProvider.get(),
            appConfigRepositoryProvider.get(),
            zenveVelInterpreterProvider.get(),
            unreadNotificationInboxRepositoryProvider.get(),
            customerRepositoryProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: Provider<DispatcherProvider>,
            appConfigRepositoryProvider: Provider<NodeLookup>,
            zenveVelInterpreterProvider: Provider<GartaZaRepository>,
            unreadNotificationInboxRepositoryProvider: Provider<AvailabilityScreenProviders>,
            customerRepositoryProvider: Provider<CustomerContextProvider>
        ): GetMailboxHomeOptionsUseCaseFactory {
            return GetMailboxHomeOptionsUseCaseFactory(
                dispatcherProvider,
                appConfigRepositoryProvider,
                zenveVelInterpreterProvider,
                unreadNotificationInboxRepositoryProvider,
                customerRepositoryProvider
            )
        }

        /**
         * This is the only place the factory calls the constructor directly, so a change to the
         * use case's parameters must be mirrored here and in the two provider lists above.
         */
        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            appConfigRepository: NodeLookup,
            zenveVelInterpreter: GartaZaRepository,
            unreadNotificationInboxRepository: AvailabilityScreenProviders,
            customerRepository: CustomerContextProvider
        ): GetMailboxHomeOptionsUseCase {
            return GetMailboxHomeOptionsUseCase(
                dispatcherProvider,
                appConfigRepository,
                zenveVelInterpreter,
                unreadNotificationInboxRepository,
                customerRepository
            )
        }
    }
}
