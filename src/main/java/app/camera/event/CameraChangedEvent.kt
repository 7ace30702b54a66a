/*
 * Event value with a front-camera flag and a forced-setup flag, both false by default.
 */
package app.camera.event

data class CameraChangedEvent(
    val front: Boolean = false,
    val forceCameraSetup: Boolean = false
)
