package mitevik

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme

/**
 * Each colour is a function of a ButtonColorScheme, so it resolves only once a scheme is supplied.
 * Each default reads a colour of the scheme.
 */
interface MiteVikStyle {
    val containerColor: (ButtonColorScheme) -> Color
        get() = { it.surface }
    val contentColor: (ButtonColorScheme) -> Color
        get() = { it.contentColor }
    val borderColor: (ButtonColorScheme) -> Color
        get() = { it.borderColor }
    val disabledColor: (ButtonColorScheme) -> Color
        get() = { it.disabledColor() }
    val checkedColor: (ButtonColorScheme) -> Color
        get() = { it.selectedBackgroundColor }
    val labelColor: (ButtonColorScheme) -> Color
        get() = { it.textPrimary() }
}
