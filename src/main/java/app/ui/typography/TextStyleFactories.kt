package app.ui.typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnono.flame.components.theme.style.font.FlameFont

/**
 * A default SemanticTextStyle entry. As in SemanticTextStyleDTO.createTextStyle, a scaled style
 * takes size and line height as sp; otherwise they are dp converted with the current density, so
 * the font scale is cancelled.
 */
internal fun fontFactory(font: FlameFont, size: Int, lineHeight: Int, color: Color): TextStyleFactory =
    { scaled ->
        TextStyle(
            fontFamily = font.fontFamily,
            fontSize = if (scaled) size.sp else with(LocalDensity.current) { size.dp.toSp() },
            color = color,
            lineHeight = if (scaled) lineHeight.sp else with(LocalDensity.current) { lineHeight.dp.toSp() },
        )
    }
