/*
 * Holds one period's display data (date, label, box and chart titles, content description) plus an
 * optional type and income and expense totals, all three defaulting to null.
 */
package app.mybusiness.aggregation

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.mybusiness.domain.model.MyBusinessInfoTypeModel
import java.util.Date

data class AggregationItem(
    val type: MyBusinessInfoTypeModel? = null,
    val periodDate: Date,
    val period: String,
    val boxTitle: String,
    val chartTitle: String,
    val periodContentDescription: String,
    val incomeTotal: AmountModel? = null,
    val expensesTotal: AmountModel? = null
)
