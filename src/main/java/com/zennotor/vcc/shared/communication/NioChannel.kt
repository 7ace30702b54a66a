/*
 * NioChannel carries one transmission content type over a channel provider that can be replaced,
 * numbering outgoing media content and routing incoming content to control, content or callback
 * handlers. Incoming data enters through the provider's media content listener into
 * onMediaContentReady. There, keep-alives, channel-closed notices and receiver reports are handled
 * before anything is routed by type, and chunked video or screen frames are merged by the dechunk
 * controller. ChannelReconnectLogic receives this channel in its initialize call, and it decides
 * when receiving and sending are allowed. setChannelFactory creates the first provider and starts
 * a keep-alive timer that ticks every 5 seconds, and close tears all of this down once.
 */
package com.zennotor.vcc.shared.communication

import app.sync.NamedLock
import app.sync.TimedLock
import com.zennotor.util.extensions.orZero
import com.zennotor.util.nio.Action3
import com.zennotor.util.nio.ChannelHandler
import com.zennotor.util.nio.ContentListener
import com.zennotor.util.nio.SampleListener
import com.zennotor.vcc.android.VccSystemException
import com.zennotor.vcc.android.logging.TraceLog
import com.zennotor.vcc.shared.interaction.ITimeProvider
import com.zennotor.vcc.shared.media.MediaSample
import com.zennotor.vcc.shared.media.TransportVideoFrame
import com.zennotor.vcc.shared.media.video.VideoPlayer
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator
import com.zennotor.vcc.shared.transmission.InitialFrameContent
import com.zennotor.vcc.shared.transmission.MediaContent
import com.zennotor.vcc.shared.transmission.MediaContent.MediaContentTypes
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes
import serialization2.Serializer
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

/**
 * NIO channel implementation.
 */
