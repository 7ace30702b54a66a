/*
 * Next settlement data: a total amount plus start, end and ascription dates, all nullable.
 */
package app.bratator

import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class NextSettlementDetailUIModel(
    val totalAmount: AmountModel?,
    val startDate: Date?,
    val endDate: Date?,
    val ascriptionDate: Date?
)
