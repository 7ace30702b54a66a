/*
 * Turns UI callbacks from the KYC screens into interactor calls, or into local re-renders of the
 * current view state for flash, loading and agreement checkboxes. Incoming models pass through
 * createViewState: page models only change the hint and keep the current state, while take-photo
 * and hologram models show a hint and are then mapped to a screen state like all other models.
 * resolveNewViewState watches moves into and out of capture steps to hide or show the interaction
 * overlay and to pick the camera. The interactor is started when a view attaches and stopped when
 * it detaches.
 */
package com.zennotor.vcc.android.feature.kyc

import com.zennotor.util.extensions.replaceAt
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.takephoto.TakePictureFailureType
import kyc.AssistHint
import kyc.HologramStep
import kyc.KycAgreementItem
import kyc.KycErrorState
import kyc.KycLoadingState
import kyc.KycState as KycModel
import kyc.KycPageState
import kyc.KycState2
import kyc.KycTakePhotoModel
import app.kyc.mapper.ScreenModelMapper

class KycPresenter(
    private val interactor: KycInteractor,
    private val modelToStateMapper: ScreenModelMapper
) : KycBasePresenter() {

    /**
     * The screen starts from KycErrorState, the same model the interactor pushes after each
     * finished action.
     */
    override fun createInitialModel(): KycModel = KycErrorState

    override fun createInteractor() = interactor

    override fun onStopRequested() {
        createInteractor().continueToNextStep()
    }

    override fun onCloseRequested() {
        createInteractor().cancelCurrentStep()
    }

    override fun onCancelClicked() {
        createInteractor().cancelCurrentStep()
    }

    override fun onStepCancelled() {
        createInteractor().cancelCurrentStep()
    }

    override fun onRestartClicked() {
        interactor.restartKyc()
    }

    override fun onPhotoConfirmed() {
        // Only a taken-photo state can be uploaded, and any other state ignores the confirmation.
        // The state is re-rendered with isUploading set before the upload starts.
        val state = getViewState() as? KycState2.TakenPhotoState ?: return
        render(state.copy(isUploading = true))
        interactor.uploadPhoto(state.takenImage)
    }

    override fun createViewState(model: KycModel): KycState2 {
        when {
            model is KycPageState -> {
                // Page states only update the hint and keep the current view state
                when (model) {
                    is KycLoadingState -> {
                        getView()?.hideHint()
                    }

                    is AssistHint -> {
                        // Assist hints always get the largest possible duration.
                        getView()?.showHint(model.message, Int.MAX_VALUE)
                    }
                }
                // Returning the current view state leaves the screen unchanged for page models.
                return getViewState()
            }

            model is KycTakePhotoModel -> {
                val isAccessibilityEnabled = getView()?.isAccessibilityServiceEnabled() ?: false
                // With accessibility services on, the model's timeout is replaced by the largest
                // duration; for example, hintTimeout 5 becomes Int.MAX_VALUE. A null title is
                // shown as an empty hint.
                val hintDuration = if (isAccessibilityEnabled) Int.MAX_VALUE else model.hintTimeout
                getView()?.showHint(model.hintTitle ?: "", hintDuration)
            }

            model is HologramStep -> {
                val isAccessibilityEnabled = getView()?.isAccessibilityServiceEnabled() ?: false
                // Hologram hints use a fixed duration of 10 unless accessibility is on.
                val hintDuration = if (isAccessibilityEnabled) Int.MAX_VALUE else 10
                getView()?.showHint(model.message, hintDuration)
            }

        }

        // Take-photo and hologram models reach this line after showing their hint, and so do
        // models matching no branch.
        return modelToStateMapper.toScreenModel(model)
    }

    override fun onSwapCameraClicked() {
        createInteractor().swapCamera()
    }

    override fun onFlashToggled() {
        (getViewState() as? KycState2.CameraState)?.apply {
            // Flash is flipped locally without calling the interactor, and only when the current
            // state is a camera state.
            render(copy(withFlash = !withFlash))
        }
    }

    override fun onRetakeClicked() {
        interactor.cancelCurrentStep()
    }

    override fun onCameraReady() {
        createInteractor().closeVideoSession()
    }

    override fun onPhotoCaptured(compressedPhoto: ByteArray) {
        createInteractor().onPhotoTaken(compressedPhoto)
    }

    override fun onCancelRequested() {
        interactor.hideInteractionScreen2()
    }

    override fun onCameraFailed(failureType: TakePictureFailureType) {
        (getViewState() as? KycState2.CameraState)?.apply {
            // Clears the loading flag that onTakePhotoClicked set.
            render(copy(isLoading = false))
        }
    }

    override fun onPhotoRejected() {
        createInteractor().submitConfirmation(false)
    }

    override fun onPhotoAccepted() {
        createInteractor().submitConfirmation(true)
    }

    override fun onTakePhotoClicked() {
        (getViewState() as? KycState2.CameraState)?.apply {
            render(copy(isLoading = true))
        }
    }

    override fun onAgreementChecked(agreementIndex: Int, isChecked: Boolean) {
        // The agreement is found by its index field, and !! throws if none matches. The same
        // number is then used as a list position for replaceAt.
        val state = getViewState() as? KycState2.AgreementsState ?: return
        val updated = state.agreements
            .find { it.index == agreementIndex }!!
            .copy(checked = isChecked)
        val updatedList =
            state.agreements.replaceAt(agreementIndex, updated)
        // Accept is enabled only while every required item is checked; for example, with two
        // required items and one unchecked, it is disabled.
        val acceptEnable = areRequiredAgreementsChecked(updatedList)
        render(
            state.copy(
                agreements = updatedList,
                acceptButtonEnabled = acceptEnable
            )
        )
    }

    /**
     * Yields true for an empty list or for one with no required items.
     */
    private fun areRequiredAgreementsChecked(agreements: List<KycAgreementItem>): Boolean =
        agreements.filter { it.required }.all { it.checked }

    override fun onAgreementsAccepted() {
        (getViewState() as? KycState2.AgreementsState)?.let { state ->
            interactor.acceptAgreements(state.agreements)
        }
    }

    override fun onViewAttached(view: KycView) {
        createInteractor().start()
    }

    override fun onViewDetached(view: KycView) {
        createInteractor().stop()
    }

    override fun resolveNewViewState(
        currentViewState: KycState2,
        incomingViewState: KycState2
    ): KycState2 {
        // Entering a capture step hides the overlay. It then asks for the front camera if the
        // incoming camera state wants it, and for the rear camera otherwise.
        if (!currentViewState.isCaptureStep && incomingViewState.isCaptureStep) {
            interactor.hideInteractionScreen2()
            // A capture state that is not a camera state is treated as a rear-camera step.
            val usingFrontCamera = incomingViewState is KycState2.CameraState && incomingViewState.frontCamera

            if (usingFrontCamera)
                interactor.onSwapCameraClicked()
            else
                interactor.onSwapCameraFromFront()
        }
        // Leaving a capture step requests the front camera and restores the overlay.
        if (currentViewState.isCaptureStep && !incomingViewState.isCaptureStep) {
            interactor.onSwapCameraClicked()
            interactor.showInteractionScreen2()
        }

        // Hide hint when leaving the camera step
        if (currentViewState.isCameraStep && !incomingViewState.isCameraStep) {
            getView()?.hideHint()
        }

        return super.resolveNewViewState(currentViewState, incomingViewState)
    }
}
