/*
 * Dagger factory that holds a Provider for each of the gateway's four dependencies and builds a
 * new DomesticTransactionGatewayImpl on each get(). The companion offers createGateway to build a
 * gateway from ready dependencies. createGatewayFactory and create build a factory from providers,
 * and create only delegates to createGatewayFactory with the same arguments in the same order.
 */
package transfer.domestic

import javax.inject.Provider
import annotations.MethodMarker
import app.errors4.PolandErrorMapper
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import dagger.internal.Factory

class DomesticTransactionGatewayImplFactory(
    private val sanServicesProvider: Provider<NetworkRequestExecutor>,
    private val domesticTransactionServiceProvider: Provider<DomesticTransactionApi>,
    private val urlProviderProvider: Provider<BankingGateway>,
    private val polandErrorMapperProvider: Provider<PolandErrorMapper>
) : Factory<DomesticTransactionGatewayImpl> {
    /**
     * Calls each Provider.get() once per call, in constructor-parameter order; whether the
     * providers hand back shared or new objects depends on them.
     */
    override fun get(): DomesticTransactionGatewayImpl = Companion.createGateway(
        sanServices = sanServicesProvider.get(),
        domesticTransactionService = domesticTransactionServiceProvider.get(),
        urlProvider = urlProviderProvider.get(),
        polandErrorMapper = polandErrorMapperProvider.get()
    )

    companion object {
        @MethodMarker
        fun createGateway(
            sanServices: NetworkRequestExecutor,
            domesticTransactionService: DomesticTransactionApi,
            urlProvider: BankingGateway,
            polandErrorMapper: PolandErrorMapper
        ): DomesticTransactionGatewayImpl = DomesticTransactionGatewayImpl(
            sanServices = sanServices,
            domesticTransactionService = domesticTransactionService,
            urlProvider = urlProvider,
            polandErrorMapper = polandErrorMapper
        )

        // This factory holds providers and has no shared INSTANCE, so each call makes a new
        // factory.
        @MethodMarker
        fun createGatewayFactory(
            sanServicesProvider: Provider<NetworkRequestExecutor>,
            domesticTransactionServiceProvider: Provider<DomesticTransactionApi>,
            urlProviderProvider: Provider<BankingGateway>,
            polandErrorMapperProvider: Provider<PolandErrorMapper>
        ): DomesticTransactionGatewayImplFactory =
            DomesticTransactionGatewayImplFactory(
                sanServicesProvider = sanServicesProvider,
                domesticTransactionServiceProvider = domesticTransactionServiceProvider,
                urlProviderProvider = urlProviderProvider,
                polandErrorMapperProvider = polandErrorMapperProvider
            )

        @MethodMarker
        fun create(
            sanServicesProvider: Provider<NetworkRequestExecutor>,
            domesticTransactionServiceProvider: Provider<DomesticTransactionApi>,
            urlProviderProvider: Provider<BankingGateway>,
            polandErrorMapperProvider: Provider<PolandErrorMapper>
        ): DomesticTransactionGatewayImplFactory {
            return createGatewayFactory(sanServicesProvider, domesticTransactionServiceProvider, urlProviderProvider, polandErrorMapperProvider)
        }
    }
}
