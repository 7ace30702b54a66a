/*
 * Carries a call through a transfer using RxJava. A transfer request calls transfer(), which first
 * subscribes two one-shot waits and then puts media on hold and sends an acknowledgement. The
 * first wait fires on a begin-transfer event: it updates the interaction type and sets the
 * Transfer state. The second fires when the interaction is initialized again: it reapplies the
 * result, restarts media, waits for host video on video calls, sets JoinedAfterTransfer then
 * OnCall, and opens the interaction view. Begin events also go to the registered listeners on the
 * main thread.
 */
package com.zennotor.vcc.android.interaction.transfer

import injection.config.AppScope
import app.config4.TransferInfo
import app.interaction3.InteractionState
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.business.VccMediaServicesController
import com.zennotor.vcc.android.components.initializing.interactionmediaavailability.MediaAvailabilityContract
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.communication.service.IInteractionOperationsService
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import app.interaction.transfer.InteractionBeginTransferEvent
import app.interaction.transfer.InteractionTransferRequestedEvent
import factory.ApplicationNavigatorProvider
import interaction.callbacks.InteractionTransferListener
import interaction.state.InteractionStateHolder
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@AppScope
class PelvitorTransferController(
    private val interactionOperations: IInteractionOperationsService,
    private val mediaServices: VccMediaServicesController,
    private val transferRequestedEvents: Observable<InteractionTransferRequestedEvent>,
    private val beginTransferEvents: Observable<InteractionBeginTransferEvent>,
    private val interactionInitializedEvents: Observable<InteractionInitializedEvent>,
    private val interactionObject: IInteractionObject,
    private val interactionStateProvider: InteractionStateHolder,
    private val interactionTypeProvider: InteractionState,
    private val mediaAvailabilityChecker: MediaAvailabilityContract,
    private val applicationNavigatorProvider: ApplicationNavigatorProvider
) : TransferController {
    /**
     * Inner subscription made inside waitForBeginTransfer's Single.create; the emitter's onSuccess
     * does not end it, so it is disposed after TransferBegun or in unsubscribeEvents.
     */
    private var beginTransferDisposable: Disposable? = null
    /**
     * Same role as beginTransferDisposable, for the interaction-initialized subscription made in
     * waitForTransferFinished.
     */
    private var transferFinishedDisposable: Disposable? = null

    /**
     * Plain list, so adding one listener twice notifies it twice, and each remove drops only one
     * entry.
     */
    private val listeners: MutableList<InteractionTransferListener> = mutableListOf()
    override val disposables = CompositeDisposable()

    private fun sendTransferAcknowledgement(): Completable {
        // Wraps the callback-based transferAck; retry(2L) resubscribes, so create runs again and
        // transferAck is called up to three times before the error reaches the subscriber.
        return Completable
            .create { emitter ->
                Timber.d("Sending transfer ACK")

                interactionOperations.transferAck(
                    { emitter.onComplete() },
                    { emitter.onError(it) }
                )
            }
            .retry(2L)
            .doOnComplete {
                Timber.d("Transfer ACK sent")
            }
            .doOnError {
                Timber.w("Transfer ACK send failed with, $it")
            }
    }

    /**
     * On TransferFinished, sets JoinedAfterTransfer then OnCall in that order, and disposes the
     * inner subscription so later initialized events are not handled again. Then it shows the
     * interaction view.
     */
    private fun setWaitForTransferFinished() {
        waitForTransferFinished()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { transferState ->
                    Timber.d("Handling interaction transfer waitForTransferFinished transfer done. transferState:$transferState")

                    if (transferState == TransferController.TransferState.TransferFinished) {
                        interactionStateProvider.setState(InteractionObjectState.JoinedAfterTransfer)
                        interactionStateProvider.setState(InteractionObjectState.OnCall)
                        transferFinishedDisposable?.dispose()

                        applicationNavigatorProvider.get().showInteractionView()
                    }
                },
                {
                    Timber.e(it, "Handling interaction transfer waitForTransferFinished transfer failed")
                }
            )
    }

    /**
     * Consultant information is reset on every call. The check reads the type from
     * interactionObject, but the new type is written to interactionTypeProvider; when the type is
     * the same, only isTypeChanged is cleared.
     */
    private fun changeInteractionType(newType: InteractionType) {
        interactionObject.resetConsultantInformation()

        if (interactionObject.getInteractionType() != newType) {
            Timber.d("Changing interaction type after transfer")
            interactionTypeProvider.type = newType
        } else {
            Timber.d("Interaction type has not changed")
            interactionTypeProvider.isTypeChanged = false
        }
    }

    /**
     * Hold stays on until restartMediaAfterTransfer calls switchHold(false).
     */
    private fun startTransferHold() {
        Timber.d("Handling interaction transfer")
        mediaServices.switchHold(true)
    }

    private fun waitForBeginTransfer(): Single<TransferController.TransferState> {
        Timber.d("waitForBeginTransfer: starting")

        // The body runs on subscription. Each begin event runs changeInteractionType, but only the
        // first onSuccess reaches the subscriber; later events are handled until
        // beginTransferDisposable is disposed.
        return Single.create { emitter ->
            Timber.d("waitForBeginTransfer: emitting")

            beginTransferDisposable = beginTransferEvents
                .subscribeObservableWithDefaults(onNext = { beginTransferEvent ->
                    Timber.d("waitForBeginTransfer: transfer event received, waiting for interaction initialization")

                    changeInteractionType(beginTransferEvent.getNewInteractionType())

                    Timber.d("waitForBeginTransfer: emitting - success")
                    emitter.onSuccess(TransferController.TransferState.TransferBegun)
                })
        }
    }

    private fun waitForTransferFinished(): Single<TransferController.TransferState> {
        Timber.d("waitForTransferFinished: starting")

        return Single
            .create<TransferController.TransferState> { emitter ->
                Timber.d("waitForTransferFinished: emitting")
                // Each initialized event reapplies the initialization data and restarts media
                // before emitting; a Single delivers only the first success.
                transferFinishedDisposable = interactionInitializedEvents
                    .subscribeObservableWithDefaults(onNext = {
                        Timber.d("waitForTransferFinished: interaction initialized, transfer finished")

                        interactionObject.handleInteractionInitializationResult(it.interactionInitializedDTO, it.participant)

                        restartMediaAfterTransfer()

                        Timber.d("waitForTransferFinished: emitting - success")
                        emitter.onSuccess(TransferController.TransferState.TransferFinished)
                    })
            }
            .flatMap { transferState ->
                if (isVideoInteraction()) {
                    // For video interactions, passes the state on only after
                    // awaitHostVideoAvailable(true) emits; its Boolean value is ignored, and an
                    // error fails the whole wait.
                    Timber.d("waitForTransferFinished: isMediaAvailabilityCheckNeeded:TRUE")
                    checkMediaAvailability()
                        .flatMap {
                            Timber.d("waitForTransferFinished: isMediaAvailabilityCheckNeeded:TRUE continue")

                            Single.just(transferState)
                        }
                } else {
                    Timber.d("waitForTransferFinished: isMediaAvailabilityCheckNeeded:FALSE")
                    Single.just(transferState)
                }
            }
    }

    private fun notifyTransferEvent(event: InteractionBeginTransferEvent) {
        Timber.d("notifyTransferEvent event:$event")
        // True only for a move from Chat to Audio or Video; example: a chat transferred to Video
        // gives an audio flag of true even if client audio was not running.
        val transferFromChatToAudioVideoOn = interactionObject.getInteractionType() == InteractionType.Chat
                && (event.getNewInteractionType() == InteractionType.Audio || event.getNewInteractionType() == InteractionType.Video)

        // The arguments are old type, new type, details, audio-on flag (Chat-to-media switch or
        // audio to restore RUNNING), and video-on flag (video to restore RUNNING).
        val transferInfo = TransferInfo(interactionObject.getInteractionType(), event.getNewInteractionType(), event.getTransferDetails(),
            transferFromChatToAudioVideoOn || mediaServices.getClientAudioStateToRestore() == ServicesState.RUNNING,
            mediaServices.getClientVideoStateToRestore() == ServicesState.RUNNING)

        Timber.d("Notify transfer event to ${listeners.size} observers ($listeners)")
        Timber.d("InteractionBeginTransferEvent: $event")
        Timber.d("TransferInfo: $transferInfo")

        // Runs on the main thread through subscribeEvents, so listeners may touch UI.
        listeners.forEach { listener ->
            listener.onInteractionTransfer(transferInfo)
        }
    }

    /**
     * Marks the streams for restart before releasing hold and re-initializing media, so init sees
     * the flag.
     */
    private fun restartMediaAfterTransfer() {
        Timber.d("Restarting media after transfer")
        mediaServices.setRestartOfStreamNeededToAllStreamer(true)
        mediaServices.switchHold(false)
        mediaServices.init()
    }

    /**
     * Reads the provider's type, which changeInteractionType may have just updated.
     */
    private fun isVideoInteraction(): Boolean = interactionTypeProvider.type == InteractionType.Video

    private fun checkMediaAvailability(): Single<Boolean> = mediaAvailabilityChecker.awaitHostVideoAvailable(true)

    /**
     * On TransferBegun, sets the Transfer state and drops the inner begin-event subscription.
     */
    private fun setWaitForBeginTransfer() {
        waitForBeginTransfer()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { transferState ->
                    Timber.d("Handling interaction transfer waitForBeginTransfer transfer done. transferState:$transferState")

                    if (transferState == TransferController.TransferState.TransferBegun) {
                        interactionStateProvider.setState(InteractionObjectState.Transfer)
                        beginTransferDisposable?.dispose()
                    }
                },
                {
                    Timber.e(it, "Handling interaction transfer waitForBeginTransfer transfer failed")
                }
            )
    }

    override fun detachTransferListener(listener: InteractionTransferListener) {
        Timber.v("detached interaction transfer listener from $listener")
        // Has no effect if the listener was never attached.
        listeners.remove(listener)
    }

    /**
     * Both waits are subscribed before the hold and the acknowledgement start, so each wait is
     * already listening by the time the acknowledgement goes out; each call adds a new pair of
     * waits.
     */
    fun transfer() {
        setWaitForBeginTransfer()
        setWaitForTransferFinished()

        // fromCallable runs the hold first; the acknowledgement is sent only if the hold did not
        // throw.
        Completable
            .fromCallable { startTransferHold() }
            .andThen(sendTransferAcknowledgement())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    Timber.d("Handling interaction transfer acknowledgeTransfer transfer done")
                },
                {
                    Timber.e(it, "Handling interaction transfer acknowledgeTransfer transfer failed")
                }
            )
    }

    override fun attachTransferListener(listener: InteractionTransferListener) {
        Timber.v("attached interaction transfer listener in $listener")
        listeners.add(listener)
    }

    /**
     * Each begin event reaches both notifyTransferEvent here and, during a transfer,
     * waitForBeginTransfer's own subscription.
     */
    override fun subscribeEvents() {
        (beginTransferEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithDefaults(onNext = { event -> notifyTransferEvent(event) })).collect()
        (transferRequestedEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithDefaults(onNext = { transfer() })).collect()
    }

    override fun unsubscribeEvents() {
        // Besides the base cleanup, disposes the inner subscriptions of any wait still pending.
        super.unsubscribeEvents()
        beginTransferDisposable?.dispose()
        transferFinishedDisposable?.dispose()
    }
}
