/*
 * Keeps one observable expenses budget: at creation it follows the stored budget and, while none
 * is stored, derives a default from expense and income data, publishing each result into a shared
 * state flow. The screen reads that state through getBudgetFlow and saves a new amount with
 * storeBudget, which also publishes it. Errors from the loading flows are logged, not rethrown.
 */
package com.calnono.one.expenses.ui.feature.budget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.balance.MonthBalanceModel
import app.balance.average
import app.balance.hasNonZeroTotal
import app.core.result.Result2 as DataResult
import injection.config.AppScope
import logging.logError
import app.metrics.ValueRange
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.flow.prepare
import com.calnono.one.expenses.domain.usecase.budget.GetExpensesBudgetUseCase
import com.calnono.one.expenses.domain.usecase.budget.SaveExpensesBudgetUseCase
import com.calnono.one.expenses.domain.usecase.expenses.GetExpensesAndIncomesUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class StoreBudgetViewModel(
    private val getExpensesBudgetUseCase: GetExpensesBudgetUseCase,
    private val saveExpensesBudgetUseCase: SaveExpensesBudgetUseCase,
    private val getExpensesAndIncomesUseCase: GetExpensesAndIncomesUseCase,
    private val coreConfig: CurrencyFormatOptions,
    private val expensesConfig: ValueRange,
) : ViewModel() {

    /**
     * Null means no budget has been resolved yet; both the init pipeline and storeBudget write it,
     * so whichever writes last wins.
     */
    private val budgetFlow = MutableStateFlow<AmountModel?>(null)

    init {
        calculateStoredBudget()
            .flatMapLatest {
                if (it == null) {
                    calculateDefaultBudget().map { balance ->
                        // Without any expenses, fall back to the configured maximum
                        val max = if (!balance.expenses.hasNonZeroTotal()) {
                            BigDecimal.valueOf(expensesConfig.maxValue.toLong())
                        } else {
                            balance.expenses.average()
                        }

                        AmountModel(max, coreConfig.currencyModel)
                    }
                } else {
                    flow { emit(it) }
                }
            }
            .onEach { budgetFlow.value = it }
            .catch { logError("ExpenseBudget", "initializeBudget:onError()", it) }
            .launchIn(viewModelScope)
    }

    /**
     * Failure results and thrown errors both become a MonthBalanceModel built from only the
     * currency, so the default branch still produces a value.
     */
    private fun calculateDefaultBudget(): Flow<MonthBalanceModel> {
        return getExpensesAndIncomesUseCase.prepare()
            .transform {
                when (it) {
                    is DataResult.Success -> emit(it.data)
                    is DataResult.Failure -> emit(MonthBalanceModel(coreConfig.currencyModel))
                }
            }
            .catch { emit(MonthBalanceModel(coreConfig.currencyModel)) }
    }

    /**
     * On error this logs and completes without emitting, so no default is computed and budgetFlow
     * keeps its current value.
     */
    private fun calculateStoredBudget(): Flow<AmountModel?> =
        getExpensesBudgetUseCase.prepare()
            .catch { logError("ExpenseBudget", "loadStoredBudget:onError()", it) }

    fun getBudgetFlow(): StateFlow<AmountModel?> = budgetFlow

    /**
     * The returned flow is cold: nothing is saved or published until the caller collects it.
     */
    fun storeBudget(amount: AmountModel): Flow<Unit> =
        saveExpensesBudgetUseCase.prepare(amount)
            // Publish the amount once saving finishes, whatever the outcome
            .onCompletion { budgetFlow.value = amount }
            .catch { logError("ExpenseBudget", "storeBudget:onError()", it) }

}
