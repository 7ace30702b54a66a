package app.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.zennotor.vcc.android.helpers.DeviceInfoHelper

/**
 * Draws the target view into a bitmap of its size; a view with no size yet gives null.
 */
class BitmapCapturerImpl(context: Context) : BitmapCapturer {
    override suspend fun captureBitmap(target: View): Bitmap? {
        if (target.width == 0 || target.height == 0) return null
        return DeviceInfoHelper.getScreenshot(target)
    }
}
