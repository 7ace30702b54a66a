/*
 * Translates the arrow horizontally by the bitmap's full width.
 */
package com.zennotor.vcc.android.helpers

import android.graphics.Bitmap

class PelvitorPresentationArrowTranslator: PresentationArrowTranslator {

    override fun getTranslationX(arrowBitmap: Bitmap) = arrowBitmap.width
}
