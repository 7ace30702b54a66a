package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Stand-in for the PhotoView library's zoomable image view (com.github.chrisbanes.photoview; not served
 * by Maven Central). The PDF viewer's pages (ViewPdfViewerPageItemBinding, PageViewHolder) inflate it
 * from view_pdf_viewer_page_item.xml and set each rendered page with setImageBitmap. The image is fitted
 * into the view and centred; a pinch zooms it between 1x and 3x around the fingers, a drag pans a zoomed
 * image without leaving a gap at its edges, and a double tap zooms to 2x at the tap or back to the fit.
 * A new image starts again at the fit.
 */
open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private val baseMatrix = Matrix()
    private val zoomMatrix = Matrix()
    private val drawMatrix = Matrix()
    private val values = FloatArray(9)

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomBy(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scaleDetector.isInProgress) return false
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            val scale = currentZoom()
            if (scale < MID_SCALE) zoomBy(MID_SCALE / scale, e.x, e.y) else zoomBy(MIN_SCALE / scale, e.x, e.y)
            return true
        }
    })

    /** False while the ImageView constructor runs (it may set an image before these fields exist). */
    private var ready = false

    init {
        super.setScaleType(ScaleType.MATRIX)
        ready = true
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (ready) resetZoom()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resetZoom()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (drawable == null) return super.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // While zoomed in, the gesture is ours: the list around the page must not scroll it away.
        parent?.requestDisallowInterceptTouchEvent(currentZoom() > MIN_SCALE)
        return true
    }

    private fun currentZoom(): Float {
        zoomMatrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    private fun zoomBy(factor: Float, focusX: Float, focusY: Float) {
        val target = (currentZoom() * factor).coerceIn(MIN_SCALE, MAX_SCALE)
        val applied = target / currentZoom()
        zoomMatrix.postScale(applied, applied, focusX, focusY)
        applyMatrix()
    }

    private fun resetZoom() {
        zoomMatrix.reset()
        baseMatrix.reset()
        val image = drawable ?: return
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        val imageWidth = image.intrinsicWidth
        val imageHeight = image.intrinsicHeight
        if (viewWidth > 0 && viewHeight > 0 && imageWidth > 0 && imageHeight > 0) {
            baseMatrix.setRectToRect(
                RectF(0f, 0f, imageWidth.toFloat(), imageHeight.toFloat()),
                RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
        applyMatrix()
    }

    /** Keeps the shown image over the view: no gap at an edge while it is larger, centred while smaller. */
    private fun applyMatrix() {
        val image = drawable
        if (image != null) {
            drawMatrix.set(baseMatrix)
            drawMatrix.postConcat(zoomMatrix)
            val rect = RectF(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat())
            drawMatrix.mapRect(rect)
            val viewWidth = (width - paddingLeft - paddingRight).toFloat()
            val viewHeight = (height - paddingTop - paddingBottom).toFloat()
            zoomMatrix.postTranslate(correction(rect.left, rect.right, viewWidth), correction(rect.top, rect.bottom, viewHeight))
        }
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(zoomMatrix)
        imageMatrix = drawMatrix
    }

    private fun correction(start: Float, end: Float, size: Float): Float = when {
        end - start <= size -> (size - (end - start)) / 2 - start
        start > 0 -> -start
        end < size -> size - end
        else -> 0f
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MID_SCALE = 2f
        const val MAX_SCALE = 3f
    }
}
