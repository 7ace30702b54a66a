/*
 * Adds to the app-scoped component a method that injects dependencies into the expenses budget
 * dialog fragment.
 */
package expenses.budget.di

import injection.config.AppScope
import com.calnono.one.expenses.ui.feature.budget.ExpensesBudgetDialogFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = AppScope::class)
interface ExpensesBudgetInjector {
    fun inject(dialog: ExpensesBudgetDialogFragment)
}
