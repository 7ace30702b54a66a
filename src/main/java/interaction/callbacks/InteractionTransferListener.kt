/*
 * Single-method callback that hands implementers a TransferInfo through onInteractionTransfer.
 */
package interaction.callbacks

import app.config4.TransferInfo

interface InteractionTransferListener {
    fun onInteractionTransfer(transferInfo: TransferInfo)
}
