/*
 * Derives the slider bounds and step sizes for the budget sheet from a list of monthly expenses.
 * It holds them, plus the user's pending budget and a validity flag, in a single nullable
 * StateFlow. updateFromData must run first: until then state is null, and both updateNewBudget and
 * updateValidity leave it unchanged. Bounds come from the expense magnitudes and the injected
 * ValueRange. The step and the step count are then derived from those bounds, in that order.
 */
package com.calnono.one.gp.ui.feature.classic.section.graph

import androidx.lifecycle.ViewModel
import com.calnono.one.domain.common.extension.getDigitsCount
import com.calnono.one.domain.model.common.AmountModel
import com.squareup.anvil.annotations.ContributesMultibinding
import app.metrics.ValueRange
import injection.config.AppScope
import dortenor.MonthlyExpenses
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class BudgetSliderViewModel @Inject constructor(
    private val expensesConfig: ValueRange
) : ViewModel() {

    /**
     * Null means no data has been loaded yet.
     */
    private val _state = MutableStateFlow<State?>(null)
    val state: StateFlow<State?> = _state

    private fun roundUpToHundred(max: BigDecimal): BigDecimal {
        // toInt drops any fraction before rounding. For example, 1481.47 becomes 1481, ceil(14.81)
        // gives 15, and the result is 1500; an exact hundred stays unchanged.
        return BigDecimal(ceil(max.toInt() / 100.0) * 100).setScale(0, RoundingMode.UP)
    }

    private fun roundDownToHundred(min: BigDecimal): BigDecimal {
        // Mirrors the upward case: 1043.2 truncates to 1043, floor(10.43) is 10, and the result is
        // 1000.
        return BigDecimal(floor(min.toInt() / 100.0) * 100).setScale(0, RoundingMode.DOWN)
    }

    // Step of roughly 10^(digits - 2) of the rounded range.
    fun calculateButtonsStep(minValue: BigDecimal, maxValue: BigDecimal): Int {
        // Rounding the range to whole units gives diff a scale of 0, which makes both divisions
        // below round to integers.
        val diff = maxValue.subtract(minValue).setScale(0, RoundingMode.HALF_DOWN)
        val orderOfMagnitude =
            BigDecimal(10.0.pow(diff.getDigitsCount() - 2).toString())
        // Dividing diff by its rounded quotient gives a step near orderOfMagnitude rather than
        // exactly it. With orderOfMagnitude 100 and diff 4550, 4550/100 rounds to 46 and 4550/46
        // rounds to 99. If diff is zero, the inner quotient is zero and the outer divide throws
        // ArithmeticException.
        return diff.divide(diff.divide(orderOfMagnitude, RoundingMode.HALF_EVEN), RoundingMode.HALF_EVEN).setScale(0, RoundingMode.HALF_DOWN).toInt()
    }

    // 20% above the highest expense, rounded up to the next hundred.
    fun calculateMaxValue(monthlyExpenses: List<MonthlyExpenses>): BigDecimal {
        // Signs are dropped, so amounts count by their size; an empty list gives zero.
        val maxValue = monthlyExpenses.maxOfOrNull { it.amount.value.abs() } ?: BigDecimal.ZERO
        return when {
            // Below the configured minValue, the result is that configured value itself, neither
            // scaled nor rounded.
            maxValue < BigDecimal.valueOf(expensesConfig.minValue) -> BigDecimal(expensesConfig.minValue)
            else -> roundUpToHundred(maxValue.multiply(BigDecimal(1.2.toString())))
        }
    }

    // 20% below the lowest expense, rounded down to the previous hundred.
    fun calculateMinValue(monthlyExpenses: List<MonthlyExpenses>): BigDecimal {
        // Uses magnitudes like calculateMaxValue; an empty list gives zero and falls into the
        // first branch.
        val minValue = monthlyExpenses.minOfOrNull { it.amount.value.abs() } ?: BigDecimal.ZERO
        return when {
            // Any minimum under 1250, and any under expensesConfig.maxValue, returns
            // expensesConfig.maxValue. Only larger minimums are scaled down by 0.8.
            minValue < BigDecimal(1250) -> BigDecimal(expensesConfig.maxValue)
            minValue < BigDecimal.valueOf(expensesConfig.maxValue) -> BigDecimal(expensesConfig.maxValue)
            else -> roundDownToHundred(minValue.multiply(BigDecimal(0.8.toString())))
        }
    }

    fun calculateSliderStepsCount(
        minValue: BigDecimal,
        maxValue: BigDecimal,
        buttonsStep: Int
    ): Int {
        val diff = maxValue.subtract(minValue).setScale(0, RoundingMode.HALF_DOWN)
        // The count is the number of buttonsStep intervals minus one, floored at zero: a diff of
        // 4500 with a step of 100 gives 45 - 1 = 44.
        return maxOf(diff.divide(BigDecimal.valueOf(buttonsStep.toLong()), RoundingMode.HALF_EVEN).setScale(0, RoundingMode.HALF_DOWN).toInt() - 1, 0)
    }

    fun updateFromData(data: BudgetBottomSheet.BudgetData) {
        // Replaces any previous state entirely. The min and max must be computed before the step,
        // and the step before the step count, since each feeds the next.
        _state.update {
            val minValue = calculateMinValue(data.monthlyExpenses)
            val maxValue = calculateMaxValue(data.monthlyExpenses)
            val buttonsStep = calculateButtonsStep(minValue, maxValue)

            // The new budget starts equal to the initial one, and the input counts as valid until
            // updateValidity is told otherwise.
            State(
                initialBudget = data.budget,
                minValue = minValue,
                maxValue = maxValue,
                buttonsStep = buttonsStep,
                sliderStepsCount = calculateSliderStepsCount(minValue, maxValue, buttonsStep),
                newBudget = data.budget,
                isValid = true
            )
        }
    }

    fun updateNewBudget(newValue: BigDecimal) {
        _state.update {
            // Keeps the initial budget's currency, so only the numeric value changes; a null state
            // stays null.
            it?.copy(newBudget = AmountModel(newValue, it.initialBudget.currency))
        }
    }

    fun updateValidity(isValid: Boolean) {
        // Writes only when the flag actually changes, and does nothing before the state is loaded.
        _state.value?.let { state ->
            if (state.isValid != isValid) {
                _state.update { it?.copy(isValid = isValid) }
            }
        }
    }

    private companion object

    /**
     * initialBudget keeps the value the sheet was loaded with, while newBudget follows
     * updateNewBudget.
     */
    data class State(
        val initialBudget: AmountModel,
        val minValue: BigDecimal,
        val maxValue: BigDecimal,
        val buttonsStep: Int,
        val sliderStepsCount: Int,
        val newBudget: AmountModel,
        val isValid: Boolean
    )
}
