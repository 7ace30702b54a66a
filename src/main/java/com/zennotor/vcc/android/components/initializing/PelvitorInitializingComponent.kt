/*
 * Coordinates session and interaction initialization by forwarding requests to
 * InitializingFlowController and turning app-wide event streams into ResultListener callbacks.
 * subscribeEvents wires each stream into the inherited disposables. Interaction-closing,
 * reconnect-failed and reconnecting events report failure, while customer-party initialization and
 * reconnect-finished events report success. The private reconnecting flag is set and cleared by
 * the reconnect streams and read by initializeInteraction. That method refuses to start while the
 * flag is true or while the state provider reports cancelled or post-session initialized.
 * restartSession rewinds the state provider to UNINITIALIZED after a completed or cancelled run
 * before stopping the interaction.
 */
package com.zennotor.vcc.android.components.initializing

import app.empty.InteractionClosingEvent
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.components.initializing.flowcontrol.InitializingFlowController
import com.zennotor.vcc.android.components.initializing.interactionmediaavailability.MediaAvailabilityContract
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import injection.config.AppScope
import app.interaction.unavailable.InitializingErrorNotifier
import interaction.state.InteractionStateHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.listeners.InitializingErrorListener
import app.listeners.ResourcesListener
import app.listeners.ResultListener
import interaction2.CustomerPartyInitializedEvent
import app.error.NotifyRoutingResultEvent
import app.session2.SessionInitializationListener
import timber.log.Timber

