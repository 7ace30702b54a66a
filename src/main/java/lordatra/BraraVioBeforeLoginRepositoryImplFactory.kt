/*
 * Dagger factory for BraraVioBeforeLoginRepositoryImpl holding one Provider per constructor
 * dependency. provideFactory only stores the six Providers; get resolves each one and passes the
 * instances to newRepository, which calls the constructor with the same named arguments.
 * Resolution happens on each get, so no dependency is created while the factory is only being
 * built.
 */
package lordatra

import dagger.internal.Factory
import app.errors4.PolandErrorMapper
import app.gateway.banking.BankingGateway
import javax.inject.Provider
import app.network.result.NetworkRequestExecutor
import braravio.error.BraraVioErrorMapper

/**
 * Keeps the six Providers in the same order as the repository constructor, so get and
 * newRepository map them one to one by name.
 */
internal class BraraVioBeforeLoginRepositoryImplFactory(
    private val sanServices: Provider<NetworkRequestExecutor>,
    private val webServicesUrlProvider: Provider<BankingGateway>,
    private val braraVioService: Provider<BraraVioService>,
    private val braraVioBeforeLoginService: Provider<BraraVioBeforeLoginService>,
    private val polandErrorMapper: Provider<PolandErrorMapper>,
    private val mapper: Provider<BraraVioErrorMapper>
) : Factory<BraraVioBeforeLoginRepositoryImpl> {

    /**
     * Calls get on each Provider in declaration order, then builds a new repository from the
     * results.
     */
    override fun get(): BraraVioBeforeLoginRepositoryImpl =
        newRepository(
            sanServices = sanServices.get(),
            webServicesUrlProvider = webServicesUrlProvider.get(),
            braraVioService = braraVioService.get(),
            braraVioBeforeLoginService = braraVioBeforeLoginService.get(),
            polandErrorMapper = polandErrorMapper.get(),
            mapper = mapper.get()
        )

    companion object {
        // Returns a new factory on each call.
        @JvmStatic
        fun provideFactory(
            sanServices: Provider<NetworkRequestExecutor>,
            webServicesUrlProvider: Provider<BankingGateway>,
            braraVioService: Provider<BraraVioService>,
            braraVioBeforeLoginService: Provider<BraraVioBeforeLoginService>,
            polandErrorMapper: Provider<PolandErrorMapper>,
            mapper: Provider<BraraVioErrorMapper>
        ) = BraraVioBeforeLoginRepositoryImplFactory(
            sanServices = sanServices,
            webServicesUrlProvider = webServicesUrlProvider,
            braraVioService = braraVioService,
            braraVioBeforeLoginService = braraVioBeforeLoginService,
            polandErrorMapper = polandErrorMapper,
            mapper = mapper
        )

        // Plain constructor call with no Provider lookups, usable when all six instances are
        // already at hand.
        @JvmStatic
        fun newRepository(
            sanServices: NetworkRequestExecutor,
            webServicesUrlProvider: BankingGateway,
            braraVioService: BraraVioService,
            braraVioBeforeLoginService: BraraVioBeforeLoginService,
            polandErrorMapper: PolandErrorMapper,
            mapper: BraraVioErrorMapper
        ) = BraraVioBeforeLoginRepositoryImpl(
            sanServices = sanServices,
            webServicesUrlProvider = webServicesUrlProvider,
            braraVioService = braraVioService,
            braraVioBeforeLoginService = braraVioBeforeLoginService,
            polandErrorMapper = polandErrorMapper,
            mapper = mapper
        )
    }
}
