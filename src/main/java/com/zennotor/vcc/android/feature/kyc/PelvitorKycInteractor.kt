/*
 * Connects the KYC component, the video session and the file uploader to the presenter as one
 * stream of KYC models. Events pushed into the input subject are mapped to models, error models
 * are dropped, and the photo type of each take-photo model is remembered. Models emitted by this
 * class's own actions are merged into the same stream. The remembered photo type drives both the
 * compression orientation and the photo submitted after an upload. start registers with the KYC
 * component; stop unregisters and disposes pending upload and compression work.
 */
package com.zennotor.vcc.android.feature.kyc

import android.os.Handler
import android.os.Looper
import com.zennotor.util.extensions.RxExtensions
import com.zennotor.vcc.android.feature.fileupload.FileUploader
import com.zennotor.vcc.android.feature.fileupload.UploadFileModel
import com.zennotor.vcc.android.feature.kyc.component.KycComponent
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.ImageCompressor
import com.zennotor.vcc.android.rest.PhotoType
import com.zennotor.vcc.android.rest.UploadFileType
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider
import kyc.KnowYourCustomerEvent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kyc.KycAgreementItem
import kyc.KycErrorState
import kyc.KycState as KycModel
import kyc.KycTakePhotoModel
import kyc.KycTakenPhotoModel
import app.kyc.mapper.KycStepMapper
import app.provider.impl.NavigatorHolder
import injection.config.AppScope
import timber.log.Timber
import app.video.session.VideoSession

