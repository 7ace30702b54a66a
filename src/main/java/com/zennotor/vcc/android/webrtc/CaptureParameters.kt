/*
 * Describes a capture size and frame rate, forcing the width even and deriving a minimum size from
 * the aspect ratio.
 */
package com.zennotor.vcc.android.webrtc

data class CaptureParameters(private val rawWidth: Int, var height: Int, var fps: Int) {

    /**
     * Capture width rounded down to an even value.
     */
    val width: Int
        get() {
            if (rawWidth % 2 != 0) {
                return rawWidth - 1
            }
            return rawWidth
        }

    /**
     * Computed once at construction, so later changes to height or fps do not update ratio or
     * minSizeWidth.
     */
    val ratio: Double = height.toDouble() / width

    /**
     * For example, rawWidth 1281 and height 720 give width 1280, ratio 0.5625 and minSizeWidth
     * 1137.
     */
    val minSizeWidth = (640 / ratio).toInt()
    val minSizeHeight = 640

    override fun toString() = "CaptureParameters(width=$rawWidth, height=$height, fps=$fps)"
}
