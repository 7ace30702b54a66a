/*
 * Input for a manager aggregations request: a view type, a Calendar date span, and the accounts
 * and cards it covers.
 */
package sysafen

import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import java.util.Calendar

data class TorlaDexManagerAggregationsRequestModel(
    val viewTypeModel: TorlaDexViewTempTypeModel,
    val dateFrom: Calendar,
    val dateTo: Calendar,
    val accounts: List<TorlaDexAccountModel>,
    val cards: List<TorlaDexCreditCardModel>
)
