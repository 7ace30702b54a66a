/*
 * Runs an interaction through a hold when a begin-hold event arrives. It marks the call as held
 * and switches media to hold, acknowledges the hold through the interaction operations service,
 * then waits for the next interaction-initialized event to undo the hold. Each step is a Single
 * chained in hold, so the acknowledgement follows the local hold state, and unhold can only happen
 * after the acknowledgement completes. onHold mirrors the flag pushed to the media controller, and
 * holdDisposable tracks the pending wait so unsubscribeEvents can cancel it. Separate on-hold
 * events are passed on to the registered listeners.
 */
package com.zennotor.vcc.android.interaction.hold

import interaction.callbacks.InteractionHoldListener
import com.zennotor.util.extensions.subscribeMaybeWithDefaults
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.business.VccMediaServicesController
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent
import com.zennotor.vcc.shared.communication.service.IInteractionOperationsService
import com.zennotor.vcc.shared.events.InteractionHoldEventsProvider
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorAppVisibilityState
import factory.ApplicationNavigatorProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import injection.config.AppScope
import interaction.state.InteractionStateHolder
import timber.log.Timber
import util.InteractionOnHoldEvent

@AppScope
class PelvitorHoldController(
        private val interactionInitializedEventStream: Observable<InteractionInitializedEvent>,
        private val interactionHoldEventsProvider: InteractionHoldEventsProvider,
        private val mediaServicesController: VccMediaServicesController,
        private val interactionOperationsService: IInteractionOperationsService,
        private val clientWindowStateController: ClientWindowStateController,
        private val interactionStateProvider: InteractionStateHolder,
        private val applicationNavigatorGetter: ApplicationNavigatorProvider) : InteractionHoldController {
    /**
     * Written only through setHoldState, so the media controller's flag stays in step with it.
     */
    private var onHold: Boolean = false
    /**
     * Subscription waiting for the initialized event; it is disposed on unhold and on unsubscribe.
     */
    private var holdDisposable: Disposable? = null
    private val holdListeners = mutableListOf<InteractionHoldListener>()

    override val isOnHold: Boolean
        get() = onHold

    override val disposables: CompositeDisposable = CompositeDisposable()

    init {
        Timber.d("${PelvitorHoldController::class.java.simpleName} constructor")
    }

    private fun beginHold(): Single<InteractionHoldController.HoldAction> =
            Single.create<InteractionHoldController.HoldAction> { doBeginHold(it) }

    /**
     * Runs on the thread that subscribes in hold, because observeOn only moves the later steps.
     * When hold is called from subscribeEvents, that is the main thread.
     */
    private fun doBeginHold(emitter: SingleEmitter<InteractionHoldController.HoldAction>) {
        Timber.d("Start BeginHold with clientWindowAppState:%s", clientWindowStateController.appVisibilityState)

        setHoldState(true)
        interactionStateProvider.state = InteractionObjectState.BeginHold
        mediaServicesController.switchHold(true)
        emitter.onSuccess(InteractionHoldController.HoldAction.BeginHoldCompleted)
    }

    /**
     * Reverses doBeginHold: media first, then the flag, then the state goes back to OnCall.
     * Disposing holdDisposable from inside its own onNext means only the first initialized event
     * ends the hold.
     */
    private fun beginUnhold() {
        Timber.d("Start BeginUnhold with clientWindowAppState:%s", clientWindowStateController.appVisibilityState)

        mediaServicesController.switchHold(false)
        setHoldState(false)
        interactionStateProvider.state = InteractionObjectState.OnCall
        holdDisposable?.dispose()
    }

    /**
     * The event itself is only logged; each listener's onInteractionHold is called without it.
     */
    private fun notifyHoldEvent(event: InteractionOnHoldEvent) {
        Timber.d("Notify hold event: $event to ${holdListeners.size} observers ($holdListeners)")
        holdListeners.forEach(InteractionHoldListener::onInteractionHold)
    }

    private fun sendHoldAck(): Single<InteractionHoldController.HoldAction> =
            Single.create<InteractionHoldController.HoldAction> { doSendHoldAck(it) }

    private fun doSendHoldAck(emitter: SingleEmitter<InteractionHoldController.HoldAction>) {
        Timber.d("Sending hold ack")
        // The Single succeeds only when the service calls back; until then the chain does not go
        // on to wait for the hold to end.
        interactionOperationsService.holdAck { onHoldAckCompleted(emitter) }
    }

    private fun onHoldAckCompleted(emitter: SingleEmitter<InteractionHoldController.HoldAction>) {
        Timber.d("Sending ack completed")
        emitter.onSuccess(InteractionHoldController.HoldAction.AckCompleted)
    }

    private fun setHoldState(value: Boolean) {
        onHold = value
        mediaServicesController.setIsOnHold(value)
    }

    private fun waitForHoldFinish(): Single<InteractionHoldController.HoldAction> =
            Single.create<InteractionHoldController.HoldAction> { doWaitForHoldFinish(it) }

    /**
     * Sets OnHold before subscribing; the first initialized event unholds and completes the Single
     * with HoldFinished.
     */
    private fun doWaitForHoldFinish(emitter: SingleEmitter<InteractionHoldController.HoldAction>) {
        interactionStateProvider.state = InteractionObjectState.OnHold
        // Hold ends when the interaction is initialized again
        holdDisposable = interactionInitializedEventStream
            .subscribeObservableWithDefaults(onNext = {
                beginUnhold()
                emitter.onSuccess(InteractionHoldController.HoldAction.HoldFinished)
            })
    }

    // Begins the hold, acknowledges it and waits for its end; then shows the interaction view if the app is in foreground
    fun hold() {
        // The acknowledgement and the wait run after the switch to an io thread. The filter turns
        // the Single into a Maybe that is empty unless the app is in the foreground, and
        // navigation then runs on the main thread.
        beginHold()
            .observeOn(Schedulers.io())
            .flatMap { sendHoldAck() }
            .flatMap { waitForHoldFinish() }
            .filter { clientWindowStateController.appVisibilityState == PelvitorAppVisibilityState.Foreground }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeMaybeWithDefaults(onSuccess = {
                applicationNavigatorGetter.get().showInteractionView()
            })
    }

    override fun addHoldListener(listener: InteractionHoldListener) {
        Timber.v("attached interaction hold listener in $listener")

        // Duplicates are allowed: a listener added twice is notified twice, and each removal takes
        // out one occurrence.
        holdListeners += listener
    }

    override fun removeHoldListener(listener: InteractionHoldListener) {
        Timber.v("detached interaction hold listener from $listener")

        holdListeners -= listener
    }

    /**
     * Every begin-hold event starts a separate hold chain, even while an earlier one is still
     * waiting.
     */
    override fun subscribeEvents() {
        interactionHoldEventsProvider
            .interactionBeginHoldEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithDefaults(onNext = {
                Timber.d("Interaction behind hold event received")
                hold()
            })
            .collect()

        interactionHoldEventsProvider
            .interactionOnHoldEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithDefaults(onNext = ::notifyHoldEvent)
            .collect()
    }

    /**
     * Also cancels a pending wait for the hold to end, which is tracked outside disposables; the
     * hold state is left unchanged.
     */
    override fun unsubscribeEvents() {
        super.unsubscribeEvents()
        holdDisposable?.dispose()
    }
}
