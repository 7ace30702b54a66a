/*
 * Supplies GetZensaBexEncryptedContextUseCase instances, which depend on five collaborators: a
 * HelpCenterRepository, a CustomerContextProvider, a SessionManager2, a ContactRequestMapper and a
 * DispatcherProvider. The factory stores one provider per collaborator, and get resolves all five
 * in declaration order before passing them to newInstance, which forwards them positionally to the
 * constructor. create and newInstance are static helpers for callers that start from providers or
 * from ready values respectively.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.customer.context.CustomerContextProvider
import dagger.internal.Factory
import app.helpcenter3.HelpCenterRepository
import javax.inject.Provider
import app.limits.contact.ContactRequestMapper
import app.services.SessionManager2

/**
 * All five providers are kept unread until get is called.
 */
class GetZensaBexEncryptedContextUseCaseFactory(
    private val helpCenterRepositoryProvider: Provider<HelpCenterRepository>,
    private val customerRepositoryProvider: Provider<CustomerContextProvider>,
    private val sessionDataRepositoryProvider: Provider<SessionManager2>,
    private val zensaBexRequestMapperProvider: Provider<ContactRequestMapper>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetZensaBexEncryptedContextUseCase> {
    /**
     * The five lookups happen in parameter order on every call; if any provider throws, no use
     * case is built and the exception reaches the caller.
     */
    public override fun `get`(): GetZensaBexEncryptedContextUseCase =
        newInstance(
        helpCenterRepositoryProvider.`get`(),
        customerRepositoryProvider.`get`(),
        sessionDataRepositoryProvider.`get`(),
        zensaBexRequestMapperProvider.`get`(),
        dispatcherProviderProvider.`get`()
    )

    public companion object {
        // All five parameter types differ, so a swapped pair fails to compile rather than
        // miswiring.
        @JvmStatic
        public fun create(
            helpCenterRepositoryProvider: Provider<HelpCenterRepository>,
            customerRepositoryProvider: Provider<CustomerContextProvider>,
            sessionDataRepositoryProvider: Provider<SessionManager2>,
            zensaBexRequestMapperProvider: Provider<ContactRequestMapper>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): GetZensaBexEncryptedContextUseCaseFactory = GetZensaBexEncryptedContextUseCaseFactory(helpCenterRepositoryProvider,
                customerRepositoryProvider, sessionDataRepositoryProvider,
                zensaBexRequestMapperProvider, dispatcherProviderProvider)

        @JvmStatic
        public fun newInstance(
            helpCenterRepository: HelpCenterRepository,
            customerRepository: CustomerContextProvider,
            sessionDataRepository: SessionManager2,
            zensaBexRequestMapper: ContactRequestMapper,
            dispatcherProvider: DispatcherProvider
        ): GetZensaBexEncryptedContextUseCase = GetZensaBexEncryptedContextUseCase(helpCenterRepository,
            customerRepository, sessionDataRepository, zensaBexRequestMapper,
                dispatcherProvider)
    }
}
