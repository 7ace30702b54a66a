/*
 * Creates channels for a content type and prepares them for use within an interaction.
 */
package com.zennotor.vcc.shared.communication

import com.zennotor.vcc.shared.transmission.TransmissionContentTypes

interface IChannelFactory {
    fun createChannel(transmissionContentType: TransmissionContentTypes?): IChannel

    fun initializeInteractionChannel(channel: IChannel, interactionChannelsMonitoring: IInteractionChannelsMonitoring)
}
