package app.ui.wrapper

import androidx.compose.ui.graphics.X0_2
import androidx.compose.ui.graphics.Color as v0_2
import theme.ButtonColorScheme
import theme.FlameTheme

class PainterDrawer(
    private val colorProvider: (ButtonColorScheme) -> v0_2,
    private val brush: FlameTheme,
    private val offsetProvider: (x0.f_2) -> w0.g_2,
    private val sizeProvider: (x0.f_2) -> w0.g_2,
    private val clipShape: X0_2
) : (x0.f_2) -> Unit {
    /**
     * The theme's button colour scheme and both providers are read on every call, so changes
     * appear on the next draw without rebuilding this drawer.
     */
    override fun invoke(scope: x0.f_2) {
        x0.f_2.g1(
            scope,
            colorProvider(brush.buttonColorScheme()).w(),
            offsetProvider(scope).v(),
            sizeProvider(scope).v(),
            w0.m_2.g(scope.b()),
            0,
            clipShape,
            0.0f,
            null,
            0,
            464,
            null
        )
    }
}
