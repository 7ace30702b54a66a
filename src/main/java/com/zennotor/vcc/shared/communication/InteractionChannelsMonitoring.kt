/*
 * Tracks which content types are reconnecting during an interaction and turns channel state
 * changes into ChannelEvent publications on the interaction event aggregator. The
 * reconnectingChannels set is guarded by a named lock, taken through a new TimedLock in each
 * method. The first type to start reconnecting raises ChannelsReconnectingEvent and sends the
 * media service an unresolved issue notice. When the last tracked type finishes, the monitor
 * raises ChannelsReconnectFinishedEvent and sends a resolved notice. Too many failed attempts
 * empty the set, and stopMonitoring clears it before the base class stops. The stop and
 * event-raising flags come from ChannelsMonitoringBase.
 */
package com.zennotor.vcc.shared.communication

import injection.config.AppScope
import com.zennotor.vcc.android.rest.CommunicationChannelIssuesDto
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.shared.communication.service.IMediaService
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes

import app.sync.NamedLock
import app.sync.TimedLock

import timber.log.Timber

@AppScope
class InteractionChannelsMonitoring
constructor(
    private val interactionEventAggregator: IInteractionEventAggregator,
    private val interactionObject: IInteractionObject,
    private val mediaServiceProxy: IMediaService,
    private val webRtcController: WebRtcController
) : ChannelsMonitoringBase(), IInteractionChannelsMonitoring {
    // This lock guards reconnectingChannels, and each handler wraps it in a fresh TimedLock that
    // is released in a finally block.
    private val reconnectingChannelsSyncObject: NamedLock = NamedLock("reconnectingChannelsSyncObject")
    // Holds the content types that are reconnecting now, and null may be stored. It is a var
    // because the too-many-failures handler replaces it with a new set.
    private var reconnectingChannels: HashSet<TransmissionContentTypes?> = HashSet()

    private fun publishChannelEvent(channelEvent: ChannelEvent) {
        Timber.d("publishChannelEvent channelEvent:" + channelEvent)
        interactionEventAggregator.publish(channelEvent)
    }

    override fun allChannelsClosed() {
        publishChannelEvent(ChannelEvent.AllInteractionChannelsClosedEvent())
    }

    override fun channelMalfunction() {
        // The event is published only while monitoring runs and the base class's shouldRaiseEvent
        // allows it.
        if (!this.isStopped && this.shouldRaiseEvent()) {
            Timber.e("Channel malfunction during interaction: %s, party %s, channels left: %s",
                interactionObject.interactionId, interactionObject.partyId, getChannelsLeft())
            publishChannelEvent(ChannelEvent.ChannelMalfunctionEvent())
        }
    }

    override fun getMonitoredContentTypes(): HashSet<TransmissionContentTypes?> {
        // The monitored types depend on whether WebRTC is available at the time of the call.
        return TransmissionContentTypes.values(webRtcController.isWebRtcAvailable()).toHashSet()
    }

    // For example, with {Audio, Video}, finishing Audio leaves {Video} and raises nothing, and
    // finishing Video then empties the set and raises success. A type that is not in the set
    // changes nothing, so repeated finish reports raise success at most once.
    override fun handleChannelReconnectFinished(transmissionContentType: TransmissionContentTypes?) {
        Timber.d("handleChannelReconnectFinished reconnectingChannels.size():%s, for:%s", reconnectingChannels.size, transmissionContentType)
        val timedLock: TimedLock = TimedLock(reconnectingChannelsSyncObject)
        var shouldRaiseSuccessEvent = false
        try {
            timedLock.acquire()
            if (reconnectingChannels.contains(transmissionContentType)) {
                Timber.d("handleChannelReconnectFinished reconnectingChannels contains %s: %b", transmissionContentType,
                    reconnectingChannels.contains(transmissionContentType))
                reconnectingChannels.remove(transmissionContentType)
                // This is decided under the lock, so only the caller that removes the last entry
                // raises success.
                shouldRaiseSuccessEvent = reconnectingChannels.size == 0
            }
        } catch (exception: Exception) {
            Timber.w(exception, "error during handleChannelReconnectFinished")
        } finally {
            timedLock.release()
        }

        Timber.d("handleChannelReconnectFinished reconnectingChannels.size():%s, shouldRaiseSuccessEvent:%s", reconnectingChannels.size, shouldRaiseSuccessEvent)
        // The event and the server notice are sent after the lock is released.
        if (shouldRaiseSuccessEvent) {
            Timber.d("Publishing information about reconnection success")
            publishChannelEvent(ChannelEvent.ChannelsReconnectFinishedEvent())
            val dto = CommunicationChannelIssuesDto()
            dto.setIsResolved(true)
            mediaServiceProxy.notifyCommunicationChannelIssues(dto,
                { Timber.d("notifyCommunicationChannelIssues callback call") },
                { exception -> Timber.w(exception, "notifyCommunicationChannelIssues callback error") })
        }
    }

    // Nothing is tracked once the base class reports that reconnection has already failed.
    override fun handleChannelReconnecting(transmissionContentType: TransmissionContentTypes?) {
        super.handleChannelReconnecting(transmissionContentType)

        val timedLock: TimedLock = TimedLock(reconnectingChannelsSyncObject)
        var doNotify = false
        if (!eventReconnectingFailedRaised) {
            try {
                timedLock.acquire()
                Timber.d("handleChannelReconnecting reconnectingChannels.size():%s, for:%s", reconnectingChannels.size,
                    transmissionContentType)
                // This is computed before the add, so only the type that finds the set empty
                // notifies. For example, {} plus Audio notifies, and {Audio} plus Video or Audio
                // again does not.
                doNotify = reconnectingChannels.size == 0
                if (!reconnectingChannels.contains(transmissionContentType)) {
                    Timber.d("handleChannelReconnecting adding %s", transmissionContentType)

                    reconnectingChannels.add(transmissionContentType)
                }
            } catch (exception: Exception) {
                Timber.e(exception, "handleChannelReconnecting.error")
            } finally {

                timedLock.release()
            }
        }

        Timber.d("handleChannelReconnecting shouldRaiseEvent:%s, reconnectingChannels.contains(%s):%s",
            doNotify, transmissionContentType, reconnectingChannels.contains(transmissionContentType))

        if (doNotify) {
            Timber.d("Publishing information about reconnection attempt")
            publishChannelEvent(ChannelEvent.ChannelsReconnectingEvent())

            // A failure to reach the server is only logged, so the event already published stands.
            try {
                val dto = CommunicationChannelIssuesDto()
                dto.setIsResolved(false)
                mediaServiceProxy.notifyCommunicationChannelIssues(dto,
                    { Timber.d("notifyCommunicationChannelIssues callback call") },
                    { exception -> Timber.w(exception, "notifyCommunicationChannelIssues callback error") })
            } catch (exception: Exception) {
                Timber.w("Couldn't notify server about reconnection attempt due to an error: %s", exception)
            }
        }
    }

    override fun handleChannelReconnectingFailedTooManyTimes(transmissionContentType: TransmissionContentTypes?) {
        super.handleChannelReconnectingFailedTooManyTimes(transmissionContentType)

        val timedLock: TimedLock = TimedLock(reconnectingChannelsSyncObject)
        Timber.d("handleChannelReconnectingFailedTooManyTimes 0 reconnectingChannels clear starting reconnectingChannels.size():%s", reconnectingChannels.size)
        try {
            timedLock.acquire()
            // A new empty set replaces the old one, so the next reconnecting channel finds it
            // empty and notifies again.
            reconnectingChannels = HashSet<TransmissionContentTypes?>()
            Timber.d("handleChannelReconnectingFailedTooManyTimes 0 reconnectingChannels cleared reconnectingChannels.size():%s", reconnectingChannels.size)
        } catch (exception: Exception) {
            Timber.e(exception, "handleChannelReconnectingFailedTooManyTimes.error")
        } finally {

            timedLock.release()
        }

    }

    override fun reconnectingFailed() {
        // This publishes the same event as reconnectingFailedTooManyTimes.
        publishChannelEvent(ChannelEvent.ChannelsReconnectFailedEvent())
    }

    override fun reconnectingFailedTooManyTimes() {
        publishChannelEvent(ChannelEvent.ChannelsReconnectFailedEvent())
    }

    override fun stopMonitoring() {
        Timber.d("stopMonitoring: clearing reconnecting channels")
        // The set is cleared before the base class stops monitoring.
        reconnectingChannels.clear()
        super.stopMonitoring()
    }
}
