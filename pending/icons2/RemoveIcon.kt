/*
 * Adds a lazily built Remove vector icon as an extension property on Icons.Filled. The getter
 * creates a 24dp icon with one filled path on first use, stores it in the private _remove, and
 * hands back that stored instance on every later access.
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

public val b_3.Remove: ImageVector
    get() {
        // A non-null cache means the icon was already built, so it is returned as is.
        if (_remove != null) {
            return _remove!!
        }
        _remove = Builder(name = "Rounded.Remove", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(v0_2.b.a()), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = t1_2.a.a(), strokeLineJoin = u1_2.a.a(), strokeLineMiter = 1.0f,
                    pathFillType = DefaultFillType) {
                i(18.0f, 13.0f)
                e(6.0f)
                c(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                j(0.45f, -1.0f, 1.0f, -1.0f)
                f(12.0f)
                c(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                j(-0.45f, 1.0f, -1.0f, 1.0f)
                close()
            }
        }.build()
        return _remove!!
    }

/**
 * File-private cache for the Remove icon, null until first access; only the getter writes it.
 */
private var _remove: ImageVector? = null
