/*
 * Camera2 helpers that pick a camera by its characteristics, start a continuous-autofocus preview
 * as a repeating request, work out the preview rotation, and map rectangles between camera-frame
 * and view coordinates under a center crop. For rotation, the camera found for a lens facing
 * supplies its sensor orientation to the Context overload, which combines it with the display
 * rotation. Both rectangle mappings share one private routine. They differ only in whether the
 * rectangle is multiplied or divided by the scale, and in the sign and units of the crop offset.
 */
package com.dorrebex.android.toolkit.camera

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Handler
import android.view.Surface
import android.view.View
import androidx.core.content.ContextCompat
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.run
import com.dorrebex.android.toolkit.ContextProvider
import com.dorrebex.android.toolkit.graphics.div
import com.dorrebex.android.toolkit.graphics.times
import kotlin.math.max

fun CameraManager.findSuitableCamera(filter: CameraCharacteristics.() -> Boolean): Pair<String, CameraCharacteristics>? = runCatching {
    // Returns the first id in cameraIdList order whose characteristics pass the filter. If nothing
    // matches, firstNotNullOf throws, and runCatching turns that into null. Any exception from
    // listing ids or reading characteristics also becomes null.
    cameraIdList.firstNotNullOf { id -> getCameraCharacteristics(id).takeIf(filter)?.let { id to it } }
}.getOrNull()

val ContextProvider.cameraManager: CameraManager?
    get() = context.cameraManager

val Context.cameraManager: CameraManager?
    get() = ContextCompat.getSystemService(this, CameraManager::class.java)

fun CameraManager.findSuitableCamera(lensFacing: Int): Pair<String, CameraCharacteristics>? = findSuitableCamera { isCameraWithFacing(lensFacing) }

fun CameraDevice.createPreviewRequest(previewSurfaces: Iterable<Surface>): CaptureRequest =
    createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
        previewSurfaces.forEach(::addTarget)
        set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
    }.build()

fun Context.getCameraPreviewRotation(cameraV2Facing: Int): Int {
    // With no CameraManager, or no camera with that facing, the rotation falls back to 0.
    val cameraManager = cameraManager ?: return 0

    return try {
        val cameraIdWithCharacteristics = cameraManager.findSuitableCamera(cameraV2Facing) ?: return 0

        val isFrontCamera = cameraV2Facing == CameraCharacteristics.LENS_FACING_FRONT

        getCameraPreviewRotation(cameraIdWithCharacteristics.second.sensorOrientation, isFrontCamera)
    } catch (@Suppress("SwallowedException") e: Exception) {
        0
    }
}

val CameraCharacteristics.scalerStreamConfigurationMap: StreamConfigurationMap?
    get() = get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)

val CameraCharacteristics.sensorOrientation: Int
    get() = this.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0

val CameraCharacteristics.hasScalerStreamConfiguration: Boolean
    get() = scalerStreamConfigurationMap != null

val CameraCharacteristics.isBackCamera: Boolean
    get() = isCameraWithFacing(CameraCharacteristics.LENS_FACING_BACK)

fun CameraCharacteristics.isCameraWithFacing(lensFacing: Int): Boolean = get(CameraCharacteristics.LENS_FACING) == lensFacing

fun CameraCaptureSession.requestPreview(previewSurfaces: Iterable<Surface>, onError: VoidAction, handler: Handler) {
    try {
        setRepeatingRequest(device.createPreviewRequest(previewSurfaces), null, handler)
    } catch (@Suppress("SwallowedException") e: CameraAccessException) {
        onError.run()
    }
}

fun swapDimensionsIfRotated(frameWidth: Int, frameHeight: Int, previewRotation: Int): Pair<Int, Int> {
    // Example: a 640x480 frame with rotation 90 or 270 becomes 480x640. Rotation 0 or 180 keeps it
    // as is.
    val rotated = previewRotation % 180 != 0

    val rotatedWidth = if (rotated) frameHeight else frameWidth
    val rotatedHeight = if (rotated) frameWidth else frameHeight

    return rotatedWidth to rotatedHeight
}

/**
 * Maps a rectangle in rotated frame pixels to view pixels. It scales by the factor, then shifts by
 * minus half the cropped pixels times the factor. Example: frame 640x480 at rotation 90 on a
 * 1080x1920 view gives scale 3.0 and 120 cropped x pixels, so the rectangle is tripled and moved
 * left by 180.
 */
fun Rect.transformToCameraViewCoordinatesInCenterCrop(previewRotation: Int, frameWidth: Int, frameHeight: Int, cameraView: View): RectF =
    transformToCoordinatesInCenterCrop(
        previewRotation, frameWidth, frameHeight, cameraView,
        { times(it) },
        { a, b -> -a * b }
    )

private fun Rect.transformToCoordinatesInCenterCrop(
    previewRotation: Int, frameWidth: Int, frameHeight: Int,
    cameraView: View,
    operation: Rect.(Float) -> RectF,
    offsetBy: (Float, Float) -> Float,
): RectF {
    val (rotatedWidth, rotatedHeight) = swapDimensionsIfRotated(frameWidth, frameHeight, previewRotation)

    // Reads the measured size, so the view must already have been measured for the mapping to mean
    // anything.
    val cameraViewWidth = cameraView.measuredWidth
    val cameraViewHeight = cameraView.measuredHeight

    // The larger ratio is taken so the scaled frame covers the whole view, which is how center
    // crop fills it.
    val scaleFactor = max(cameraViewWidth / rotatedWidth.toFloat(), cameraViewHeight / rotatedHeight.toFloat())

    // Cropped frame pixels along each axis. The axis that fits exactly gives 0 (up to integer
    // truncation), and coerceAtLeast keeps both counts from going negative.
    val lostPixelsX = (rotatedWidth - (cameraViewWidth / scaleFactor).toInt()).coerceAtLeast(0)
    val lostPixelsY = (rotatedHeight - (cameraViewHeight / scaleFactor).toInt()).coerceAtLeast(0)

    val scaledRect = operation(scaleFactor).apply {
        // Half the cropped pixels are shifted on each axis because center crop trims both sides
        // equally.
        offset(offsetBy(lostPixelsX / 2f, scaleFactor), offsetBy(lostPixelsY / 2f, scaleFactor))
    }

    return scaledRect
}

/**
 * Inverse of the view mapping: the rectangle is divided by the scale, then moved by plus half the
 * cropped pixels, already in frame units. With the numbers above, it is divided by 3 and shifted
 * right by 60.
 */
fun Rect.transformToFrameCoordinatesInCenterCrop(previewRotation: Int, frameWidth: Int, frameHeight: Int, cameraView: View): RectF =
    transformToCoordinatesInCenterCrop(
        previewRotation, frameWidth, frameHeight, cameraView,
        { div(it) },
        { a, _ -> a }
    )
