/*
 * Dagger Factory that builds an EvtaRelRepository from four Providers. get resolves each Provider
 * at call time and delegates to createRepository, so every get call returns a new repository built
 * from whatever instances the Providers return at that moment. The static create only stores the
 * Providers, while createRepository lets callers that already hold instances skip the Providers.
 */
package evtarel

import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import blik4.BlikBtsErrorMapper
import dagger.internal.Factory
import javax.inject.Provider

class EvtaRelRepositoryFactory(
    private val webServicesUrlProvider: Provider<BankingGateway>,
    private val sanServices: Provider<NetworkRequestExecutor>,
    private val evtaRelService: Provider<EvtaRelApi>,
    private val blikBtsErrorMapper: Provider<BlikBtsErrorMapper>
) : Factory<EvtaRelRepository> {
    /**
     * Nothing is cached: each call resolves all four Providers again and builds a fresh
     * repository.
     */
    override fun get(): EvtaRelRepository {
        return createRepository(
            webServicesUrlProvider.get(),
            sanServices.get(),
            evtaRelService.get(),
            blikBtsErrorMapper.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            webServicesUrlProvider: Provider<BankingGateway>,
            sanServices: Provider<NetworkRequestExecutor>,
            evtaRelService: Provider<EvtaRelApi>,
            blikBtsErrorMapper: Provider<BlikBtsErrorMapper>
        ): EvtaRelRepositoryFactory {
            return EvtaRelRepositoryFactory(
                webServicesUrlProvider,
                sanServices,
                evtaRelService,
                blikBtsErrorMapper
            )
        }

        @JvmStatic
        fun createRepository(
            webServicesUrlProvider: BankingGateway,
            sanServices: NetworkRequestExecutor,
            evtaRelService: EvtaRelApi,
            blikBtsErrorMapper: BlikBtsErrorMapper
        ): EvtaRelRepository {
            return EvtaRelRepository(
                webServicesUrlProvider,
                sanServices,
                evtaRelService,
                blikBtsErrorMapper
            )
        }
    }
}
