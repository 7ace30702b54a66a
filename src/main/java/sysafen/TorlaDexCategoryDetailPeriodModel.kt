/*
 * Holds one period's total, its date bounds and an optional expected amount.
 */
package sysafen

import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class TorlaDexCategoryDetailPeriodModel(
    val total: AmountModel,
    val dateFrom: Date,
    val dateTo: Date,
    val expected: AmountModel?
)
