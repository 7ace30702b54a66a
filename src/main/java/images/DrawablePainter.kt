package images

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import app.drawable.painter.rememberDrawablePainter

/**
 * A painter for the drawable resource of any kind (vector, bitmap or shape), through the tree's
 * rememberDrawablePainter.
 */
@Composable
fun drawablePainter(@DrawableRes id: Int): Painter =
    rememberDrawablePainter(AppCompatResources.getDrawable(LocalContext.current, id))
