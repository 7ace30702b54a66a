/*
 * Draws two selectable FlameMiteVik buttons into the FlowRow handed in by the caller, the incomes
 * button first and the paid button second. Each button takes its selected flag from the type held
 * at construction and its label and amount body from SelectorIncomeContent or SelectorPaidContent.
 * On click, each button reports its own type through both callbacks, using the Calendar fixed at
 * construction. The button tag is passed down to the body, and the tags of the label and amount
 * are built from it.
 */
package com.calnono.one.mybusiness.ui.feature.incomesandexpenses.compose

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.calnono.one.mybusiness.domain.model.incomeandexpenses.MyBusinessIncomeAndExpensesInfoRequestTypeModel
import com.calnono.one.mybusiness.ui.feature.incomesandexpenses.MyBusinessIncomesAndExpensesDetailViewModel.StateIncomeExpenses
import mitevik.FlameMiteVik
import mitevik.MiteVikDataBuilder
import mitevik.MiteVikInteractionBuilder
import java.util.Calendar
import app.transactions.TransactionCategories
import resources.StringIds

internal class SelectorButtonsContent(
    private val isSelected: Boolean,
    private val checkPaidTypeSelected: MyBusinessIncomeAndExpensesInfoRequestTypeModel,
    private val onClickSetType: (MyBusinessIncomeAndExpensesInfoRequestTypeModel) -> Unit,
    private val onClickSetDate: (MyBusinessIncomeAndExpensesInfoRequestTypeModel, Calendar) -> Unit,
    private val selectedDate: Calendar,
    private val state: StateIncomeExpenses
) {

    @Composable
    fun renderSelectors(flowRowScope: FlowRowScope) {
        val typeVoidParam = TransactionCategories.INCOMES
        // The tag is "miteVik_" followed by the incomes category's string form; it identifies the
        // button and is the prefix for the tags of its label and amount.
        val tagMiteVikInputTypeIncomes = "miteVik_" + typeVoidParam
        // Unless a selector is already chosen, both buttons share the row width equally
        val buttonSizeModifier =
            if (isSelected) Modifier else Modifier.then(with(flowRowScope) { Modifier.weight(0.5f) })
        // Selection is checked by identity, so the incomes button shows as selected only when the
        // held type is the INCOME constant itself; the option name is read from string resources
        // during composition.
        val inputTypeIncomes = MiteVikDataBuilder().apply {
            selected = checkPaidTypeSelected === MyBusinessIncomeAndExpensesInfoRequestTypeModel.INCOME
            optionName = stringResource(StringIds.incomesLabel)
        }.build()
        // The weight modifier was built inside the passed FlowRowScope, which is why that scope is
        // a parameter; both buttons share the same modifier instance.
        FlameMiteVik(
            modifier = buttonSizeModifier,
            interaction = MiteVikInteractionBuilder().apply {
                onClick = {
                    selectIncomes(
                        onClickSetType,
                        onClickSetDate,
                        selectedDate,
                        it
                    )
                }
            }.build(),
            tag = tagMiteVikInputTypeIncomes,
            content = {
                SelectorIncomeContent(tagMiteVikInputTypeIncomes, state)
                    .renderLabelAndAmount()
            },
            dataSource = inputTypeIncomes
        )
        // Same steps as the incomes button, using the expenses category for the tag, PAID for the
        // selected check and the paid label string.
        val typeParam = TransactionCategories.EXPENSES
        val tagMiteVikInputTypePaid = "miteVik_" + typeParam
        val inputTypePaid = MiteVikDataBuilder().apply {
            selected = checkPaidTypeSelected === MyBusinessIncomeAndExpensesInfoRequestTypeModel.PAID
            optionName = stringResource(StringIds.paidLabel)
        }.build()
        FlameMiteVik(
            modifier = buttonSizeModifier,
            interaction = MiteVikInteractionBuilder().apply {
                onClick = {
                    selectPaid(
                        onClickSetType,
                        onClickSetDate,
                        selectedDate,
                        it
                    )
                }
            }.build(),
            tag = tagMiteVikInputTypePaid,
            content = {
                SelectorPaidContent(tagMiteVikInputTypePaid, state).renderLabelAndAmount()
            },
            dataSource = inputTypePaid
        )
    }

    /**
     * Sends INCOME through the one-argument callback first, then sends INCOME and the given date
     * through the two-argument callback; both run synchronously on the click, in this order.
     */
    private fun selectIncomes(
        onSetType: (MyBusinessIncomeAndExpensesInfoRequestTypeModel) -> Unit,
        onSetDate: (MyBusinessIncomeAndExpensesInfoRequestTypeModel, Calendar) -> Unit,
        selectedDate: Calendar,
        tag: String
    ) {
        onSetType.invoke(MyBusinessIncomeAndExpensesInfoRequestTypeModel.INCOME)
        onSetDate.invoke(MyBusinessIncomeAndExpensesInfoRequestTypeModel.INCOME, selectedDate)
    }

    /**
     * Same as selectIncomes but for PAID: the callbacks run in the same order with the same date,
     * and only the type differs.
     */
    private fun selectPaid(
        onSetType: (MyBusinessIncomeAndExpensesInfoRequestTypeModel) -> Unit,
        onSetDate: (MyBusinessIncomeAndExpensesInfoRequestTypeModel, Calendar) -> Unit,
        selectedDate: Calendar,
        tag: String
    ) {
        onSetType.invoke(MyBusinessIncomeAndExpensesInfoRequestTypeModel.PAID)
        onSetDate.invoke(MyBusinessIncomeAndExpensesInfoRequestTypeModel.PAID, selectedDate)
    }
}
