/*
 * Describes how the transfer's send type is chosen: either fixed in advance or picked from a list
 * of options.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneSendType

sealed class SendTypeSelection {
    /**
     * Used when exactly one send type is already set.
     */
    data class Predefined(val transferOneSendType: TransferOneSendType) : SendTypeSelection()

    /**
     * The options offered to the user; the list is empty unless options are given.
     */
    data class Selectable(
        val availableDateOptions: List<TransferOneSendType> = emptyList(),
    ) : SendTypeSelection()
}
