/*
 * Creates QrCameraViewViewModel for Dagger; the constructor takes no arguments, so get,
 * newInstance and create just return a new or shared instance.
 */
package com.calnono.one.pl.qrcode.ui.feature.operative.cameraview

import dagger.internal.Factory as e_2

internal object QrCameraViewViewModel_Factory : e_2<QrCameraViewViewModel> {
    override fun get(): QrCameraViewViewModel {
        return newInstance()
    }

    @JvmStatic
    fun newInstance(): QrCameraViewViewModel {
        return QrCameraViewViewModel()
    }

    @JvmStatic
    fun create(): QrCameraViewViewModel_Factory {
        return this
    }
}
