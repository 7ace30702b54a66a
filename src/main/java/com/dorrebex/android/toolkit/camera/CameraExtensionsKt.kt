/*
 * Turns a camera's sensor orientation into a preview rotation by combining it with the current
 * display rotation. Front cameras add the display angle; back cameras subtract it.
 */
package com.dorrebex.android.toolkit.camera

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.view.Surface
import com.dorrebex.android.toolkit.windowManager

val Context.backCameraPreviewRotation: Int
    get() = getCameraPreviewRotation(CameraCharacteristics.LENS_FACING_BACK)

fun Context.getCameraPreviewRotation(sensorOrientation: Int, frontCamera: Boolean): Int {
    // A missing window manager or display counts as rotation 0.
    val degrees = when (windowManager?.defaultDisplay?.rotation ?: 0) {
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> 0
    }

    // Example: a front sensor at 270 on a display at 90 gives (270+90-360)%360 = 0. A back sensor
    // at 90 on a display at 270 gives (90-270+360)%360 = 180.
    return if (frontCamera) {
        ((sensorOrientation + degrees - 360) % 360 + 360) % 360
    } else {
        (sensorOrientation - degrees + 360) % 360
    }
}
