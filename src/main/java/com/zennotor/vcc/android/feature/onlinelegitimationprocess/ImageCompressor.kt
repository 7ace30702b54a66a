/*
 * Contract producing resized, orientation-fixed image bytes; mirroring defaults to off.
 */
package com.zennotor.vcc.android.feature.onlinelegitimationprocess

interface ImageCompressor {
    fun compressAndFixOrientation(target: ByteArray, width: Int, height: Int, quality: Int, mirror: Boolean = false): ByteArray
}
