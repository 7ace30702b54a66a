package app.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Draws the target view into a bitmap of its size; a view with no size yet gives null.
 */
class BitmapCapturerImpl(context: Context) : BitmapCapturer {
    override suspend fun captureBitmap(target: View): Bitmap? {
        if (target.width == 0 || target.height == 0) return null
        return Bitmap.createBitmap(target.width, target.height, Bitmap.Config.ARGB_8888).also { target.draw(Canvas(it)) }
    }
}