public class NioChannel (
	private val timeProvider: ITimeProvider,
	private val vccStatisticsAggregator: IVccStatisticsAggregator,
	private val channelReconnectLogic: ChannelReconnectLogic,
	private val transmissionContentType: TransmissionContentTypes?,
	val _isEmptyChannel: Boolean
) : IChannel, IReconnectChannel {
	private var callbackDataReadyHandler: ChannelHandler? = null
	private var channelClosedListener: Action3? = null
	private var channelFactory: ChannelFactory? = null
	private var channelProvider: IChannelProvider? = null
	private var contentDataReadyHandler: SampleListener? = null
	private var controlDataReadyHandler: ChannelHandler? = null
	/**
	 * Set only by close and cleared again by connected. Once set, failed, abort, close, reconnect
	 * and sendContent return early.
	 */
	private var isClosed: Boolean = false
	/**
	 * Remembered so that a provider created later by a reconnect also starts publishing in
	 * setupNewChannelProvider.
	 */
	private var isStarted: Boolean = false
	private var keepAliveTimer: Timer? = null
	/**
	 * Holds the time provider's ticks at the last keep-alive received. Null means the timeout
	 * check is skipped; it is cleared after a receiver report and after a timeout starts a
	 * reconnect.
	 */
	private var lastReceivedKeepAlive: Long? = null
	/**
	 * Last incoming sequence number; verifySequenceNo reads it only to decide whether to log a
	 * warning.
	 */
	private var lastSeqNo: Int = 0
	private var monitoringChannelClosedListener: Action3? = null
	private var monitoringChannelConnected: Action3? = null
	private var monitoringChannelReconnectingFailedListener: Action3? = null
	private var monitoringChannelReconnectingFailedTooManyTimesListener: Action3? = null
	private var monitoringChannelReconnectingListener: Action3? = null
	private var partyCommunicationId: String? = null
	private var sessionCommunicationId: String? = null
	/**
	 * Held only while setupNewChannelProvider replaces the provider, so two replacements cannot
	 * interleave.
	 */
	private val channelProviderSyncObject: NamedLock
	private val dechunkController: IDechunkController
	/**
	 * Numbers outgoing non-keep-alive content. It starts at 0 and is incremented before use, so
	 * the first message sent is numbered 1.
	 */
	private val sequenceNo: AtomicInteger
	/**
	 * Counts down from 0, so keep-alives are numbered -1, -2 and so on and never match the
	 * positive data numbers.
	 */
	private val metaSequenceNo: AtomicInteger

	init
	{
		this.channelProviderSyncObject = NamedLock("channelProviderSyncObject")
		this.channelReconnectLogic.initialize(this)
		this.dechunkController = DechunkController(transmissionContentType)
		this.sequenceNo = AtomicInteger()
		this.metaSequenceNo = AtomicInteger()
	}

	override fun getContentType(): TransmissionContentTypes? =
		this.transmissionContentType

	override fun isEmptyChannel(): Boolean =
		this._isEmptyChannel

	/**
	 * With a null provider nothing is attached. Otherwise the provider's content, failure and
	 * connect events are routed to onMediaContentReady, failed and connected.
	 */
	private fun attachChannelProvider(cp: IChannelProvider?)
	{
		cp?.setMediaContentReadyListener(ContentListener { content ->
			this.onMediaContentReady(content)
		})
		cp?.setChannelProviderFailedHandler(Action3 {
			this.failed()
		})
		cp?.setChannelProviderConnectedHandler(Action3 {
			this.connected()
		})
	}

	/**
	 * Clearing isClosed here makes the channel usable again once any provider reports that it is
	 * connected.
	 */
	private fun connected()
	{
		Timber.v("Channel connected for %s", this.contentType)
		this.isClosed = false
		this.channelReconnectLogic.channelConnected()
	}

	/**
	 * Callbacks are replaced with NO_OP before the old provider is closed, so events it raises
	 * afterwards no longer reach this channel.
	 */
	private fun detachChannelProvider(cp: IChannelProvider)
	{
		cp.setMediaContentReadyListener(ContentListener.NO_OP)
		cp.setChannelProviderFailedHandler(Action3.NO_OP)
		cp.setChannelProviderConnectedHandler(Action3.NO_OP)
	}

	/**
	 * A failure reported after close is ignored; otherwise it starts a reconnect.
	 */
	private fun failed()
	{
		if (this.isClosed)
		{
			return
		}
		Timber.w("Channel failed for %s", this.contentType)
		this.startReconnecting()
	}

	/**
	 * When a session id is set it takes precedence over the party id. The result is used only in
	 * the keep-alive send log.
	 */
	private fun getCommunicationInfo(): String
	{
		if (this.sessionCommunicationId != null)
		{
			val contentType = this.contentType
			val sessionCommunicationId = this.sessionCommunicationId
			return "$contentType/SESSION, communicationId: $sessionCommunicationId"
		}
		val contentType2 = this.contentType
		val partyCommunicationId = this.partyCommunicationId
		return "$contentType2/INTERACTION, communicationId: $partyCommunicationId"
	}

	private fun handleKeepAlive()
	{
		Timber.v("Keep alive received on channel %s", this.contentType)
		this.lastReceivedKeepAlive = this.timeProvider.ticksSinceZeroHour
	}

	/**
	 * Runs on the Timer thread every 5 seconds. Example: a last keep-alive 260,000,000 ticks ago
	 * gives 26 seconds, which is above 25, so a reconnect starts; exactly 25 seconds does not.
	 */
	private fun onKeepAliveTimerElapsed()
	{
		// Seconds since the last keep-alive (ticks are 100 ns), or -1 when none was received
		val num = this.lastReceivedKeepAlive?.let {
			((this.timeProvider.ticksSinceZeroHour - it.orZero()) / 10000L) / 1000L
		} ?: -1L
		Timber.v("Checking keep alive timer elapsed to do reconnect for:%s: Timeout%s/Elapsed:%s", this.contentType, KEEP_ALIVE_TIMEOUT_SEC, num)
		// A null timestamp means no keep-alive has arrived since start or since the last reset, so
		// no timeout can fire until one arrives.
		if (this.lastReceivedKeepAlive != null && num > KEEP_ALIVE_TIMEOUT_SEC)
		{
			Timber.v("KeepAlive timeout elapsed for channel %s", this.contentType)
			// Reset so that later ticks do not start more reconnects until a fresh keep-alive
			// arrives.
			this.lastReceivedKeepAlive = null
			this.startReconnecting()
			return
		}
		Timber.v("[Channel] Sending keep alive %s", this.getCommunicationInfo())
		try
		{
			// Sent as a keep-alive, so it takes a negative meta sequence number and bypasses the
			// reconnect gating in send. Exceptions are caught because an uncaught exception in a
			// TimerTask ends the Timer thread and stops every later tick.
			this.send(MediaContentTypes.Control, { writer ->
				val bytes = CommunicationConstants.keepAliveBytes
				writer.writeBytes(bytes, 0, bytes.size)
				bytes.size
			}, true)
		}
		catch (exception: Exception)
		{
			Timber.w(exception, "onKeepAliveTimerElapsed send exception")
		}
	}

	private fun onMediaContentReady(mediaContent: MediaContent)
	{
		var frame: TransportVideoFrame
		vccStatisticsAggregator.notifyPacketReceived(mediaContent.ticksSinceZeroHour, this.contentType)
		val contentType = this.contentType
		if (contentType != null)
		{
			TraceLog.trace(2, """Incoming frame on media: %s, SeqNo: %s""", contentType, mediaContent.sequenceNo)
		}
		// Each detector below may read from the buffer. The mark lets every reset return to the
		// start of the content before the next check.
		mediaContent.contentBuffer.mark()
		if (KeepAliveHelper.isKeepAlive(mediaContent))
		{
			this.handleKeepAlive()
			return
		}
		mediaContent.contentBuffer.reset()
		// The peer reports that this channel is already closed, so the channel closes locally,
		// which also sends a terminate frame.
		val channelClosed = MediaContentChannelClosed.isChannelClosed(mediaContent)
		if (channelClosed)
		{
			Timber.e("onMediaContentReady: reconnected, but channel is already closed. Closing connection")
			this.close()
			return
		}
		mediaContent.contentBuffer.reset()
		// Receiver reports are handled even before the reconnect logic is ready. Clearing
		// lastReceivedKeepAlive restarts the timeout from the next keep-alive.
		if (MediaContentReceiverReport.isReceiverReport(mediaContent, this.contentType))
		{
			var reportObj: MediaContentReceiverReport = MediaContentReceiverReport(mediaContent.contentBuffer.getRemainingBytes(), this.contentType)
			Timber.v("Receiving receiver report: %s for channel %s", reportObj, this.contentType)
			this.channelReconnectLogic.handleReceiverReport(reportObj)
			if (this.monitoringChannelConnected != null)
			{
				this.monitoringChannelConnected?.handle()
			}
			this.lastReceivedKeepAlive = null
			return
		}
		mediaContent.contentBuffer.reset()
		// Until the reconnect logic is ready, data is dropped without updating lastSeqNo or
		// reaching any handler.
		if (!this.channelReconnectLogic.isReadyToReceive)
		{
			Timber.v("Media channel content type: %s received packet but is not ready yet. Ignoring. Content details: SeqNo:%s, Time:%s", this.contentType, mediaContent.sequenceNo, mediaContent.ticksSinceZeroHour)
			return
		}
		verifySequenceNo(mediaContent)
		this.channelReconnectLogic.receivedContent(mediaContent)
		// A missing handler throws VccSystemException back to the provider's content listener
		// instead of dropping the data.
		when (mediaContent.type) {
			MediaContentTypes.Control ->
			{
				if (this.controlDataReadyHandler == null)
				{
					throw VccSystemException("ControlDataReady handler not initialized yet!")
				}
				controlDataReadyHandler?.handle(mediaContent.contentBuffer)
			}

			MediaContentTypes.Content ->
			{
				if (this.contentDataReadyHandler == null)
				{
					throw VccSystemException("ContentDataReady handler not initialized yet!")
				}
				var ms: MediaSample
				// Content of any other type is passed on as the whole buffer. Video and Screen
				// content is first decoded as a TransportVideoFrame.
				if (this.contentType != TransmissionContentTypes.Video && this.contentType != TransmissionContentTypes.Screen)
				{
					ms = MediaSample(mediaContent.ticksSinceZeroHour, mediaContent.contentBuffer, this.contentType)
				}
				else
				{
					frame = TransportVideoFrame.createVideoFrameFromByteBuffer(mediaContent.contentBuffer)
					TraceLog.trace(2, "TransportVideoFrame: ChunkNo: %s ChunkCount: %s", frame.ChunkNo, frame.ChunkCount)
					// A chunked frame is handed to the dechunk controller, and any samples already
					// merged are delivered. The log shows ChunkNo plus one, so chunk 0 of 3
					// appears as 1/3.
					if (frame.isChunked())
					{
						TraceLog.trace(2, "Chunked  TransportVideoFrame %s/%s", frame.ChunkNo + 1, frame.ChunkCount)
						this.dechunkController.ProcessChunk(frame, mediaContent.sequenceNo, mediaContent.ticksSinceZeroHour)
						this.processReadyMergedChunks()
						return
					}
					TraceLog.trace(2, "Frame is not chunked. Size: %s", frame.dataBuffer.remaining())
					ms = MediaSample(mediaContent.ticksSinceZeroHour, frame.dataBuffer, this.contentType)
				}
				this.contentDataReadyHandler?.onSample(ms)
			}

			MediaContentTypes.Callback ->
			{
				if (this.callbackDataReadyHandler == null)
				{
					throw VccSystemException("CallbackDataReady handler not initialized yet!")
				}
				callbackDataReadyHandler?.handle(mediaContent.contentBuffer)
			}

		}
	}

	/**
	 * Delivers every merged sample that is ready, in iterator order, and only then releases the
	 * merged samples.
	 */
	private fun processReadyMergedChunks()
	{
		var sample: MediaSample
		var samplesSource = this.dechunkController.PickAllReadyMediaSamples().iterator()
		while (samplesSource.hasNext())
		{
			sample = samplesSource.next()
			this.contentDataReadyHandler?.onSample(sample)
		}
		this.dechunkController.releaseMergedSamples()
	}

	/**
	 * Sent as ordinary control content, so it takes a sequence number and is subject to the
	 * reconnect logic's sending check. Exceptions are logged so that close can continue.
	 */
	private fun sendTerminateFrame()
	{
		Timber.d("Sending terminate frame for channel:%s", this.contentType)
		try
		{
			this.send(MediaContentTypes.Control, { writer ->
				val bytes = CommunicationConstants.terminateBytes
				writer.writeBytes(bytes, 0, bytes.size)
				bytes.size
			})
		}
		catch (exception: Exception)
		{
			Timber.w(exception, "sendTerminateFrame send exception")
		}
	}

	/**
	 * Replaces the provider while holding the lock. Errors are logged and the lock is released in
	 * finally. If no factory is set, the provider becomes null and the later calls are skipped.
	 */
	private fun setupNewChannelProvider(isReconnect: Boolean)
	{
		Timber.d("Setting up new channel provider for channel %s", this.contentType)
		val mutex: TimedLock = TimedLock(this.channelProviderSyncObject)
		try
		{
			mutex.acquire()
			if (this.channelProvider != null)
			{
				Timber.v("Channel provider for %s already exists", this.contentType)
				val channelProvider = this.channelProvider
				this.detachChannelProvider(channelProvider!!)
				channelProvider?.close()
				Timber.v("Existing channel provider for %s detached and closed", this.contentType)
			}
			val iChannelProvider = if (this.channelFactory != null) this.channelFactory?.create(this.contentType) else null
			this.channelProvider = iChannelProvider
			this.attachChannelProvider(iChannelProvider)
			Timber.v("New channel provider for %s created and attached. Initializing..", this.contentType)
			// A reconnect uses the reconnect form of the initial frame; the first setup builds a
			// plain one. Both carry sequence number 0 and the current communication ids.
			var iF: InitialFrameContent = if (isReconnect) InitialFrameContent.getReconnectFrame(0, this.timeProvider.ticksSinceZeroHour, this.contentType, this.partyCommunicationId, this.sessionCommunicationId) else InitialFrameContent(0, this.timeProvider.ticksSinceZeroHour, this.contentType, this.partyCommunicationId, this.sessionCommunicationId)
			this.channelProvider?.initializeProvider(iF)
			if (this.isStarted)
			{
				Timber.v("Channel %s already started. Starting publishing on the provider", this.contentType)
				this.channelProvider?.startPublishing()
			}
			else
			{
				Timber.i("Channel not started for: %s", this.contentType)
			}
		}
		catch (exception: Exception)
		{
			Timber.e(exception, "setupNewChannelProvider.error")
		}
		finally
		{
			mutex.release()
		}
	}

	/**
	 * A provider that cannot reconnect ends the channel through abort and close. A null provider
	 * falls through to the reconnect logic.
	 */
	private fun startReconnecting()
	{
		if (this.channelProvider != null && this.channelProvider?.supportsReconnecting() == false)
		{
			Timber.w("Channel provider does not support reconnecting. Aborting")
			this.abort()
			return
		}
		if (this.monitoringChannelReconnectingListener != null)
		{
			this.monitoringChannelReconnectingListener?.handle()
		}
		this.channelReconnectLogic.handleChannelFailure()
	}

	/**
	 * A repeat of the last number or the next one is accepted. Example: with lastSeqNo 4, numbers
	 * 4 and 5 pass silently, while 7 logs "Got 7, expected 5"; lastSeqNo is always overwritten.
	 */
	private fun verifySequenceNo(mediaContent: MediaContent)
	{
		if (mediaContent.sequenceNo != this.lastSeqNo + 1 && mediaContent.sequenceNo != this.lastSeqNo)
		{
			Timber.w("Change in sequence no on %s  channel. Got %s, expected %s", this.contentType, mediaContent.sequenceNo, this.lastSeqNo + 1)
		}
		this.lastSeqNo = mediaContent.sequenceNo
	}

	override fun abort()
	{
		if (this.isClosed)
		{
			return
		}
		Timber.w("Channel abort for %s", this.contentType)
		this.close()
	}

	/**
	 * The terminate frame is sent while the provider is still open, and only then is the provider
	 * closed. isClosed is set after the timer is cancelled. Both monitoring listeners fire on
	 * every first close.
	 */
	override fun close()
	{
		if (this.isClosed)
		{
			return
		}
		Timber.v("Channel closed for %s channel", this.contentType)
		this.sendTerminateFrame()
		channelProvider?.close()
		channelClosedListener?.handle()
		if (keepAliveTimer != null)
		{
			Timber.v("Cancelling keep-alive timer for %s channel", this.contentType)
			keepAliveTimer?.cancel()
		}
		this.isClosed = true
		monitoringChannelClosedListener?.handle()
		monitoringChannelReconnectingFailedListener?.handle()
	}

	/**
	 * The first call returns -1.
	 */
	override fun getNextMetaSeqNo(): Int =
		this.metaSequenceNo.decrementAndGet()

	override fun init(partyCommunicationId: String?, sessionCommunicationId: String?)
	{
		Timber.v("NIO Channel init:partyCommunicationId:%s,sessionCommunicationId:%s,contentType:%s", partyCommunicationId, sessionCommunicationId, this.contentType)
		this.partyCommunicationId = partyCommunicationId
		this.sessionCommunicationId = sessionCommunicationId
	}

	override fun initializeCallbackDataReadyHandler(callbackDataReadyHandler: ChannelHandler)
	{
		this.callbackDataReadyHandler = callbackDataReadyHandler
	}

	override fun initializeMediaDataReadyHandler(controlDataReadyHandler: ChannelHandler, contentDataReadyHandler: SampleListener)
	{
		this.controlDataReadyHandler = controlDataReadyHandler
		this.contentDataReadyHandler = contentDataReadyHandler
	}

	override fun notifyAbortByTooManyReconnects()
	{
		if (this.monitoringChannelReconnectingFailedTooManyTimesListener != null)
		{
			this.monitoringChannelReconnectingFailedTooManyTimesListener?.handle()
		}
	}

	override fun reconnect()
	{
		if (this.isClosed)
		{
			Timber.w("reconnect: called, but channel is closed")
			return
		}
		// The VideoPlayer flag is set for Video channels only, not for Screen.
		if (this.contentType == TransmissionContentTypes.Video)
		{
			VideoPlayer.reconnectWaitForKefFrame = true
		}
		Timber.v("Attempting to reconnect channel for %s", this.contentType)
		this.setupNewChannelProvider(true)
	}

	override fun send(contentType: MediaContent.MediaContentTypes, dataObject: Serializer)
	{
		this.send(contentType, dataObject, false)
	}

	/**
	 * The data sequence number is incremented before it is read, so concurrent senders each get a
	 * distinct value. The reconnect logic sees the content before the gate is checked, and when
	 * sending is not allowed nothing is passed to the provider here. Keep-alives skip numbering,
	 * the notice and the gate.
	 */
	override fun send(contentType: MediaContentTypes, dataObject: Serializer, isKeepAlive: Boolean)
	{
		if (!isKeepAlive)
		{
			this.sequenceNo.incrementAndGet()
		}
		val seqNo = if (isKeepAlive) this.nextMetaSeqNo else this.sequenceNo.get()
		val ticksSinceZeroHour = this.timeProvider.ticksSinceZeroHour
		val channelType = this.contentType
		if (channelType != null)
		{
			TraceLog.trace(2, """Sending new media content. Channel:%s, Type:%s, SeqNo:%s, Ticks:%s""", channelType, contentType, seqNo, ticksSinceZeroHour)
		}
		val content = MediaContent(contentType, seqNo, ticksSinceZeroHour, dataObject)
		if (!isKeepAlive)
		{
			channelReconnectLogic.aboutToSendContent(content)
		}
		if (!isKeepAlive && !channelReconnectLogic.isSendingAllowed)
		{
			Timber.v("Content to send on channel %s but sending not yet allowed due to reconnect logic. Media content type: %s", this.contentType, contentType)
		}
		else
		{
			channelProvider?.send(content)
		}
	}

	/**
	 * Passes content straight to the provider, without numbering or reconnect gating, and does
	 * nothing after close.
	 */
	override fun sendContent(content: MediaContent)
	{
		if (this.isClosed)
		{
			return
		}
		this.channelProvider?.send(content)
	}

	override fun setChannelClosedListener(channelClosedListener: Action3)
	{
		this.channelClosedListener = channelClosedListener
	}

	/**
	 * Creates the first provider with a non-reconnect initial frame. It then starts the keep-alive
	 * timer, whose first tick comes 5 seconds later.
	 */
	override fun setChannelFactory(channelFactory: ChannelFactory)
	{
		this.channelFactory = channelFactory
		this.setupNewChannelProvider(false)
		keepAliveTimer = Timer()
		keepAliveTimer?.scheduleAtFixedRate(object : TimerTask()
		{
			override fun run()
			{
				onKeepAliveTimerElapsed()
			}
		}, 5000L, 5000L);
	}

	override fun setMonitoringChannelClosedListener(monitoringChannelClosedListener: Action3)
	{
		this.monitoringChannelClosedListener = monitoringChannelClosedListener
	}

	override fun setMonitoringChannelConnected(monitoringChannelConnected: Action3)
	{
		this.monitoringChannelConnected = monitoringChannelConnected
	}

	override fun setMonitoringChannelReconnectingFailedListener(monitoringChannelReconnectingFailedListener: Action3)
	{
		this.monitoringChannelReconnectingFailedListener = monitoringChannelReconnectingFailedListener
	}

	override fun setMonitoringChannelReconnectingFailedTooManyTimesListener(monitoringChannelReconnectingFailedTooManyTimesListener: Action3)
	{
		this.monitoringChannelReconnectingFailedTooManyTimesListener = monitoringChannelReconnectingFailedTooManyTimesListener
	}

	override fun setMonitoringChannelReconnectingListener(monitoringChannelReconnectingListener: Action3)
	{
		this.monitoringChannelReconnectingListener = monitoringChannelReconnectingListener
	}

	/**
	 * If the provider is replaced later, isStarted makes the new one publish as well.
	 */
	override fun startPublishing()
	{
		this.isStarted = true
		this.channelProvider?.startPublishing()
	}

	internal companion object
	{
		// Compared with whole elapsed seconds, and the timeout fires only when that value is
		// strictly greater.
		private const val KEEP_ALIVE_TIMEOUT_SEC: Long = 25L
	}
}
