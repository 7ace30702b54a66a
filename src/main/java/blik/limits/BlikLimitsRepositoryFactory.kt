/*
 * Supplies BlikLimitsRepository through the Dagger Factory contract. The factory holds Providers
 * rather than instances, and each get() call pulls a value from each of the four providers and
 * builds a new repository through newRepository. create is the static entry point that wraps the
 * providers, and newRepository is the direct path when instances are already at hand.
 */
package blik.limits

import annotations.MethodMarker
import blik4.BlikBtsErrorMapper
import dagger.internal.Factory
import app.gateway.banking.BankingGateway
import javax.inject.Provider
import app.network.result.NetworkRequestExecutor

class BlikLimitsRepositoryFactory(
    private val sanServices: Provider<NetworkRequestExecutor>,
    private val webServicesUrlProvider: Provider<BankingGateway>,
    private val blikLimitsService: Provider<BlikLimitsApi>,
    private val blikBtsErrorMapper: Provider<BlikBtsErrorMapper>,
) : Factory<BlikLimitsRepository> {

    /**
     * Argument order follows newRepository and the repository constructor: executor, gateway, API,
     * error mapper. The four types differ, so swapping two of them fails to compile.
     */
    override fun get(): BlikLimitsRepository {
        return newRepository(
            sanServices.get(),
            webServicesUrlProvider.get(),
            blikLimitsService.get(),
            blikBtsErrorMapper.get()
        )
    }

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(
            sanServices: Provider<NetworkRequestExecutor>,
            webServicesUrlProvider: Provider<BankingGateway>,
            blikLimitsService: Provider<BlikLimitsApi>,
            blikBtsErrorMapper: Provider<BlikBtsErrorMapper>,
        ): BlikLimitsRepositoryFactory {
            return BlikLimitsRepositoryFactory(
                sanServices,
                webServicesUrlProvider,
                blikLimitsService,
                blikBtsErrorMapper
            )
        }

        @MethodMarker
        fun newRepository(
            sanServices: NetworkRequestExecutor,
            webServicesUrlProvider: BankingGateway,
            blikLimitsService: BlikLimitsApi,
            blikBtsErrorMapper: BlikBtsErrorMapper,
        ): BlikLimitsRepository {
            return BlikLimitsRepository(
                sanServices,
                webServicesUrlProvider,
                blikLimitsService,
                blikBtsErrorMapper
            )
        }
    }
}
