/*
 * Immutable ToggleDecoration produced by ToggleDecorationBuilder, holding the additional info
 * state, the switch decoration, bottom padding, and text color and style. The private decoration
 * parameter is exposed as toggleSwitchDecoration, replacing the interface default. equals,
 * hashCode and toString all use these five values.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchDecoration
import java.util.Objects

internal class SimpleToggleDecoration(
    override val additionalInfoState: AdditionalInfoExpansionState,
    private val decoration: ToggleSwitchDecoration,
    override val includeBottomPadding: Boolean,
    override val textColor: Color?,
    override val textStyle: TextStyle?,
) : ToggleDecoration {

    override val toggleSwitchDecoration: ToggleSwitchDecoration
        get() = decoration

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Runtime class comparison means another ToggleDecoration implementation with identical
        // values, such as one using the interface default decoration, never equals this one.
        if (javaClass != other?.javaClass) return false
        other as SimpleToggleDecoration
        return additionalInfoState == other.additionalInfoState &&
            toggleSwitchDecoration == other.toggleSwitchDecoration &&
            includeBottomPadding == other.includeBottomPadding &&
            textColor == other.textColor &&
            textStyle == other.textStyle
    }

    override fun hashCode(): Int =
        Objects.hash(additionalInfoState, toggleSwitchDecoration, includeBottomPadding, textColor, textStyle)

    /**
     * The label reads ToggleDecoration, and the switch decoration prints under the key decoration.
     */
    override fun toString(): String {
        return "ToggleDecoration(" +
            "additionalInfoState=$additionalInfoState, " +
            "decoration=$toggleSwitchDecoration, " +
            "includeBottomPadding=$includeBottomPadding, " +
            "textColor=$textColor, " +
            "textStyle=$textStyle" +
            ")"
    }

}
