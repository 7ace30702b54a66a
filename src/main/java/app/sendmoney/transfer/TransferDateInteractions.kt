/*
 * Bundles the callbacks a transfer date screen raises: send type, deferred and periodic dates,
 * periodicity, periodic day and no-deadline toggle.
 */
package app.sendmoney.transfer

import com.calnono.one.domain.feature.transfer.TransferSendDateType
import java.util.Calendar

data class TransferDateInteractions(
    val onSentTypeSelected: (TransferSendDateType) -> Unit,
    val onNewDeferredDateSelected: (Calendar) -> Unit,
    val onPeriodicityClicked: () -> Unit,
    val onPeriodicDayClicked: () -> Unit,
    val onNewPeriodicStartDateSelected: (Calendar) -> Unit,
    val onNewPeriodicEndDateSelected: (Calendar) -> Unit,
    val noDeadlineChecked: (Boolean) -> Unit
)
