/*
 * Builds BalanceRepositoryImpl for dagger: create wraps the provider, newInstance takes a ready
 * repository, and get resolves the provider, then calls newInstance.
 */
package balance

import app.expenses.data.MonthlyBalanceRepository
import dagger.internal.Factory
import javax.inject.Provider

class BalanceRepositoryImplFactory(
    private val monthlyBalanceRepository: Provider<MonthlyBalanceRepository>
) : Factory<BalanceRepositoryImpl> {

    companion object {
        @JvmStatic
        fun create(monthlyBalanceRepository: Provider<MonthlyBalanceRepository>): BalanceRepositoryImplFactory =
            BalanceRepositoryImplFactory(monthlyBalanceRepository)

        fun newInstance(monthlyBalanceRepository: MonthlyBalanceRepository): BalanceRepositoryImpl =
            BalanceRepositoryImpl(monthlyBalanceRepository)
    }

    /**
     * Each call resolves the provider again and returns a new BalanceRepositoryImpl.
     */
    override fun get(): BalanceRepositoryImpl = newInstance(monthlyBalanceRepository.get())
}
