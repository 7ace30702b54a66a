/*
 * Callbacks a camera preview receives to swap cameras or resize itself.
 */
package com.zennotor.vcc.android.feature.onlinelegitimationprocess

interface CameraPreviewListener {
    fun onSwapCameraRequested()

    fun onChangeCameraPreview(maximize: Boolean)
}
