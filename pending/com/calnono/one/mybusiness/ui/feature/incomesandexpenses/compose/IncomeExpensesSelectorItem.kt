/*
 * Adds one lazy-list item holding a full-width FlowRow, padded at start and end by the theme's
 * horizontal padding and spaced by the theme's item spacing in both directions. The row is filled
 * with the incomes and paid selector buttons drawn by SelectorButtonsContent, and the FlowRow
 * wraps them onto a new line when they do not fit side by side.
 */
package com.calnono.one.mybusiness.ui.feature.incomesandexpenses.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.calnono.one.mybusiness.domain.model.incomeandexpenses.MyBusinessIncomeAndExpensesInfoRequestTypeModel
import com.calnono.one.mybusiness.ui.feature.incomesandexpenses.MyBusinessIncomesAndExpensesDetailViewModel.StateIncomeExpenses
import theme.FlameTheme
import java.util.Calendar

internal fun LazyListScope.incomeExpensesSelectorItem(
    theme: FlameTheme,
    state: StateIncomeExpenses,
    selectedDate: Calendar,
    isSelected: Boolean,
    selectorTypeSelected: MyBusinessIncomeAndExpensesInfoRequestTypeModel,
    setSelectorTypeSelected: (MyBusinessIncomeAndExpensesInfoRequestTypeModel, Calendar) -> Unit,
    setDate: (MyBusinessIncomeAndExpensesInfoRequestTypeModel) -> Unit
) {
    item {
        FlowRow(
            modifier = Modifier.fillMaxWidth()
                .padding(start = theme.spacing.horizontalPadding, end = theme.spacing.horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing),
            verticalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing)
        ) {
            // Arguments are positional: setDate, which takes only the type, becomes the callback
            // invoked first on a click, and setSelectorTypeSelected then receives the same type
            // together with selectedDate.
            SelectorButtonsContent(
                isSelected,
                selectorTypeSelected,
                setDate,
                setSelectorTypeSelected,
                selectedDate,
                state
            ).renderSelectors(this)
        }
    }
}
