/*
 * Turns step events from the MivoZa component and the photo-step UI callbacks into one stream of
 * OlpModel values. Events pushed on eventSubject are merged with a delayed re-send stream. Each
 * event is checked against the group of the last performed step, which may cancel that step and
 * swap in an idle step. Events are then filtered and mapped by OlpMapper, and merged with models
 * pushed straight onto modelSubject. Shared mutable state is lastStepTypeGroup, lastStepEvent and
 * isFrontCameraUsedInVideo. start must run before events arrive, since it registers this object as
 * listener after a 1000 ms timer, and stop unregisters it and cancels pending timers.
 */
package com.zennotor.vcc.android.feature.onlinelegitimationprocess.common

import android.media.Image
import android.util.Log
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.feature.fileupload.FileUploader
import com.zennotor.vcc.android.feature.fileupload.UploadFileModel
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.ImageCompressor
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaComponent
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaStepTypeGroup
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.local.OLPTakePhotoType
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.takephoto.TakePictureFailureType
import com.zennotor.vcc.android.logging.TraceLog
import com.zennotor.vcc.android.rest.MivoZaStepType
import com.zennotor.vcc.android.rest.PerformMivoZaStepDTO
import com.zennotor.vcc.android.rest.UploadFileType
import com.zennotor.vcc.shared.communication.service.IClientOperationService
import com.zennotor.vcc.shared.communication.service.IMivoZaService
import com.zennotor.vcc.shared.communication.service.ITermsService
import app.vallerel.events.MivoZaEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import app.olp.OlpMapper
import app.olp.TermsMapper
import app.olp.model.OLPCameraModel as CameraModel
import app.olp.model.OLPErrorModel as ErrorModel
import app.olp.model.ErrorType2 as ErrorType
import app.olp.model.OLPHintModel as HintModel
import app.olp.model.OlpCloseModel
import app.olp.model.OlpCompletedModel
import app.olp.model.OlpIdleModel
import app.olp.model.OlpModel
import app.olp.model.OlpRetryModel
import app.olp.model.PhotoTakenModel
import app.olp.model.OLPTermsAndConditionsModel as TermsAndConditionsModel
import app.provider.impl.NavigatorHolder
import injection.config.AppScope
import timber.log.Timber
import app.video.session.VideoSession
import java.util.concurrent.TimeUnit

/**
 * Interactor for Online Vallerel Process (OLP), handled PelviTor way.
 */
