/*
 * Coordinates the online legitimation flow between incoming MivoZa events, the navigator, the
 * client operation service and the video streamer. subscribeEvents must be called before anything
 * is received. Its first subscription handles events on a computation thread: Started marks the
 * process started, and other events go to OlpEventListeners or are queued until one registers. Its
 * second subscription asks the user on the main thread, for each start request, whether to start,
 * and sends the answer on an io thread. Camera-preview calls fan out to CameraPreviewListeners,
 * and video calls pass through to the streamer fetched from MediaProvider.
 */
package com.zennotor.vcc.android.feature.onlinelegitimationprocess

import android.media.Image
import com.zennotor.util.extensions.subscribeCompletableWithDefaults
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.business.MediaProvider
import com.zennotor.vcc.android.rest.KnowYourCustomerCompleteStepRequest
import com.zennotor.vcc.android.rest.StartOlpAgreementDTO
import com.zennotor.vcc.shared.communication.service.IClientOperationService
import com.zennotor.vcc.shared.media.video.IVideoStreamer
import injection.config.AppScope
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.vallerel.events.MivoZaEvent
import app.vallerel.events.MivoZaStartRequestEvent
import app.provider.impl.NavigatorHolder
import timber.log.Timber
import java.util.concurrent.ConcurrentLinkedQueue

