/*
 * Holds the screen, audio and video channels of an interaction, along with their shared setup and
 * teardown.
 */
package com.zennotor.vcc.shared.communication.mediaChannels

import com.zennotor.vcc.shared.communication.IChannel

interface MediaChannelsAggregator {
    var screenChannel: IChannel?
    var audioChannel: IChannel?
    var videoChannel: IChannel?

    fun close()
    fun initialize()
}
