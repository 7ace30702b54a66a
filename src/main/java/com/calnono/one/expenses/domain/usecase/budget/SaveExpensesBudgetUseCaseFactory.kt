/*
 * Produces a new SaveExpensesBudgetUseCase per get() from a repository provider and a dispatcher
 * provider. The companion offers create to build the factory from providers and newInstance to
 * build the use case from resolved dependencies.
 */
package com.calnono.one.expenses.domain.usecase.budget

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import globalposition.alerts.GlobalPositionAlertManager
import javax.inject.Provider

class SaveExpensesBudgetUseCaseFactory(
    private val repositoryProvider: Provider<GlobalPositionAlertManager>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SaveExpensesBudgetUseCase> {

    override fun get(): SaveExpensesBudgetUseCase {
        // Both providers are resolved again on each call, so two get() calls yield two distinct
        // use cases; whether they share a repository or dispatcher is decided by the providers.
        return newInstance(repositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: Provider<GlobalPositionAlertManager>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SaveExpensesBudgetUseCaseFactory {
            return SaveExpensesBudgetUseCaseFactory(repositoryProvider, dispatcherProvider)
        }

        /**
         * get() delegates here, so any change to how the use case is constructed only needs to be
         * made in this function.
         */
        @JvmStatic
        fun newInstance(
            repository: GlobalPositionAlertManager,
            dispatcherProvider: DispatcherProvider
        ): SaveExpensesBudgetUseCase {
            return SaveExpensesBudgetUseCase(repository, dispatcherProvider)
        }
    }
}
