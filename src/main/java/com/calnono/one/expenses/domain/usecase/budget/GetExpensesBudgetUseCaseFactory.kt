/*
 * Builds a fresh GetExpensesBudgetUseCase on each get() by taking one instance from each of its
 * four providers. The static create wraps the providers into a factory, while newInstance builds
 * the use case directly from dependencies that are already resolved.
 */
package com.calnono.one.expenses.domain.usecase.budget

import app.di.observer.BudgetCallbacks
import com.calnono.one.domain.observer.ObserverDispatcher
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import globalposition.alerts.GlobalPositionAlertManager
import javax.inject.Provider

class GetExpensesBudgetUseCaseFactory(
    private val repositoryProvider: Provider<GlobalPositionAlertManager>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val budgetCallbacksProvider: Provider<BudgetCallbacks>,
    private val serviceObserverProvider: Provider<ObserverDispatcher>
) : Factory<GetExpensesBudgetUseCase> {

    override fun get(): GetExpensesBudgetUseCase {
        // Providers are resolved on every call rather than at construction, so whether
        // dependencies are shared between use cases depends on each provider. The argument order
        // must match the newInstance and constructor parameters.
        return newInstance(repositoryProvider.get(), dispatcherProvider.get(), budgetCallbacksProvider.get(), serviceObserverProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: Provider<GlobalPositionAlertManager>,
            dispatcherProvider: Provider<DispatcherProvider>,
            budgetCallbacksProvider: Provider<BudgetCallbacks>,
            serviceObserverProvider: Provider<ObserverDispatcher>
        ): GetExpensesBudgetUseCaseFactory {
            return GetExpensesBudgetUseCaseFactory(repositoryProvider, dispatcherProvider, budgetCallbacksProvider, serviceObserverProvider)
        }

        /**
         * get() routes through this function, so both paths build the use case the same way.
         */
        @JvmStatic
        fun newInstance(
            repository: GlobalPositionAlertManager,
            dispatcherProvider: DispatcherProvider,
            budgetCallbacks: BudgetCallbacks,
            serviceObserver: ObserverDispatcher
        ): GetExpensesBudgetUseCase {
            return GetExpensesBudgetUseCase(repository, dispatcherProvider, budgetCallbacks, serviceObserver)
        }
    }
}
