/*
 * Dagger factory for BraraVioRepositoryImpl: provideFactory stores four Providers, get resolves
 * them and calls newRepository, which builds the repository with the same named arguments. Here
 * braraVioService is typed as BraraVioBeforeLoginService, matching the repository's constructor.
 */
package lordatra

import dagger.internal.Factory
import app.gateway.banking.BankingGateway
import javax.inject.Provider
import app.network.result.NetworkRequestExecutor
import braravio.error.BraraVioErrorMapper

internal class BraraVioRepositoryImplFactory(
    private val sanServices: Provider<NetworkRequestExecutor>,
    private val braraVioService: Provider<BraraVioBeforeLoginService>,
    private val webServicesUrlProvider: Provider<BankingGateway>,
    private val mapper: Provider<BraraVioErrorMapper>
) : Factory<BraraVioRepositoryImpl> {


    /**
     * Resolves each Provider once per call and returns a new repository; nothing is cached in the
     * factory.
     */
    override fun get(): BraraVioRepositoryImpl =
        newRepository(
            sanServices = sanServices.get(),
            braraVioService = braraVioService.get(),
            webServicesUrlProvider = webServicesUrlProvider.get(),
            mapper = mapper.get()
        )

    companion object {
        // Only wraps the Providers; none is resolved until get runs.
        @JvmStatic
        fun provideFactory(
            sanServices: Provider<NetworkRequestExecutor>,
            braraVioService: Provider<BraraVioBeforeLoginService>,
            webServicesUrlProvider: Provider<BankingGateway>,
            mapper: Provider<BraraVioErrorMapper>,
        ) = BraraVioRepositoryImplFactory(
            sanServices = sanServices,
            braraVioService = braraVioService,
            webServicesUrlProvider = webServicesUrlProvider,
            mapper = mapper
        )

        // Direct constructor call for callers that already hold the four instances, with no
        // Provider lookups.
        @JvmStatic
        fun newRepository(
            sanServices: NetworkRequestExecutor,
            braraVioService: BraraVioBeforeLoginService,
            webServicesUrlProvider: BankingGateway,
            mapper: BraraVioErrorMapper
        ) = BraraVioRepositoryImpl(
            sanServices = sanServices,
            braraVioService = braraVioService,
            webServicesUrlProvider = webServicesUrlProvider,
            mapper = mapper
        )
    }
}
