package attach

import android.graphics.Matrix
import android.graphics.RectF
import android.widget.ImageView

/**
 * Keeps the image of an ImageView fitted and centred inside the view. update() is called after the
 * view's bitmap changed size (ScreenRenderer calls it when the shared-screen buffer was replaced).
 */
class ImageAttacher(private val imageView: ImageView) {

    init {
        imageView.scaleType = ImageView.ScaleType.MATRIX
        imageView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> update() }
    }

    fun update() {
        val drawable = imageView.drawable ?: return
        val viewWidth = (imageView.width - imageView.paddingLeft - imageView.paddingRight).toFloat()
        val viewHeight = (imageView.height - imageView.paddingTop - imageView.paddingBottom).toFloat()
        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val drawableHeight = drawable.intrinsicHeight.toFloat()
        if (viewWidth <= 0f || viewHeight <= 0f || drawableWidth <= 0f || drawableHeight <= 0f) {
            return
        }

        val matrix = Matrix()
        matrix.setRectToRect(
            RectF(0f, 0f, drawableWidth, drawableHeight),
            RectF(0f, 0f, viewWidth, viewHeight),
            Matrix.ScaleToFit.CENTER
        )
        imageView.imageMatrix = matrix
    }
}
