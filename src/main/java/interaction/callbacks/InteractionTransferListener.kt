package interaction.callbacks

import app.config4.TransferInfo

interface InteractionTransferListener {
    /**
     * transferInfo is nullable, so implementers must handle null.
     */
    fun onInteractionTransfer(transferInfo: TransferInfo?)
}
