/*
 * Immutable holder returned by IconDecorationBuilder.build; equals, hashCode and toString all
 * cover the three colors, so instances behave as values.
 */
package app.transactionlist

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme
import java.util.Objects

/**
 * A concrete implementation of [IconDecoration].
 */
internal class IconDecorationData(
    override val backgroundColor: Color,
    override val borderColor: (ButtonColorScheme) -> Color,
    override val iconColor: Color?,
) : IconDecoration {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class must match exactly, so DefaultIconDecoration or any other implementation never
        // equals this one, even with identical colors.
        if (IconDecorationData::class.java != other?.javaClass) return false
        other as IconDecorationData
        // borderColor is a function, so it is compared by reference.
        return backgroundColor == other.backgroundColor &&
            borderColor == other.borderColor &&
            iconColor == other.iconColor
    }

    override fun hashCode(): Int = Objects.hash(backgroundColor, borderColor, iconColor)

    override fun toString(): String =
        "TransactionListItemIconDecoration(backgroundColor=$backgroundColor, " +
            "borderColor=$borderColor, iconColor=$iconColor)"
}
