/*
 * Presents a photo-capture flow by keeping the current ViewState and reacting to view callbacks.
 * Incoming models are handled in two ways: hint sub-models are acted on directly, and other models
 * go through a mapper to produce a new view state. Each UI callback does one of two things. It
 * either renders a modified copy of the current state, or it forwards the event to the interactor.
 * Many handlers first cast the current state to the subtype they expect, so they depend on that
 * screen being active. The interactor is started when a view attaches and stopped when it
 * detaches.
 */
package com.zennotor.vcc.android.feature.onlinelegitimationprocess.common

import android.media.Image
import app.olp.model.OLPConditionModel as ConditionModel
import app.olp.model.OLPHintModel as HintModel
import app.olp.model.OlpCloseModel
import app.olp.model.OlpModel
import app.olp.model.OlpSubModel
import app.olp.model.OLPTermsAndConditionsModel as TermsAndConditionsModel
import app.olp.model.ViewState
import com.zennotor.util.extensions.replaceAt
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.takephoto.TakePictureFailureType
import com.zennotor.vcc.android.logging.TraceLog
import olp.viewstate.mapper.OlpModelToBriteNor
import olp.viewstate.mapper.OlpViewStateToModelMapper
import timber.log.Timber

internal class TakePhotoPresenter(
    private var interactor: TakePhotoInteractor,
    private val mapperModelToViewState: OlpModelToBriteNor,
    private val mapperViewStateToModel: OlpViewStateToModelMapper
) : BaseTakePhotoPresenter() {
    /**
     * The presenter starts in the cancelled state until setViewState stores a different one.
     */
    private var viewState: ViewState = ViewState.CancelledViewState

    override fun getViewState() = viewState

    override fun createInitialModel(): OlpModel = OlpCloseModel

    /**
     * Sub-models produce no new state: they trigger a side effect and return the unchanged current
     * state, while every other model is mapped.
     */
    override fun createViewState(model: OlpModel) = when (model) {
        is OlpSubModel -> {
            handleModelAction(model)
            viewState
        }
        else -> mapperModelToViewState.map(model)
    }

    override fun createInteractor() = interactor

    override fun setViewState(viewState: ViewState) {
        this.viewState = viewState
    }

    /**
     * The conversion combines the current view state with the base class's current model from
     * getModel(), so the result reflects both.
     */
    private fun mapViewStateToModel(viewState: ViewState) = mapperViewStateToModel.map(viewState, getModel())

    /**
     * Only hint models cause an action; any other sub-model is ignored.
     */
    private fun handleModelAction(actionModel: OlpSubModel) = when (actionModel) {
        is HintModel -> applyOlpHint(actionModel)
        else -> {
        }
    }

    private fun applyOlpHint(olpHintModel: HintModel) {
        // The hint is shown only when showHint is true and the key is non-null and non-blank. For
        // example, showHint true with a blank key hides the hint. With no attached view, neither
        // call runs.
        if (olpHintModel.showHint && !olpHintModel.textResourceKey.isNullOrBlank()) {
            getView()?.showHint(olpHintModel.textResourceKey)
        } else {
            getView()?.hideHint()
        }
    }

    override fun setItemChecked(position: Int, userChecked: Boolean) {
        Timber.d("termsAndConditionsItemChecked, position: $position, userChecked: $userChecked")

        // This handler requires the terms-and-conditions state, otherwise a ClassCastException is
        // thrown. The position must be a valid index into conditions.
        val olpState = viewState as ViewState.TermsAndConditionsViewState
        val currentConditions = olpState.conditions
        val conditions = currentConditions
            .replaceAt(position, currentConditions[position].copy(userChecked = userChecked))
        // The accept button state is recomputed from the updated list. With two obligatory items
        // and one checked it is disabled, and checking the second enables it.
        render(olpState.copy(
            acceptButtonEnabled = conditions.allRequiredTermsChecked(),
            conditions = conditions
        ))
    }

    override fun onTakePictureFailed(type: TakePictureFailureType) {
        Timber.d("onCameraPhotoTakenFailure, type: $type, currentViewState: $viewState")

        // The cast requires the camera state to be current, even though only the failure type
        // reaches the interactor.
        val state = viewState as ViewState.CameraViewState
        interactor.showTakePictureError(type)
    }

    override fun onPictureTaken(bytes: ByteArray?) {
        Timber.d("onCameraPhotoTakenSuccessfully, bytes: $bytes, currentViewState: $viewState")

        val state = viewState as ViewState.CameraViewState
        // The bytes must be non-null or a NullPointerException is thrown. The photo type comes
        // from the current camera state.
        interactor.onPhotoTaken(bytes!!, state.takePhotoType)
    }

    override fun onBackPressed() {
        Timber.d("onCameraUserDeniedLeaving, currentViewState: $viewState")

        val state = viewState as ViewState.CameraViewState
        // This resets userLeaving to false, undoing what onCaptureCancelled sets.
        render(state.copy(userLeaving = false))
    }

    override fun onSwitchCamera() {
        Timber.d("onCameraChangeFacingButtonClicked, currentViewState: $viewState")

        val state = viewState as ViewState.CameraViewState
        render(state.copy(usingFrontCamera = !state.usingFrontCamera))
    }

    override fun onPhotoConfirmed() {
        Timber.w("onCameraUserConfirmedLeaving")

        interactor.leaveCamera()
    }

    override fun onDocumentCaptured(byteArray: ByteArray?) {
        Timber.d("onTakenPhotoAccepted, currentViewState: $viewState")

        val state = viewState as ViewState.TakenPhotoConfirmationViewState
        interactor.showPhotoPreview(byteArray!!)
    }

    override fun onRetryClicked() {
        Timber.d("onCameraTakePhotoButtonClicked, currentViewState: $viewState")

        val state = viewState as ViewState.CameraViewState
        // Only the loading flag changes; other camera fields carry over from the current state.
        render(state.copy(loading = true))
    }

    override fun onRetakeRequested() {
        Timber.d("onCameraChangeFlashButtonClicked, currentViewState: $viewState")

        val state = viewState as ViewState.CameraViewState
        // This flips the torch flag. The interactor receives the front-camera flag from the state
        // read before the copy, which the copy leaves unchanged.
        render(state.copy(usingTorchFlash = !state.usingTorchFlash))
        interactor.setFrontCameraUsed(state.usingFrontCamera)
    }

    override fun onCaptureStarted() {
        Timber.d("clearPopupsRequest")
        interactor.clearPopups()
    }

    override fun clearSelection() {
        Timber.d("termsAndConditionsAccepted, currentViewState: $viewState")
        // The mapped model must be a terms-and-conditions model, otherwise the cast throws.
        interactor.onTermsAccepted(mapViewStateToModel(viewState) as TermsAndConditionsModel)
    }

    override fun onDismiss() {
        Timber.d("termsAndConditionsDenied, currentViewState: $viewState")
        interactor.onTermsDenied(mapViewStateToModel(viewState) as TermsAndConditionsModel)
    }

    override fun onCaptureTimeout() {
        Timber.d("onCameraTakePhotoButtonClicked, currentViewState: $viewState")

        val state = viewState as ViewState.TakenPhotoConfirmationViewState
        // Together with onDocumentCancelled, this toggles acceptSending on the confirmation state;
        // this call clears it.
        render(state.copy(acceptSending = false))
    }

    override fun onCaptureCancelled() {
        Timber.d("onCameraCloseButtonClicked, currentViewState: $viewState")

        val state = viewState as ViewState.CameraViewState
        // This marks the user as leaving the camera screen; onBackPressed clears the flag.
        render(state.copy(userLeaving = true))
    }

    override fun onDocumentCancelled() {
        Timber.d("onTakenPhotoClosedButtonClicked, currentViewState: $viewState")

        val state = viewState as ViewState.TakenPhotoConfirmationViewState
        render(state.copy(acceptSending = true))
    }

    override fun onDocumentRetry() {
        Timber.d("onTakenPhotoRetakeButtonClicked, currentViewState: $viewState")

        val state = viewState as ViewState.TakenPhotoConfirmationViewState
        // onBackCaptured resets retakePhoto to false again.
        render(state.copy(retakePhoto = true))
    }

    override fun onBackCaptured() {
        Timber.d("onTakenPhotoRetakeDenied, currentViewState: $viewState")

        val state = viewState as ViewState.TakenPhotoConfirmationViewState
        render(state.copy(retakePhoto = false))
    }

    override fun onFrontCaptured() {
        // The cast requires the confirmation state to be current before the camera is resumed.
        val state = viewState as ViewState.TakenPhotoConfirmationViewState
        interactor.resumeCamera()
    }

    override fun onLightWarning() {
        Timber.d("onTakenPhotoRetakeDenied, currentViewState: $viewState")

        val state = viewState as ViewState.TakenPhotoConfirmationViewState
        // The interactor receives the photo type recorded in the confirmation state.
        interactor.onRetakePhotoDenied(state.takenPhotoType)
    }

    override fun onDocumentAccepted() {
        Timber.d("onTakenPhotoAccepted, currentViewState: $viewState")

        val state = viewState as ViewState.TakenPhotoConfirmationViewState
        render(state.copy(userLeaving = false))
    }

    override fun onDocumentClosed() {
        val state = viewState as ViewState.TakenPhotoConfirmationViewState
        // This sets userLeaving on the confirmation state; onDocumentAccepted clears it.
        render(state.copy(userLeaving = true))
    }

    override fun onCameraStarted() {
        Timber.d("onOLPDocumentVerificationRequested")
        interactor.requestDocumentVerification()
    }

    override fun onCropCompleted() {
        Timber.d("onOLPDocumentVerificationFinished")
        interactor.onDocumentVerificationFinished()
    }

    override fun onFlashToggled() {
        Timber.d("onOLPSwapCamera")
        interactor.swapCamera()
    }

    override fun onCaptureFinished() {
        // The cast requires the confirmation state before leaving the camera, unlike
        // onPhotoConfirmed, which calls leaveCamera with no state check.
        val state = viewState as ViewState.TakenPhotoConfirmationViewState
        interactor.leaveCamera()
    }

    override fun onGalleryOpened() {
        Timber.d("onOLPTakePhotoStepFinished, currentViewState: $viewState")
        interactor.finishTakePhotoStep()
    }

    override fun onOlpErrorPopupAccepted() {
        Timber.d("onOLPErrorPopupAccepted")
        interactor.finishWithError()
    }

    override fun onOlpFinishedPopupAccepted() {
        Timber.d("onOLPFinishedPopupAccepted")
        interactor.finishOlpFlow()
    }

    override fun onCameraStopped() {
        interactor.closeCamera()
    }

    override fun onCameraClosed() {
        Timber.d("onCameraClosed, currentViewState: $viewState")
        interactor.onCameraClosed()
    }

    override fun onCameraOpened(isFrontCamera: Boolean) {
        Timber.d("onCameraOpened, isFrontCamera: $isFrontCamera, currentViewState: $viewState")
        interactor.onCameraOpened(isFrontCamera)
    }

    override fun onPreviewFrame(image: Image?) {
        // TraceLog is used here instead of Timber because this runs for every preview frame.
        TraceLog.trace("onPreviewFrame, image: $image, currentViewState: $viewState")
        // The frame must be non-null or a NullPointerException is thrown before the interactor is
        // reached.
        interactor.onPreviewFrame(image!!)
    }

    override fun onViewAttached(view: TakePhotoView) {
        // The base class attaches the view first, so the interactor starts only after a view is
        // available.
        super.onViewAttached(view)

        interactor.start()
    }

    override fun onViewVisible() {
        Timber.d("onViewVisible")
        interactor.startCameraPreview()
    }

    override fun onViewHidden() {
        Timber.d("onViewHidden")
        interactor.onCameraLeavingDenied()
    }

    override fun onViewDetached(view: TakePhotoView) {
        // The base class detaches the view before the interactor is stopped.
        super.onViewDetached(view)

        interactor.stop()
    }

    /**
     * This is true when no obligatory condition is unchecked, and optional conditions are ignored.
     * An empty list, or one with no obligatory items, yields true.
     */
    private fun List<ConditionModel>.allRequiredTermsChecked() =
        filter { it.obligatory }.filter { !it.userChecked }.isEmpty()
}
