/*
 * Builds CyveRenRegisterRepository instances for Dagger from four Providers. get() resolves every
 * Provider again on each call and passes the results to createRepository, so each call yields a
 * new repository. The companion's create wraps the Providers into a factory, and createRepository
 * is the one place where the constructor arguments are put in order.
 */
package app.blik.phonetransfer

import javax.inject.Provider
import annotations.MethodMarker
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import blik4.BlikBtsErrorMapper

class CyveRenRegisterRepositoryFactory(
    private val sanServicesProvider: Provider<NetworkRequestExecutor>,
    private val webServicesUrlProvider: Provider<BankingGateway>,
    private val cyveRenRegisterServiceProvider: Provider<CyveRenRegisterApi>,
    private val blikBtsErrorMapperProvider: Provider<BlikBtsErrorMapper>,
) : dagger.internal.Factory<CyveRenRegisterRepository> {

    /**
     * Nothing is cached here, so whether the dependencies are shared depends on the scoping of the
     * Providers passed in.
     */
    override fun get(): CyveRenRegisterRepository {
        return createRepository(
            sanServices = sanServicesProvider.get(),
            webServicesUrlProvider = webServicesUrlProvider.get(),
            cyveRenRegisterService = cyveRenRegisterServiceProvider.get(),
            blikBtsErrorMapper = blikBtsErrorMapperProvider.get(),
        )
    }

    companion object {

        @MethodMarker
        @JvmStatic
        fun create(
            sanServicesProvider: Provider<NetworkRequestExecutor>,
            webServicesUrlProvider: Provider<BankingGateway>,
            cyveRenRegisterServiceProvider: Provider<CyveRenRegisterApi>,
            blikBtsErrorMapperProvider: Provider<BlikBtsErrorMapper>,
        ): CyveRenRegisterRepositoryFactory {
            return CyveRenRegisterRepositoryFactory(
                sanServicesProvider,
                webServicesUrlProvider,
                cyveRenRegisterServiceProvider,
                blikBtsErrorMapperProvider,
            )
        }

        /**
         * Arguments are passed positionally, so their order must match the
         * CyveRenRegisterRepository constructor.
         */
        @MethodMarker
        fun createRepository(
            sanServices: NetworkRequestExecutor,
            webServicesUrlProvider: BankingGateway,
            cyveRenRegisterService: CyveRenRegisterApi,
            blikBtsErrorMapper: BlikBtsErrorMapper,
        ): CyveRenRegisterRepository {
            return CyveRenRegisterRepository(
                sanServices,
                webServicesUrlProvider,
                cyveRenRegisterService,
                blikBtsErrorMapper,
            )
        }

    }

}