@AppScope
internal class PelvitorOLPComponent(
    private val mivoZaEventStream: Observable<MivoZaEvent>,
    private val mivoZaStartRequestEventStream: Observable<MivoZaStartRequestEvent>,
    private val interactionNavigatorProvider: NavigatorHolder,
    private val clientOperationService: IClientOperationService,
    private val mediaProvider: MediaProvider
) : MivoZaComponent {
    /**
     * Wraps the callback-based agreement call in a Completable that sends consent. On success it
     * marks the process started and opens it; on failure it shows the start error screen and still
     * propagates the error.
     */
    private fun acceptOlpStart(): Completable {
        Timber.d("onOlpStartAccepted")
        val startOlpAgreementDTO = StartOlpAgreementDTO()
        startOlpAgreementDTO.setOlpAgreement(true)
        return Completable.create { emitter: CompletableEmitter ->
            clientOperationService.receiveClientAgreementToStartOlp(
                startOlpAgreementDTO,
                { emitter.onComplete() },
                { error: Exception -> emitter.onError(error) }
            )
        }.doOnComplete {
            Timber.d("clientOperationService.receiveClientAgreementToStartOlp")
            onOlpProcessStarted()
        }.doOnError { error: Throwable ->
            Timber.e("clientOperationService.receiveClientAgreementToStartOlp failed $error")
            interactionNavigatorProvider.navigator.showOlpStartError()
        }
    }

    /**
     * Sends a refusal the same way but takes no navigation step on either outcome, and its
     * callbacks log after signalling the emitter.
     */
    private fun sendOlpDenied(): Completable {
        Timber.w("onMivoZaProcessStartDenied")
        val startOlpAgreementDTO = StartOlpAgreementDTO()
        startOlpAgreementDTO.setOlpAgreement(false)
        return Completable.create { emitter: CompletableEmitter ->
            clientOperationService.receiveClientAgreementToStartOlp(
                startOlpAgreementDTO,
                {
                    emitter.onComplete()
                    Timber.d("clientOperationService.receiveClientAgreementToStartOlp")
                },
                { error: Exception ->
                    emitter.onError(error)
                    Timber.e("clientOperationService.receiveClientAgreementToStartOlp failed $error")
                }
            )
        }
    }


    /**
     * Started is handled here and never reaches listeners; every other event goes to routeEvent.
     */
    private fun handleEvent(event: MivoZaEvent) {
        val currentStep = KnowYourCustomerCompleteStepRequest().subStep

        if (event is MivoZaEvent.Started) {
            isStarted = true
            interactionNavigatorProvider.navigator.startOlpProcess()
        } else {
            routeEvent(event)
        }
    }

    /**
     * Each registered listener receives the same event; with none registered, the event waits in
     * pendingEvents in arrival order.
     */
    private fun routeEvent(event: MivoZaEvent) {
        if (eventListeners.isNotEmpty()) {
            eventListeners.forEach { listener -> listener.eventSubject.onNext(event) }
        } else {
            pendingEvents.add(event)
        }
    }

    // Events that arrive while no listener is registered; delivered once one is added.
    private val pendingEvents = ConcurrentLinkedQueue<MivoZaEvent>()

    /**
     * Looked up from MediaProvider on every access rather than cached.
     */
    private val videoStreamer: IVideoStreamer get() = mediaProvider.getVideoStreamer()

    /**
     * Exposed through the subscriber interface; a CompositeDisposable disposes every subscription
     * added to it at once.
     */
    override val disposables = CompositeDisposable()

    /**
     * The listener lists keep registration order and accept the same listener twice, and remove
     * drops only one occurrence.
     */
    private val cameraListeners = mutableListOf<CameraPreviewListener>()

    private val eventListeners = mutableListOf<OlpEventListener>()

    /**
     * Expects at least one listener to be registered, as addEventListener ensures. Each polled
     * event is then delivered rather than re-queued, so the loop drains the queue.
     */
    private fun flushPendingEvents() {
        while (pendingEvents.isNotEmpty()) {
            routeEvent(pendingEvents.poll())
        }
    }

    /**
     * Same effect as a Started event: sets isStarted and opens the process screen.
     */
    fun onOlpProcessStarted() {
        Timber.d("onProcessStarted")
        isStarted = true
        interactionNavigatorProvider.navigator.startOlpProcess()
    }

    /**
     * Set to true by a Started event or an accepted start; nothing in this class sets it back to
     * false.
     */
    override var isStarted = false
        private set

    override fun removeEventListener(listener: OlpEventListener) {
        eventListeners.remove(listener)
    }

    /**
     * Delivers any queued events as soon as a listener is registered.
     */
    override fun addEventListener(listener: OlpEventListener) {
        eventListeners.add(listener)
        flushPendingEvents()
    }

    override fun addCameraListener(listener: CameraPreviewListener) {
        cameraListeners.add(listener)
    }
    /**
     * Forwards to each camera listener in registration order.
     */
    override fun setCameraPreviewMaximized(maximize: Boolean) {
        cameraListeners.forEach { it.onChangeCameraPreview(maximize) }
    }

    override fun notifySwapCameraRequested() {
        cameraListeners.forEach { it.onSwapCameraRequested() }
    }

    override fun notifyOlpVideoStarted() {
        videoStreamer.notifyOlpVideoStarted()
    }

    override fun notifyOlpVideoStopped() {
        videoStreamer.notifyOlpVideoStopped()
    }

    override fun notifyOlpVideoStreaming(isFrontCamera: Boolean) {
        videoStreamer.notifyOlpVideoStreaming(isFrontCamera)
    }

    /**
     * Acts only once the process has started, re-sending the streaming notice with the streamer's
     * current camera facing.
     */
    override fun refreshVideoStreaming() {
        if (isStarted) {
            videoStreamer.notifyOlpVideoStreaming(videoStreamer.isUsingFrontCamera)
        }
    }

    override fun removeCameraListener(listener: CameraPreviewListener) {
        cameraListeners.remove(listener)
    }

    override fun subscribeEvents() {
        (
            mivoZaEventStream
                .observeOn(Schedulers.computation())
                .subscribeObservableWithDefaults { event ->
                    Timber.d("incomingEvent $event")
                    // Runs on a computation thread because of observeOn, including the Started
                    // navigation and listener delivery.
                    handleEvent(event)
                }
        ).collect()
        (
            mivoZaStartRequestEventStream
                .flatMapSingle { interactionNavigatorProvider.navigator.askIfStartOlpProcess().subscribeOn(AndroidSchedulers.mainThread()) }
                .flatMapCompletable { shouldStart ->
                    if (shouldStart)
                        // The dialog result chooses the reply: true sends consent and false sends
                        // refusal, each on an io thread. An error from either ends the
                        // start-request subscription, because flatMapCompletable passes it
                        // downstream.
                        acceptOlpStart().subscribeOn(Schedulers.io())
                    else
                        sendOlpDenied().subscribeOn(Schedulers.io())
                }.subscribeOn(Schedulers.io())
                .subscribeCompletableWithDefaults()
        ).collect()
    }

    /**
     * Hands each camera frame to the current streamer without checking isStarted.
     */
    override fun processVideoFrame(image: Image) {
        videoStreamer.processMivoZaVideoBytes(image)
    }
}
