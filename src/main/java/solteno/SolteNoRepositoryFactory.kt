/*
 * A Dagger factory for SolteNoRepositoryImpl. The class form keeps six Providers and resolves each
 * of them whenever get is called. The companion gives create, which wraps those Providers, and
 * newInstance, which builds the implementation from ready instances. The arguments must keep the
 * same order all along, because urlProvider and webServicesUrlProvider share the type
 * BankingGateway and a swap would still compile.
 */
package solteno

import dagger.internal.Factory
import app.errors4.PolandErrorMapper
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.sendmoney.api.SendMoneyApi2
import javax.inject.Provider

class SolteNoRepositoryFactory(
    private val sanServices: Provider<NetworkRequestExecutor>,
    private val solteNoService: Provider<SolteNoService>,
    private val sendMoneyService: Provider<SendMoneyApi2>,
    private val urlProvider: Provider<BankingGateway>,
    private val webServicesUrlProvider: Provider<BankingGateway>,
    private val polandErrorMapper: Provider<PolandErrorMapper>,
) : Factory<SolteNoRepositoryImpl> {
    /**
     * Each call asks every provider again and builds a new implementation, so whether the
     * dependencies are shared depends on what the providers return.
     */
    override fun get(): SolteNoRepositoryImpl =
        SolteNoRepositoryFactory.newInstance(
            sanServices.get(),
            solteNoService.get(),
            sendMoneyService.get(),
            urlProvider.get(),
            webServicesUrlProvider.get(),
            polandErrorMapper.get(),
        )

    companion object {
        // Only stores the providers, and nothing is resolved until get is called.
        @JvmStatic
        fun create(
            sanServices: Provider<NetworkRequestExecutor>,
            solteNoService: Provider<SolteNoService>,
            sendMoneyService: Provider<SendMoneyApi2>,
            urlProvider: Provider<BankingGateway>,
            webServicesUrlProvider: Provider<BankingGateway>,
            polandErrorMapper: Provider<PolandErrorMapper>,
        ): SolteNoRepositoryFactory =
            SolteNoRepositoryFactory(
                sanServices,
                solteNoService,
                sendMoneyService,
                urlProvider,
                webServicesUrlProvider,
                polandErrorMapper,
            )

        // Both gateway parameters have the same type, so the only thing keeping the constructor
        // wiring right is their position.
        @JvmStatic
        fun newInstance(
            sanServices: NetworkRequestExecutor,
            solteNoService: SolteNoService,
            sendMoneyService: SendMoneyApi2,
            urlProvider: BankingGateway,
            webServicesUrlProvider: BankingGateway,
            polandErrorMapper: PolandErrorMapper,
        ): SolteNoRepositoryImpl =
            SolteNoRepositoryImpl(
                sanServices,
                solteNoService,
                sendMoneyService,
                urlProvider,
                webServicesUrlProvider,
                polandErrorMapper
            )
    }
}
