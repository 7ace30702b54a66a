/*
 * Draws an Android Drawable as a Compose Painter. When Compose remembers the painter, it attaches
 * a Drawable.Callback and starts any Animatable. Forgetting or abandoning the painter stops the
 * animation and detaches the callback. When the drawable invalidates itself, the callback bumps a
 * snapshot-state counter and refreshes the intrinsic size. onDraw reads that counter, so every
 * invalidation triggers a redraw. Frame scheduling goes through the shared main-thread Handler.
 */
package app.drawable.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A [Painter] which draws an Android [Drawable], supporting updates from [Animatable] instances.
 */
class DrawablePainter(
  val drawable: Drawable,
) : Painter(),
  RememberObserver {
  /**
   * The value itself is never used. Reading it in onDraw subscribes the draw to invalidations.
   */
  private var invalidateCount by mutableStateOf(0)

  /**
   * This is snapshot state, so anything reading intrinsicSize is notified when an invalidation
   * reports a new intrinsic size.
   */
  private var intrinsicSizeState by mutableStateOf(intrinsicSizeOf(drawable))

  /**
   * Kept in a field because Drawable holds its callback only through a weak reference.
   */
  private val callback by lazy {
    Callback()
  }

  init {
    // Size the drawable to its intrinsic size when it has one.
    if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
      drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }
  }

  override fun applyAlpha(alpha: Float): Boolean {
    // The 0..1 alpha is scaled to 0..255. For example, 0.5 becomes 127.5, which rounds to 128.
    // Returning true tells Painter that alpha is already handled by the drawable.
    drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
    return true
  }

  override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
    drawable.colorFilter = colorFilter?.asAndroidColorFilter()
    return true
  }

  /**
   * An abandoned painter was never remembered. Running the forget path still leaves the drawable
   * stopped and detached.
   */
  override fun onAbandoned() {
    onForgotten()
  }

  override fun onRemembered() {
    drawable.callback = callback
    // The second argument asks the drawable to restart any animation from its first frame.
    drawable.setVisible(true, true)

    if (drawable is Animatable) {
      drawable.start()
    }
  }

  override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
    return drawable.setLayoutDirection(
      when (layoutDirection) {
        LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
        LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
      },
    )
  }

  override fun onForgotten() {
    if (drawable is Animatable) {
      drawable.stop()
    }

    // Clearing the callback stops later invalidations from reaching this painter.
    drawable.setVisible(false, false)
    drawable.callback = null
  }

  override val intrinsicSize: Size
    get() = intrinsicSizeState

  override fun DrawScope.onDraw() {
    drawIntoCanvas { canvas ->
      // Reading the counter makes every invalidation trigger a redraw
      @Suppress("UNUSED_EXPRESSION")
      invalidateCount

      // Update the Drawable's bounds to match the current target DrawScope's bounds
      drawable.setBounds(0, 0, this@onDraw.size.width.roundToInt(), this@onDraw.size.height.roundToInt())

      // Draw into the provided canvas
      try {
        // save and restore keep any canvas changes the drawable makes from leaking into later
        // drawing, even if draw throws.
        canvas.save()
        drawable.draw(canvas.nativeCanvas)
      } finally {
        canvas.restore()
      }
    }
  }

  private inner class Callback : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
      // Writing the counter invalidates the onDraw read of it, which schedules a redraw.
      invalidateCount++
      intrinsicSizeState = intrinsicSizeOf(drawable)
    }

    override fun scheduleDrawable(
      d: Drawable,
      what: Runnable,
      time: Long,
    ) {
      // Drawables pass times on the uptimeMillis clock, which is the base that postAtTime expects.
      getMainHandler().postAtTime(what, time)
    }

    override fun unscheduleDrawable(
      d: Drawable,
      what: Runnable,
    ) {
      getMainHandler().removeCallbacks(what)
    }
  }
}
