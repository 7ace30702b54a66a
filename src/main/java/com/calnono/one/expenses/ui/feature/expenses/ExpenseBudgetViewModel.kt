/*
 * Keeps the state of a budget picker built from monthly expense data. getMonthlyBalance exposes
 * the month balance as LiveData and replaces failures and thrown errors with an empty model in the
 * configured currency. recalculateBudget takes that data and an optional budget, then derives a
 * starting value, min and max bounds, and a step size and count for that range, and publishes
 * OnUpdateUI. updateCurrentBudget then re-emits each value the user enters. The currency for those
 * values comes only from recalculateBudget, so calling updateCurrentBudget first yields NoBudget.
 */
package com.calnono.one.expenses.ui.feature.expenses

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.balance.MonthBalanceEntryModel
import app.balance.MonthBalanceModel
import app.balance.average
import app.balance.hasNonZeroTotal
import com.calnono.one.domain.common.extension.getDigitsCount
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.GeneralBudgetModel
import com.calnono.one.domain.usecase.flow.prepare
import com.calnono.one.expenses.domain.usecase.expenses.GetExpensesAndIncomesUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transform
import app.metrics.ValueRange
import app.core.result.Result2 as Result

/**
 * Adds this class to the ViewModel multibinding of scope injection.config.AppScope.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = injection.config.AppScope::class)
class ExpenseBudgetViewModel(
    private val getExpensesAndIncomesUseCase: GetExpensesAndIncomesUseCase,
    private val coreConfig: CurrencyFormatOptions,
    private val expensesConfig: ValueRange,
) : ViewModel() {

    /**
     * Written only by calculateSteps and stays 0 until recalculateBudget has run, like stepCount.
     */
    var stepSize: Int = 0
        private set
    var stepCount: Int = 0
        private set

    /**
     * Holds null until the first recalculateBudget or updateCurrentBudget call.
     */
    private val _uiState: MutableStateFlow<UiState?> = MutableStateFlow(null)
    val uiState: StateFlow<UiState?>
        get() = _uiState

    var generalBudget: GeneralBudgetModel? = null
        private set

    /**
     * Supplies the currency that updateCurrentBudget reuses and is set only by recalculateBudget.
     */
    private var currentBudget: AmountModel? = null

    private fun maxExpenseValue(expenses: MonthBalanceEntryModel): BigDecimal =
        expenses.max.value.abs()

    /**
     * Takes the month with the smallest absolute value, so signed entries compare by size, and
     * gives zero when there are no months.
     */
    private fun minExpenseValue(expenses: MonthBalanceEntryModel): BigDecimal =
        expenses.months.minByOrNull { it.value.abs() }?.value?.abs() ?: BigDecimal.ZERO

    /**
     * toInt drops the fraction before rounding, so 1234.56 becomes 1234, then ceil(12.34) = 13
     * gives 1300.
     */
    private fun roundUpToHundred(max: BigDecimal): BigDecimal =
        BigDecimal(ceil(max.toInt() / 100.0).times(100)).setScale(0, RoundingMode.UP)

    /**
     * 1234.56 truncates to 1234, then floor(12.34) = 12 gives 1200.
     */
    private fun roundDownToHundred(min: BigDecimal): BigDecimal =
        BigDecimal(floor(min.toInt() / 100.0).times(100)).setScale(0, RoundingMode.DOWN)

    // Derives the step size and the number of steps from the budget range
    private fun calculateSteps(max: BigDecimal, min: BigDecimal) {
        // The difference has scale 0, and divide(divisor, RoundingMode) keeps the dividend's
        // scale, so every quotient below is a whole number.
        val difference = max.minus(min).setScale(0, RoundingMode.HALF_DOWN)
        // For a difference of 2000, if getDigitsCount returns 4, step is 10^2 = 100.
        val step = BigDecimal((10.0.pow(difference.getDigitsCount() - 2)).toString())
        val adjustedStep = difference.divide(step, RoundingMode.HALF_EVEN)
        // Continuing the example: adjustedStep = 2000 / 100 = 20, so stepSize = 2000 / 20 = 100
        // and stepCount = 2000 / 100 = 20.
        stepSize = difference.divide(adjustedStep, RoundingMode.HALF_EVEN).setScale(0, RoundingMode.HALF_DOWN).toInt()
        stepCount = (difference.divide(stepSize.toBigDecimal(), RoundingMode.HALF_EVEN).toDouble()).roundToInt()
    }

    /**
     * Keeps the currency of the last computed budget and swaps in the new amount. With no earlier
     * budget, the state becomes NoBudget.
     */
    fun updateCurrentBudget(value: BigDecimal) {
        currentBudget = currentBudget?.currency?.let {
            AmountModel(
                value,
                it
            )
        }
        _uiState.value = if (currentBudget != null) UiState.OnUpdateInput(
            currentBudget as AmountModel
        ) else UiState.NoBudget
    }

    /**
     * Each call builds a new LiveData that is collected within viewModelScope's context.
     */
    fun getMonthlyBalance(): LiveData<MonthBalanceModel> {
        return getExpensesAndIncomesUseCase.prepare().transform { result ->
            when (result) {
                is Result.Success -> {
                    emit(value = result.data)
                }

                is Result.Failure -> {
                    // A failed result gives an empty model in the configured currency, so
                    // observers still receive a value.
                    emit(value = MonthBalanceModel(currencyModel = coreConfig.currencyModel))
                }
            }
        }.catch {
            emit(value = MonthBalanceModel(currencyModel = coreConfig.currencyModel))
        }.asLiveData(
            context = viewModelScope.coroutineContext,
        )
    }

    /**
     * A given budget becomes the starting value as-is. Otherwise the average of the months is
     * used, or expensesConfig.maxValue when every total is zero.
     */
    fun recalculateBudget(budget: AmountModel?, expenses: MonthBalanceEntryModel) {
        val averageBudget = budget ?: AmountModel(
            value = with(expenses) {
                if (hasNonZeroTotal()) {
                    average()
                } else {
                    BigDecimal.valueOf(expensesConfig.maxValue.toLong())
                }
            },
            currency = coreConfig.currencyModel
        )

        val minBudget = with(expenses) {
            // Because && binds tighter than ||, the no-data case applies only when budget is also
            // null. The 80% branch runs only when the smallest month is at least 1250 and at least
            // expensesConfig.maxValue.
            if (!hasNonZeroTotal() && budget == null || minExpenseValue(this) < BigDecimal.valueOf(
                    1250
                ) || minExpenseValue(this) < BigDecimal.valueOf(expensesConfig.maxValue.toLong())
            ) {
                BigDecimal.valueOf(expensesConfig.maxValue.toLong())
            } else {
                // For a smallest month of 1600: 1600 × 0.8 = 1280, which rounds down to 1200.
                roundDownToHundred(
                    minExpenseValue(this).multiply(BigDecimal(0.8.toString())),
                )
            }
        }
        val maxBudget = with(expenses) {
            if (!hasNonZeroTotal() && budget == null || maxExpenseValue(this) < BigDecimal.valueOf(
                    expensesConfig.minValue.toLong()
                )
            ) {
                BigDecimal.valueOf(expensesConfig.minValue.toLong())
            } else {
                // For a largest month of 2000: 2000 × 1.2 = 2400, which stays 2400 after rounding
                // up.
                roundUpToHundred(
                    maxExpenseValue(this).multiply(BigDecimal(1.2.toString())),
                )
            }
        }

        // Runs before uiState is updated, so observers of OnUpdateUI can read the new stepSize and
        // stepCount.
        calculateSteps(max = maxBudget, min = minBudget)

        // The bounds take the starting budget's currency, which can differ from coreConfig's when
        // a budget is passed in.
        generalBudget = GeneralBudgetModel(
            AmountModel(averageBudget.value, averageBudget.currency),
            AmountModel(minBudget, averageBudget.currency),
            AmountModel(maxBudget, averageBudget.currency)
        )

        // Stored so that later updateCurrentBudget calls have a currency.
        currentBudget = averageBudget

        _uiState.value = UiState.OnUpdateUI(
            generalBudget,
            averageBudget
        )
    }

    sealed class UiState {
        data class OnUpdateUI(val generalBudget: GeneralBudgetModel?, val currentBudget: AmountModel) :
            UiState()

        class OnUpdateProgress protected constructor() : UiState() {
            private var generalValue: GeneralBudgetModel? = null
            var currentBudget: AmountModel? = null
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OnUpdateProgress) return false
                if (generalValue != other.generalValue) return false
                if (currentBudget != other.currentBudget) return false
                return true
            }

            override fun hashCode(): Int =
                (generalValue?.hashCode() ?: 0) * 31 + currentBudget.hashCode()

            override fun toString(): String =
                "OnUpdateProgress(generalValue=$generalValue, currentBudget=$currentBudget)"
        }

        data class OnUpdateInput(val currentBudget: AmountModel) : UiState()
        object NoBudget : UiState()
    }
}
