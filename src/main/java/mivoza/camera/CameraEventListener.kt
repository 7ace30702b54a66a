/*
 * Declares the events a camera capture flow reports, from capture start and result through retake,
 * confirmation, flash, camera switching, gallery, back navigation, camera lifecycle and preview
 * frames.
 */
package mivoza.camera

import android.media.Image
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.takephoto.TakePictureFailureType

interface CameraEventListener {
    fun onCaptureStarted()
    /**
     * Unlike CameraDelegate, the picture bytes here and the preview image below may be null.
     */
    fun onPictureTaken(bytes: ByteArray?)
    fun onTakePictureFailed(type: TakePictureFailureType)
    fun onCaptureCancelled()
    fun onRetakeRequested()
    fun onPhotoConfirmed()
    fun onFlashToggled()
    fun onSwitchCamera()
    fun onGalleryOpened()
    fun onRetryClicked()
    fun onCameraOpened(isFrontCamera: Boolean)
    fun onCameraClosed()
    fun onPreviewFrame(image: Image?)
    fun onBackPressed()
    fun onCameraStarted()
    fun onCameraStopped()
    fun onCropCompleted()
}
