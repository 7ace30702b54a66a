/*
 * Renders the budget screen as a lazy list made of a global budget input row, a divider and, once
 * categories are loaded, a category summary with a total. TorlaDexBudgetFragmentCompose draws
 * nothing unless both uiState.state and its balanceData are present, then hands them to
 * budgetItems. The category rows come from contract.buildBudgetItems, which combines the budget
 * model's categories with the filter state's list. Every callback is passed through unchanged to
 * the child components.
 */
package app.budget.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.calnono.one.torladex.ui.feature.budget.BudgetUiContract
import com.calnono.one.torladex.ui.feature.budget.TorlaDexBudgetViewModel
import com.calnono.one.torladex.ui.feature.budget.component.TorlaDexBudgetCategoryComponent
import com.calnono.one.torladex.ui.feature.budget.component.globalInputBudget
import currency.format.CurrencyFormatOptions
import torladex.state.TorlaDexFilterState
import sysafen.TorlaDexBudgetModel

/**
 * Adds the input row and the divider every time; the category item is added only when
 * state.categoriesList is non-null.
 */
private fun LazyListScope.budgetItems(
    state: TorlaDexFilterState,
    uiState: TorlaDexBudgetViewModel.BudgetUiState,
    currencyHolder: CurrencyFormatOptions,
    budgetModel: TorlaDexBudgetModel,
    onLowerChanged: (Double) -> Unit,
    onAction: () -> Unit,
    onUpperChanged: (Double) -> Unit,
    contract: BudgetUiContract,
    onCategoryClick: (BudgetCategoryItemModel) -> Unit
) {
    item {
        // The lower-bound, action and upper-bound callbacks go to the input row in that order,
        // which differs from the order of this function's own parameters.
        globalInputBudget(
            budgetModel,
            uiState.inputState,
            onLowerChanged,
            onAction,
            onUpperChanged,
            currencyModel = currencyHolder.currencyModel
        )
    }
    item(content = BudgetComposableSingletons.dividerComposable)
    state.categoriesList?.let { categories ->
        val budgetCategories = contract.buildBudgetItems(budgetModel.categories, categories)
        item {
            // Only categories that are not the default one count towards the total
            val spentAmount = budgetCategories
                .filter { item -> !item.isDefault }
                .fold(0.0) { acc, item ->
                    acc + (item.budgetAmount ?: 0.0)
                }
            // Worked example: non-default items of 100.0 and null plus a default item of 50.0 give
            // a budget of 100.0, because null counts as 0.0 and the default item is filtered out;
            // an empty list gives 0.0.
            TorlaDexBudgetCategoryComponent(
                budget = spentAmount,
                budgetCategoryItem = budgetCategories,
                currencyCodeServer = currencyHolder.currencyCode,
                currencyModel = currencyHolder.currencyModel,
                onCategoryClick = onCategoryClick
            )
        }
    }
}

@Composable
fun TorlaDexBudgetFragmentCompose(
    uiState: TorlaDexBudgetViewModel.BudgetUiState,
    currencyHolder: CurrencyFormatOptions,
    onLowerChanged: (Double) -> Unit,
    onUpperChanged: (Double) -> Unit,
    onAction: () -> Unit,
    onCategoryClick: (BudgetCategoryItemModel) -> Unit,
    contract: BudgetUiContract
) {
    // Either early return leaves this composable empty, so no LazyColumn is emitted while data is
    // loading.
    val state = uiState.state ?: return
    val budgetModel = state.balanceData ?: return
    LazyColumn {
        budgetItems(
            state,
            uiState,
            currencyHolder,
            budgetModel,
            onLowerChanged,
            onAction,
            onUpperChanged,
            contract,
            onCategoryClick
        )
    }
}
