/*
 * Declares view-side callbacks for a photo-taking camera screen: showing or hiding the camera and
 * progress, showing a captured picture or a failure type, and receiving camera lifecycle events
 * and preview frames.
 */
package mivoza.camera

import android.media.Image
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.takephoto.TakePictureFailureType

interface CameraDelegate {
    fun showCamera()
    fun hideCamera()

    fun showPicture(bytes: ByteArray)
    fun showRetakeButton()

    fun showTakePictureError(type: TakePictureFailureType)
    fun showProgress()
    fun hideProgress()
    fun onCameraOpened(isFrontCamera: Boolean)
    fun onCameraClosed()
    fun onPreviewFrame(image: Image)
}
