/*
 * Holds one month's expense amount with display and accessible titles and a weight.
 */
package dortenor

import com.calnono.one.domain.model.common.AmountModel

data class MonthlyExpenses(
    val monthTitle: String,
    val monthTitleAccessible: String,
    val amount: AmountModel,
    val weight: Float
)
