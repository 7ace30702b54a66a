/*
 * A product shown on the alerts home screen, with balances, display flags and its alerts.
 */
package alerts.model

import com.calnono.one.daltedor.domain.model.AlertHomeProductType
import com.calnono.one.domain.model.common.AmountModel

/**
 * By default a product is hidden, with no alerts; enabledAlertsCount is set separately, not
 * counted from alerts.
 */
data class AlertHomeProductModel(
    val alias: String,
    val desc: String,
    val contractId: String,
    val balance: AmountModel? = null,
    val drawnBalance: AmountModel? = null,
    val type: AlertHomeProductType,
    val availableBalance: AmountModel? = null,
    val isEdited: Boolean = false,
    val isFrozen: Boolean = false,
    val isHidden: Boolean = true,
    val imageUrl: String? = null,
    val enabledAlertsCount: Int = 0,
    val alerts: List<AlertHomeProductAlertsModel> = listOf(),
)
