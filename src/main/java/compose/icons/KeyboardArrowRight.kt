/*
 * Provides a 24 by 24 dp right-pointing chevron icon as an extension on the auto-mirrored filled
 * icon set. The first read builds the vector and stores it in a file-private field. Later reads
 * return that same ImageVector. Because the field is plain and unsynchronized, two simultaneous
 * first reads may each build an icon, and the last one wins.
 */
package compose.icons

import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons.AutoMirrored.Filled as AmountAndRecipientAction
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path

private var cachedIcon: ImageVector? = null

val AmountAndRecipientAction.KeyboardArrowRight: ImageVector
    get() {
        // A non-null cache short-circuits the builder, so the vector is built at most once per
        // process in single-threaded use.
        cachedIcon?.let { return it }

        // The viewport matches the 24 dp size, so one path unit equals one dp. autoMirror lets
        // layouts flip the arrow for right-to-left text.
        return ImageVector.Builder(
            name = "AutoMirrored.Filled.KeyboardArrowRight",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true,
        ).apply {
            // A single black, non-zero-filled shape with no stroke; the stroke settings have no
            // visible effect while stroke is null.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outline trace: (8.59,16.59) to the inner tip (13.17,12), up to (8.59,7.41), then
                // (10,6), to the outer tip (16,12), down to (10,18), and back to the start.
                moveTo(8.59f, 16.59f)
                lineTo(13.17f, 12f)
                lineTo(8.59f, 7.41f)
                lineTo(10f, 6f)
                lineToRelative(6f, 6f)
                lineToRelative(-6f, 6f)
                lineToRelative(-1.41f, -1.41f)
                close()
            }
        }.build().also {
            // Stores the freshly built vector so every later read returns this same object.
            cachedIcon = it
        }
    }
