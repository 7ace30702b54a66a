package accessibility

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The given style drawn in the given colour. The style already carries its font scaling (the
 * typography factories take the font-scaling flag), so only the colour is applied here.
 */
@Composable
fun accessibleStyle(style: TextStyle, color: Color): TextStyle = style.color(color)
