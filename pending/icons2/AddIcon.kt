/*
 * Adds a lazily built Add vector icon as an extension property on Icons.Filled. The getter builds
 * a 24dp icon holding one filled path, keeps it in the private file-level _add, and returns that
 * stored instance on every later read.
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

public val b_3.Add: ImageVector
    get() {
        // Once _add is set, the builder below is skipped and the same ImageVector comes back.
        if (_add != null) {
            return _add!!
        }
        // A 24 by 24 viewport drawn at 24dp means one path unit equals one dp at default size.
        _add = Builder(name = "Rounded.Add", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(v0_2.b.a()), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = t1_2.a.a(), strokeLineJoin = u1_2.a.a(), strokeLineMiter = 1.0f,
                    pathFillType = DefaultFillType) {
                i(18.0f, 13.0f)
                f(-5.0f)
                l(5.0f)
                c(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                j(-1.0f, -0.45f, -1.0f, -1.0f)
                l(-5.0f)
                e(6.0f)
                c(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                j(0.45f, -1.0f, 1.0f, -1.0f)
                f(5.0f)
                k(6.0f)
                c(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                j(1.0f, 0.45f, 1.0f, 1.0f)
                l(5.0f)
                f(5.0f)
                c(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                j(-0.45f, 1.0f, -1.0f, 1.0f)
                close()
            }
        }.build()
        return _add!!
    }

/**
 * Cache for the Add icon, null until the getter first builds it; only that getter assigns it.
 */
private var _add: ImageVector? = null
