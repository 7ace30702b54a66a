package app.ui.wrapper

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme

object ColorValueExtractor : (ButtonColorScheme) -> Color {
    /**
     * Reads the scheme's divider colour on every call; nothing is cached between invocations.
     */
    override fun invoke(scheme: ButtonColorScheme): Color = scheme.divider
}
