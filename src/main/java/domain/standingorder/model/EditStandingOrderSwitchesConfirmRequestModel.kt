/*
 * Carries the data to confirm an edited standing order between two switch accounts. endDate is
 * private, yet it still counts in equals, hashCode and toString.
 */
package domain.standingorder.model

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import java.util.Calendar
import ui.markers.ScreenMarker

data class EditStandingOrderSwitchesConfirmRequestModel(
    val id: String,
    val startDate: Calendar,
    private val endDate: Calendar?,
    val periodicityType: PeriodicityType,
    val description: String,
    val amountModel: AmountModel,
    val creditDataModel: SwitchesAccountDataRequestModel,
    val debitDataModel: SwitchesAccountDataRequestModel
) : ScreenMarker
