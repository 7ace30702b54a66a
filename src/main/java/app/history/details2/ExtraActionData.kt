/*
 * Pairs an extra action with a transfer type and transfer data, each nullable on its own.
 */
package app.history.details2

import com.calnono.one.pl.globalhistory.ui.details.model.ExtraAction

data class ExtraActionData(
    val extraAction: ExtraAction,
    val transferType: TransferType2?,
    val transferData: TransferData?
)
