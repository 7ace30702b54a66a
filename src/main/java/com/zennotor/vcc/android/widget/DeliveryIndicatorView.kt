/*
 * Draws a small filled dot whose color the caller sets, and shows it as a ring until it is marked
 * delivered. The geometry is worked out once, on first draw, from a fixed 8dp square. setDelivered
 * stores the flag and asks for a redraw, which onDraw then reads.
 */
package com.zennotor.vcc.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import kotlin.math.min

class DeliveryIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
  View(context, attrs, defStyle) {
  private var delivered: Boolean = false

  init {
    // A software layer gives the view its own bitmap, so the SRC_OUT circle in onDraw cuts a hole
    // that shows the pixels behind it.
    setLayerType(LAYER_TYPE_SOFTWARE, null)
  }

  private val fillPaint =
    Paint().apply {
      isDither = true
      isAntiAlias = true
      style = Paint.Style.FILL
    }
  private val clearPaint =
    Paint().apply {
      isDither = true
      isAntiAlias = true
      xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    }

  /**
   * These lazy values are fixed at first use from the measured size, so any later change in size
   * is not reflected. At density 2 the view is 16px, giving center 8, radius 8 and inner radius 4.
   */
  private val centerX by lazy { (width / 2).toFloat() }
  private val centerY by lazy { (height / 2).toFloat() }
  private val radius by lazy { min(this.width / 2, this.height / 2).toFloat() }
  private val insideRadius by lazy { radius - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f,
    resources.displayMetrics) }

  override fun onDraw(canvas: Canvas) {
    canvas.drawCircle(centerX, centerY, radius, fillPaint)
    // Until delivered, the inner circle is cut out so only a ring remains
    if (!delivered) canvas.drawCircle(centerX, centerY, insideRadius, clearPaint)
  }

  /**
   * The measure specs are ignored, so the parent cannot resize the dot.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    setMeasuredDimension(
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt(),
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt())
  }

  /**
   * This does not invalidate, so the new color appears at the next redraw.
   */
  fun setColor(@ColorInt color: Int) {
    fillPaint.color = color
  }

  fun setDelivered(delivered: Boolean) {
    this.delivered = delivered
    // postInvalidate lets callers off the UI thread trigger the redraw.
    postInvalidate()
  }
}