@AppScope
open class PelvitorOLPInteractor(
    private val navigatorProvider: NavigatorHolder,
    private val mivoZaService: IMivoZaService,
    private val termsAndConditionsService: ITermsService,
    private val fileUploader: FileUploader,
    private val imageProcessor: ImageCompressor,
    private val clientOperationService: IClientOperationService,
    private val olpComponent: MivoZaComponent,
    private val videoComponent: VideoSession,
) : TakePhotoInteractor {

    /**
     * Camera facing saved before a photo or integrity step; null means nothing is saved. Only the
     * first of onOLPTakePhotoStepStarted or requestDocumentVerification sets it, and
     * restoreCameraFacing clears it, so later calls in the same step keep the original facing.
     */
    private var isFrontCameraUsedInVideo: Boolean? = null
    /**
     * Starts as NoGroup, so the first event is always compatible; only saveLastStepInfo changes
     * it, and only from PerformStepEvents that left processCompatibilityCheck.
     */
    private var lastStepTypeGroup: MivoZaStepTypeGroup = MivoZaStepTypeGroup.NoGroup
    private var lastStepEvent: MivoZaEvent.PerformStepEvent? = null
    /**
     * Being a PublishSubject, events sent here before observe() is subscribed are dropped, not
     * replayed.
     */
    final override val eventSubject: Subject<MivoZaEvent> = PublishSubject.create()

    // Events that were not handled are emitted here again and delivered with a delay
    private var delayedEventSubject: Subject<MivoZaEvent> = PublishSubject.create()
    /**
     * Re-sent events arrive 2000 ms later and re-enter modelStream; the delay operator delivers
     * them off the calling thread, on RxJava's computation scheduler.
     */
    private var delayedEvents: Observable<MivoZaEvent> = delayedEventSubject.delay(TAKE_PHOTO_STEP_DELAY, TimeUnit.MILLISECONDS)
    /**
     * A BehaviorSubject, so a new subscriber gets the last directly pushed model; these models
     * join after mapping, skipping the compatibility check and filters but still reaching
     * processModel.
     */
    private val modelSubject: BehaviorSubject<OlpModel> = BehaviorSubject.create()

    /**
     * Holds only the timers from start and startOLPDefaultDelayedFunction; the server Completables
     * are not added, so stop does not cancel them.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Cold chain: each subscriber of observe() runs these steps and their side effects separately.
     * doAfterNext fires after the synchronous flatMap, so it sees whether
     * processCompatibilityCheck set handled; only incompatible events stay unhandled and are
     * re-sent. saveLastStepInfo sees the flatMap output, so a rejected event records the
     * substitute None step, not itself.
     */
    private val modelStream: Observable<OlpModel> =
        eventSubject.mergeWith(delayedEvents)
            .doOnNext { event -> Timber.d("eventListener (initial): onNext: $event") }
            // Skip events that were already handled
            .filter { event -> !event.handled }
            // after processing, an event that is still unhandled goes to the delayed stream
            .doAfterNext { event -> if (!event.handled) delayedEventSubject.onNext(event) }
            .flatMap { event -> processCompatibilityCheck(event) }
            .doOnNext { event -> saveLastStepInfo(event) }
            .filter { event -> !shouldIgnoreEvent(event) }
            .doOnNext { event -> Timber.d("eventListener (after filter): onNext: $event") }
            .map { event -> OlpMapper.mapStep(event) }
            .doOnNext { event -> Timber.d("eventListener (after mapping): onNext: $event") }
            .mergeWith(modelSubject)
            .doOnNext { model -> processModel(model) }

    /**
     * Runs function once after 1000 ms; stop before then cancels it through disposables.
     */
    private fun startOLPDefaultDelayedFunction(function: () -> Unit) {
        val disposable = Completable.timer(OLP_DEFAULT_DELAY, TimeUnit.MILLISECONDS).subscribeWithDefaults {
            function.invoke()
        }
        disposables.add(disposable)
    }

    /**
     * Only a direct switch between the TakenPhotos and CheckedIntegrity groups is incompatible,
     * for step events by their step and for hints by the group OlpMapper gives the hint. Example:
     * last group TakenPhotos and a step HorizontalSwayVerification gives false; any other event
     * type gives true.
     */
    private fun isCompatibleEvent(event: MivoZaEvent): Boolean {
        val result = when {
            event is MivoZaEvent.PerformStepEvent && getStepTypeGroup(event.stepDTO.step) == MivoZaStepTypeGroup.CheckedIntegrity
                    && lastStepTypeGroup == MivoZaStepTypeGroup.TakenPhotos ->
                false

            event is MivoZaEvent.PerformStepEvent && getStepTypeGroup(event.stepDTO.step) == MivoZaStepTypeGroup.TakenPhotos
                    && lastStepTypeGroup == MivoZaStepTypeGroup.CheckedIntegrity ->
                false

            event is MivoZaEvent.DisplayHintEvent
                    && lastStepTypeGroup == MivoZaStepTypeGroup.TakenPhotos
                    && OlpMapper.mapHint(event.hintModel).hintStepGroup == MivoZaStepTypeGroup.CheckedIntegrity ->
                false

            event is MivoZaEvent.DisplayHintEvent
                    && lastStepTypeGroup == MivoZaStepTypeGroup.CheckedIntegrity
                    && OlpMapper.mapHint(event.hintModel).hintStepGroup == MivoZaStepTypeGroup.TakenPhotos ->
                false

            else -> true
        }

        Timber.log(
            if (result) Log.WARN else Log.DEBUG,
            "isCompatibleStates result=$result, event:$event, lastStepEvent:$lastStepEvent, lastStepTypeGroup:$lastStepTypeGroup",
        )
        return result
    }

    /**
     * Only a null step maps to NoGroup, so an idle event is a PerformStepEvent without a step.
     */
    private fun isIdleEvent(event: MivoZaEvent): Boolean {
        return event is MivoZaEvent.PerformStepEvent &&
            getStepTypeGroup(event.stepDTO.step) == MivoZaStepTypeGroup.NoGroup
    }

    /**
     * Every non-null step outside the two listed sets, including None, maps to Other.
     */
    private fun getStepTypeGroup(step: MivoZaStepType?): MivoZaStepTypeGroup {
        return when (step) {
            null -> MivoZaStepTypeGroup.NoGroup

            MivoZaStepType.IdentityFrontVerification,
            MivoZaStepType.IdentityBackVerification,
            MivoZaStepType.FaceVerification,
            MivoZaStepType.AdditionalVerification,
            -> MivoZaStepTypeGroup.TakenPhotos

            MivoZaStepType.HorizontalSwayVerification,
            MivoZaStepType.VerticalSwayVerification,
            -> MivoZaStepTypeGroup.CheckedIntegrity

            else -> MivoZaStepTypeGroup.Other
        }
    }

    /**
     * Always emits exactly one event, either the input marked handled or a new None step event in
     * place of an incompatible one.
     */
    private fun processCompatibilityCheck(event: MivoZaEvent): ObservableSource<out MivoZaEvent> {
        val isCompatibleStates = isCompatibleEvent(event)
        val isIdleEvent = isIdleEvent(event)
        Timber.d("processCompatibilityCheck isCompatibleStates:$isCompatibleStates, isIdleEvent:$isIdleEvent")

        return when {
            // A compatible, non-idle event passes on unchanged apart from being marked handled.
            isCompatibleStates && !isIdleEvent -> {
                Timber.d("processCompatibilityCheck do:consume event:[$event], pass input event:[$event]")
                event.handled = true

                Observable.just(event)
            }

            // Idle events always reach this branch, because none of the incompatible cases in
            // isCompatibleEvent match a null step. They close the last step; afterwards
            // saveLastStepInfo records NoGroup and shouldIgnoreEvent drops them, so they never
            // reach the mapper.
            isIdleEvent -> {
                val previousEvent = lastStepEvent
                Timber.d("processCompatibilityCheck do:consume event:[$event], reset previous event:[$previousEvent], pass input event:[$event]")
                event.handled = true

                resetOlpStepByIncompatibleState()
                Observable.just(event)
            }

            else -> {
                // Incompatible case: the input stays unhandled and is re-sent 2000 ms later. By
                // then the None step has moved lastStepTypeGroup to Other, so the re-sent event
                // passes. Example: TakenPhotos then VerticalSwayVerification cancels the photo,
                // emits None, and delivers the sway step 2 s later.
                Timber.d("processCompatibilityCheck do:reset previous event:[$lastStepEvent], pass idle event")
                resetOlpStepByIncompatibleState()

                // pass idle event
                val performStepDto = PerformMivoZaStepDTO()
                performStepDto.step = MivoZaStepType.None
                Observable.just(MivoZaEvent.PerformStepEvent(performStepDto))
            }
        }
    }

    // Try to close some process correctly
    private fun resetOlpStepByIncompatibleState() {
        Timber.w("resetOlpStepByIncompatibleState by, lastStepTypeGroup:$lastStepTypeGroup")
        // Only the two camera groups need closing; NoGroup and Other do nothing.
        when (lastStepTypeGroup) {
            MivoZaStepTypeGroup.TakenPhotos -> sendCancelMivoZaPhoto()
            MivoZaStepTypeGroup.CheckedIntegrity -> sendCancelCheckedIntegrity()
            else -> Unit
        }
    }

    /**
     * If the current facing differs from the saved one, asks for a swap back. Example:
     * requestDocumentVerification saw front, saved true and swapped to back; here back differs
     * from true, so it swaps again. The saved value is cleared either way.
     */
    private fun restoreCameraFacing() {
        Timber.d("restoreCameraFacing isFrontCameraUsedInVideo=$isFrontCameraUsedInVideo isUsingFrontCamera=${videoComponent.isUsingFrontCamera}")
        if (isFrontCameraUsedInVideo != null && isFrontCameraUsedInVideo != videoComponent.isUsingFrontCamera) {
            olpComponent.notifySwapCameraRequested()
        }
        isFrontCameraUsedInVideo = null
    }

    /**
     * Hints and other event types leave the last step unchanged.
     */
    private fun saveLastStepInfo(event: MivoZaEvent) {
        if (event is MivoZaEvent.PerformStepEvent) {
            val currentStep = getStepTypeGroup(event.stepDTO.step)
            Timber.d("saveLastStepInfo lastStepTypeGroup:$lastStepTypeGroup, currentStep:$currentStep")

            lastStepTypeGroup = currentStep
            lastStepEvent = event
        }
    }

    /**
     * Closes the integrity step only locally, by hiding the hint and emitting OlpCloseModel; no
     * server call is made.
     */
    private fun sendCancelCheckedIntegrity() {
        Timber.w("resetOlpStepByIncompatibleState sendCancelCheckedIntegrity by, lastStepTypeGroup:$lastStepTypeGroup")
        onDocumentVerificationFinished()
    }

    /**
     * Fire and forget on the io scheduler: it is not kept in disposables, and a failure is only
     * logged, nothing is emitted.
     */
    private fun sendCancelMivoZaPhoto() {
        Timber.w("resetOlpStepByIncompatibleState sendCancelMivoZaPhoto by, lastStepTypeGroup:$lastStepTypeGroup")
        Completable
            .create { emitter ->
                mivoZaService.cancelMivoZaPhoto({ emitter.onComplete() }, { err -> emitter.onError(err) })
            }
            .subscribeOn(Schedulers.io())
            .subscribeWithDefaults(
                onError = { Timber.e("resetOlpStepByIncompatibleState sendCancelMivoZaPhoto failure") },
                onComplete = { Timber.d("resetOlpStepByIncompatibleState sendCancelMivoZaPhoto success 1") },
            )
    }

    /**
     * Empty when data is not meant to be shown or there is none, so the confirmation model is
     * skipped.
     */
    private fun isConfirmDataEmpty(event: MivoZaEvent.ClientDataEvent): Boolean {
        val clientDataDto = event.clientDataDto

        return !clientDataDto.showData || clientDataDto.clientData == null
    }

    /**
     * Lifecycle events are always dropped here, after they have already updated step state
     * upstream.
     */
    private fun shouldIgnoreEvent(event: MivoZaEvent): Boolean {
        val ignored = when (event) {
            is MivoZaEvent.ClientDataEvent -> isConfirmDataEmpty(event)

            is MivoZaEvent.PerformStepEvent -> isStepNull(event)

            is MivoZaEvent.Started,
            is MivoZaEvent.Restarted,
            is MivoZaEvent.Paused,
            is MivoZaEvent.Completed,
            -> true

            else -> false
        }

        Timber.log(
            if (ignored) Log.WARN else Log.DEBUG,
            "shouldIgnoreEvent, event: $event, ignored: $ignored",
        )

        return ignored
    }

    private fun isStepNull(event: MivoZaEvent.PerformStepEvent) = event.stepDTO.step == null

    override fun swapCamera() {
        videoComponent.swapCamera()
    }

    /**
     * Sends the terms with a false flag. The result is handled on the main thread: success emits
     * OlpRetryModel and closes the process, while failure emits an UnknownError model.
     */
    override fun onTermsDenied(populatedConditionsModel: TermsAndConditionsModel) {
        Timber.d("uploadDeniedTermsAndConditionsResult, populatedConditionsModel: $populatedConditionsModel")
        Completable
            .create { emitter ->
                termsAndConditionsService.acceptTerms(
                    TermsMapper.toTermsDto(populatedConditionsModel, false),
                    onSuccess = { emitter.onComplete() },
                    onFailure = { err -> emitter.onError(err) },
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDefaults(
                onError = { err -> onRequestResultFailed(err, ErrorType.UnknownError) },
                onComplete = ::onRejectRequestResultSucceeded,
            )
    }

    open fun uploadTakenPhotoToServer(bytes: ByteArray) {
        Timber.d("uploadTakenPhotoToServer, bytes: $bytes")
        // Every progress callback emits OlpCloseModel, so it can be emitted several times for one
        // upload; only a failure emits an error. The name carries the current millis, e.g. 1000
        // gives "online_vallerel_1000.jpg".
        fileUploader.uploadFile(
            file = UploadFileModel(
                fileBytes = bytes,
                fileName = "online_vallerel_${System.currentTimeMillis()}",
                fileExtension = ".jpg",
                uploadFileType = UploadFileType.MivoZa,
            ),
            onSuccess = { progress ->
                Timber.d("uploadTakenPhotoToServer, progress: $progress, bytes: $bytes")
                modelSubject.onNext(OlpCloseModel)
            },
            onFailure = { e ->
                Timber.e("uploadTakenPhotoToServer, exception: $e, bytes: $bytes")
                modelSubject.onNext(ErrorModel(ErrorType.UploadError, e))
            },
        )
    }

    /**
     * Only forwards the facing to the component; the saved facing is not touched.
     */
    override fun setFrontCameraUsed(usingFrontCamera: Boolean) {
        Timber.d("onCameraChangedParameters usingFrontCamera:$usingFrontCamera")
        olpComponent.notifyOlpVideoStreaming(usingFrontCamera)
    }

    override fun onPhotoTaken(bytes: ByteArray, type: OLPTakePhotoType?) {
        // Compresses a copy, so the caller's array stays as passed. The photo model goes out
        // before the hint is hidden. The presenter passes the camera state's type, never null.
        val compressedBytes = imageProcessor.compressAndFixOrientation(bytes.copyOf(), 1920, 1440, 90)
        modelSubject.onNext(PhotoTakenModel(compressedBytes, type!!))
        modelSubject.onNext(HintModel(showHint = false))
    }

    override fun observe(): Observable<OlpModel> {
        return modelStream
    }

    override fun closeCamera() {
        videoComponent.pauseClientVideo(pausedManually = false)
    }

    override fun clearPopups() {
        navigatorProvider.navigator.clearPopups()
    }

    override fun resumeCamera() {
        leaveCamera()
    }

    override fun onRetakePhotoDenied(type: OLPTakePhotoType?) {
        Timber.d("onPhotoTakenRetake")
        // The presenter passes the confirmation state's type, never null.
        modelSubject.onNext(CameraModel(type!!))
    }

    override fun finishWithError() {
        Timber.d("onOLPErrorPopupAccepted")
        modelSubject.onNext(OlpCloseModel)
    }

    /**
     * Reached through processModel for every CameraModel, including the one from
     * onRetakePhotoDenied, so it pauses the client video each time while keeping the first saved
     * facing.
     */
    open fun onOLPTakePhotoStepStarted() {
        if (isFrontCameraUsedInVideo == null) {
            isFrontCameraUsedInVideo = videoComponent.isUsingFrontCamera
        }

        Timber.d("onOLPTakePhotoStepStarted")
        videoComponent.pauseClientVideo(pausedManually = true)
    }

    /**
     * Upload only; the OlpCloseModel emitted per progress callback ends the preview.
     */
    override fun showPhotoPreview(bytes: ByteArray) {
        Timber.d("onPhotoTakenAccepted")
        uploadTakenPhotoToServer(bytes)
    }

    override fun showTakePictureError(failureType: TakePictureFailureType) {
        Timber.e("takePhotoFailed, failureType: $failureType")
        modelSubject.onNext(ErrorModel(ErrorType.TakePictureError(failureType)))
    }

    /**
     * Reached through processModel for completed and idle models. The preview shrinks at once,
     * while after 1000 ms the facing is restored and the video is stopped if it is not running.
     */
    override fun finishTakePhotoStep() {
        Timber.d("onOLPTakePhotoStepFinished")
        startOLPDefaultDelayedFunction {
            restoreCameraFacing()
            if (!videoComponent.isClientVideoRunning) {
                videoComponent.stopClientVideo(stoppedManually = true)
            }
        }
        olpComponent.setCameraPreviewMaximized(maximize = false)
    }

    override fun onCameraClosed() {
        Timber.d("onCameraClosed")
        olpComponent.notifyOlpVideoStopped()
    }

    override fun onCameraOpened(isFrontCamera: Boolean) {
        Timber.d("onCameraOpened, isFrontCamera: $isFrontCamera")
        olpComponent.notifyOlpVideoStarted()
        olpComponent.notifyOlpVideoStreaming(isFrontCamera)
    }

    override fun onPreviewFrame(image: Image) {
        TraceLog.trace("onPreviewFrame")
        olpComponent.processVideoFrame(image)
    }

    /**
     * Also used by sendCancelCheckedIntegrity to close an integrity step that became incompatible.
     */
    override fun onDocumentVerificationFinished() {
        restoreCameraFacing()
        olpComponent.setCameraPreviewMaximized(maximize = false)
        modelSubject.onNext(HintModel(showHint = false))
        modelSubject.onNext(OlpCloseModel)
    }

    override fun startCameraPreview() {
        navigatorProvider.navigator.hideInteractionScreen()
    }

    /**
     * Same call as onTermsDenied with a true flag; success emits OlpCloseModel instead of
     * retrying.
     */
    override fun onTermsAccepted(populatedConditionsModel: TermsAndConditionsModel) {
        Timber.d("uploadAcceptedTermsAndConditionsResult, populatedConditionsModel: $populatedConditionsModel")
        Completable
            .create { emitter ->
                termsAndConditionsService.acceptTerms(
                    TermsMapper.toTermsDto(populatedConditionsModel, true),
                    onSuccess = { emitter.onComplete() },
                    onFailure = { err -> emitter.onError(err) },
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDefaults(
                onError = { err -> onRequestResultFailed(err, ErrorType.UnknownError) },
                onComplete = ::onRequestResultSucceeded,
            )
    }

    /**
     * Registration waits 1000 ms on the main thread; if stop runs first, clearing disposables
     * cancels the timer and nothing is registered.
     */
    override fun start() {
        Timber.d("OLPinteractor start")
        val disposable = Completable.timer(OLP_DEFAULT_DELAY, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDefaults { olpComponent.addEventListener(this) }
        disposables.add(disposable)
    }

    /**
     * clear keeps the container usable, so a later start can add a new timer.
     */
    override fun stop() {
        Timber.d("OLPinteractor stop")
        olpComponent.removeEventListener(this)
        disposables.clear()
    }

    /**
     * Saves the facing once, then switches to the back camera if the front one is in use, so
     * restoreCameraFacing can undo it.
     */
    override fun requestDocumentVerification() {
        Timber.d("onOLPDocumentVerificationRequested isUsingFrontCamera:" + videoComponent.isUsingFrontCamera)
        if (isFrontCameraUsedInVideo == null) {
            isFrontCameraUsedInVideo = videoComponent.isUsingFrontCamera
        }

        if (videoComponent.isUsingFrontCamera) {
            olpComponent.notifySwapCameraRequested()
        }

        olpComponent.setCameraPreviewMaximized(maximize = true)
    }

    override fun onCameraLeavingDenied() {
        navigatorProvider.navigator.showInteractionScreen()
    }

    /**
     * The retry model goes out before the navigator closes the process.
     */
    override fun finishOlpFlow() {
        Timber.d("onOLPFinishedPopupAccepted")
        modelSubject.onNext(OlpRetryModel)
        navigatorProvider.navigator.closeOlpProcess()
    }

    /**
     * Also used by resumeCamera. Hide-hint and close models go out immediately, before the server
     * cancel runs on the io scheduler. Success emits OlpCloseModel a second time, and failure
     * emits a CameraError model after the close.
     */
    override fun leaveCamera() {
        Timber.w("takePhotoCancelled")
        modelSubject.onNext(HintModel(showHint = false))
        modelSubject.onNext(OlpCloseModel)
        Completable
            .create { emitter ->
                mivoZaService.cancelMivoZaPhoto(
                    { emitter.onComplete() },
                    { err -> emitter.onError(err) },
                )
            }
            .subscribeOn(Schedulers.io())
            .subscribeWithDefaults(
                onError = {
                    Timber.e("takePhotoCancelled, failure")
                    modelSubject.onNext(ErrorModel(ErrorType.CameraError))
                },
                onComplete = {
                    Timber.d("takePhotoCancelled, success")
                    modelSubject.onNext(OlpCloseModel)
                },
            )
    }

    private fun onRequestResultSucceeded() {
        Timber.d("onRequestResultSucceeded")
        modelSubject.onNext(OlpCloseModel)
    }

    private fun onRejectRequestResultSucceeded() {
        Timber.d("onRejectRequestResultSucceeded")
        modelSubject.onNext(OlpRetryModel)
        navigatorProvider.navigator.closeOlpProcess()
    }

    private fun onRequestResultFailed(throwable: Throwable, errorType: ErrorType) {
        Timber.e("onRequestResultFailed, exception: $throwable, errorType: $errorType")
        modelSubject.onNext(ErrorModel(errorType, throwable))
    }

    /**
     * Runs for mapped and directly pushed models alike; other model types only pass through to the
     * subscriber.
     */
    private fun processModel(model: OlpModel) {
        Timber.d("process, model: $model")
        when (model) {
            is CameraModel -> onOLPTakePhotoStepStarted()
            is OlpCompletedModel -> finishTakePhotoStep()
            is OlpIdleModel -> finishTakePhotoStep()
            else -> Unit
        }
    }

    /**
     * TAKE_PHOTO_STEP_DELAY is the re-send delay for unhandled events, and OLP_DEFAULT_DELAY is
     * used by start and startOLPDefaultDelayedFunction.
     */
    companion object {
        private const val TAKE_PHOTO_STEP_DELAY: Long = 2000
        private const val OLP_DEFAULT_DELAY: Long = 1000
    }
}
