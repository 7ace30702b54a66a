/*
 * Draws nothing and reports no intrinsic size. rememberDrawablePainter returns it for a null
 * drawable.
 */
package app.drawable.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

internal object EmptyPainter : Painter() {
  override val intrinsicSize: Size
    get() = Size.Unspecified

  @Suppress("EmptyFunctionBlock")
  override fun DrawScope.onDraw() {
  }
}
