package app.phone

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.View

/**
 * Draws the inflated view at the size of the activity's decor view into a bitmap
 * and returns that bitmap flipped vertically.
 */
fun captureView(inflatedView: View, activity: Activity): Bitmap {
    // The decor view must already be measured; before that these are 0, and createBitmap throws
    // for zero width or height.
    val width = activity.getDecorWidth()
    val height = activity.getDecorHeight()
    inflatedView.measure(width, height)
    inflatedView.layout(0, 0, width, height)

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    inflatedView.draw(Canvas(bitmap))

    val matrix = Matrix()
    // A y scale of -1 reverses row order, so the top row becomes the bottom.
    matrix.postScale(1f, -1f)
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

private fun Activity.getDecorHeight(): Int {
    return window.decorView.measuredHeight
}

private fun Activity.getDecorWidth(): Int {
    return window.decorView.measuredWidth
}
