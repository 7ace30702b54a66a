/*
 * One chart period with a start date and amount, plus a nullable expected amount and end date;
 * expected is var.
 */
package sysafen

import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class TorlaDexCategoryChartInfoModel(
    val period: String,
    val dateFrom: Date,
    val amount: AmountModel,
    var expected: AmountModel?,
    val dateTo: Date?
)
