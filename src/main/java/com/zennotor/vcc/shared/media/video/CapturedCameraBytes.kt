/*
 * Bundles one captured video frame's raw bytes with its preview size, pixel format and the
 * CameraWrapper it came from. The two create factories in the Creator companion build an instance
 * either from a CameraWrapper's current parameters or from an android.media.Image. equals and
 * hashCode are overridden together, so two instances with the same byte content compare and hash
 * alike.
 */
package com.zennotor.vcc.shared.media.video

import android.media.Image

import com.zennotor.vcc.android.encoding.jpeg.common.ImageSize

internal data class CapturedCameraBytes(
    val cameraWrapper: CameraWrapper?,
    val capturedBytes: ByteArray?,
    val previewSize: ImageSize?,
    val previewFormat: Int?
) {

    // Compares the captured bytes by content rather than by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CapturedCameraBytes

        if (cameraWrapper != other.cameraWrapper) return false
        if (capturedBytes != null) {
            if (other.capturedBytes == null) return false
            if (!capturedBytes.contentEquals(other.capturedBytes)) return false
        } else if (other.capturedBytes != null) return false
        if (previewSize != other.previewSize) return false
        if (previewFormat != other.previewFormat) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cameraWrapper?.hashCode() ?: 0
        // contentHashCode keeps hashing consistent with the content-based equals, so arrays with
        // equal bytes give the same hash.
        result = 31 * result + (capturedBytes?.contentHashCode() ?: 0)
        result = 31 * result + (previewSize?.hashCode() ?: 0)
        // The format value itself is the hash term, and null contributes 0.
        result = 31 * result + (previewFormat ?: 0)
        return result
    }

    companion object Creator {

        /**
         * Factory method to create instance of [CapturedCameraBytes]
         *
         * @param cameraWrapper [CameraWrapper?]
         * @param capturedBytes [ByteArray?]
         * @return [CapturedCameraBytes]
         */
        fun create(cameraWrapper: CameraWrapper?, capturedBytes: ByteArray?): CapturedCameraBytes {
            val parameters = cameraWrapper?.parameters
            // Size and format are filled only when the wrapper has parameters and is not released;
            // otherwise both stay null while the bytes are still kept.
            val previewSize: ImageSize?
            val previewFormat: Int?
            if (parameters != null && cameraWrapper != null && !cameraWrapper.isReleased) {
                previewSize = ImageSize(
                    parameters.previewSize.width,
                    parameters.previewSize.height
                )
                previewFormat = parameters.previewFormat
            } else {
                previewSize = null
                previewFormat = null
            }
            return CapturedCameraBytes(cameraWrapper, capturedBytes, previewSize, previewFormat)

        }

        /**
         * Factory method to create instance of [CapturedCameraBytes] based on an [Image]
         *
         * @param image [Image]
         * @return [CapturedCameraBytes]
         */
        fun create(image: Image?): CapturedCameraBytes {
            var capturedBytes: ByteArray? = null
            var previewSize: ImageSize? = null
            var previewFormat: Int? = null

            // A null image yields an instance whose fields are all null.
            if (image != null) {

                // Only plane 0's backing array is taken; bytes of any further planes are not
                // included.
                val buffer = image.planes[0].buffer
                capturedBytes = buffer.array()
                previewSize = ImageSize(image.width, image.height)
                previewFormat = image.format
            }

            // The Image path has no camera, so cameraWrapper is null for every instance built
            // here.
            return CapturedCameraBytes(null, capturedBytes, previewSize, previewFormat)
        }
    }
}
