package com.dorrebex.android.toolkit.graphics

import android.graphics.Bitmap
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import com.dorrebex.android.toolkit.ContextProvider
import com.dorrebex.android.toolkit.resources

/**
 * Contains helper methods for [Bitmap] class.
 *
 */
interface BitmapExtensions : ContextProvider {

    /**
     * Creates a circular drawable from [Bitmap].
     */
    fun Bitmap.toCircularDrawable(): RoundedBitmapDrawable =
        toCircularDrawable(resources)
}
