/*
 * Adds a lazily built Close vector icon as an extension property on Icons.Filled. On first access
 * the getter builds a 24dp icon with a single filled path and saves it in the private _close, and
 * each later read returns that saved instance instead of building again.
 */
package icons2

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap as t1_2
import androidx.compose.ui.graphics.StrokeJoin as u1_2
import androidx.compose.ui.graphics.Color as v0_2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons.Filled as b_3

public val b_3.Close: ImageVector
    get() {
        // After the first build this check returns the cached ImageVector and skips the builder
        // entirely.
        if (_close != null) {
            return _close!!
        }
        // Viewport and default size are both 24, so path coordinates map one to one onto dp.
        _close = Builder(name = "Rounded.Close", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With stroke set to null only the solid fill is painted; the stroke settings have
            // nothing to apply to.
            path(fill = SolidColor(v0_2.b.a()), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = t1_2.a.a(), strokeLineJoin = u1_2.a.a(), strokeLineMiter = 1.0f,
                    pathFillType = DefaultFillType) {
                i(18.3f, 5.71f)
                c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                g(12.0f, 10.59f)
                g(7.11f, 5.7f)
                c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                g(10.59f, 12.0f)
                g(5.7f, 16.89f)
                c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                c(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                g(12.0f, 13.41f)
                h(4.89f, 4.89f)
                c(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                c(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                g(13.41f, 12.0f)
                h(4.89f, -4.89f)
                c(0.38f, -0.38f, 0.38f, -1.02f, 0.0f, -1.4f)
                close()
            }
        }.build()
        return _close!!
    }

/**
 * Holds the built Close icon; it starts null and only the getter above assigns it.
 */
private var _close: ImageVector? = null
