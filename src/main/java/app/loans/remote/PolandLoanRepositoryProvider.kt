/*
 * Dagger Factory that builds PolandLoanRepositoryImpl from three Providers, which are resolved
 * only when get() is called.
 */
package app.loans.remote

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor

class PolandLoanRepositoryProvider(
    private val sanServices: Provider<NetworkRequestExecutor>,
    private val loansService: Provider<PolandLoansApi>,
    private val urlProvider: Provider<BankingGateway>
) : Factory<PolandLoanRepositoryImpl> {
    /**
     * Each call resolves all three providers and constructs a new repository; no instance is
     * cached here.
     */
    override fun get(): PolandLoanRepositoryImpl {
        return createInstance(
            sanServices.get(),
            loansService.get(),
            urlProvider.get()
        )
    }

    companion object {
        /**
         * Wraps the providers without calling them, so nothing is resolved until get() runs on the
         * returned factory.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            sanServices: Provider<NetworkRequestExecutor>,
            loansService: Provider<PolandLoansApi>,
            urlProvider: Provider<BankingGateway>
        ): PolandLoanRepositoryProvider {
            return PolandLoanRepositoryProvider(
                sanServices,
                loansService,
                urlProvider
            )
        }

        /**
         * Constructs the repository directly from already-resolved dependencies, in the same
         * argument order as the constructor.
         */
        @MethodMarker
        fun createInstance(
            sanServices: NetworkRequestExecutor,
            loansService: PolandLoansApi,
            urlProvider: BankingGateway
        ): PolandLoanRepositoryImpl {
            return PolandLoanRepositoryImpl(
                sanServices,
                loansService,
                urlProvider
            )
        }
    }
}
