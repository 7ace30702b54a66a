/*
 * Loads expense and income data and derives the bounds and step sizes for a budget editor,
 * published as a nullable state. getMonthlyBalance collects the use case in viewModelScope. Each
 * successful result goes to updateBudget, which computes the min, max, button step and slider step
 * count, then replaces the whole state with newBudget equal to initialBudget and isValid true.
 * Later edits go through updateNewBudget and updateValidity, which only modify an existing state.
 * A new successful emission overwrites those edits.
 */
package com.calnono.one.personalarea.ui.feature.expensebudget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.balance.MonthBalanceEntryModel
import app.balance.average
import app.balance.hasNonZeroTotal
import app.core.result.Result2 as Result
import app.metrics.ValueRange
import resources.ResourceIds
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.extension.getDigitsCount
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.expenses.domain.usecase.expenses.GetExpensesAndIncomesUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import injection.config.AppScope
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class ExpenseBudgetViewModel(
    private val getExpensesAndIncomesUseCase: GetExpensesAndIncomesUseCase,
    private val coreConfig: CurrencyFormatOptions,
    private val expensesConfig: ValueRange,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    data class State(
        val initialBudget: AmountModel,
        val minValue: BigDecimal,
        val maxValue: BigDecimal,
        val buttonsStep: Int,
        val sliderStepsCount: Int,
        val newBudget: AmountModel,
        val isValid: Boolean,
    )

    /**
     * Stays null until the first successful result, so UI collectors must handle null.
     */
    private val mutableState = MutableStateFlow<State?>(null)
    val state: StateFlow<State?> = mutableState.asStateFlow()

    /**
     * Falls back to expensesConfig.minValue when there is no data and no budget, or when the
     * largest month is below it; otherwise it adds 20 percent, for example 4130 becomes 4956 and
     * then rounds up to 5000.
     */
    private fun computeMaxValue(budget: AmountModel?, expenses: MonthBalanceEntryModel): BigDecimal =
        if ((!expenses.hasNonZeroTotal() && budget == null) || getTotalAmount(expenses) < expensesConfig.minValue.toBigDecimal()) {
            expensesConfig.minValue.toBigDecimal()
        } else {
            roundUp(getTotalAmount(expenses) * 1.2.toBigDecimal())
        }


    /**
     * Falls back to expensesConfig.maxValue when there is no data and no budget, or when the
     * smallest month is below 1250 or below that config value. Otherwise it takes 80 percent, for
     * example 2340 becomes 1872 and then rounds down to 1800.
     */
    private fun computeMinValue(budget: AmountModel?, expenses: MonthBalanceEntryModel): BigDecimal =
        if ((!expenses.hasNonZeroTotal() && budget == null) || getMinExpense(expenses) < 1250.toBigDecimal() || getMinExpense(expenses) < expensesConfig.maxValue.toBigDecimal()) {
            expensesConfig.maxValue.toBigDecimal()
        } else {
            roundDown(getMinExpense(expenses) * 0.8.toBigDecimal())
        }

    private fun getTotalAmount(expenses: MonthBalanceEntryModel): BigDecimal = expenses.max.value.abs()

    /**
     * Returns zero when months is empty, which always takes the fallback branch of
     * computeMinValue.
     */
    private fun getMinExpense(expenses: MonthBalanceEntryModel): BigDecimal =
        expenses.months.minByOrNull { it.value.abs() }?.value?.abs() ?: BigDecimal.ZERO

    /**
     * toInt drops the fraction before rounding, so 4956.8 becomes 4956 and then 5000, while an
     * exact 5000 stays 5000.
     */
    private fun roundUp(max: BigDecimal) =
        BigDecimal(ceil(max.toInt() / 100.0).times(100)).setScale(0, RoundingMode.UP)

    private fun roundDown(min: BigDecimal) =
        BigDecimal(floor(min.toInt() / 100.0).times(100)).setScale(0, RoundingMode.DOWN)


    /**
     * Each call launches a new collection and returns its Job so the caller can cancel it. Results
     * that are not Success are ignored, and exceptions reaching catch switch the loader to
     * showDelay.
     */
    fun getMonthlyBalance(budget: AmountModel?): Job = getExpensesAndIncomesUseCase.safePrepare()
        .onStart {
            loadingViewModelManager.showCustom(titleResId = ResourceIds.LOADING_TEXT)
        }.onEach {
            if (it is Result.Success) {
                updateBudget(budget, it.data.expenses)
            }
        }.catch {
            loadingViewModelManager.showDelay()
        }
        .launchIn(viewModelScope)

    private fun updateBudget(budget: AmountModel?, expenses: MonthBalanceEntryModel) {
        // A passed budget wins. Otherwise the monthly average is used, or expensesConfig.maxValue
        // when every total is zero.
        val initialBudget: AmountModel =
            budget ?: AmountModel(
                if (!expenses.hasNonZeroTotal()) expensesConfig.maxValue.toBigDecimal() else expenses.average(),
                coreConfig.currencyModel,
            )

        val minValue: BigDecimal = computeMinValue(budget, expenses)
        val maxValue: BigDecimal = computeMaxValue(budget, expenses)
        val buttonsStep = computeButtonsStep(minValue, maxValue)
        val sliderStepsCount: Int =
            computeSliderStepsCount(minValue, maxValue, buttonsStep)

        mutableState.value = State(
            initialBudget,
            minValue,
            maxValue,
            buttonsStep,
            sliderStepsCount,
            initialBudget,
            true,
        )
    }

    /**
     * Kotlin's BigDecimal division rounds HALF_EVEN to the dividend's scale, here 0. With min 1800
     * and max 5000, diff is 3200. If the digit count is 4, interval is 100. Then 3200/100 gives
     * 32, and 3200/32 gives a step of 100.
     */
    fun computeButtonsStep(minValue: BigDecimal, maxValue: BigDecimal): Int {
        val diff = (maxValue - minValue).setScale(0, RoundingMode.HALF_DOWN)
        // Power of ten two digits below the magnitude of the range
        val onesCount =
            diff.getDigitsCount() - 2
        val interval = BigDecimal(10.0.pow(onesCount).toString())

        return (diff / (diff / interval)).setScale(0, RoundingMode.HALF_DOWN).toInt()
    }

    /**
     * Continuing that example, 3200/100 - 1 gives 31. The result is clamped so it never goes below
     * zero.
     */
    fun computeSliderStepsCount(minValue: BigDecimal, maxValue: BigDecimal, buttonsStep: Int): Int {
        return ((maxValue - minValue).setScale(0, RoundingMode.HALF_DOWN)
            .divide(buttonsStep.toBigDecimal(), RoundingMode.HALF_EVEN).setScale(0, RoundingMode.HALF_DOWN)
            .toInt() - 1).coerceAtLeast(0)
    }


    /**
     * Keeps the initial budget's currency, and does nothing while the state is null.
     */
    fun updateNewBudget(newValue: BigDecimal) =
        mutableState.update { it?.copy(newBudget = AmountModel(newValue, it.initialBudget.currency)) }


    /**
     * Returns early when there is no state yet or the flag already matches, so no copy is built.
     */
    fun updateValidity(isValid: Boolean) {
        val current = mutableState.value ?: return
        if (current.isValid == isValid) return
        mutableState.update { state ->
            state?.copy(isValid = isValid)
        }
    }

}
