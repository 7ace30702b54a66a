/*
 * A ConstraintLayout that can draw a dashed vertical line behind its content. The line's colour,
 * stroke width and dash lengths are read from styled XML attributes, with built-in defaults used
 * when an attribute is missing. After inflation, the first child becomes the anchor, and the line
 * is drawn at the anchor's horizontal centre. Drawing happens only while drawLine is true, which
 * is false by default.
 */
package com.calnono.one.cards.ui.feature.operative.easypay

import app.resources.LayoutIds
import app.resources.StyleableIds
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.activity.result.ColorIds
import app.logging3.Logger2 as Logger
import util.extensions.logTag

class EasyPayFeeCalendarViewNew(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private var paint: Paint? = null
    private var dashPathEffect: DashPathEffect? = null
    private var anchorView: View? = null

    /**
     * The values below are used when an attribute is missing. The dimension defaults are raw pixel
     * values.
     */
    private var lineColor = ContextCompat.getColor(context, ColorIds.lineColor)
    private var strokeWidth = 2f
    private var dashOn = 3f
    private var dashOff = 8f

    var drawLine: Boolean = false

    init {
        // The init parameters are read here, before setupPaint builds the Paint from them.
        init(attrs, LayoutIds.defStyle, 0)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        if (attrs != null) {
            // recycle is called right after the attributes are read, so the TypedArray is not used
            // again afterwards.
            context.theme.obtainStyledAttributes(
                attrs, StyleableIds.EasyPayFeeCalendarViewNew, defStyleAttr, defStyleRes
            ).apply {
                applyAttributes(this)
                recycle()
            }
        }
        setupPaint()
    }

    private fun applyAttributes(a: TypedArray) {
        // If reading fails partway, the values already read are kept and the rest keep their
        // defaults, because the exception is only logged.
        try {
            lineColor = a.getColor(StyleableIds.lineColor, lineColor)
            strokeWidth = a.getDimension(StyleableIds.strokeWidth, strokeWidth)
            dashOff = a.getDimension(StyleableIds.dashOff, dashOff)
            dashOn = a.getDimension(StyleableIds.dashOn, dashOn)
        } catch (e: Exception) {
            Logger.logError(
                logTag(),
                "Exception at applyAttrs(), exception = ${e.message} ",
                e
            )
        }
    }

    private fun setupPaint() {
        // Without this call, a ViewGroup skips onDraw, and the line would never be drawn.
        setWillNotDraw(false)
        paint = Paint().apply {
            color = lineColor
        }
        paint?.strokeWidth = strokeWidth
        val intervals = floatArrayOf(dashOn, dashOff)
        // The intervals alternate between dashOn drawn and dashOff skipped. The phase of 50 shifts
        // where the pattern starts along the line.
        dashPathEffect = DashPathEffect(intervals, 50f)
        // Renders this view through a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawLine) {
            // Dashed vertical line from the bottom of this view up to the anchor's height, centred on the anchor
            anchorView?.let {
                paint?.pathEffect = dashPathEffect
                val height = it.height.toFloat()
                val totalHeight = this.height.toFloat()
                // For example, an anchor at x=100 with width 40 gives x=120. In a view 300 tall
                // with an anchor 60 tall, the line runs from y=300 to y=60.
                val startX = it.x + (it.width / 2f)
                val startY = totalHeight
                val endX = it.x + (it.width / 2f)
                val endY = height
                canvas.drawLine(startX, startY, endX, endY, paint!!)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only the first child is taken as the anchor. With no children, the anchor stays null and
        // onDraw draws nothing.
        if (anchorView == null) {
            getChildAt(0)?.let { anchorView = it }
        }
    }
}
