/*
 * Dagger factory for ElriDorRepositoryImpl. get() takes one request executor, one
 * TransactionAccountsService and one BankingGateway from its providers and builds a new repository
 * from them. create wraps three providers into a factory. It produces the concrete class, not the
 * ElriDorRepository interface.
 */
package account.tax.remote

import dagger.internal.Factory
import javax.inject.Provider
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import annotations.MethodMarker

internal class ElriDorRepositoryFactory(
    private val sanServicesProvider: Provider<NetworkRequestExecutor>,
    private val transactionAccountsServiceProvider: Provider<TransactionAccountsService>,
    private val urlProviderProvider: Provider<BankingGateway>,
) : Factory<ElriDorRepositoryImpl> {
    override fun get(): ElriDorRepositoryImpl = newInstance(
        sanServicesProvider.get(),
        transactionAccountsServiceProvider.get(),
        urlProviderProvider.get()
    )

    companion object {
        // Arguments reach the constructor by position: executor first, service second, gateway
        // third. The three types differ, so a mix-up fails to compile.
        @MethodMarker
        fun newInstance(
            sanServices: NetworkRequestExecutor,
            transactionAccountsService: TransactionAccountsService,
            urlProvider: BankingGateway,
        ): ElriDorRepositoryImpl =
            ElriDorRepositoryImpl(
                sanServices,
                transactionAccountsService,
                urlProvider
            )

        @MethodMarker
        fun create(
            sanServicesProvider: Provider<NetworkRequestExecutor>,
            transactionAccountsServiceProvider: Provider<TransactionAccountsService>,
            urlProviderProvider: Provider<BankingGateway>,
        ): ElriDorRepositoryFactory =
            ElriDorRepositoryFactory(
                sanServicesProvider,
                transactionAccountsServiceProvider,
                urlProviderProvider
            )
    }

}