@AppScope
class PelvitorKycInteractor(
    private val kycComponent: KycComponent,
    private val videoComponent: VideoSession,
    private val navigatorProvider: NavigatorHolder,
    private val imageProcessor: ImageCompressor,
    private val fileUploader: FileUploader,
    private val kycEventToModelMapper: KycStepMapper,
    private val accessibilityProvider: IAccessibilityProvider
) : KycInteractor {
    /**
     * Holds upload and compression subscriptions; stop clears it, which disposes them.
     */
    private val disposables = CompositeDisposable()
    /**
     * Carries models pushed by this class, such as KycErrorState after a finished action and
     * taken-photo models; these are not filtered like event models.
     */
    private val actionSubject = PublishSubject.create<KycModel>()
    private val modelStream: Observable<KycModel>
    private val inputSubject: Subject<KnowYourCustomerEvent> = PublishSubject.create()

    /**
     * Last photo type seen in a take-photo model. It stays null until one arrives, and while null
     * no photo is submitted after an upload.
     */
    private var photoType: PhotoType? = null

    init {
        // The event stream is mapped, stripped of KycErrorState, and records the photo type before
        // merging with the action subject.
        modelStream = getEventSubject()
            .map(kycEventToModelMapper::map)
            .filter { it != KycErrorState }
            .doOnNext {
                if (it is KycTakePhotoModel) photoType = it.photoType
            }
            .mergeWith(actionSubject)
    }

    override fun hideInteractionScreen2() {
        navigatorProvider.navigator.hideInteractionScreen()
    }

    override fun uploadPhoto(takenImage: ByteArray) {
        // The file name ends with the current time in milliseconds.
        val uploadModel = UploadFileModel(
            fileBytes = takenImage,
            fileName = "know_your_customer_" + System.currentTimeMillis(),
            fileExtension = FILE_EXTENSION,
            uploadFileType = UploadFileType.MivoZa
        )

        // The upload runs on the IO scheduler. An error cancels the step and sends a cancellation
        // request.
        addDisposable(RxExtensions.subscribeObservableWithDefaults(
            fileUploader.observeUploadState(uploadModel).subscribeOn(Schedulers.io()),
            onError = { error ->
                Timber.e("File upload error: $error")
                cancelCurrentStep(true)
            },
            onNext = {
                Timber.d("Upload file progress: $it")
                if (it.isComplete) {
                    Timber.d("File uploaded successfully, sending completeTakePhoto")
                    // On completion the uploaded file id is submitted with the remembered photo
                    // type, and then KycErrorState is emitted.
                    photoType?.let { photoType -> kycComponent.submitPhoto(it.fileId, photoType) }
                    actionSubject.onNext(KycErrorState)
                }
            }
        ))
    }

    override fun restartKyc() {
        kycComponent.restartStep()
    }

    override fun observe(): Observable<KycModel> {
        return modelStream
    }

    override fun showInteractionScreen2() {
        navigatorProvider.navigator.showInteractionScreen()
    }

    override fun onSwapCameraClicked() {
        // Swaps only when the rear camera is active. Otherwise, after 500 ms on the main thread,
        // it announces that the front camera is in use.
        if (!videoComponent.isUsingFrontCamera) {
            swapCamera()
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                announceFrontCameraSwap()
            }, 500)
        }
    }

    override fun submitConfirmation(result: Boolean) {
        kycComponent.confirmData(result)
        actionSubject.onNext(KycErrorState)
    }

    override fun closeVideoSession() {
        // Pauses the client video, passing false, and starts it again once the pause completes.
        RxExtensions.subscribeCompletableWithDefaults(
            videoComponent
                .awaitPauseClientVideo(false)
                .andThen(videoComponent.awaitStartClientVideo())
        )
    }

    private fun compressPhoto(data: ByteArray): ByteArray {
        // Compresses a copy of the bytes, so the caller's array is not changed. Orientation
        // handling depends on whether the photo counts as a front-camera photo.
        return imageProcessor.compressAndFixOrientation(
            data.copyOf(),
            1920, 1440, 90,
            isFrontCameraPhoto(photoType, videoComponent.isUsingFrontCamera)
        )
    }

    private fun addDisposable(
        disposable: Disposable
    ) {
        disposables.add(disposable)
    }

    override fun continueToNextStep() {
        kycComponent.stop()
        actionSubject.onNext(KycErrorState)
    }

    override fun cancelCurrentStep(sendCancellationRequest: Boolean) {
        // With false, only KycErrorState is emitted and the component is not told.
        if (sendCancellationRequest)
            kycComponent.cancelCurrentStep()

        actionSubject.onNext(KycErrorState)
    }

    override fun acceptAgreements(acceptedAgreements: List<KycAgreementItem>) {
        kycComponent.submitAgreements(acceptedAgreements)
        actionSubject.onNext(KycErrorState)
    }

    override fun onSwapCameraFromFront() {
        // Mirrors onSwapCameraClicked: swaps only from the front camera, and otherwise announces
        // the rear camera after 500 ms.
        if (videoComponent.isUsingFrontCamera) {
            swapCamera()
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                announceRearCameraSwap()
            }, 500)
        }
    }

    private fun announceFrontCameraSwap() {
        accessibilityProvider.announceCameraSwap(true)
    }

    private fun announceRearCameraSwap() {
        accessibilityProvider.announceCameraSwap(false)
    }

    override fun onPhotoTaken(photo: ByteArray) {
        // Compression runs on the computation scheduler, and the result is emitted as a
        // taken-photo model.
        addDisposable(RxExtensions.subscribeSingleWithDefaults(
            Single.fromCallable { compressPhoto(photo) }
                .subscribeOn(Schedulers.computation()),
            onSuccess = { compressor ->
                actionSubject.onNext(
                    KycTakenPhotoModel(compressor)
                )

            }
        ))
    }

    override fun getEventSubject(): Subject<KnowYourCustomerEvent> =
        inputSubject

    override fun stop() {
        // Unregistering stops further component events; clearing disposes any upload or
        // compression still running.
        kycComponent.unregister(this)
        disposables.clear()
    }

    override fun swapCamera() {
        videoComponent.swapCamera()
    }

    override fun start() {
        // Registering makes the component deliver events to this interactor until stop.
        kycComponent.register(this)
    }

    companion object {
        private const val FILE_EXTENSION = ".jpg"
    }
}
