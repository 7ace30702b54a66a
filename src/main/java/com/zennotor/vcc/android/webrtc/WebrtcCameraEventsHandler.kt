/*
 * Logs each camera lifecycle event reported by the WebRTC camera capturer and takes no other
 * action, so it does not change capture itself.
 */
package com.zennotor.vcc.android.webrtc

import org.webrtc.CameraVideoCapturer
import timber.log.Timber

class WebrtcCameraEventsHandler : CameraVideoCapturer.CameraEventsHandler {

    /**
     * Errors are logged at error level, freezes at warning level, and all other events at debug
     * level.
     */
    override fun onCameraError(errorDescription: String) {
        Timber.e("WebrtcCameraEventsHandler onCameraError: errorDescription=$errorDescription")
    }

    override fun onCameraDisconnected() {
        Timber.d("WebrtcCameraEventsHandler onCameraDisconnected")
    }

    override fun onCameraFreezed(errorDescription: String) {
        Timber.w("WebrtcCameraEventsHandler onCameraFreezed: errorDescription=$errorDescription")
    }

    override fun onCameraOpening(cameraName: String) {
        Timber.d("WebrtcCameraEventsHandler onCameraOpening: cameraName=$cameraName")
    }

    override fun onFirstFrameAvailable() {
        Timber.d("WebrtcCameraEventsHandler onFirstFrameAvailable")
    }

    override fun onCameraClosed() {
        Timber.d("WebrtcCameraEventsHandler onCameraClosed")
    }
}
