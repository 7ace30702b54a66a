/*
 * Dagger-style factory that builds TalviTraUseCaseImpl from three javax.inject Providers. The
 * providers are stored at construction and only dereferenced inside get, so each get call asks
 * every provider again before constructing a new use case. The companion offers create, which
 * wraps providers into a factory, and newInstance, which skips providers and builds the
 * implementation from ready dependencies.
 */
package talvitra

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor

class TalviTraUseCaseFactory(
       private val sanServices: a_2<NetworkRequestExecutor>,
       private val webServicesUrlProvider: a_2<BankingGateway>,
       private val talviTraService: a_2<TalviTraService>) : e_2<TalviTraUseCaseImpl> {
    /**
     * Builds a fresh TalviTraUseCaseImpl on every call, so nothing is cached or shared here.
     */
    override fun get(): TalviTraUseCaseImpl = TalviTraUseCaseImpl(sanServices = sanServices.get(),
                                                                        webServicesUrlProvider = webServicesUrlProvider.get(),
                                                                        talviTraService = talviTraService.get())

    companion object {
        @JvmStatic
        fun create(sanServices: a_2<NetworkRequestExecutor>,
                   webServicesUrlProvider: a_2<BankingGateway>,
                   talviTraService: a_2<TalviTraService>): TalviTraUseCaseFactory =
                TalviTraUseCaseFactory(sanServices, webServicesUrlProvider, talviTraService)

        // Bypasses the providers; the caller must already hold all three resolved dependencies.
        @JvmStatic
        fun newInstance(sanServices: NetworkRequestExecutor,
                        webServicesUrlProvider: BankingGateway,
                        talviTraService: TalviTraService): TalviTraUseCaseImpl =
                TalviTraUseCaseImpl(sanServices, webServicesUrlProvider, talviTraService)
    }
}
