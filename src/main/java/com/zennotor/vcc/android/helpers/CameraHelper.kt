/*
 * Picks camera sizes and holds default media constants for the legacy android.hardware.Camera API.
 * Preview sizes are first filtered to an aspect ratio, and the largest one that fits the bounds is
 * chosen, with the largest overall as a fallback. Other helpers compute preview-callback buffer
 * sizes and build a diagnostic dump of every camera. Two YUV routines are bound through JNI, so
 * calling them needs the matching native library to be loaded.
 */
package com.zennotor.vcc.android.helpers

import android.Manifest
import android.graphics.ImageFormat
import android.hardware.Camera
import com.zennotor.util.extensions.sizeToString
import com.zennotor.vcc.android.components.permissions.PermissionsComponent
import com.zennotor.vcc.shared.media.video.CameraWrapper
import timber.log.Timber
import java.util.ArrayList

internal class CameraHelper {
    companion object {
        const val minimumCameraPreviewSizeWidth = 320
        const val minimumCameraPreviewSizeHeight = 240

        const val VP8_DEFAULT_VIDEO_PREVIEW_BITRATE = 55
        const val VP8_DEFAULT_VIDEO_PREVIEW_FRAMERATE = 15
        const val VP8_DEFAULT_VIDEO_PREVIEW_WIDTH = minimumCameraPreviewSizeWidth
        const val VP8_DEFAULT_VIDEO_PREVIEW_HEIGHT = minimumCameraPreviewSizeHeight

        const val WEBRTC_DEFAULT_AUDIO_MAX_BITRATE = 50
        const val WEBRTC_DEFAULT_VIDEO_PREVIEW_FRAMERATE = 15
        const val WEBRTC_DEFAULT_VIDEO_PREVIEW_WIDTH = 640
        const val WEBRTC_DEFAULT_VIDEO_PREVIEW_HEIGHT = 480
        const val WEBRTC_DEFAULT_VIDEO_MAX_BITRATE = 300

        const val WEBRTC_OLP_VIDEO_PREVIEW_WIDTH = 1440
        const val WEBRTC_OLP_VIDEO_PREVIEW_HEIGHT = 1080
        const val WEBRTC_OLP_VIDEO_PREVIEW_FRAMERATE = 15
        const val WEBRTC_OLP_VIDEO_MAX_BITRATE = 900
        const val WEBRTC_OLP_AUDIO_MAX_BITRATE = 50

        const val WEBRTC_SS_VIDEO_PREVIEW_FRAMERATE = 15
        const val WEBRTC_SS_VIDEO_MAX_BITRATE = 500
        const val WEBRTC_SS_AUDIO_MAX_BITRATE = 0

        const val cameraScaleRatio169 = (16.00 / 9.00)
        const val cameraScaleRatio43 = (4.00 / 3.00)
        /**
         * Tolerance of about 0.0033 on the long-side to short-side ratio. For example, 1280x720
         * gives about 1.7778 and matches 16/9, while 1280x960 does not.
         */
        const val cameraScaleRatioPrecision = (0.01 / 3.00)

        const val suggestedCameraPreviewSizeWidth = 1920
        const val suggestedCameraPreviewSizeHeight = 1440

        const val suggestedCameraPictureSizeWidth = 1920
        const val suggestedCameraPictureSizeHeight = 1440

        const val cameraPreviewFormat = ImageFormat.NV21

        @JvmStatic
        private fun getSupportedSizeWithScaleRatio(supportedSizes: MutableList<Camera.Size>, scaleRatio: Double): List<Camera.Size> {

            // Returns an empty list when no supported size matches the ratio, and
            // getCameraBestPreviewSize then returns null.
            val result = ArrayList<Camera.Size>()
            result.clear()

            for (nextSize in supportedSizes) {
                val nextRatio = getCameraRatio(nextSize.width, nextSize.height);
                if (Math.abs(nextRatio - scaleRatio) < cameraScaleRatioPrecision) {
                    result.add(nextSize)
                }
            }
            Timber.d("getSupportedSizeWithScaleRatio supportedSizes:$supportedSizes, result:$result")
            return result;
        }

        @JvmStatic
        fun getCameraRatio(width: Int, height: Int) : Double {
            val result = if (width > height) {
                width.toDouble() / height
            } else {
                height.toDouble() / width
            }
            Timber.d("[CPS] getCameraRatio for maxW:$width, maxH:$height is:$result")
            return result;
        }

        @JvmStatic
        fun getCameraBestPreviewSize(cameraParameters: Camera.Parameters, maxWidth: Int, maxHeight: Int, scaleRatio: Double): Camera.Size? {

            val supportedSizes = getSupportedSizeWithScaleRatio(cameraParameters.supportedPreviewSizes, scaleRatio)

            var result: Camera.Size? = null;

            // first try to find size not bigger than wants
            for (nextSize in supportedSizes) {
                // Keeps the largest area within both bounds. Because the comparison is strict, the
                // first of several sizes with equal area wins.
                if (nextSize.width <= maxWidth && nextSize.height <= maxHeight) {
                    if (result == null || (nextSize.width * nextSize.height) > (result.width * result.height)) {
                        result = nextSize;
                    }
                }
            }

            // in case nothing found - take the largest supported size
            if (result == null) {
                for (nextSize in supportedSizes) {
                    if (result == null || (nextSize.width * nextSize.height) > (result.width * result.height)) {
                        result = nextSize;
                    }
                }
            }

            Timber.d("[CPS] getCameraBestPreviewSize for maxW:$maxWidth, maxH:$maxHeight is:" + result?.sizeToString())

            return result;
        }

        @JvmStatic
        fun getCameraPreviewCallbackBufferSize(internalFormat: Int, previewWidth: Int, previewHeight: Int): Int {
            val size = if (internalFormat == ImageFormat.YV12) {
                // NOTE: the Y plane row stride is the width rounded up to 16,
                // each of the two chroma planes has half of that stride (again rounded up to 16)
                // and half the height
                val CALLBACK_BUFFER_ROW_ALIGN = 16
                // Example for YV12 at 168x120: the Y stride rounds 168 up to 176, so Y takes 21120
                // bytes. Half of 176 is 88, which rounds up to 96, so each chroma plane is 96 × 60
                // = 5760 bytes, and the total is 32640.
                val yPlaneRowStride = Math.ceil(previewWidth.toDouble() / CALLBACK_BUFFER_ROW_ALIGN.toDouble()).toInt() * CALLBACK_BUFFER_ROW_ALIGN;
                val yPlaneHeight = previewHeight
                val yPlaneSize = yPlaneRowStride * yPlaneHeight
                val uPlaneRowStride = Math.ceil((yPlaneRowStride / 2) / CALLBACK_BUFFER_ROW_ALIGN.toDouble()).toInt() * CALLBACK_BUFFER_ROW_ALIGN
                val uPlaneSize = uPlaneRowStride * yPlaneHeight / 2
                yPlaneSize + uPlaneSize * 2 // with UV plane
            } else {
                // Other formats use bits per pixel. For example, NV21 at 320x240 gives 320 × 240 ×
                // 12 / 8 = 115200 bytes.
                previewWidth * previewHeight * ImageFormat.getBitsPerPixel(internalFormat) / 8;
            }

            Timber.d("[${this.hashCode()}] [AV] getCameraPreviewCallbackBufferSize:$size format:$internalFormat, width:$previewWidth, height:$previewHeight")
            return size
        }

        @JvmStatic
        fun getAllCameraInfo(permissionMonitor : PermissionsComponent) : String {
            val buffer = StringBuilder("AllCameraInfo{")
            try {
                // Cameras are opened only when the camera permission is granted. Each wrapper is
                // initialised at the minimum 4:3 size, described through its toString and closed
                // before the next camera is opened.
                if (permissionMonitor.isPermissionGranted(Manifest.permission.CAMERA)) {
                    for (i in 0 until Camera.getNumberOfCameras()) {
                        val cameraWrapper = CameraWrapper(i)
                        cameraWrapper.init(minimumCameraPreviewSizeWidth, minimumCameraPreviewSizeHeight, cameraScaleRatio43)
                        buffer.append("\nCamera id:").append(i).append(cameraWrapper)
                        cameraWrapper.close()
                    }
                } else {
                    buffer.append("\nNO CAMERA PERMISSION!")
                }
                buffer.append("\n}")
            } catch (e: java.lang.Exception) {
                Timber.w("Error during getAllCameraInfo:$e")
                buffer.append("Error during getAllCameraInfo:").append(e.toString())
            }
            return buffer.toString()
        }

        @JvmStatic
        external fun trimYuv420888PaddingJNI(inputP0: ByteArray, inputP0Length: Int, inputP2: ByteArray, inputP2Length: Int, rowStride: Int, imageWidth: Int, imageHeight: Int, output: ByteArray, outputLength: Int)

        @JvmStatic
        external fun rescaleNV21NearestNeighbourJNI(inputWidth: Int, inputHeight: Int, input: ByteArray, outputWidth: Int, outputHeight: Int, output: ByteArray)
    }
}
