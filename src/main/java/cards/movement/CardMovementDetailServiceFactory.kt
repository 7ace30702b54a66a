/*
 * Dagger factory that builds CardMovementDetailService from three javax.inject providers (imported
 * as a_2) and implements dagger's Factory (imported as e_2). get resolves the providers and
 * delegates to newService, while create only wraps the providers without resolving them.
 */
package cards.movement

import dagger.internal.Factory as e_2
import app.network.ServicesExecutor
import cards.api.CardMovementDetailApi
import cards.omni.CardTransactionsUrlProvider
import javax.inject.Provider as a_2

class CardMovementDetailServiceFactory(
    private val servicesExecutorProvider: a_2<ServicesExecutor>,
    private val urlProviderProvider: a_2<CardTransactionsUrlProvider>,
    private val serviceProvider: a_2<CardMovementDetailApi>,
) : e_2<CardMovementDetailService> {
    /**
     * Each call reads every provider again and returns a new service, passing executor, URL
     * provider and API in the constructor's order; nothing is cached here.
     */
    override fun get(): CardMovementDetailService {
        return newService(
            servicesExecutorProvider.get(),
            urlProviderProvider.get(),
            serviceProvider.get(),
        )
    }

    companion object Factory {
        @JvmStatic
        fun create(
            servicesExecutorProvider: a_2<ServicesExecutor>,
            urlProviderProvider: a_2<CardTransactionsUrlProvider>,
            serviceProvider: a_2<CardMovementDetailApi>,
        ): CardMovementDetailServiceFactory {
            return CardMovementDetailServiceFactory(
                servicesExecutorProvider,
                urlProviderProvider,
                serviceProvider,
            )
        }

        /**
         * Builds the service directly from dependencies that are already resolved, with no
         * providers involved.
         */
        @JvmStatic
        fun newService(
            servicesExecutor: ServicesExecutor,
            urlProvider: CardTransactionsUrlProvider,
            service: CardMovementDetailApi,
        ): CardMovementDetailService {
            return CardMovementDetailService(
                servicesExecutor,
                urlProvider,
                service,
            )
        }
    }
}
