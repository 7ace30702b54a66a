/*
 * Dims a camera preview everywhere except a centred rounded window, then draws four guide lines
 * and an outline around that window. Sizes are read once from styled attributes at construction,
 * while colours come from resources and can be changed later through setters that invalidate. Each
 * onDraw recomputes the window from the current view size, so no layout hook is needed.
 */
package com.zennotor.vcc.android.widget.mivoza

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.zennotor.vcc.android.ColorIds
import com.zennotor.vcc.android.StyleableIds

class DocumentCameraPreviewMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val maskPaint: Paint
    private val linesPaint: Paint
    private val strokePaint: Paint

    private val previewRect = RectF()

    private val srcXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    private val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    private var margin = 0f
    private var cornerRadius = 0f

    private var lineOffsetY = 0f
    private var lineOffsetX = 0f

    var backgroundEnabled: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    init {
        maskPaint = Paint()
            .apply {
                color = ContextCompat.getColor(context, ColorIds.documentMaskBackground)
                isAntiAlias = true
            }

        linesPaint = Paint()
            .apply {
                color = ContextCompat.getColor(context, ColorIds.documentMaskLines)
                isAntiAlias = true
            }

        strokePaint = Paint()
            .apply {
                style = Paint.Style.STROKE
            }

        // An offscreen software layer lets the CLEAR pass erase mask pixels to transparent, so
        // whatever lies behind the view shows through the window.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // Absent attributes default to 0, and a stroke width of 0 draws a one-pixel hairline; the
        // finally block recycles the TypedArray even when a read throws.
        context.theme.obtainStyledAttributes(attrs, StyleableIds.DocumentCameraPreviewMask, 0, 0).apply {
            try {
                margin =
                    getDimension(StyleableIds.DocumentCameraPreviewMask_margin, 0f)
                cornerRadius =
                    getDimension(StyleableIds.DocumentCameraPreviewMask_cornerRadius, 0f)
                strokePaint.strokeWidth =
                    getDimension(StyleableIds.DocumentCameraPreviewMask_strokeWidth, 0f)
                lineOffsetX =
                    getDimension(StyleableIds.DocumentCameraPreviewMask_lineOffsetX, 0f)
                lineOffsetY =
                    getDimension(StyleableIds.DocumentCameraPreviewMask_lineOffsetY, 0f)
            } finally {
                recycle()
            }

        }
    }

    override fun onDraw(canvas: Canvas) {
        val cx = (width / 2).toFloat()
        val cy = (height / 2).toFloat()
        // The window fills the width minus both margins and its height is width / 0.71: width 1000
        // and margin 50 give w 900 and h about 1268, centred on the view; the height is not
        // clamped to the view's height.
        val w = width - (margin * 2)
        val h = w / 0.71f
        previewRect.set((cx - (w / 2f)), (cy - (h / 2f)), (cx + (w / 2f)), (cy + (h / 2f)))

        if (backgroundEnabled) {
            // SRC paints the mask colour over the whole view, then CLEAR on the same paint erases
            // the rounded window; in the reverse order the fill would cover the hole again.
            maskPaint.xfermode = srcXfermode
            canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), maskPaint)
            maskPaint.xfermode = clearXfermode
            canvas.drawRoundRect(previewRect, cornerRadius, cornerRadius, maskPaint)
        }

        // Drawn after the clear so lines and outline stay visible inside the window, and drawn
        // even when backgroundEnabled is false.
        drawGuideLines(canvas, previewRect, cy, cx)
        canvas.drawRoundRect(previewRect, cornerRadius, cornerRadius, strokePaint)
    }

    /**
     * Vertical lines sit at cx ± lineOffsetX and span the window's full height; horizontal lines
     * sit at cy ± lineOffsetY and span its full width, so offsets beyond half the window place
     * lines outside it.
     */
    private fun drawGuideLines(canvas: Canvas, previewRect: RectF, cy: Float, cx: Float) {
        val leftLine = cx - lineOffsetX
        val rightLine = cx + lineOffsetX
        val topLine = cy - lineOffsetY
        val bottomLine = cy + lineOffsetY
        canvas.drawLine(leftLine, previewRect.top, leftLine, previewRect.bottom, linesPaint)
        canvas.drawLine(rightLine, previewRect.top, rightLine, previewRect.bottom, linesPaint)
        canvas.drawLine(previewRect.left, topLine, previewRect.right, topLine, linesPaint)
        canvas.drawLine(previewRect.left, bottomLine, previewRect.right, bottomLine, linesPaint)
    }

    fun setLinesColor(@ColorInt color: Int) {
        linesPaint.color = color
        invalidate()
    }

    fun setStrokeColor(@ColorInt color: Int) {
        strokePaint.color = color
        invalidate()
    }

    companion object
}
