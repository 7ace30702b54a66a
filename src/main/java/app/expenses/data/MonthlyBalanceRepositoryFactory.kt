/*
 * Dagger factory for MonthlyBalanceRepositoryImpl that holds providers of its three dependencies
 * and resolves them only when get is called. create wraps the providers into a factory,
 * newRepository takes already resolved instances, and get links the two by asking each provider
 * for a value and passing the results to newRepository.
 */
package app.expenses.data

import annotations.MethodMarker
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import javax.inject.Provider
import dagger.internal.Factory

class MonthlyBalanceRepositoryFactory(
    private val sanServices : Provider<NetworkRequestExecutor>,
    private val urlProvider : Provider<BankingGateway>,
    private val pfmService : Provider<BalanceApi>
) : Factory<MonthlyBalanceRepositoryImpl> {

    companion object {

        @MethodMarker
        @JvmStatic
        fun create(
            sanServices : Provider<NetworkRequestExecutor>,
            urlProvider : Provider<BankingGateway>,
            pfmService : Provider<BalanceApi>
        ) : MonthlyBalanceRepositoryFactory =
            MonthlyBalanceRepositoryFactory(
                sanServices,
                urlProvider,
                pfmService
            )

        @MethodMarker
        fun newRepository(
            sanServices : NetworkRequestExecutor,
            urlProvider : BankingGateway,
            pfmService : BalanceApi
        ) : MonthlyBalanceRepositoryImpl =
            MonthlyBalanceRepositoryImpl(
                sanServices,
                urlProvider,
                pfmService
            )
    }

    /**
     * No instance is cached here, so each call asks all three providers again and constructs a new
     * repository.
     */
    override fun get() : MonthlyBalanceRepositoryImpl =
        newRepository(
            sanServices.get(),
            urlProvider.get(),
            pfmService.get()
        )
}
