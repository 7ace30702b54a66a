/*
 * Wraps a media Image and its rotation in degrees into an InputImage.
 */
package com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode

import android.media.Image
import vision.InputImage

class InputImageMapper {

    fun toInputImage(
        image: Image,
        rotationDegrees: Int
    ): InputImage {
        return InputImage.fromMediaImage(image, rotationDegrees)
    }
}
