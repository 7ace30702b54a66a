/*
 * Sealed set of standing order edit events, so a when over them needs no else; each case wraps
 * either transfer state or switch data.
 */
package standingorder2

import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.switches.StandingOrderEditData
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.EditStandingOrderTransferState

sealed interface StandingOrderEditEvent {
    data class Transfers(val data: EditStandingOrderTransferState) : StandingOrderEditEvent
    data class Switches(val data: StandingOrderEditData) : StandingOrderEditEvent
}