@AppScope
class PelvitorInitializingComponent(
    private val flowController: InitializingFlowController,
    private val stateProvider: InitializationStateProvider,
    private val stateHolder: InteractionStateHolder,
    private val interactionClosingEvents: Observable<InteractionClosingEvent>,
    private val customerPartyInitializedEvents : Observable<CustomerPartyInitializedEvent>,
    channelsReconnectEventsProvider: ChannelsReconnectEventsProvider,
    private val notifyRoutingResultEvents: Observable<NotifyRoutingResultEvent>,
    private val interactionInitializedEvents: Observable<InteractionInitializedEvent>,
    mediaAvailabilityComponent: MediaAvailabilityContract,
    private val initializingErrorComponent: InitializingErrorNotifier,
    private val interactionObject: IInteractionObject
) : InitializingComponent {

    /**
     * Result listeners are kept in a set, so adding the same listener twice notifies it only once;
     * nothing in this class removes them.
     */
    private val listeners = mutableSetOf<ResultListener>()
    private val channelsReconnectEventsProvider : ChannelsReconnectEventsProvider
    private val mediaAvailabilityComponent : MediaAvailabilityContract
    override val disposables: CompositeDisposable = CompositeDisposable()

    // Set while the channels are reconnecting; blocks interaction initialization meanwhile
    private var reconnecting = false

    init {
        this.channelsReconnectEventsProvider = channelsReconnectEventsProvider
        this.mediaAvailabilityComponent = mediaAvailabilityComponent
    }

    /**
     * Marks the shared interaction state as InitializationInProgress; it is called only from the
     * routing-result event handler.
     */
    private fun setInitializationInProgress() {
        stateHolder.setState(InteractionObjectState.InitializationInProgress)
    }

    override fun detachVccResourcesListener(listener: ResourcesListener) {
        Timber.w("detachVccResourcesListener, listener: $listener")
        flowController.removeListener(listener)
    }

    override fun addListener(listener: ResultListener) {
        listeners.add(listener)
    }

    /**
     * Rewinds the state provider to UNINITIALIZED; restartSession calls this only after a
     * completed or cancelled run.
     */
    fun resetInitializationState() {
        stateProvider.transitionTo(InitializationStateProvider.InitializationStep.UNINITIALIZED)
    }

    override fun attachInitializingErrorListener(listener: InitializingErrorListener) {
        Timber.d("attachInitializingErrorListener, listener: $listener")
        initializingErrorComponent.addListener(listener)
    }

    override fun attachFlowControlListener(listener: SessionInitializationListener) {
        flowController.addStateListener(listener)
    }

    override fun detachInitializingErrorListener(listener: InitializingErrorListener) {
        Timber.d("detachInitializingErrorListener, listener: $listener")
        initializingErrorComponent.removeListener(listener)
    }

    /**
     * Subscribes to events first, then resets a finished or cancelled state, then asks the flow
     * controller to stop the interaction, passing the tab-switch flag through unchanged.
     */
    override fun restartSession(isTabSwitchReason: Boolean) {
        Timber.d("restartSession with $isTabSwitchReason")
        subscribeEvents()
        // Any other step is left as it is, so an initialization still in progress keeps its step
        // while the interaction is stopped.
        if (stateProvider.isCompleted || stateProvider.isCancelled) {
            resetInitializationState()
        }
        flowController.stopInteraction(isTabSwitchReason)
    }

    override fun detachFlowControlListener(listener: SessionInitializationListener) {
        flowController.removeStateListener(listener)
    }

    /**
     * Reports initialized purely from the state provider's post-session flag.
     */
    override fun isInitialized(): Boolean = stateProvider.isPostSessionInitialized

    override fun initializeSession(interactionType: InteractionType) {
        Timber.d("initializeSession")
        // The second argument is the negation of this check: at SESSION_INITIALIZED,
        // requestInteraction receives false, and at any other step, including UNINITIALIZED, it
        // receives true. Subscriptions are made after the request.
        val sessionInitialized = stateProvider.currentStep == InitializationStateProvider.InitializationStep.SESSION_INITIALIZED
        flowController.requestInteraction(interactionType, !sessionInitialized)
        subscribeEvents()
    }

    override fun attachVccResourcesListener(listener: ResourcesListener) {
        Timber.d("attachVccResourcesListener, listener: $listener")
        flowController.addListener(listener)
    }

    /**
     * Closing, customer-party and reconnect-failed events are moved to the main thread; the other
     * handlers run on whatever thread emits. A reconnecting event both sets the flag and reports
     * failure, so listeners hear failure when a reconnect begins, then success or failure when it
     * ends.
     */
    override fun subscribeEvents() {
        Timber.d("subscribeEvents")

        (
            interactionClosingEvents.observeOn(AndroidSchedulers.mainThread()).subscribeObservableWithDefaults(
                onNext = {
                    listeners.forEach { listener -> listener.onFailure() }
                })
        ).collect()

        (
            customerPartyInitializedEvents.observeOn(AndroidSchedulers.mainThread()).subscribeObservableWithDefaults(
                onNext = {
                    listeners.forEach { listener -> listener.onSuccess() }
                })
        ).collect()

        (
            channelsReconnectEventsProvider.channelsReconnectFailedEventStream.observeOn(AndroidSchedulers.mainThread()).subscribeObservableWithDefaults(
                onNext = {
                    reconnecting = false
                    listeners.forEach { listener -> listener.onFailure() }
                })
        ).collect()

        (
            channelsReconnectEventsProvider.channelsReconnectFinishedEventStream.subscribeObservableWithDefaults(
                onNext = {
                    reconnecting = false
                    listeners.forEach { listener -> listener.onSuccess() }
                })
        ).collect()

        (
            channelsReconnectEventsProvider.channelsReconnectingEventStream.subscribeObservableWithDefaults(
                onNext = {
                    reconnecting = true
                    listeners.forEach { listener -> listener.onFailure() }
                })
        ).collect()

        (
            notifyRoutingResultEvents.subscribeObservableWithDefaults(
                onNext = {
                    setInitializationInProgress()
                })
        ).collect()

        (
            interactionInitializedEvents.subscribeObservableWithDefaults(
                onNext = {
                    interactionObject.handleInteractionInitializationResult(it.interactionInitializedDTO, it.participant)
                })
        ).collect()

        // The media availability component manages its own subscriptions, which unsubscribeEvents
        // clears separately.
        mediaAvailabilityComponent.subscribeEvents()
    }

    /**
     * Example: with reconnecting true or the state provider cancelled, the flow controller is not
     * started and false is returned; otherwise start(true, initialMessage) runs and true is
     * returned.
     */
    override fun initializeInteraction(initialMessage: String?): Boolean {
        // Subscribes only when the disposables container is empty, so a component that was never
        // subscribed, or was unsubscribed, gets its handlers before the flow starts.
        if(disposables.size() == 0)
            subscribeEvents()

        if(!stateProvider.isCancelled && !stateProvider.isPostSessionInitialized && !reconnecting)
            flowController.start(true, initialMessage)
        else{
            Timber.d("initializeInteraction, skipping initialization: is cancelled: ${stateProvider.isCancelled} or waiting for server response: ${stateProvider.isInteractionInitializing} or is reconnecting: $reconnecting")
            return false
        }

        return true
    }

    /**
     * Clears the media availability subscriptions after the inherited unsubscription, mirroring
     * the call at the end of subscribeEvents.
     */
    override fun unsubscribeEvents() {
        super.unsubscribeEvents()
        mediaAvailabilityComponent.clearSubscriptions()
    }
}
