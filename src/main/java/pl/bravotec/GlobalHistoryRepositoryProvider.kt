/*
 * Dagger factory that stores three unresolved providers and builds a GlobalHistoryRepositoryImpl
 * from their current values.
 */
package pl.bravotec

import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import javax.inject.Provider

/**
 * Dagger factory for [GlobalHistoryRepositoryImpl].
 */
class GlobalHistoryRepositoryProvider(
    private val sanServices: Provider<NetworkRequestExecutor>,
    private val service: Provider<GlobalHistoryService>,
    private val urlProvider: Provider<BankingGateway>
) : dagger.internal.Factory<GlobalHistoryRepositoryImpl> {
    /**
     * Nothing here caches the result, so each call resolves the three providers and constructs a
     * new implementation.
     */
    override fun get(): GlobalHistoryRepositoryImpl = newInstance(
        sanServices.get(), service.get(), urlProvider.get()
    )

    /**
     * create wraps providers for later resolution. newInstance takes resolved values, and get()
     * calls it, so both must follow the constructor's parameter order.
     */
    companion object Factory {
        @Suppress("ktlint:standard:function-naming")
        @JvmStatic
        fun create(
            sanServices: Provider<NetworkRequestExecutor>,
            service: Provider<GlobalHistoryService>,
            urlProvider: Provider<BankingGateway>
        ): GlobalHistoryRepositoryProvider = GlobalHistoryRepositoryProvider(
            sanServices,
            service,
            urlProvider
        )

        @Suppress("ktlint:standard:function-naming")
        @JvmStatic
        fun newInstance(
            sanServices: NetworkRequestExecutor,
            service: GlobalHistoryService,
            urlProvider: BankingGateway
        ): GlobalHistoryRepositoryImpl = GlobalHistoryRepositoryImpl(
            sanServices,
            service,
            urlProvider
        )
    }
}
