/*
 * Builds GetExpensesAndIncomesUseCase instances from two providers. create stores the providers
 * without resolving them. get resolves both on every call and hands the results to newInstance,
 * which only calls the constructor.
 */
package com.calnono.one.expenses.domain.usecase.expenses

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import balance.BalanceRepository

class GetExpensesAndIncomesUseCaseFactory(
    private val repository: Provider<BalanceRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetExpensesAndIncomesUseCase> {

    override fun get(): GetExpensesAndIncomesUseCase {
        // Nothing is cached here, so each get call builds a new use case from whatever the
        // providers return at that moment.
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<BalanceRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetExpensesAndIncomesUseCaseFactory {
            return GetExpensesAndIncomesUseCaseFactory(repository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            repository: BalanceRepository,
            dispatcherProvider: DispatcherProvider
        ): GetExpensesAndIncomesUseCase {
            return GetExpensesAndIncomesUseCase(repository, dispatcherProvider)
        }
    }
}
