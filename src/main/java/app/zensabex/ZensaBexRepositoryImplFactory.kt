/*
 * A Dagger factory for ZensaBexRepositoryImpl that holds one Provider per constructor dependency.
 * get resolves all five providers and passes the instances to createRepository, the only place
 * where the constructor is called, and createFactory builds the factory itself from providers. No
 * instance is cached here, so any reuse of a repository has to come from outside this class.
 */
package app.zensabex

import annotations.MethodMarker
import dagger.internal.Factory
import app.errors4.PolandErrorMapper
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import javax.inject.Provider

class ZensaBexRepositoryImplFactory(
    private val sanServicesProvider: Provider<NetworkRequestExecutor>,
    private val webServicesUrlProviderProvider: Provider<BankingGateway>,
    private val zensaBexServiceProvider: Provider<ZensaBexApi>,
    private val zensaBexBeforeLoginServiceProvider: Provider<ZensaBexBeforeLoginApi>,
    private val polandErrorMapperProvider: Provider<PolandErrorMapper>,
) : Factory<ZensaBexRepositoryImpl> {

    /**
     * Providers are resolved in constructor order and afresh on each call, so every get returns a
     * new repository built from whatever each provider yields at that time.
     */
    override fun get(): ZensaBexRepositoryImpl {
        return createRepository(
            sanServices = sanServicesProvider.get(),
            webServicesUrlProvider = webServicesUrlProviderProvider.get(),
            zensaBexService = zensaBexServiceProvider.get(),
            zensaBexBeforeLoginService = zensaBexBeforeLoginServiceProvider.get(),
            polandErrorMapper = polandErrorMapperProvider.get(),
        )
    }

    /**
     * createFactory is JvmStatic for Java callers; createRepository is not, so Java reaches it
     * through the ZensaBexRepositoryImplCreator companion instance.
     */
    companion object ZensaBexRepositoryImplCreator {

        /**
         * The parameters are named without the Provider suffix but are providers; each is stored
         * in the matching field that ends in Provider. All five types differ, so a swapped
         * argument fails to compile.
         */
        @JvmStatic
        @MethodMarker
        fun createFactory(
            sanServices: Provider<NetworkRequestExecutor>,
            webServicesUrlProvider: Provider<BankingGateway>,
            zensaBexService: Provider<ZensaBexApi>,
            zensaBexBeforeLoginService: Provider<ZensaBexBeforeLoginApi>,
            polandErrorMapper: Provider<PolandErrorMapper>,
        ): ZensaBexRepositoryImplFactory {
            return ZensaBexRepositoryImplFactory(
                sanServicesProvider = sanServices,
                webServicesUrlProviderProvider = webServicesUrlProvider,
                zensaBexServiceProvider = zensaBexService,
                zensaBexBeforeLoginServiceProvider = zensaBexBeforeLoginService,
                polandErrorMapperProvider = polandErrorMapper,
            )
        }

        /**
         * A plain constructor call that takes resolved dependencies, so callers that already hold
         * instances can skip the providers entirely.
         */
        @MethodMarker
        fun createRepository(
            sanServices: NetworkRequestExecutor,
            webServicesUrlProvider: BankingGateway,
            zensaBexService: ZensaBexApi,
            zensaBexBeforeLoginService: ZensaBexBeforeLoginApi,
            polandErrorMapper: PolandErrorMapper,
        ): ZensaBexRepositoryImpl {
            return ZensaBexRepositoryImpl(
                sanServices = sanServices,
                webServicesUrlProvider = webServicesUrlProvider,
                zensaBexService = zensaBexService,
                zensaBexBeforeLoginService = zensaBexBeforeLoginService,
                polandErrorMapper = polandErrorMapper,
            )
        }
    }
}
