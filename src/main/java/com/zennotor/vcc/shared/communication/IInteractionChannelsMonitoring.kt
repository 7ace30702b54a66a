package com.zennotor.vcc.shared.communication

import com.zennotor.vcc.shared.transmission.TransmissionContentTypes

/**
 * Watches the interaction's media channels and turns their reconnect callbacks into channel
 * events for the whole interaction.
 */
interface IInteractionChannelsMonitoring {
    fun monitorChannel(channel: IChannel, transmissionContentType: TransmissionContentTypes?)

    fun stopMonitoring()
}
