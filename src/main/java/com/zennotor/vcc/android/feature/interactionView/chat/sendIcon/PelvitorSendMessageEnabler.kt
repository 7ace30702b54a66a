/*
 * Decides whether chat typing and sending are allowed and broadcasts the result to registered
 * listeners. It keeps a list of active blocking reasons. Connectivity callbacks, channel reconnect
 * streams, settings changes and chat file events add or remove those reasons. Every change
 * recomputes the typing state (blocked only outside working hours) and the sending state (needs
 * text within the length limit and no reasons), then notifies all listeners even if nothing
 * changed. start wires these sources; stop unregisters connectivity and disposes the reconnect
 * subscriptions.
 */
package com.zennotor.vcc.android.feature.interactionView.chat.sendIcon

import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.ChannelEvent
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider
import connectivity.ConnectionListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.connectivity.ConnectivityMonitor
import timber.log.Timber

internal class PelvitorSendMessageEnabler(
		private val chatComponent: ChatComponent,
		private val channelsReconnectEventsProvider: ChannelsReconnectEventsProvider,
		private val connectivityProvider: ConnectivityMonitor,
		private val sessionProvider: SessionFlowController,
		private val clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider
) : SendMessageEnabler, ConnectionListener {

	/**
	 * Reasons that block sending; several can be active together, and sending resumes only when
	 * all are gone.
	 */
	private enum class BlockingEvent {
		NO_CONNECTION,
		OUT_OF_WORKING_HOURS,
		RECONNECTING
	}

	/**
	 * Kept free of duplicates by addBlockingEvent, so a single remove always clears a reason.
	 */
	private val blockingEvents = mutableListOf<BlockingEvent>()
	private val disposables = CompositeDisposable()
	private val listeners = mutableListOf<SendMessageEnabler.SendMessageEnablerListener>()
	/**
	 * Length of the latest input; starts at 0, so sending is reported disabled until text arrives.
	 */
	private var textLength = 0

	/**
	 * Both states are re-sent to listeners on every call, even when the event was already present.
	 */
	private fun addBlockingEvent(event: BlockingEvent) {
		if (!blockingEvents.contains(event)) {
			Timber.d("addBlockingEvent, event: $event")
			blockingEvents.add(event)
		}
		updateTypingState()
		updateSendingState()
	}

	/**
	 * Blocks when the chat is not connected and the session is NoWaiting, whatever the
	 * configuration says. In ChatWithCc mode, it blocks only if the configuration flag is also
	 * set. In every other case, for example while connected, the reason is removed.
	 */
	private fun updateWorkingHoursBlocking() {
		when {
			!chatComponent.isConnected &&
					sessionProvider.getSessionMode() == SessionFlowController.SessionMode.NoWaiting ->
				addBlockingEvent(BlockingEvent.OUT_OF_WORKING_HOURS)
			clientApplicationConfigurationProvider.isBlockSendingMessagesOWH() &&
					!chatComponent.isConnected &&
					sessionProvider.getSessionMode() == SessionFlowController.SessionMode.CcSessionMode.ChatWithCc ->

				addBlockingEvent(BlockingEvent.OUT_OF_WORKING_HOURS)
			else -> removeBlockingEvent(BlockingEvent.OUT_OF_WORKING_HOURS)
		}
	}

	/**
	 * Removing an absent event leaves the list unchanged but still triggers both notifications.
	 */
	private fun removeBlockingEvent(event: BlockingEvent) {
		Timber.d("removeBlockingEvent, event: $event")
		blockingEvents.remove(event)
		updateTypingState()
		updateSendingState()
	}

	private fun notifySendingDisabled() {
		Timber.d("sendingDisabled")
		listeners.forEach { it.onSendingDisabled() }
	}

	private fun notifySendingEnabled() {
		Timber.d("sendingEnabled")
		listeners.forEach { it.onSendingEnabled() }
	}

	private fun notifyTypingDisabled() {
		Timber.d("typingDisabled")
		listeners.forEach { it.onTypingDisabled() }
	}

	private fun notifyTypingEnabled() {
		Timber.d("typingEnabled")
		listeners.forEach { it.onTypingEnabled() }
	}

	/**
	 * Sending needs 1 to getMaxMessageLength characters and no blocking reason. Example with a
	 * maximum of 500: length 0 or 501 gives disabled, and length 10 gives enabled unless, for
	 * instance, RECONNECTING is active.
	 */
	private fun updateSendingState() {
		if (textLength > 0 &&
				textLength <= clientApplicationConfigurationProvider.getMaxMessageLength() &&
				blockingEvents.isEmpty()
		) {
			notifySendingEnabled()
		} else {
			notifySendingDisabled()
		}
	}

	// Typing is blocked only outside working hours; the other events block sending only.
	private fun updateTypingState() {
		if (blockingEvents.contains(BlockingEvent.OUT_OF_WORKING_HOURS)) {
			notifyTypingDisabled()
		} else {
			notifyTypingEnabled()
		}
	}

	/**
	 * Null input counts as length 0. Only the sending state is recomputed here, because text
	 * length never affects typing.
	 */
	override fun onInputChanged(input: CharSequence?) {
		textLength = input?.length ?: 0
		updateSendingState()
	}

	override fun removeListener(listener: SendMessageEnabler.SendMessageEnablerListener) {
		listeners.remove(listener)
	}

	/**
	 * All listeners, not just the new one, receive both current states at once; adding the same
	 * listener twice makes it get each callback twice.
	 */
	override fun addListener(listener: SendMessageEnabler.SendMessageEnablerListener) {
		listeners.add(listener)
		updateTypingState()
		updateSendingState()
	}

	override fun notifyConnectionAvailable() {
		removeBlockingEvent(BlockingEvent.NO_CONNECTION)
	}

	override fun notifyConnectionUnavailable() {
		addBlockingEvent(BlockingEvent.NO_CONNECTION)
	}

	/**
	 * Reconnect events are handled on the main thread. RECONNECTING is added when reconnection
	 * starts and removed on either finish or failure.
	 */
	override fun start() {
		connectivityProvider.addAvailabilityListener(this)
		disposables.add(channelsReconnectEventsProvider.channelsReconnectingEventStream
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeObservableWithDefaults { ev: ChannelEvent.ChannelsReconnectingEvent ->
					Timber.d("subscribeEvents.ChannelsReconnectingEvent, ev: %s", ev)
					addBlockingEvent(BlockingEvent.RECONNECTING)
				})

		disposables.add(channelsReconnectEventsProvider.channelsReconnectFinishedEventStream
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeObservableWithDefaults { ev: ChannelEvent.ChannelsReconnectFinishedEvent ->
					Timber.d("subscribeEvents.ChannelsReconnectFinishedEvent, ev: %s", ev)
					removeBlockingEvent(BlockingEvent.RECONNECTING)
				})

		disposables.add(channelsReconnectEventsProvider.channelsReconnectFailedEventStream
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeObservableWithDefaults { _: ChannelEvent.ChannelsReconnectFailedEvent ->
					Timber.d("subscribeEvents.ChannelsReconnectFailedEvent")
					removeBlockingEvent(BlockingEvent.RECONNECTING)
				})

		// Sets the initial working-hours state, then re-evaluates it on every settings change and
		// chat file event.
		updateWorkingHoursBlocking()
		clientApplicationConfigurationProvider.subscribeToSettingsChanges {
			updateWorkingHoursBlocking()
		}
		chatComponent.subscribeFileEvents {
			updateWorkingHoursBlocking()
		}
	}

	/**
	 * clear disposes the reconnect subscriptions but, unlike dispose, leaves the container usable,
	 * so a later start can subscribe again.
	 */
	override fun stop() {
		Timber.d("stop")
		connectivityProvider.removeAvailabilityListener(this)
		disposables.clear()
	}
}
