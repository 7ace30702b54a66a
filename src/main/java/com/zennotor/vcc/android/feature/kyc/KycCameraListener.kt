package com.zennotor.vcc.android.feature.kyc

import android.media.Image
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.takephoto.TakePictureFailureType

/**
 * Camera-related callbacks shared by KYC photo steps:
 * user actions (take/retake/flash/swap) and camera results (ready/open/close/failed).
 */
interface KycCameraListener {
    /**
     * User clicked the capture button to shoot a photo.
     */
    fun onTakePhotoClicked()

    /**
     * Called when user clicks the retake button to repeat photo capture.
     */
    fun onRetakeClicked()

    /**
     * Called when user toggles the camera flash.
     */
    fun onFlashToggled()

    /**
     * Called when user clicks the swap camera button to switch lenses (front/rear).
     */
    fun onSwapCameraClicked()

    /**
     * Called when camera preview becomes ready.
     */
    fun onCameraReady() {}

    /**
     * Called when camera session opens successfully.
     *
     * @param isFrontCamera whether the opened camera is the front one
     */
    fun onCameraOpened(isFrontCamera: Boolean) {}

    /**
     * Continuously fed with camera preview frames during active capture.
     *
     * @param frame preview frame from the camera
     */
    fun onPreviewFrame(frame: Image) {}

    /**
     * Invoked when a photo was successfully captured.
     */
    fun onPhotoCaptured(compressedPhoto: ByteArray)

    /**
     * Invoked when user aborts the capture flow.
     */
    fun onCancelRequested()

    /**
     * Called when capture attempt fails with a specific failure type.
     *
     * @param failureType reason why the capture failed
     */
    fun onCameraFailed(failureType: TakePictureFailureType)

    /**
     * Called when the camera session closes.
     */
    fun onCameraClosed() {}
}
