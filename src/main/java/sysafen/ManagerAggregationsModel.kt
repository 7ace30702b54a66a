package sysafen

import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

/**
 * Model to return manager aggregation response model
 */
data class ManagerAggregationsModel(
    val dateFrom: Date,
    val dateTo: Date,
    val totalAmount: AmountModel,
    val expectedAmount: AmountModel
)
