package com.calnono.one.torladex.ui.feature.home

import torladex.TorlaDexBudgetScopeBarItem
import com.calnono.one.domain.model.common.AmountModel
import java.math.BigDecimal

/**
 * Represents the visual model that hold all the information about budget elements.
 *
 * @property budget A record that contains all the visual information of the item shown as budget scope bar item.
 * @property showBudgetScope Indicate is the budget scope bar item is visible.
 * @property showBudgetEntryPoint Indicate if the budget entry point is visible.
 * @property showBudgetAlert Indicate if the budget alert is visible.
 * @property currentMonth The current moth to show a proper text on the budget alert.
 * @property budgetAmount The budget amount defined by user.
 * @property expensesAmount The current expenses amount of user for the current month.
 */
data class BudgetComposeModel(
    val budget: TorlaDexBudgetScopeBarItem?,
    val showBudgetScope: Boolean,
    val showBudgetEntryPoint: Boolean,
    val showBudgetAlert: Boolean,
    val currentMonth: String,
    val budgetAmount: BigDecimal,
    val expensesAmount: AmountModel?
)
