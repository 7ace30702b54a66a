/*
 * Holds one chart period: its date, saved amount, current-period flag and percentage of income.
 */
package torladex.model

import com.calnono.one.domain.model.common.AmountModel

import java.util.Date

data class TorlaDexSavingsChartPeriodModel(
    val period: Date,
    val savingAmount: AmountModel,
    val isCurrentPeriod: Boolean,
    val percentOfIncome: Int
)
