/*
 * Receives one media channel's traffic and drives a stream player from it. At construction the
 * handler registers two callbacks on the channel. Control frames are decoded and dispatched by
 * message type to handlers that update the stream state, configure, start, pause or stop the
 * player, and notify registered listeners. Each handler then forwards the same message to the
 * bandwidth monitor, if one has been set. Content samples go to the player unless processing for
 * the channel's content type is disabled in the media configuration, or probing is active with a
 * monitor present.
 */
package com.zennotor.vcc.shared.media

import com.zennotor.util.Action0
import com.zennotor.util.Action1
import com.zennotor.vcc.android.logging.TraceLog
import com.zennotor.vcc.android.rest.DisableProcessingOption
import com.zennotor.vcc.android.rest.EncodingParamsChangedDTO
import com.zennotor.vcc.android.rest.EndOfStreamDTO
import com.zennotor.vcc.android.rest.StartOfStreamDTO
import com.zennotor.vcc.android.rest.StreamState
import com.zennotor.vcc.android.rest.StreamStateChangedDTO
import com.zennotor.vcc.shared.communication.IChannel
import com.zennotor.vcc.shared.configuration.IMediaConfiguration
import com.zennotor.vcc.shared.helpers.DataContractSerializer
import com.zennotor.vcc.shared.media.controlframes.ControlFrame
import com.zennotor.vcc.shared.media.video.incoming.IncomingVideoBandwidthMonitor
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes
import serialization2.SerializationReader
import timber.log.Timber
import java.util.LinkedList

/**
 * Open so subclasses can change how the channel callbacks are wired. Because init calls an open
 * method, an override runs before the subclass's own properties are initialized.
 */
