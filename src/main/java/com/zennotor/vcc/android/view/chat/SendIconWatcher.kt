/*
 * Enables and disables a send button from a list of blocking reasons. The button turns off when
 * the first reason is added and back on when the list becomes empty. Connectivity callbacks add
 * and remove the no-connection reason, and working-hours blocking adds its own. Dependencies are
 * injected in the constructor, and subclasses can override the enable, disable and cleared hooks.
 */
package com.zennotor.vcc.android.view.chat

import android.view.View
import app.di.init.InjectionHolder
import app.connectivity.ConnectivityMonitor
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider
import connectivity.ConnectionListener
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

open class SendIconWatcher(protected val button: View) : ConnectionListener {
    /**
     * Holds each reason at most once, because every addition checks for a duplicate first.
     */
    protected val blockingEventsList: MutableList<BlockingEvent> = mutableListOf()

    @Inject
    lateinit var sessionProvider: SessionFlowController

    @Inject
    lateinit var channelsReconnectEventsProvider: ChannelsReconnectEventsProvider

    @Inject
    lateinit var chatComponent: ChatComponent

    @Inject
    lateinit var connectivityProvider: ConnectivityMonitor
    private val subscriptions = CompositeDisposable()

    /**
     * Runs at construction so the lateinit fields are set before any other method is called.
     * Reading one of them before injection would throw.
     */
    init {
        InjectionHolder.getUiComponent().inject(this)
    }

    private fun addBlockingEvent(event: BlockingEvent) {
        if (!blockingEventsList.contains(event)) {
            // Disables only when the list goes from empty to non-empty. Adding no-connection and
            // then out-of-working-hours disables once, and removing no-connection later still
            // leaves the button off.
            if (blockingEventsList.isEmpty()) {
                disableSendButton()
            }
            Timber.d("addBlockingEvent, event: $event")
            blockingEventsList.add(event)
        }
    }

    private fun removeBlockingEvent(event: BlockingEvent) {
        Timber.d("removeBlockingEvent, event: $event")
        blockingEventsList.remove(event)
        // Checked even when the event was not in the list, so a removal on an already empty list
        // still calls the cleared hook.
        if (blockingEventsList.isEmpty()) {
            onBlockingEventsCleared()
        }
    }

    open fun disableSendButton() {
        // The check skips a redundant write and log line when the button is already in the wanted
        // state.
        if (button.isEnabled) {
            Timber.d("disableSendButton: disabling, $button")
            button.isEnabled = false
        }
    }

    open fun enableSendButton() {
        if (!button.isEnabled) {
            Timber.d("enableSendButton: enabling, $button")
            button.isEnabled = true
        }
    }


    override fun notifyConnectionAvailable() {
        Timber.d("notifyConnectionAvailable: remove blocking event")
        removeBlockingEvent(BlockingEvent.NO_CONNECTION)
    }

    override fun notifyConnectionUnavailable() {
        Timber.d("notifyConnectionUnavailable: add blocking event")
        addBlockingEvent(BlockingEvent.NO_CONNECTION)
    }

    /**
     * Subclasses can override this to do more than re-enable the button once nothing blocks
     * sending.
     */
    protected open fun onBlockingEventsCleared() {
        enableSendButton()
    }

    open fun onChatMessageSendingBlockedByOutOfWorkingHours() {
        Timber.d("onChatMessageSendingBlockedByOutOfWorkingHours: adding event to blocking events list")
        addBlockingEvent(BlockingEvent.OUT_OF_WORKING_HOURS)
    }

    protected enum class BlockingEvent {
    NO_CONNECTION, OUT_OF_WORKING_HOURS, RECONNECTING
}
}
