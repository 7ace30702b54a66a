package app.ui.wrapper

import androidx.compose.ui.graphics.Color as v0_2
import theme.ButtonColorScheme

object ColorValueExtractor : (ButtonColorScheme) -> v0_2 {
    /**
     * Reads scheme.color() on every call; nothing is cached between invocations.
     */
    override fun invoke(scheme: ButtonColorScheme): v0_2 = v0_2.i(scheme.color())
}