open class IncomingMediaStreamHandler(
  private val channel: IChannel,
  private val player: IStreamPlayer,
  var dataSerializer: DataContractSerializer,
  private val mediaConfiguration: IMediaConfiguration
) {
    /**
     * Stays null until setMonitor is called. Every handler checks it before forwarding, so the
     * handler works with or without a monitor.
     */
    private var monitor: IncomingVideoBandwidthMonitor? = null
    private var isProbing = false
    /**
     * Entries are nullable in type, but the notify methods dereference each one with !!, so a
     * listener added as null throws when its list is notified.
     */
    private val startOfStreamListeners: MutableList<Action0?> = LinkedList<Action0?>()
    private val endOfStreamListeners: MutableList<Action0?> = LinkedList<Action0?>()
    private val streamStateChangeListeners: MutableList<Action1<StreamState>?> =
        LinkedList<Action1<StreamState>?>()

    private val insufficientBandwidthAvailableListeners: MutableList<Action0?> = LinkedList<Action0?>()

    /**
     * Starts as Stopped. Only start-of-stream, end-of-stream and state-changed frames update it.
     */
    private var streamState: StreamState? = StreamState.Stopped

    /**
     * Callbacks are registered during construction, so frames can arrive before any listener or
     * monitor has been added. Such early frames reach only the player.
     */
    init {
        initializeMediaDataReadyHandler()
    }

    /**
     * Reconfigures the player without touching the stream state or notifying any listener.
     */
    private fun handleEncodingParamsChanged(dto: EncodingParamsChangedDTO) {
        Timber.i("handleEncodingParamsChanged,  %s", dto.toString())
        player.configure(dto.getEncodingParams())
        if (monitor != null) {
            monitor!!.notifyStreamEncodingParamsChanged(dto)
        }
    }

    /**
     * The state is set and the player stopped before listeners run, so listeners already observe a
     * stopped player. The monitor is told last.
     */
    private fun handleEndOfStream(dto: EndOfStreamDTO) {
        Timber.i("Handle end of stream %s", dto.toString())
        streamState = StreamState.Stopped
        player.stop()
        notifyEndOfStreamListeners()
        if (monitor != null) {
            monitor!!.notifyEndOfStream(dto)
        }
    }

    /**
     * The player is configured before it starts, so playback begins with the parameters carried in
     * the start frame.
     */
    private fun handleStartOfStream(dto: StartOfStreamDTO) {
        Timber.i("handleStartOfStream, %s", dto)
        streamState = StreamState.Streaming
        player.configure(dto.getEncodingParams())
        player.start()
        notifyStartOfStreamListeners()
        if (monitor != null) {
            monitor!!.notifyStreamStarted(dto)
        }
    }

    /**
     * Mirrors the announced state into the player. For example, Paused pauses the player, and
     * listeners then receive Paused.
     */
    private fun handleStreamStateChanged(dto: StreamStateChangedDTO) {
        Timber.i("Handle stream state changed. Channel:%s, player:%s, state:%s", channel, player, dto.toString())
        val newState = dto.getState()
        streamState = newState

        when (newState) {
            StreamState.Paused -> player.pause()
            StreamState.Streaming -> player.start()
            StreamState.Stopped -> player.stop()
        }
        notifyStreamStateChangeListeners(streamState!!)
        if (monitor != null) {
            monitor!!.notifyStreamStateChanged(dto)
        }
    }

    private fun notifyEndOfStreamListeners() {
        Timber.i("notify end of stream listeners")
        // The range of indices is fixed when the loop begins, so a listener added during
        // notification is not called in this round.
        for (i in endOfStreamListeners.indices) {
            endOfStreamListeners.get(i)!!.call()
        }
    }

    private fun notifyStartOfStreamListeners() {
        Timber.i("notifyStartOfStreamListeners")
        // Iterates the LinkedList directly. A listener that adds another start listener from
        // inside its callback causes a ConcurrentModificationException.
        for (startOfStreamListener in startOfStreamListeners) {
            startOfStreamListener!!.call()
        }
    }

    private fun notifyStreamStateChangeListeners(streamState: StreamState) {
        Timber.i("notify stream state change listeners:%s", streamState.toString())
        for (streamStateChangeListener in streamStateChangeListeners) {
            streamStateChangeListener!!.call(streamState)
        }
    }

    /**
     * Drop rules, for example: on a Video channel with option Both the sample is discarded, while
     * on an Audio channel with option Video it passes through to the player, unless probing is
     * active.
     */
    private fun onContentDataReady(mediaData: MediaSample) {
        TraceLog.trace("New content on media: %s, TimeStamp: %s", channel.getContentType(), mediaData.getTicksSinceZeroHour())
        val avDisabled = mediaConfiguration.isAvProcessingDisabled
        if (channel.getContentType() == TransmissionContentTypes.Video && (avDisabled== DisableProcessingOption.Video ||avDisabled==DisableProcessingOption.Both)) {
            return
        } else if (channel.getContentType() == TransmissionContentTypes.Audio && (avDisabled==DisableProcessingOption.Audio||avDisabled==DisableProcessingOption.Both)) {
            return
        } else if (isProbing && monitor != null) {
            // While probing, samples go to the bandwidth monitor instead of the player
            monitor!!.notifyProbingSampleReceived(mediaData)
            return
        }
        player.newSample(mediaData)
    }

    private fun onControlDataReady(serializationReader: SerializationReader) {
        Timber.i("Incoming control data on media: %s", channel.getContentType())
        // The constructor reads the frame header from the reader. The type it finds decides which
        // DTO class GetMessage decodes.
        val controlFrame: ControlFrame? = ControlFrame(serializationReader, dataSerializer)
        Timber.i("Control data type: %s on media: %s", controlFrame!!.type, channel.getContentType())
        when (controlFrame.type) {
            ControlFrame.MessageTypes.StartOfStream -> {
                handleStartOfStream(controlFrame.GetMessage<StartOfStreamDTO>(StartOfStreamDTO::class.java))
            }

            ControlFrame.MessageTypes.EndOfStream -> {
                handleEndOfStream(controlFrame.GetMessage<EndOfStreamDTO>(EndOfStreamDTO::class.java))
            }

            ControlFrame.MessageTypes.EncodingParamsChanged -> {
                handleEncodingParamsChanged(controlFrame.GetMessage<EncodingParamsChangedDTO>(EncodingParamsChangedDTO::class.java))
            }

            ControlFrame.MessageTypes.StreamStateChanged -> {
                handleStreamStateChanged(controlFrame.GetMessage<StreamStateChangedDTO>(StreamStateChangedDTO::class.java))
            }

            // This message type is only logged. The handler never calls the insufficient-bandwidth
            // listeners.
            ControlFrame.MessageTypes.InsufficientBandwidthAvailable -> Timber.i("Not supported control message type %s", controlFrame.type)
            else -> Timber.e("Not supported control message type %s", controlFrame.type)
        }
    }

    /**
     * No duplicate check: a listener added twice is called twice.
     */
    open fun addEndOfStreamListener(endOfStreamListener: Action0?) {
        endOfStreamListeners.add(endOfStreamListener)
    }

    open fun addInsufficientBandwidthAvailableForStreamListener(listener: Action0?) {
        insufficientBandwidthAvailableListeners.add(listener)
    }

    open fun addStartOfStreamListener(startOfStreamListener: Action0?) {
        startOfStreamListeners.add(startOfStreamListener)
    }

    open fun addStreamStateChangedListener(stateChangeListener: Action1<StreamState>?) {
        streamStateChangeListeners.add(stateChangeListener)
    }

    protected open fun initializeMediaDataReadyHandler() {
        // The first lambda receives the raw reader for control frames. The second receives decoded
        // MediaSample content.
        channel.initializeMediaDataReadyHandler({ this.onControlDataReady(it) }, {
            Timber.v("channel.initializeMediaDataReadyHandler.onContentDataReady, ticks: %s, type: %s", it.getTicksSinceZeroHour(), it.getTransmissionContentTypes())
            this.onContentDataReady(it)
        })
    }

    /**
     * The handler and its player share the same monitor instance.
     */
    open fun setMonitor(monitor: IncomingVideoBandwidthMonitor) {
        this.monitor = monitor
        player.setMonitor(monitor)
    }

    /**
     * Delegates to the channel. The handler keeps no publishing state of its own.
     */
    open fun startPublishing() {
        Timber.i("Start publishing")
        channel.startPublishing()
    }
}
