/*
 * Builds a złoty MonthBalanceModel from the monthly balance DTO, filling the default expense and
 * income months from entries by index and recording the largest month on each side.
 */
package app.expenses.mapping

import app.balance.MonthBalanceModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.data.remote.expenses.dto.PolandMonthlyBalanceDTO
import java.math.BigDecimal

fun PolandMonthlyBalanceDTO.toBalanceSummary(): MonthBalanceModel {
    // Months come from this default model's lists, and month i reads entries[i], so entries must
    // be at least as long as those lists.
    var balance = MonthBalanceModel(CurrencyModel.ZLOTY)

    // Outlays are always shown as negative amounts
    balance = balance.copy(
        expenses = balance.expenses.copy(months = balance.expenses.months.mapIndexed { index, month ->
            month.copy(
                value = BigDecimal(entries[index].outlay.toString()).abs().negate()
            )
        }).let { expenses ->
            expenses.copy(
                max = expenses.months.maxByOrNull { it.value.abs() } ?: expenses.max
            )
        }
    )
    // Income keeps its sign; max picks the month with the largest absolute value, so values 30 and
    // -80 give the -80 month, and max keeps its default when months is empty.
    balance = balance.copy(
        income = balance.income.copy(months = balance.income.months.mapIndexed { index, month ->
            month.copy(
                value = BigDecimal(entries[index].income.toString())
            )
        }).let { income ->
            income.copy(
                max = income.months.maxByOrNull { it.value.abs() } ?: income.max
            )
        }
    )
    return balance
}
