package app.bitmap

import android.graphics.Bitmap
import android.view.View

/**
 * Simple interface for getting a Bitmap from a target View
 */
interface BitmapCapturer {
    /**
     * The result is nullable, so callers must handle a missing bitmap.
     */
    suspend fun captureBitmap(target: View): Bitmap?
}
