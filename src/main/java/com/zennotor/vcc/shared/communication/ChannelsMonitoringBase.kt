package com.zennotor.vcc.shared.communication

import com.zennotor.util.nio.Action3
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes
import timber.log.Timber

/**
 * Wires each monitored channel's callbacks to the handlers below and keeps the bookkeeping the
 * subclass decides on: which channels are still open, whether monitoring was stopped and whether
 * a reconnect failure was already reported. After stopMonitoring no callback reaches the
 * subclass; each failure kind is reported once per monitoring run.
 */
abstract class ChannelsMonitoringBase {

    private val openChannels = HashSet<TransmissionContentTypes?>()

    @Volatile
    protected var isStopped = false

    @Volatile
    protected var eventReconnectingFailedRaised = false

    @Volatile
    private var eventReconnectingFailedTooManyTimesRaised = false

    abstract fun allChannelsClosed()

    abstract fun channelMalfunction()

    /**
     * The content types whose channels are expected; monitoring a channel of another type is
     * ignored.
     */
    abstract fun getMonitoredContentTypes(): HashSet<TransmissionContentTypes?>

    abstract fun handleChannelReconnectFinished(transmissionContentType: TransmissionContentTypes?)

    abstract fun reconnectingFailed()

    abstract fun reconnectingFailedTooManyTimes()

    open fun monitorChannel(channel: IChannel, transmissionContentType: TransmissionContentTypes?) {
        if (!getMonitoredContentTypes().contains(transmissionContentType)) {
            Timber.d("monitorChannel: %s is not monitored", transmissionContentType)
            return
        }
        synchronized(openChannels) {
            // A new channel starts a new monitoring run.
            if (openChannels.isEmpty()) {
                isStopped = false
                eventReconnectingFailedRaised = false
                eventReconnectingFailedTooManyTimesRaised = false
            }
            openChannels.add(transmissionContentType)
        }
        channel.setMonitoringChannelClosedListener(Action3 { handleChannelClosed(transmissionContentType) })
        channel.setMonitoringChannelConnected(Action3 { if (!isStopped) handleChannelReconnectFinished(transmissionContentType) })
        channel.setMonitoringChannelReconnectingListener(Action3 { if (!isStopped) handleChannelReconnecting(transmissionContentType) })
        channel.setMonitoringChannelReconnectingFailedListener(Action3 { if (!isStopped) handleChannelReconnectingFailed(transmissionContentType) })
        channel.setMonitoringChannelReconnectingFailedTooManyTimesListener(Action3 {
            if (!isStopped) handleChannelReconnectingFailedTooManyTimes(transmissionContentType)
        })
    }

    open fun handleChannelReconnecting(transmissionContentType: TransmissionContentTypes?) {
        Timber.d("handleChannelReconnecting %s", transmissionContentType)
    }

    open fun handleChannelReconnectingFailed(transmissionContentType: TransmissionContentTypes?) {
        Timber.d("handleChannelReconnectingFailed %s", transmissionContentType)
        if (!eventReconnectingFailedRaised) {
            eventReconnectingFailedRaised = true
            reconnectingFailed()
        }
    }

    open fun handleChannelReconnectingFailedTooManyTimes(transmissionContentType: TransmissionContentTypes?) {
        Timber.d("handleChannelReconnectingFailedTooManyTimes %s", transmissionContentType)
        eventReconnectingFailedRaised = true
        if (!eventReconnectingFailedTooManyTimesRaised) {
            eventReconnectingFailedTooManyTimesRaised = true
            reconnectingFailedTooManyTimes()
        }
    }

    /**
     * The last open channel closing is the end of the interaction's media; an earlier one is a
     * malfunction.
     */
    private fun handleChannelClosed(transmissionContentType: TransmissionContentTypes?) {
        val channelsLeft = synchronized(openChannels) {
            openChannels.remove(transmissionContentType)
            openChannels.size
        }
        Timber.d("channel %s closed, channels left: %s, stopped: %s", transmissionContentType, channelsLeft, isStopped)
        if (channelsLeft == 0) {
            allChannelsClosed()
        } else {
            channelMalfunction()
        }
    }

    /**
     * Malfunction events are raised only while no reconnect failure was reported for this run.
     */
    protected fun shouldRaiseEvent(): Boolean = !eventReconnectingFailedRaised

    protected fun getChannelsLeft(): Int = synchronized(openChannels) { openChannels.size }

    open fun stopMonitoring() {
        Timber.d("stopMonitoring")
        isStopped = true
        synchronized(openChannels) { openChannels.clear() }
    }
}
