/*
 * Wraps six lambdas, each picking a Color from a ButtonColorScheme, as a MiteVikStyle for selector
 * composables. The constructor stores each lambda under one of the interface's colour properties.
 * equals and hashCode both work on those six stored lambdas, and toString prints them under the
 * constructor parameter names.
 */
package mitevik

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme
import java.util.Objects

/**
 * Represents the key colors used in selector composable functions in different states.
 *
 * @constructor Creates a [CustomSelectorStyle]
 */
internal class CustomSelectorStyle(
    bgDisabledColor: (ButtonColorScheme) -> Color,
    bgEnabledSelectedColor: (ButtonColorScheme) -> Color,
    bgEnabledUnselectedColor: (ButtonColorScheme) -> Color,
    borderDisabledColor: (ButtonColorScheme) -> Color,
    borderEnabledSelectedColor: (ButtonColorScheme) -> Color,
    borderEnabledUnselectedColor: (ButtonColorScheme) -> Color,
) : MiteVikStyle {
    /**
     * Each constructor lambda is kept unchanged under one interface property, paired with it
     * exactly as written on these six lines.
     */
    override val containerColor: (ButtonColorScheme) -> Color = bgDisabledColor
    override val contentColor: (ButtonColorScheme) -> Color = borderDisabledColor
    override val borderColor: (ButtonColorScheme) -> Color = bgEnabledSelectedColor
    override val disabledColor: (ButtonColorScheme) -> Color = bgEnabledUnselectedColor
    override val checkedColor: (ButtonColorScheme) -> Color = borderEnabledSelectedColor
    override val labelColor: (ButtonColorScheme) -> Color = borderEnabledUnselectedColor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only this exact class can be equal, so other MiteVikStyle implementations never
        // match.
        if (javaClass != other?.javaClass) return false

        other as CustomSelectorStyle

        // Equality depends on each stored lambda's own equals, so the colours the lambdas return
        // are never compared.
        return (containerColor == other.containerColor &&
            borderColor == other.borderColor &&
            disabledColor == other.disabledColor &&
            contentColor == other.contentColor &&
            checkedColor == other.checkedColor &&
            labelColor == other.labelColor)
    }

    override fun hashCode(): Int {
        // Hashes the same six properties that equals compares, so equal styles give equal hash
        // codes.
        return Objects.hash(
            containerColor,
            borderColor,
            disabledColor,
            contentColor,
            checkedColor,
            labelColor
        )
    }

    override fun toString(): String {
        // Labels each property with its constructor parameter: for example, containerColor is
        // printed as bgDisabledColor.
        return "MiteVikStyle(" +
            "bgDisabledColor=$containerColor, " +
            "bgEnabledSelectedColor=$borderColor, " +
            "bgEnabledUnselectedColor=$disabledColor, " +
            "borderDisabledColor=$contentColor, " +
            "borderEnabledSelectedColor=$checkedColor, " +
            "borderEnabledUnselectedColor=$labelColor)"
    }
}
