/*
 * A Dagger factory that builds PayeesRemoteSourceImpl. create only stores the three providers.
 * get() resolves each provider when it is called and hands the results to newInstance, which calls
 * the constructor. newInstance can also be called directly when the dependencies are already
 * resolved. Each get() call therefore constructs a new instance.
 */
package payees

import dagger.internal.Factory
import app.gateway.banking.BankingGateway
import javax.inject.Provider
import app.network.result.NetworkRequestExecutor

@Suppress("AttributeName")
public class PayeesRemoteSourceFactory(
    private val webServicesUrlProvider: Provider<BankingGateway>,
    private val service: Provider<PayeesService>,
    private val sanRestServices: Provider<NetworkRequestExecutor>
) : Factory<PayeesRemoteSourceImpl> {
    /**
     * Providers are resolved in constructor order on every call, not cached by this factory.
     */
    override fun `get`(): PayeesRemoteSourceImpl = newInstance(
        webServicesUrlProvider.`get`(),
        service.`get`(), sanRestServices.`get`()
    )

    public companion object {
        @JvmStatic
        public fun create(
            webServicesUrlProvider: Provider<BankingGateway>,
            service: Provider<PayeesService>,
            sanRestServices: Provider<NetworkRequestExecutor>
        ): PayeesRemoteSourceFactory = PayeesRemoteSourceFactory(
            webServicesUrlProvider, service, sanRestServices
        )

        @JvmStatic
        public fun newInstance(
            webServicesUrlProvider: BankingGateway,
            service: PayeesService,
            sanRestServices: NetworkRequestExecutor
        ): PayeesRemoteSourceImpl =
            PayeesRemoteSourceImpl(webServicesUrlProvider, service, sanRestServices)
    }
}
