/*
 * Contract for transfer handling: event subscription, transfer listeners, and the two states a
 * transfer passes through, TransferBegun then TransferFinished.
 */
package com.zennotor.vcc.android.interaction.transfer

import com.zennotor.vcc.shared.events.EventsSubscriber
import interaction.callbacks.InteractionTransferListener

interface TransferController : EventsSubscriber {

    sealed class TransferState {
        object TransferBegun : TransferState()
        object TransferFinished : TransferState()
    }

    fun detachTransferListener(listener: InteractionTransferListener)
    fun attachTransferListener(listener: InteractionTransferListener)
}
