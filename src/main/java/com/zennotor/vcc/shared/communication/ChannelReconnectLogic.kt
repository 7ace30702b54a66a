package com.zennotor.vcc.shared.communication

import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.ITimeProvider
import com.zennotor.vcc.shared.transmission.MediaContent
import serialization2.Serializer
import timber.log.Timber
import java.util.ArrayDeque
import java.util.Timer
import java.util.TimerTask

/**
 * Reconnect rules of one channel. Sent content is kept for the reconnect timeout, so that after a
 * reconnect the content the other side did not get can be sent again. On a failure the channel
 * is reconnected after the initial delay and again, with a doubling delay up to the configured
 * maximum, until it connects; after the maximum number of tries or the reconnect timeout, or once
 * the interaction has finished, the channel gives up. After reconnecting, the channel tells the
 * other side the highest sequence number it received (a receiver report) and holds new content
 * back until the other side's report says where to resume.
 */
class ChannelReconnectLogic(
    private val timeProvider: ITimeProvider,
    private val configuration: IClientApplicationConfigurationProvider,
    private val interactionObject: IInteractionObject
) {
    private val lock = Any()
    private lateinit var channel: IReconnectChannel
    private val sentContent = ArrayDeque<MediaContent>()
    private var highestReceivedSeqNo = 0
    private var reconnecting = false
    private var reconnectTries = 0
    private var reconnectStartTicks = 0L
    private var nextDelayMs = 0L
    private var timer: Timer? = null

    @Volatile
    var isReadyToReceive = false
        private set

    @Volatile
    var isSendingAllowed = true
        private set

    fun initialize(channel: IReconnectChannel) {
        this.channel = channel
    }

    fun channelConnected() {
        val wasReconnecting = synchronized(lock) {
            val was = reconnecting
            reconnecting = false
            timer?.cancel()
            timer = null
            was
        }
        isReadyToReceive = true
        if (wasReconnecting) {
            Timber.d("Channel %s reconnected after %s tries, sending receiver report %s", channel.contentType, reconnectTries, highestReceivedSeqNo)
            val report = MediaContentReceiverReport(highestReceivedSeqNo, channel.contentType).toBytes()
            channel.sendContent(MediaContent(MediaContent.MediaContentTypes.Control, channel.nextMetaSeqNo,
                timeProvider.ticksSinceZeroHour, Serializer { writer ->
                    writer.writeBytes(report, 0, report.size)
                    report.size
                }))
        } else {
            isSendingAllowed = true
        }
    }

    /**
     * The other side's report: what it already has is dropped, the rest is sent again in order,
     * then sending resumes.
     */
    fun handleReceiverReport(report: MediaContentReceiverReport) {
        val toResend = synchronized(lock) {
            while (sentContent.isNotEmpty() && sentContent.peekFirst().sequenceNo <= report.highestReceivedSeqNo) {
                sentContent.pollFirst()
            }
            sentContent.toList()
        }
        Timber.d("Channel %s resending %s contents after receiver report", channel.contentType, toResend.size)
        toResend.forEach { channel.sendContent(it) }
        isSendingAllowed = true
    }

    fun receivedContent(content: MediaContent) {
        synchronized(lock) {
            if (content.sequenceNo > highestReceivedSeqNo) highestReceivedSeqNo = content.sequenceNo
        }
    }

    fun aboutToSendContent(content: MediaContent) {
        val oldestKept = content.ticksSinceZeroHour - configuration.reconnectTimeoutSec * TICKS_PER_SECOND
        synchronized(lock) {
            while (sentContent.isNotEmpty() && sentContent.peekFirst().ticksSinceZeroHour < oldestKept) {
                sentContent.pollFirst()
            }
            sentContent.addLast(content)
        }
    }

    fun handleChannelFailure() {
        synchronized(lock) {
            if (reconnecting) return
            reconnecting = true
            reconnectTries = 0
            reconnectStartTicks = timeProvider.ticksSinceZeroHour
            nextDelayMs = configuration.reconnectInitialDelayMs.toLong()
            isReadyToReceive = false
            isSendingAllowed = false
            timer = Timer("reconnect-" + channel.contentType)
        }
        Timber.w("Channel %s failed, reconnecting in %s ms", channel.contentType, nextDelayMs)
        scheduleAttempt()
    }

    private fun scheduleAttempt() {
        synchronized(lock) {
            val currentTimer = timer ?: return
            currentTimer.schedule(object : TimerTask() {
                override fun run() = attemptReconnect()
            }, nextDelayMs)
            nextDelayMs = minOf(nextDelayMs * 2, configuration.reconnectMaxTimeBetweenReconnectsMs.toLong()).coerceAtLeast(1L)
        }
    }

    private fun attemptReconnect() {
        val elapsedSec = (timeProvider.ticksSinceZeroHour - reconnectStartTicks) / TICKS_PER_SECOND
        val giveUp = synchronized(lock) {
            if (!reconnecting) return
            reconnectTries++
            interactionObject.isInteractionFinished ||
                reconnectTries > configuration.reconnectMaxTriesCount ||
                elapsedSec > configuration.reconnectTimeoutSec
        }
        if (giveUp) {
            Timber.w("Channel %s: giving up after %s tries, %s s", channel.contentType, reconnectTries - 1, elapsedSec)
            synchronized(lock) {
                reconnecting = false
                timer?.cancel()
                timer = null
            }
            channel.notifyAbortByTooManyReconnects()
            channel.abort()
            return
        }
        Timber.d("Channel %s reconnect try %s", channel.contentType, reconnectTries)
        channel.reconnect()
        // Tried again later unless channelConnected ends the reconnecting first.
        scheduleAttempt()
    }

    private companion object {
        // Ticks are 100 ns.
        const val TICKS_PER_SECOND = 10_000_000L
    }
}
