/*
 * Carries the data to confirm an edited standing order transfer: schedule, amount, both IBANs and
 * a receipt. isInternal and dayEmissionOff are private, so outside code cannot read them, yet both
 * still count in equals, hashCode and toString.
 */
package domain.standingorder.model

import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import java.util.Calendar
import ui.markers.ScreenMarker

data class EditStandingOrderTransactionConfirmRequestModel(
    val id: String,
    val startDate: Calendar,
    val endDate: Calendar?,
    val description: String,
    val periodicityType: PeriodicityType,
    val amountModel: AmountModel,
    val creditAccount: IbanModel,
    val debitAccount: IbanModel,
    private val isInternal: Boolean,
    val receipt: String,
    private val dayEmissionOff: PeriodicDayType?
) : ScreenMarker
