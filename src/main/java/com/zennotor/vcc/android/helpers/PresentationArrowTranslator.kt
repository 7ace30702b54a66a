/*
 * Declares how a horizontal translation is derived from an arrow bitmap.
 */
package com.zennotor.vcc.android.helpers

import android.graphics.Bitmap

interface PresentationArrowTranslator {
    fun getTranslationX(arrowBitmap: Bitmap): Int
}
