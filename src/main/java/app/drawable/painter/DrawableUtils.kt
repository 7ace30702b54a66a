/*
 * Supports DrawablePainter with a lazily created main-looper Handler and a conversion from a
 * drawable's intrinsic dimensions to a Compose Size. rememberDrawablePainter chooses a Painter for
 * a drawable and keeps it across recompositions until a different drawable instance is passed.
 */
package app.drawable.painter

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

private val sharedMainHandler: Handler by lazy(mode = LazyThreadSafetyMode.NONE) {
  Handler(Looper.getMainLooper())
}

internal fun getMainHandler(): Handler = sharedMainHandler

internal fun intrinsicSizeOf(drawable: Drawable): Size {
  // A drawable reports a negative width or height when it has no intrinsic size, and either one
  // being negative yields Size.Unspecified.
  return if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
    Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
  } else {
    Size.Unspecified
  }
}

@Composable
fun rememberDrawablePainter(drawable: Drawable?): Painter = remember(drawable) {
  when (drawable) {
    null -> EmptyPainter
    is ColorDrawable -> ColorPainter(Color(drawable.color))
    else -> DrawablePainter(drawable.mutate())
  }
}
