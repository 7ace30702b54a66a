/*
 * Builds a SimpleToggleDecoration from an optional ToggleDecoration source, otherwise from
 * EmptyToggleDecoration. Only the switch decoration and bottom padding have setters; the other
 * three values are copied through unchanged.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchDecoration

internal class ToggleDecorationBuilder(source: ToggleDecoration? = null) {

    private var additionalInfoState: AdditionalInfoExpansionState = source?.additionalInfoState ?: EmptyToggleDecoration.additionalInfoState

    /**
     * Without a source this is Enabled, the ToggleDecoration default that EmptyToggleDecoration
     * does not override.
     */
    private var decoration: ToggleSwitchDecoration = source?.toggleSwitchDecoration ?: EmptyToggleDecoration.toggleSwitchDecoration

    private var includeBottomPadding: Boolean = source?.includeBottomPadding ?: EmptyToggleDecoration.includeBottomPadding

    /**
     * A source with a null color or style falls back to EmptyToggleDecoration, whose values are
     * also null.
     */
    private var textColor: Color? = source?.textColor ?: EmptyToggleDecoration.textColor

    private var textStyle: TextStyle? = source?.textStyle ?: EmptyToggleDecoration.textStyle

    fun build(): ToggleDecoration =
        SimpleToggleDecoration(
            additionalInfoState = additionalInfoState,
            decoration = decoration,
            includeBottomPadding = includeBottomPadding,
            textColor = textColor,
            textStyle = textStyle,
        )

    fun setDecoration(decoration: ToggleSwitchDecoration) {
        this.decoration = decoration
    }

    fun setIncludeBottomPadding(includeBottomPadding: Boolean) {
        this.includeBottomPadding = includeBottomPadding
    }

}
