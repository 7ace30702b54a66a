/*
 * Dagger-style factory for GetBlikV2ShortcutsContentUseCase. It keeps providers for the
 * Validatable, the BLIK customer context handler and the dispatcher provider. get() resolves all
 * three on each call and forwards them to newUseCase, and the static create mirrors the
 * constructor.
 */
package com.calnono.one.pl.blik.domain.usecase.v2

import app.blik.BlikCustomerContextProvider
import app.customerform.Validatable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetBlikV2ShortcutsContentUseCaseFactory(
    private val polandKidsAppRepositoryProvider: Provider<Validatable>,
    private val blikCustomerContextHandlerProvider: Provider<BlikCustomerContextProvider>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetBlikV2ShortcutsContentUseCase> {

    /**
     * Providers are queried on every call, so each use case gets whatever instances the providers'
     * scoping yields at that moment.
     */
    override fun get(): GetBlikV2ShortcutsContentUseCase = newUseCase(
        polandKidsAppRepositoryProvider.get(),
        blikCustomerContextHandlerProvider.get(),
        dispatcherProviderProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            polandKidsAppRepositoryProvider: Provider<Validatable>,
            blikCustomerContextHandlerProvider: Provider<BlikCustomerContextProvider>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): GetBlikV2ShortcutsContentUseCaseFactory = GetBlikV2ShortcutsContentUseCaseFactory(
            polandKidsAppRepositoryProvider,
            blikCustomerContextHandlerProvider,
            dispatcherProviderProvider,
        )

        // Arguments must follow the use case constructor order: Validatable, customer context
        // handler, dispatcher provider. The first two have different types, so swapping them fails
        // to compile rather than silently misrouting.
        @JvmStatic
        fun newUseCase(
            polandKidsAppRepository: Validatable,
            blikCustomerContextHandler: BlikCustomerContextProvider,
            dispatcherProvider: DispatcherProvider
        ): GetBlikV2ShortcutsContentUseCase = GetBlikV2ShortcutsContentUseCase(
            polandKidsAppRepository,
            blikCustomerContextHandler,
            dispatcherProvider
        )
    }
}
