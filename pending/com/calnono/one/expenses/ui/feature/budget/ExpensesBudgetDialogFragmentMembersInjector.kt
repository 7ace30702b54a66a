/*
 * Copies four dependencies into an ExpensesBudgetDialogFragment by assigning each one to a field
 * of the given instance. Each static injector sets one field and reads nothing, so the injectors
 * can run in any order. A fragment field stays unset until its matching injector has run.
 */
package com.calnono.one.expenses.ui.feature.budget

import analytics2.AnalyticsTracker
import app.metrics.ValueRange
import currency.format.CurrencyFormatOptions
import injection2.Marker2
import app.viewmodel2.ViewModelFactory

class ExpensesBudgetDialogFragmentMembersInjector : Marker2<ExpensesBudgetDialogFragment> {

    companion object {
        @JvmStatic
        fun injectCoreConfig(instance: ExpensesBudgetDialogFragment, coreConfig: CurrencyFormatOptions) {
            instance.coreConfig = coreConfig
        }

        @JvmStatic
        fun injectExpensesConfig(instance: ExpensesBudgetDialogFragment, expensesConfig: ValueRange) {
            instance.expensesConfig = expensesConfig
        }

        @JvmStatic
        fun injectTrackerManager(instance: ExpensesBudgetDialogFragment, trackerManager: AnalyticsTracker) {
            instance.tracker = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: ExpensesBudgetDialogFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
