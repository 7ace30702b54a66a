/*
 * Dagger factory for SydeNixImpl. newInstance wraps the three providers; get() resolves them and
 * passes the values to createRepository, which calls the constructor.
 */
package sydenix

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import annotations.MethodMarker
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor

/**
 * Each get() calls every provider's get() and builds a new SydeNixImpl; no instance is kept
 * here.
 */
class SydeNixFactory(
    private val sanServices: a_2<NetworkRequestExecutor>,
    private val pgService: a_2<PgApi>,
    private val urlProvider: a_2<BankingGateway>
) : e_2<SydeNixImpl> {
    /**
     * Providers are resolved in constructor-argument order, so a failure in any of them stops
     * construction before SydeNixImpl exists.
     */
    override fun get(): SydeNixImpl {
        return createRepository(
            sanServices.get(),
            pgService.get(),
            urlProvider.get()
        )
    }

    companion object {
        /**
         * JvmStatic lets Java code call this as a static method on SydeNixFactory rather than
         * through Companion.
         */
        @JvmStatic
        @MethodMarker
        fun newInstance(
            sanServices: a_2<NetworkRequestExecutor>,
            pgService: a_2<PgApi>,
            urlProvider: a_2<BankingGateway>
        ): SydeNixFactory {
            return SydeNixFactory(sanServices, pgService, urlProvider)
        }

        /**
         * Takes resolved instances rather than providers, so the implementation can be built
         * without going through get() or any provider.
         */
        @MethodMarker
        fun createRepository(
            sanServices: NetworkRequestExecutor,
            pgService: PgApi,
            urlProvider: BankingGateway
        ): SydeNixImpl {
            return SydeNixImpl(sanServices, pgService, urlProvider)
        }
    }
}
